/*
 * Binds a category cell's holder to its icon and label views by id when it is constructed, and
 * clears both fields on unbind. As with the listing-row binding, it holds the holder only until
 * unbind. A second unbind throws because the target reference is already null by then.
 */
package com.beldetec.farmingworkhelp.activity.used;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class FindUsedActivity$MyCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindUsedActivity.MyCategoryAdapter.ViewHolder target;

  public FindUsedActivity$MyCategoryAdapter$ViewHolder_ViewBinding(FindUsedActivity.MyCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails with an exception naming the field if the cell layout lacks this id.
    target.imageViewCategory = Utils.findRequiredViewAsType(source, R.id.imageView_category, "field 'imageViewCategory'", ImageView.class);
    target.textViewCategory = Utils.findRequiredViewAsType(source, R.id.textView_category, "field 'textViewCategory'", TextView.class);
  }

  @Override
  public void unbind() {
    FindUsedActivity.MyCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewCategory = null;
    target.textViewCategory = null;
  }
}
