/*
 * Binds the eight views of a driver row into HomeFragment.MyAdapterDriver.ViewHolder by resource
 * id, and releases them again in unbind. Each lookup goes through Utils.findRequiredViewAsType,
 * which throws with the quoted field name when a view is missing or has another type, so the
 * item_driver layout inflated by MyAdapterDriver must keep all eight ids. unbind nulls target
 * before the fields, so a second call throws IllegalStateException.
 */
package com.beldetec.farmingworkhelp.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetec.farmingworkhelp.R;

public class HomeFragment$MyAdapterDriver$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind call.
   */
  private HomeFragment.MyAdapterDriver.ViewHolder target;

  public HomeFragment$MyAdapterDriver$ViewHolder_ViewBinding(HomeFragment.MyAdapterDriver.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup is typed as RoundedImageView because setData loads the driver's avatar into this
    // field through Picasso.
    target.imageViewHeadUrl = Utils.findRequiredViewAsType(source, R.id.imageView_headUrl, "field 'imageViewHeadUrl'", RoundedImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewYearEmployment = Utils.findRequiredViewAsType(source, R.id.textView_yearEmployment, "field 'textViewYearEmployment'", TextView.class);
    target.textViewScore = Utils.findRequiredViewAsType(source, R.id.textView_score, "field 'textViewScore'", TextView.class);
    target.textViewScopeBusiness = Utils.findRequiredViewAsType(source, R.id.textView_scopeBusiness, "field 'textViewScopeBusiness'", TextView.class);
    target.textViewIsMachine = Utils.findRequiredViewAsType(source, R.id.textView_isMachine, "field 'textViewIsMachine'", TextView.class);
    target.textViewJuli = Utils.findRequiredViewAsType(source, R.id.textView_juli, "field 'textViewJuli'", TextView.class);
    target.textViewRegionCode = Utils.findRequiredViewAsType(source, R.id.textView_regionCode, "field 'textViewRegionCode'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment.MyAdapterDriver.ViewHolder target = this.target;
    // A repeated unbind ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewHeadUrl = null;
    target.textViewName = null;
    target.textViewYearEmployment = null;
    target.textViewScore = null;
    target.textViewScopeBusiness = null;
    target.textViewIsMachine = null;
    target.textViewJuli = null;
    target.textViewRegionCode = null;
  }
}
