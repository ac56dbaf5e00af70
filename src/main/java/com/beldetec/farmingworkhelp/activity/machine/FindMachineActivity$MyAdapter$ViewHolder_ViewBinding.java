/*
 * Connects the seven view fields of the machine row holder to views found by id in a row, and
 * clears them again on unbind. The constructor fills every field in one pass. unbind nulls the
 * same fields and may run only once.
 */
package com.beldetec.farmingworkhelp.activity.machine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetec.farmingworkhelp.R;

public class FindMachineActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the holder. Setting it to null on unbind also marks the bindings
   * as cleared.
   */
  private FindMachineActivity.MyAdapter.ViewHolder target;

  public FindMachineActivity$MyAdapter$ViewHolder_ViewBinding(FindMachineActivity.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if source has no view with that id or the view is
    // not of the given class, and the message names the field.
    target.imageViewCoverUrl = Utils.findRequiredViewAsType(source, R.id.imageView_coverUrl, "field 'imageViewCoverUrl'", RoundedImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'textViewPrice'", TextView.class);
    target.textViewUnit = Utils.findRequiredViewAsType(source, R.id.textView_unit, "field 'textViewUnit'", TextView.class);
    target.textViewIsCenter = Utils.findRequiredViewAsType(source, R.id.textView_isCenter, "field 'textViewIsCenter'", TextView.class);
    target.linearLayoutPriceNormal = Utils.findRequiredViewAsType(source, R.id.linearLayout_price_normal, "field 'linearLayoutPriceNormal'", LinearLayout.class);
    target.linearLayoutPriceZero = Utils.findRequiredViewAsType(source, R.id.linearLayout_price_zero, "field 'linearLayoutPriceZero'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FindMachineActivity.MyAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewCoverUrl = null;
    target.textViewName = null;
    target.textViewPrice = null;
    target.textViewUnit = null;
    target.textViewIsCenter = null;
    target.linearLayoutPriceNormal = null;
    target.linearLayoutPriceZero = null;
  }
}
