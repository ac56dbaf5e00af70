/*
 * Binds the five views of one row layout onto the fields of a list adapter's ViewHolder, looking
 * each one up by id in the row's root view. unbind nulls those fields again. There are only field
 * bindings here, so unbind has no listeners to remove. A second unbind throws because the target
 * reference is cleared first.
 */
package com.beldetec.farmingworkhelp.activity.used;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetec.farmingworkhelp.R;

public class UsedListActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UsedListActivity.MyAdapter.ViewHolder target;

  public UsedListActivity$MyAdapter$ViewHolder_ViewBinding(UsedListActivity.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The cover view in the row layout must be a RoundedImageView, not just any ImageView, or this
    // lookup throws.
    target.imageViewCoverUrl = Utils.findRequiredViewAsType(source, R.id.imageView_coverUrl, "field 'imageViewCoverUrl'", RoundedImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'textViewPrice'", TextView.class);
    target.textViewYear = Utils.findRequiredViewAsType(source, R.id.textView_year, "field 'textViewYear'", TextView.class);
    target.textViewCreateTime = Utils.findRequiredViewAsType(source, R.id.textView_createTime, "field 'textViewCreateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    UsedListActivity.MyAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imageViewCoverUrl = null;
    target.textViewName = null;
    target.textViewPrice = null;
    target.textViewYear = null;
    target.textViewCreateTime = null;
  }
}
