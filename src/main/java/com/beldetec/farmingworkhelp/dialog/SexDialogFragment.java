/*
 * Configures ChoiceDialogFragment with the sex layout and its man and woman option views, then
 * relays each pick to one listener. A tap made before a listener is set is dropped.
 */
package com.beldetec.farmingworkhelp.dialog;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.bean.common.SexBean;

/**
 * Bottom sheet for choosing the sex. The listener gets SexBean.SEX_MAN ("1") or SexBean.SEX_WOMAN
 * ("2").
 */
public class SexDialogFragment extends ChoiceDialogFragment {

    private OnSexClickListener onSexClickListener = null;

    public SexDialogFragment() {
        // The values are SexBean's constants, and the id order fixes which view yields which code.
        super(R.layout.dialog_sex, new int[]{R.id.dialog_textView_man, R.id.dialog_textView_woman}, SexBean.SEX_MAN, SexBean.SEX_WOMAN);
    }

    public void setOnSexClickListener(OnSexClickListener onSexClickListener) {
        this.onSexClickListener = onSexClickListener;
    }

    @Override
    void choose(String value) {
        if (onSexClickListener != null) {
            onSexClickListener.onChoose(value);
        }
    }

    public interface OnSexClickListener {
        void onChoose(String value);
    }
}
