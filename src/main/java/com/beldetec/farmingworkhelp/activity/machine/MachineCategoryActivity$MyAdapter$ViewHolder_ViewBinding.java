/*
 * Butter Knife binding for one grid cell of the category screen: it finds the category image and
 * text under the cell's view and stores them on the ViewHolder, and unbind nulls both. Unlike the
 * activity bindings, it takes the root explicitly and attaches no listeners.
 */
package com.beldetec.farmingworkhelp.activity.machine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class MachineCategoryActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MachineCategoryActivity.MyAdapter.ViewHolder target;

  public MachineCategoryActivity$MyAdapter$ViewHolder_ViewBinding(
      MachineCategoryActivity.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageViewCategory = Utils.findRequiredViewAsType(source, R.id.imageView_category, "field 'imageViewCategory'", ImageView.class);
    target.textViewCategory = Utils.findRequiredViewAsType(source, R.id.textView_category, "field 'textViewCategory'", TextView.class);
  }

  @Override
  public void unbind() {
    MachineCategoryActivity.MyAdapter.ViewHolder target = this.target;
    if (target == null) {
      // A repeated unbind throws here because the first one cleared target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imageViewCategory = null;
    target.textViewCategory = null;
  }
}
