/*
 * Connects one list row's views to the adapter's row holder. The constructor looks up five views
 * in the inflated row by id and stores each in the matching holder field, and unbind clears them
 * again. Each lookup is required, so a row layout that lacks one of these ids, or holds a view of
 * another type there, fails while the holder is being built.
 */
package com.beldetec.farmingworkhelp.activity.repair;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetec.farmingworkhelp.R;

public class RepairSearchActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RepairSearchActivity.MyAdapter.ViewHolder target;

  public RepairSearchActivity$MyAdapter$ViewHolder_ViewBinding(RepairSearchActivity.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageViewLogoUrl = Utils.findRequiredViewAsType(source, R.id.imageView_logoUrl, "field 'imageViewLogoUrl'", RoundedImageView.class);
    target.textViewEnterpriseName = Utils.findRequiredViewAsType(source, R.id.textView_enterpriseName, "field 'textViewEnterpriseName'", TextView.class);
    target.textViewDetailedAddress = Utils.findRequiredViewAsType(source, R.id.textView_detailedAddress, "field 'textViewDetailedAddress'", TextView.class);
    target.textViewJuli = Utils.findRequiredViewAsType(source, R.id.textView_juli, "field 'textViewJuli'", TextView.class);
    target.textViewNatureBusiness = Utils.findRequiredViewAsType(source, R.id.textView_natureBusiness, "field 'textViewNatureBusiness'", TextView.class);
  }

  @Override
  public void unbind() {
    RepairSearchActivity.MyAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice. Because
    // target is nulled before the fields are cleared, any later call trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewLogoUrl = null;
    target.textViewEnterpriseName = null;
    target.textViewDetailedAddress = null;
    target.textViewJuli = null;
    target.textViewNatureBusiness = null;
  }
}
