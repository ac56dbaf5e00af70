/*
 * Finds the eight text views of one list row inside the row view and stores them on the row's
 * holder, and clears those fields again on unbind.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class MyTakeWorkActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyTakeWorkActivity.MyAdapter.ViewHolder target;

  /**
   * Runs when the holder binds itself to a freshly inflated row, so every field is set before the
   * holder's setData first reads it. Each lookup is required, so a row layout missing one of these
   * ids, or using another view type for it, fails at once with an exception naming the field.
   */
  public MyTakeWorkActivity$MyAdapter$ViewHolder_ViewBinding(MyTakeWorkActivity.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewType = Utils.findRequiredViewAsType(source, R.id.textView_type, "field 'textViewType'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.textView_status, "field 'textViewStatus'", TextView.class);
    target.textViewVarieties = Utils.findRequiredViewAsType(source, R.id.textView_varieties, "field 'textViewVarieties'", TextView.class);
    target.textViewMeasure = Utils.findRequiredViewAsType(source, R.id.textView_measure, "field 'textViewMeasure'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'textViewPrice'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'textViewTime'", TextView.class);
    target.textViewDetailsAddress = Utils.findRequiredViewAsType(source, R.id.textView_detailsAddress, "field 'textViewDetailsAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    MyTakeWorkActivity.MyAdapter.ViewHolder target = this.target;
    // Unbinding is allowed once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first is what turns a repeated unbind into the exception above
    // instead of a silent second pass.
    this.target = null;

    target.textViewName = null;
    target.textViewType = null;
    target.textViewStatus = null;
    target.textViewVarieties = null;
    target.textViewMeasure = null;
    target.textViewPrice = null;
    target.textViewTime = null;
    target.textViewDetailsAddress = null;
  }
}
