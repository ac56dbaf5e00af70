/*
 * Configures ChoiceDialogFragment with the navigation layout, its two option views and their
 * values, and relays each choice to one listener. choose drops the value while no listener is set,
 * so set it before the sheet is shown.
 */
package com.beldetec.farmingworkhelp.dialog;

import com.beldetec.farmingworkhelp.R;

/**
 * Bottom sheet for picking a map app to navigate with. The listener gets "gaode" or "baidu".
 */
public class NavigationDialogFragment extends ChoiceDialogFragment {

    private OnNavigationClickListener onNavigationClickListener = null;

    public NavigationDialogFragment() {
        // Order matters: the first id maps to the first value.
        super(R.layout.dialog_navigation, new int[]{R.id.dialog_textView_gaode, R.id.dialog_textView_baidu}, "gaode", "baidu");
    }

    public void setOnNavigationClickListener(OnNavigationClickListener onNavigationClickListener) {
        this.onNavigationClickListener = onNavigationClickListener;
    }

    @Override
    void choose(String value) {
        if (onNavigationClickListener != null) {
            onNavigationClickListener.onNavigation(value);
        }
    }

    public interface OnNavigationClickListener {
        void onNavigation(String type);
    }
}
