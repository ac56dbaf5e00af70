package com.beldetec.farmingworkhelp.dialog;

import com.beldetec.farmingworkhelp.R;

/**
 * Bottom sheet for the business licence's operation period. The listener gets the shown text
 * itself, "长期有效" or "固定有效期"; callers show the term-validity row for the latter.
 */
public class OperationPeriodDialogFragment extends ChoiceDialogFragment {

    private OnOperationPeriodClickListener onOperationPeriodClickListener = null;

    public OperationPeriodDialogFragment() {
        super(R.layout.dialog_operation_period, new int[]{R.id.dialog_textView_long_term, R.id.dialog_textView_fixed_term}, "长期有效", "固定有效期");
    }

    public void setOnOperationPeriodClickListener(OnOperationPeriodClickListener onOperationPeriodClickListener) {
        this.onOperationPeriodClickListener = onOperationPeriodClickListener;
    }

    @Override
    void choose(String value) {
        if (onOperationPeriodClickListener != null) {
            onOperationPeriodClickListener.onChoose(value);
        }
    }

    public interface OnOperationPeriodClickListener {
        void onChoose(String item);
    }
}
