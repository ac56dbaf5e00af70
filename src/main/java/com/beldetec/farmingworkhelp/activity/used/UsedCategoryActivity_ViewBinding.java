/*
 * Looks up the activity's two category grids in its window's decor view and clears them on unbind.
 * The one-argument constructor passes that decor view to the two-argument one.
 */
package com.beldetec.farmingworkhelp.activity.used;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.view.MyGridView;

public class UsedCategoryActivity_ViewBinding implements Unbinder {
  private UsedCategoryActivity target;

  public UsedCategoryActivity_ViewBinding(UsedCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UsedCategoryActivity_ViewBinding(UsedCategoryActivity target, View source) {
    this.target = target;

    // Both lookups throw if the decor view has no view with that id, so the activity's content
    // layout must already be set.
    target.gridView1 = Utils.findRequiredViewAsType(source, R.id.gridView1, "field 'gridView1'", MyGridView.class);
    target.gridView2 = Utils.findRequiredViewAsType(source, R.id.gridView2, "field 'gridView2'", MyGridView.class);
  }

  @Override
  public void unbind() {
    UsedCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw instead of clearing the fields twice.
    this.target = null;

    target.gridView1 = null;
    target.gridView2 = null;
  }
}
