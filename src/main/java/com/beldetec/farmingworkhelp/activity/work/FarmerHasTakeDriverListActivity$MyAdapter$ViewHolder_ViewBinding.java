/*
 * Fills a driver-row holder's eight view fields from its row view and clears them again in unbind.
 * There is only the two-argument constructor, because the holder has a row view rather than a
 * window. Each lookup throws if its id is missing or the view has another class, and a second
 * unbind throws IllegalStateException.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetec.farmingworkhelp.R;

public class FarmerHasTakeDriverListActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where null marks the bindings as cleared.
   */
  private FarmerHasTakeDriverListActivity.MyAdapter.ViewHolder target;

  public FarmerHasTakeDriverListActivity$MyAdapter$ViewHolder_ViewBinding(
      FarmerHasTakeDriverListActivity.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    // The source is the inflated row, so these ids are found within that row rather than across
    // the activity window.
    target.imageViewHeadUrl = Utils.findRequiredViewAsType(source, R.id.imageView_headUrl, "field 'imageViewHeadUrl'", RoundedImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewScore = Utils.findRequiredViewAsType(source, R.id.textView_score, "field 'textViewScore'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.textView_status, "field 'textViewStatus'", TextView.class);
    target.textViewYearEmployment = Utils.findRequiredViewAsType(source, R.id.textView_yearEmployment, "field 'textViewYearEmployment'", TextView.class);
    target.textViewCumulative = Utils.findRequiredViewAsType(source, R.id.textView_cumulative, "field 'textViewCumulative'", TextView.class);
    target.textViewScopeBusiness = Utils.findRequiredViewAsType(source, R.id.textView_scopeBusiness, "field 'textViewScopeBusiness'", TextView.class);
    target.textViewIsMachine = Utils.findRequiredViewAsType(source, R.id.textView_isMachine, "field 'textViewIsMachine'", TextView.class);
  }

  @Override
  public void unbind() {
    FarmerHasTakeDriverListActivity.MyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the holder no longer references the row's views after unbinding.
    target.imageViewHeadUrl = null;
    target.textViewName = null;
    target.textViewScore = null;
    target.textViewStatus = null;
    target.textViewYearEmployment = null;
    target.textViewCumulative = null;
    target.textViewScopeBusiness = null;
    target.textViewIsMachine = null;
  }
}
