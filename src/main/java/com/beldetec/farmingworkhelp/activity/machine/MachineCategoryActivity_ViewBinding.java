/*
 * Binds and releases the views of MachineCategoryActivity. The constructor stores the activity and
 * fills its two MyGridView fields from the layout, and unbind clears them again. Each binding
 * object can be unbound only once.
 */
package com.beldetec.farmingworkhelp.activity.machine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.view.MyGridView;

public class MachineCategoryActivity_ViewBinding implements Unbinder {
    private MachineCategoryActivity target;

    /**
     * Uses the window's decor view as the root that the two grid ids are looked up under.
     */
    public MachineCategoryActivity_ViewBinding(MachineCategoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MachineCategoryActivity_ViewBinding(MachineCategoryActivity target, View source) {
        this.target = target;

        target.gridView1 = Utils.findRequiredViewAsType(source, R.id.gridView1, "field 'gridView1'", MyGridView.class);
        target.gridView2 = Utils.findRequiredViewAsType(source, R.id.gridView2, "field 'gridView2'", MyGridView.class);
    }

    @Override
    public void unbind() {
        MachineCategoryActivity target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.gridView1 = null;
        target.gridView2 = null;
    }
}
