/*
 * Wires the five row views of a repair-business list item into a
 * FindRepairActivity.MyAdapter.ViewHolder and clears them again. The constructor finds each view
 * by id inside the row's root view and casts it to the field's type, and unbind drops the holder's
 * references. unbind may run only once: a second call finds the target already null and throws.
 */
package com.beldetec.farmingworkhelp.activity.repair;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetec.farmingworkhelp.R;

public class FindRepairActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindRepairActivity.MyAdapter.ViewHolder target;

  public FindRepairActivity$MyAdapter$ViewHolder_ViewBinding(FindRepairActivity.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails here, and the
    // message names the field.
    target.imageViewLogoUrl = Utils.findRequiredViewAsType(source, R.id.imageView_logoUrl, "field 'imageViewLogoUrl'", RoundedImageView.class);
    target.textViewEnterpriseName = Utils.findRequiredViewAsType(source, R.id.textView_enterpriseName, "field 'textViewEnterpriseName'", TextView.class);
    target.textViewDetailedAddress = Utils.findRequiredViewAsType(source, R.id.textView_detailedAddress, "field 'textViewDetailedAddress'", TextView.class);
    target.textViewJuli = Utils.findRequiredViewAsType(source, R.id.textView_juli, "field 'textViewJuli'", TextView.class);
    target.textViewNatureBusiness = Utils.findRequiredViewAsType(source, R.id.textView_natureBusiness, "field 'textViewNatureBusiness'", TextView.class);
  }

  @Override
  public void unbind() {
    FindRepairActivity.MyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewLogoUrl = null;
    target.textViewEnterpriseName = null;
    target.textViewDetailedAddress = null;
    target.textViewJuli = null;
    target.textViewNatureBusiness = null;
  }
}
