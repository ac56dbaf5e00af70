/*
 * Shows a full-width agreement dialog whose text comes from the deal_info string, with two fixed
 * character ranges coloured and made clickable. The first range calls onDeal and the second calls
 * onPolicy. The cancel and agree buttons call onCancel or onAgree. Each of the four paths calls
 * its listener method if one is set and then dismisses the dialog. The dialog itself is set to
 * ignore outside taps and the back key.
 */
package com.beldetec.farmingworkhelp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.beldetec.farmingworkhelp.R;

import org.jetbrains.annotations.NotNull;

public class DealDialogFragment extends DialogFragment implements View.OnClickListener {

    private Context context = null;
    private OnDealClickListener onDealClickListener = null;

    public DealDialogFragment() {
    }

    public void setOnDealClickListener(OnDealClickListener onDealClickListener) {
        this.onDealClickListener = onDealClickListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(context, R.layout.dialog_deal, null);
        TextView dialog_textView_content = view.findViewById(R.id.dialog_textView_content);
        //创建一个样式
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.deal_info));
        //设置指定位置的前景色
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green_deep, null)), 112, 118, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green_deep, null)), 119, 125, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置点击事件生效
        dialog_textView_content.setMovementMethod(LinkMovementMethod.getInstance());
        //设置不同片段点击响应
        spannableStringBuilder.setSpan(new DealTextClick(), 112, 118, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new PolicyTextClick(), 119, 125, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog_textView_content.setText(spannableStringBuilder);
        TextView dialog_textView_cancel = view.findViewById(R.id.dialog_textView_cancel);
        TextView dialog_textView_agree = view.findViewById(R.id.dialog_textView_agree);
        dialog_textView_cancel.setOnClickListener(this);
        dialog_textView_agree.setOnClickListener(this);
        Dialog dialog = new Dialog(context, R.style.Theme_FarmingWorkHelp_Dialog);
        //设置弹出布局
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null){
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_textView_cancel:
                if (onDealClickListener != null){
                    onDealClickListener.onCancel();
                }
                break;
            case R.id.dialog_textView_agree:
                if (onDealClickListener != null){
                    onDealClickListener.onAgree();
                }
                break;
        }
        // Runs for both buttons, after the listener call, so the dialog closes whichever one is
        // tapped.
        dismiss();
    }



    /**
     * onDeal and onPolicy come from the tappable text, while onCancel and onAgree come from the
     * buttons. Every one is followed by dismiss.
     */
    public interface OnDealClickListener {
        void onDeal();
        void onPolicy();
        void onCancel();
        void onAgree();
    }

    /**
     * The dialog closes right after onDeal, so the listener should not expect the dialog to still
     * be showing.
     */
    private class DealTextClick extends ClickableSpan {
        @Override
        public void onClick(@NonNull @NotNull View widget) {
            if (onDealClickListener != null){
                onDealClickListener.onDeal();
            }
            dismiss();
        }
    }

    private class PolicyTextClick extends ClickableSpan{
        @Override
        public void onClick(@NonNull @NotNull View widget) {
            if (onDealClickListener != null){
                onDealClickListener.onPolicy();
            }
            dismiss();
        }
    }
}
