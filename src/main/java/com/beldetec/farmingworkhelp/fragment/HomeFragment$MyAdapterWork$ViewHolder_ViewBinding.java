/*
 * Binds the ten views of a work-order row into HomeFragment.MyAdapterWork.ViewHolder by resource
 * id, and releases them again in unbind. The constructor resolves each id through
 * Utils.findRequiredViewAsType, which throws with the quoted field name when a view is missing or
 * has the wrong type. linearLayoutDemand is bound as a LinearLayout because setData adds one tag
 * view to it per demand entry. unbind nulls target before the fields, so a second call throws
 * IllegalStateException.
 */
package com.beldetec.farmingworkhelp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class HomeFragment$MyAdapterWork$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private HomeFragment.MyAdapterWork.ViewHolder target;

  public HomeFragment$MyAdapterWork$ViewHolder_ViewBinding(HomeFragment.MyAdapterWork.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups search only below source, the inflated row. The same textView_name id in driver rows
    // or in other rows therefore never collides.
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewType = Utils.findRequiredViewAsType(source, R.id.textView_type, "field 'textViewType'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'textViewPrice'", TextView.class);
    target.textViewUnit = Utils.findRequiredViewAsType(source, R.id.textView_unit, "field 'textViewUnit'", TextView.class);
    target.linearLayoutDemand = Utils.findRequiredViewAsType(source, R.id.linearLayout_demand, "field 'linearLayoutDemand'", LinearLayout.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'textViewTime'", TextView.class);
    target.textViewVarieties = Utils.findRequiredViewAsType(source, R.id.textView_varieties, "field 'textViewVarieties'", TextView.class);
    target.textViewMeasure = Utils.findRequiredViewAsType(source, R.id.textView_measure, "field 'textViewMeasure'", TextView.class);
    target.textViewDetailsAddress = Utils.findRequiredViewAsType(source, R.id.textView_detailsAddress, "field 'textViewDetailsAddress'", TextView.class);
    target.textViewTake = Utils.findRequiredViewAsType(source, R.id.textView_take, "field 'textViewTake'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment.MyAdapterWork.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
    target.textViewType = null;
    target.textViewPrice = null;
    target.textViewUnit = null;
    target.linearLayoutDemand = null;
    target.textViewTime = null;
    target.textViewVarieties = null;
    target.textViewMeasure = null;
    target.textViewDetailsAddress = null;
    target.textViewTake = null;
  }
}
