/*
 * Fills the fields of a machine result holder from one inflated grid item view: cover image, name,
 * price, unit, center badge and the two price layouts. unbind clears them all and the target. Each
 * lookup fails if the item layout lacks the id or the view has another type, so the layout and the
 * holder's fields must change together.
 */
package com.beldetec.farmingworkhelp.activity.machine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetec.farmingworkhelp.R;

public class MachineSearchActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MachineSearchActivity.MyAdapter.ViewHolder target;

  public MachineSearchActivity$MyAdapter$ViewHolder_ViewBinding(
      MachineSearchActivity.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    // The cover field is typed as RoundedImageView, so the view with this id in the item layout
    // must be that class or a subclass of it.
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
    MachineSearchActivity.MyAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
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
