/*
 * Attaches a debounced click listener to the confirm button that calls the activity's
 * onViewClicked, and removes it again in unbind. No view fields are assigned on the activity, so
 * the button is the only view this binding keeps.
 */
package com.beldetec.farmingworkhelp.activity.business;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class BusinessJoinSubmitSucceedActivity_ViewBinding implements Unbinder {
    private BusinessJoinSubmitSucceedActivity target;

    private View view7f08038a;

    public BusinessJoinSubmitSucceedActivity_ViewBinding(BusinessJoinSubmitSucceedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BusinessJoinSubmitSucceedActivity_ViewBinding(final BusinessJoinSubmitSucceedActivity target, View source) {
        this.target = target;

        // Throws if textView_confirm is missing from the layout the activity set.
        View view = Utils.findRequiredView(source, R.id.textView_confirm, "method 'onViewClicked'");
        view7f08038a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The target field itself serves as the bound-or-not flag: a second unbind finds it null
        // and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Removing the listener drops the anonymous class's captured reference to the activity
        // from the button.
        view7f08038a.setOnClickListener(null);
        view7f08038a = null;
    }
}
