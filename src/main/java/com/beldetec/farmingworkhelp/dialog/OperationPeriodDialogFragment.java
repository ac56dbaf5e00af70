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

/**
 * Bottom sheet for the business licence's operation period. The listener gets the shown text
 * itself, "长期有效" or "固定有效期"; callers show the term-validity row for the latter.
 */
public class OperationPeriodDialogFragment extends DialogFragment implements View.OnClickListener {

    private Context context = null;

    private OnOperationPeriodClickListener onOperationPeriodClickListener = null;

    public OperationPeriodDialogFragment() {
    }

    public void setOnOperationPeriodClickListener(OnOperationPeriodClickListener onOperationPeriodClickListener) {
        this.onOperationPeriodClickListener = onOperationPeriodClickListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(context, R.layout.dialog_operation_period, null);

        TextView dialog_textView_long_term = view.findViewById(R.id.dialog_textView_long_term);
        TextView dialog_textView_fixed_term = view.findViewById(R.id.dialog_textView_fixed_term);
        TextView dialog_textView_cancel = view.findViewById(R.id.dialog_textView_cancel);

        dialog_textView_long_term.setOnClickListener(this);
        dialog_textView_fixed_term.setOnClickListener(this);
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
            case R.id.dialog_textView_long_term:
                if (onOperationPeriodClickListener != null) {
                    onOperationPeriodClickListener.onChoose("长期有效");
                }
                break;
            case R.id.dialog_textView_fixed_term:
                if (onOperationPeriodClickListener != null) {
                    onOperationPeriodClickListener.onChoose("固定有效期");
                }
                break;
        }
        // Every button closes the sheet, cancel included.
        dismiss();
    }

    public interface OnOperationPeriodClickListener {
        void onChoose(String item);
    }
}
