/*
 * Binds FarmerWorkCanceledActivity's three text views by id into its fields and sets up no click
 * handlers. unbind nulls those fields and throws IllegalStateException on a second call.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class FarmerWorkCanceledActivity_ViewBinding implements Unbinder {
  private FarmerWorkCanceledActivity target;

  public FarmerWorkCanceledActivity_ViewBinding(FarmerWorkCanceledActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public FarmerWorkCanceledActivity_ViewBinding(FarmerWorkCanceledActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or is not a TextView, naming the field in the
    // error.
    target.textViewCancelTime = Utils.findRequiredViewAsType(source, R.id.textView_cancelTime, "field 'textViewCancelTime'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewType = Utils.findRequiredViewAsType(source, R.id.textView_type, "field 'textViewType'", TextView.class);
  }

  @Override
  public void unbind() {
    FarmerWorkCanceledActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the check above.
    this.target = null;

    target.textViewCancelTime = null;
    target.textViewName = null;
    target.textViewType = null;
  }
}
