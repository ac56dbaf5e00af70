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
 * Yes/no bottom sheet. The listener gets "0" for yes and "1" for no, the same codes as
 * ConstantBean's isMachine filter and IsInvoiceBean.
 */
public class IsMachineDialogFragment extends DialogFragment implements View.OnClickListener {

    private Context context = null;

    private OnIsMachineClickListener onIsMachineClickListener = null;

    public IsMachineDialogFragment() {
    }

    public void setOnIsMachineClickListener(OnIsMachineClickListener onIsMachineClickListener) {
        this.onIsMachineClickListener = onIsMachineClickListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(context, R.layout.dialog_is_machine, null);

        TextView dialog_textView_yes = view.findViewById(R.id.dialog_textView_yes);
        TextView dialog_textView_no = view.findViewById(R.id.dialog_textView_no);
        TextView dialog_textView_cancel = view.findViewById(R.id.dialog_textView_cancel);

        dialog_textView_yes.setOnClickListener(this);
        dialog_textView_no.setOnClickListener(this);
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
            case R.id.dialog_textView_yes:
                if (onIsMachineClickListener != null) {
                    onIsMachineClickListener.onChoose("0");
                }
                break;
            case R.id.dialog_textView_no:
                if (onIsMachineClickListener != null) {
                    onIsMachineClickListener.onChoose("1");
                }
                break;
        }
        // Every button closes the sheet, cancel included.
        dismiss();
    }

    public interface OnIsMachineClickListener {
        void onChoose(String value);
    }
}
