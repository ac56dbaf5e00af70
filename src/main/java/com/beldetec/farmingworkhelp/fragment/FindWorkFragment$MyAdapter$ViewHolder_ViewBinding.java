/*
 * Connects the row views of one work-list item to the fields of a
 * FindWorkFragment.MyAdapter.ViewHolder, and later disconnects them. The constructor finds each
 * view by id inside the row and stores it in the holder. unbind clears the same ten fields so the
 * holder no longer keeps the views.
 */
package com.beldetec.farmingworkhelp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class FindWorkFragment$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which treats null here as a sign that it was already called.
   */
  private FindWorkFragment.MyAdapter.ViewHolder target;

  @UiThread
  public FindWorkFragment$MyAdapter$ViewHolder_ViewBinding(
      FindWorkFragment.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the row layout lacks the id or the
    // view has another type, so the layout and the holder must stay in step.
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
  @CallSuper
  public void unbind() {
    FindWorkFragment.MyAdapter.ViewHolder target = this.target;
    // A second call to unbind ends here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields set in the constructor, so a field added there needs a matching
    // line here.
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
