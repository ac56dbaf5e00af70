/*
 * Assigns the three TextViews of WorkCanceledActivity from the given root and nulls them in
 * unbind; no listeners are involved.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class WorkCanceledActivity_ViewBinding implements Unbinder {
  private WorkCanceledActivity target;

  /**
   * Searches the window's decor view, so the content view must be set first.
   */
  public WorkCanceledActivity_ViewBinding(WorkCanceledActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkCanceledActivity_ViewBinding(WorkCanceledActivity target, View source) {
    this.target = target;

    // Each lookup throws with its field description if the id is missing or is not a TextView.
    target.textViewCancelTime = Utils.findRequiredViewAsType(source, R.id.textView_cancelTime, "field 'textViewCancelTime'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewType = Utils.findRequiredViewAsType(source, R.id.textView_type, "field 'textViewType'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null.
    WorkCanceledActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCancelTime = null;
    target.textViewName = null;
    target.textViewType = null;
  }
}
