/*
 * Binds the rejection screen's opinion text view to the activity field and routes taps on the
 * rejoin button to onViewClicked; unbind reverses both. The lookups throw if either id is missing
 * from the layout or the opinion view is not a TextView. Calling unbind a second time throws.
 */
package com.beldetec.farmingworkhelp.activity.business;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class BusinessJoinCheckRejectActivity_ViewBinding implements Unbinder {
    private BusinessJoinCheckRejectActivity target;

    /**
     * The rejoin button is kept only so unbind can remove its listener, because the activity has
     * no field for it.
     */
    private View view7f0803ef;

    public BusinessJoinCheckRejectActivity_ViewBinding(BusinessJoinCheckRejectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BusinessJoinCheckRejectActivity_ViewBinding(final BusinessJoinCheckRejectActivity target, View source) {
        this.target = target;

        target.textViewOpinion = Utils.findRequiredViewAsType(source, R.id.textView_opinion, "field 'textViewOpinion'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.textView_rejoin, "method 'onViewClicked'");
        view7f0803ef = view;
        // Debouncing stops a fast double tap from opening the join form twice before this screen
        // finishes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        BusinessJoinCheckRejectActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else so that a repeated unbind call hits the check above.
        this.target = null;

        target.textViewOpinion = null;

        view7f0803ef.setOnClickListener(null);
        view7f0803ef = null;
    }
}
