/*
 * Connects the list-row holder of the published-work screen to its row layout. The constructor
 * finds nine TextViews in the row view by id and stores them in the holder's fields, and unbind
 * later clears the same fields. The holder's constructor reaches this class through
 * ButterKnife.bind, so every id used here must exist in the row layout.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class MyPublishedWorkActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This field is held only until unbind sets it to null, and that null then marks the binding as
   * already cleared.
   */
  private MyPublishedWorkActivity.MyAdapter.ViewHolder target;

  public MyPublishedWorkActivity$MyAdapter$ViewHolder_ViewBinding(MyPublishedWorkActivity.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the row or the
    // view is not a TextView, so a layout mismatch shows up as soon as a row is first bound.
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewType = Utils.findRequiredViewAsType(source, R.id.textView_type, "field 'textViewType'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.textView_status, "field 'textViewStatus'", TextView.class);
    target.textViewNumber = Utils.findRequiredViewAsType(source, R.id.textView_number, "field 'textViewNumber'", TextView.class);
    target.textViewVarieties = Utils.findRequiredViewAsType(source, R.id.textView_varieties, "field 'textViewVarieties'", TextView.class);
    target.textViewMeasure = Utils.findRequiredViewAsType(source, R.id.textView_measure, "field 'textViewMeasure'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'textViewPrice'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'textViewTime'", TextView.class);
    target.textViewDetailsAddress = Utils.findRequiredViewAsType(source, R.id.textView_detailsAddress, "field 'textViewDetailsAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPublishedWorkActivity.MyAdapter.ViewHolder target = this.target;
    // A second unbind call ends here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
    target.textViewType = null;
    target.textViewStatus = null;
    target.textViewNumber = null;
    target.textViewVarieties = null;
    target.textViewMeasure = null;
    target.textViewPrice = null;
    target.textViewTime = null;
    target.textViewDetailsAddress = null;
  }
}
