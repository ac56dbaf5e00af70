package com.beldetec.farmingworkhelp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.bean.common.SexBean;

/**
 * Bottom sheet for choosing the sex. The listener gets SexBean.SEX_MAN ("1") or SexBean.SEX_WOMAN
 * ("2").
 */
public class SexDialogFragment extends DialogFragment implements View.OnClickListener {

    private Context context = null;

    private OnSexClickListener onSexClickListener = null;

    public SexDialogFragment() {
    }

    public void setOnSexClickListener(OnSexClickListener onSexClickListener) {
        this.onSexClickListener = onSexClickListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(context, R.layout.dialog_sex, null);

        TextView dialog_textView_man = view.findViewById(R.id.dialog_textView_man);
        TextView dialog_textView_woman = view.findViewById(R.id.dialog_textView_woman);
        TextView dialog_textView_cancel = view.findViewById(R.id.dialog_textView_cancel);

        dialog_textView_man.setOnClickListener(this);
        dialog_textView_woman.setOnClickListener(this);
        dialog_textView_cancel.setOnClickListener(this);

        Dialog dialog = new Dialog(context, R.style.Theme_FarmingWorkHelp_Dialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.Theme_FarmingWorkHelp_Dialog_AnimationStyle);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_textView_man:
                if (onSexClickListener != null) {
                    onSexClickListener.onChoose(SexBean.SEX_MAN);
                }
                break;
            case R.id.dialog_textView_woman:
                if (onSexClickListener != null) {
                    onSexClickListener.onChoose(SexBean.SEX_WOMAN);
                }
                break;
        }
        // Every button closes the sheet, cancel included.
        dismiss();
    }

    public interface OnSexClickListener {
        void onChoose(String value);
    }
}
