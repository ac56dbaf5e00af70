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
 * Bottom sheet for switching the active role. The listener gets the role code, "operator" for the
 * driver role or "peasant" for the farmer role.
 */
public class RoleDialogFragment extends DialogFragment implements View.OnClickListener {

    private Context context = null;

    private OnRoleClickListener onRoleClickListener = null;

    public RoleDialogFragment() {
    }

    public void setOnRoleClickListener(OnRoleClickListener onRoleClickListener) {
        this.onRoleClickListener = onRoleClickListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(context, R.layout.dialog_role, null);

        TextView dialog_textView_operator = view.findViewById(R.id.dialog_textView_operator);
        TextView dialog_textView_peasant = view.findViewById(R.id.dialog_textView_peasant);
        TextView dialog_textView_cancel = view.findViewById(R.id.dialog_textView_cancel);

        dialog_textView_operator.setOnClickListener(this);
        dialog_textView_peasant.setOnClickListener(this);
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
            case R.id.dialog_textView_operator:
                if (onRoleClickListener != null) {
                    onRoleClickListener.onChoose("operator");
                }
                break;
            case R.id.dialog_textView_peasant:
                if (onRoleClickListener != null) {
                    onRoleClickListener.onChoose("peasant");
                }
                break;
        }
        // Every button closes the sheet, cancel included.
        dismiss();
    }

    public interface OnRoleClickListener {
        void onChoose(String role);
    }
}
