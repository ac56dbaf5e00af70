/*
 * Connects a listing row's view holder to its child views and later disconnects it, following
 * Butter Knife's Unbinder contract. The constructor looks up the cover image and four text views
 * inside the row's root view by resource id and stores them straight into the holder's fields.
 * unbind then nulls those fields and drops its own target reference, so each instance binds once
 * and can be unbound once.
 */
package com.beldetec.farmingworkhelp.activity.used;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetec.farmingworkhelp.R;

public class FindUsedActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindUsedActivity.MyAdapter.ViewHolder target;

  public FindUsedActivity$MyAdapter$ViewHolder_ViewBinding(FindUsedActivity.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the given field description, if the id is missing
    // from the row layout or the view is not of the requested type.
    target.imageViewCoverUrl = Utils.findRequiredViewAsType(source, R.id.imageView_coverUrl, "field 'imageViewCoverUrl'", RoundedImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'textViewPrice'", TextView.class);
    target.textViewYear = Utils.findRequiredViewAsType(source, R.id.textView_year, "field 'textViewYear'", TextView.class);
    target.textViewCreateTime = Utils.findRequiredViewAsType(source, R.id.textView_createTime, "field 'textViewCreateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    FindUsedActivity.MyAdapter.ViewHolder target = this.target;
    // The target is cleared just below, before the fields are nulled, so a second unbind call
    // always ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewCoverUrl = null;
    target.textViewName = null;
    target.textViewPrice = null;
    target.textViewYear = null;
    target.textViewCreateTime = null;
  }
}
