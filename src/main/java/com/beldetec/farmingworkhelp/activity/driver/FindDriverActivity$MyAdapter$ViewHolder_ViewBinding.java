/*
 * Connects a driver list row's view holder to the views inside its row, and later releases them.
 * The constructor finds each required child of the row view by id and stores it, with its type, in
 * the matching holder field. unbind clears the same eight fields and the held target. Calls go
 * constructor first, then unbind at most once.
 */
package com.beldetec.farmingworkhelp.activity.driver;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetec.farmingworkhelp.R;

public class FindDriverActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindDriverActivity.MyAdapter.ViewHolder target;

  /**
   * Each lookup is required: a missing id, or a view of another class, makes it throw with the
   * field name given here, so a layout mismatch fails at bind time.
   */
  public FindDriverActivity$MyAdapter$ViewHolder_ViewBinding(FindDriverActivity.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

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
    FindDriverActivity.MyAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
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
