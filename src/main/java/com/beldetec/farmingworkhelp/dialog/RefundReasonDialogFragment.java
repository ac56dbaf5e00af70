/*
 * Lists refund reasons as tappable rows in a bottom dialog, lets the user pick one, and on confirm
 * passes that reason to OnRefundReasonClickListener before dismissing. The reasons travel in the
 * fragment arguments and are read back in onAttach. onCreateDialog then turns them into one
 * inflated row per item, each row tagged with its item. Tapping a row resets every row's check
 * icon, checks the tapped one and records its item, so only one reason is marked at a time.
 */
package com.beldetec.farmingworkhelp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.bean.common.FilterItemBean;

import java.util.ArrayList;
import java.util.List;

public class RefundReasonDialogFragment extends DialogFragment implements View.OnClickListener{

    private Context context = null;

    private OnRefundReasonClickListener onRefundReasonClickListener = null;

    private List<FilterItemBean> filterItemBeans = null;

    /**
     * Null until the user taps a row; set from the tapped row's tag.
     */
    private FilterItemBean currentFilterItemBean = null;

    public RefundReasonDialogFragment(){
    }

    /**
     * The list must be non-null, because onCreateDialog iterates it to build one row per reason.
     * It rides in the arguments, so a dialog the system recreates still has its reasons.
     */
    public RefundReasonDialogFragment(List<FilterItemBean> filterItemBeans){
        Bundle arguments = new Bundle();
        // Copies the list into an ArrayList so the stored value is Serializable and is not
        // affected by later changes to the caller's list.
        arguments.putSerializable("filterItemBeans", new ArrayList<>(filterItemBeans));
        setArguments(arguments);
    }

    public void setOnRefundReasonClickListener(OnRefundReasonClickListener onRefundReasonClickListener) {
        this.onRefundReasonClickListener = onRefundReasonClickListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Reading the list back here means filterItemBeans is set before onCreateDialog iterates
        // it, including when the system recreates the dialog.
        filterItemBeans = (List<FilterItemBean>) getArguments().getSerializable("filterItemBeans");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(context, R.layout.dialog_refund_reason, null);
        TextView dialog_textView_confirm = view.findViewById(R.id.dialog_textView_confirm);
        final LinearLayout linearLayout_refund_reason = view.findViewById(R.id.linearLayout_refund_reason);

        dialog_textView_confirm.setOnClickListener(this);

        for(FilterItemBean filterItemBean : filterItemBeans){
            View child = View.inflate(context, R.layout.item_refund_reason, null);
            // The tag lets the click handler recover the row's item without tracking indexes.
            child.setTag(filterItemBean);
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View child_view) {
                    // Resets every row, including the tapped one, before the tapped row is marked
                    // checked below.
                    for(int i = 0; i < linearLayout_refund_reason.getChildCount(); i++){
                        View temp = linearLayout_refund_reason.getChildAt(i);
                        ((ImageView)temp.findViewById(R.id.imageView)).setImageResource(R.drawable.ic_check_circle_unchecked);
                    }
                    ((ImageView)child_view.findViewById(R.id.imageView)).setImageResource(R.drawable.ic_check_circle_checked);
                    currentFilterItemBean = (FilterItemBean) child_view.getTag();
                }
            });
            ((TextView)child.findViewById(R.id.textView)).setText(filterItemBean.getTitle());
            linearLayout_refund_reason.addView(child);
        }

        Dialog dialog = new Dialog(context, R.style.Theme_FarmingWorkHelp_Dialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if(window != null){
            window.setWindowAnimations(R.style.Theme_FarmingWorkHelp_Dialog_AnimationStyle);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.dialog_textView_confirm:{
                // Confirming without a choice still dismisses the dialog but does not call the
                // listener.
                if(currentFilterItemBean != null){
                    if(onRefundReasonClickListener != null){
                        onRefundReasonClickListener.onRefundReason(currentFilterItemBean);
                    }
                }
                dismiss();
                break;
            }
        }
    }


    /**
     * Receives the single reason that was selected when the user confirmed.
     */
    public interface OnRefundReasonClickListener{
        public void onRefundReason(FilterItemBean filterItemBean);
    }


}
