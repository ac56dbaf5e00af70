/*
 * Connects the fields of one category grid item's ViewHolder to the views inside that item, and
 * clears those fields again on unbind.
 */
package com.beldetec.farmingworkhelp.activity.used;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class UsedCategoryActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UsedCategoryActivity.MyAdapter.ViewHolder target;

  public UsedCategoryActivity$MyAdapter$ViewHolder_ViewBinding(
      UsedCategoryActivity.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the item view lacks the id, with the field name in the message, so an
    // item layout without either view fails when its holder is built.
    target.imageViewCategory = Utils.findRequiredViewAsType(source, R.id.imageView_category, "field 'imageViewCategory'", ImageView.class);
    target.textViewCategory = Utils.findRequiredViewAsType(source, R.id.textView_category, "field 'textViewCategory'", TextView.class);
  }

  @Override
  public void unbind() {
    UsedCategoryActivity.MyAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewCategory = null;
    target.textViewCategory = null;
  }
}
