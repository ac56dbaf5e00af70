package com.beldetec.farmingworkhelp.dialog;

import com.beldetec.farmingworkhelp.R;

/**
 * Yes/no bottom sheet. The listener gets "0" for yes and "1" for no, the same codes as
 * ConstantBean's isMachine filter and IsInvoiceBean.
 */
public class IsMachineDialogFragment extends ChoiceDialogFragment {

    private OnIsMachineClickListener onIsMachineClickListener = null;

    public IsMachineDialogFragment() {
        super(R.layout.dialog_is_machine, new int[]{R.id.dialog_textView_yes, R.id.dialog_textView_no}, "0", "1");
    }

    public void setOnIsMachineClickListener(OnIsMachineClickListener onIsMachineClickListener) {
        this.onIsMachineClickListener = onIsMachineClickListener;
    }

    @Override
    void choose(String value) {
        if (onIsMachineClickListener != null) {
            onIsMachineClickListener.onChoose(value);
        }
    }

    public interface OnIsMachineClickListener {
        void onChoose(String value);
    }
}
