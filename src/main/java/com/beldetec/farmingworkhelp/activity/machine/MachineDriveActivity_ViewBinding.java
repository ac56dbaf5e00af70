/*
 * Connects MachineDriveActivity's name field, phone field and city text to views by id, and sends
 * taps on the city row and the submit button to its onViewClicked through a debouncing listener.
 * The two clickable views are kept so that unbind can clear the activity's fields, remove both
 * listeners and then throw on any later call.
 */
package com.beldetec.farmingworkhelp.activity.machine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class MachineDriveActivity_ViewBinding implements Unbinder {
    private MachineDriveActivity target;

    private View view7f080181;
    private View view7f080405;

    /**
     * Searches from the window's decor view, so the activity's layout must already be set.
     */
    public MachineDriveActivity_ViewBinding(MachineDriveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MachineDriveActivity_ViewBinding(final MachineDriveActivity target, View source) {
        this.target = target;

        View view;
        target.editTextName = Utils.findRequiredViewAsType(source, R.id.editText_name, "field 'editTextName'", EditText.class);
        target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editText_phone, "field 'editTextPhone'", EditText.class);
        target.textViewCity = Utils.findRequiredViewAsType(source, R.id.textView_city, "field 'textViewCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linearLayout_city, "method 'onViewClicked'");
        view7f080181 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_submit, "method 'onViewClicked'");
        view7f080405 = view;
        // Both listeners call the same onViewClicked, and the activity tells them apart by the
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MachineDriveActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextName = null;
        target.editTextPhone = null;
        target.textViewCity = null;

        // Removing the listeners releases the activity that each one captured.
        view7f080181.setOnClickListener(null);
        view7f080181 = null;
        view7f080405.setOnClickListener(null);
        view7f080405 = null;
    }
}
