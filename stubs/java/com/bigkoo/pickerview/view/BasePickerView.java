/*
 * Stand-in for the Android-PickerView library (not served by any registry): shows a picker's
 * columns in a dialog with the title and a submit and a cancel button. Submit hands the choice to
 * the listener; cancel only closes the dialog.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions options;
    private View clickView;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
    }

    /**
     * The view is handed back to the listener with the choice.
     */
    public void show(View v) {
        clickView = v;
        Context context = options.context;
        View content = createContent(context);
        if (options.bgColorWheel != null) {
            content.setBackgroundColor(options.bgColorWheel);
        }
        new AlertDialog.Builder(context)
                .setTitle(options.textContentTitle)
                .setView(content)
                .setPositiveButton(options.textContentConfirm != null ? options.textContentConfirm : context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onSubmit(clickView);
                    }
                })
                .setNegativeButton(options.textContentCancel != null ? options.textContentCancel : context.getString(android.R.string.cancel), null)
                .show();
    }

    protected abstract View createContent(Context context);

    protected abstract void onSubmit(View clickView);

    protected int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
