/*
 * Base for the bottom-sheet pickers: a subclass passes a layout, the ids of its option views and
 * one value per id in the same order, and implements choose(). onAttach stores the context, and
 * onCreateDialog later uses it to inflate the layout and build the Dialog, so onAttach must run
 * first. onCreateDialog makes this fragment the click listener of every option and of the cancel
 * view, then docks the window at the bottom at full width. onClick maps the tapped view back to
 * its value by index.
 */
package com.beldetec.farmingworkhelp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.beldetec.farmingworkhelp.R;

/**
 * A bottom sheet of options with a cancel button: a tap on an option hands its value to choose(); every button, cancel
 * included, closes the sheet.
 */
abstract class ChoiceDialogFragment extends DialogFragment implements View.OnClickListener {

    private final int layoutId;
    /**
     * Parallel to values: optionIds[i] yields values[i]. values needs at least as many entries as
     * optionIds, or a tap on a later option throws in onClick.
     */
    private final int[] optionIds;
    private final String[] values;
    private Context context = null;

    ChoiceDialogFragment(int layoutId, int[] optionIds, String... values) {
        this.layoutId = layoutId;
        this.optionIds = optionIds;
        this.values = values;
    }

    /** Hands the chosen value to the sheet's listener, when one is set. */
    abstract void choose(String value);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(context, layoutId, null);
        for (int optionId : optionIds) {
            // Each id must exist in the inflated layout, and so must dialog_textView_cancel;
            // otherwise findViewById returns null and the call throws.
            view.findViewById(optionId).setOnClickListener(this);
        }
        view.findViewById(R.id.dialog_textView_cancel).setOnClickListener(this);

        Dialog dialog = new Dialog(context, R.style.Theme_FarmingWorkHelp_Dialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.Theme_FarmingWorkHelp_Dialog_AnimationStyle);
            // Clearing the decor padding lets the sheet reach the screen edges.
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
        for (int i = 0; i < optionIds.length; i++) {
            if (v.getId() == optionIds[i]) {
                // There is no break, so an id listed twice calls choose once per match.
                choose(values[i]);
            }
        }
        // Runs after choose has returned.
        dismiss();
    }
}
