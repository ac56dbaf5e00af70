/*
 * Connects the row holder of the machine grid to the views in one inflated row. The constructor
 * looks up each of the seven views by id in the given row and stores it in the holder's field.
 * Unbind later sets all of them back to null, so the holder no longer refers to the row.
 */
package com.beldetec.farmingworkhelp.activity.machine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetec.farmingworkhelp.R;

public class MachineListActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MachineListActivity.MyAdapter.ViewHolder target;

  public MachineListActivity$MyAdapter$ViewHolder_ViewBinding(MachineListActivity.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the row has no view with that id, or
    // when that view is of another type.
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
    MachineListActivity.MyAdapter.ViewHolder target = this.target;
    // The target is cleared first, so a second unbind throws instead of clearing the fields again.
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
