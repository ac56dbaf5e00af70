package com.beldetec.farmingworkhelp.dialog;

import com.beldetec.farmingworkhelp.R;

/**
 * Bottom sheet for switching the active role. The listener gets the role code, "operator" for the
 * driver role or "peasant" for the farmer role.
 */
public class RoleDialogFragment extends ChoiceDialogFragment {

    private OnRoleClickListener onRoleClickListener = null;

    public RoleDialogFragment() {
        super(R.layout.dialog_role, new int[]{R.id.dialog_textView_operator, R.id.dialog_textView_peasant}, "operator", "peasant");
    }

    public void setOnRoleClickListener(OnRoleClickListener onRoleClickListener) {
        this.onRoleClickListener = onRoleClickListener;
    }

    @Override
    void choose(String value) {
        if (onRoleClickListener != null) {
            onRoleClickListener.onChoose(value);
        }
    }

    public interface OnRoleClickListener {
        void onChoose(String role);
    }
}
