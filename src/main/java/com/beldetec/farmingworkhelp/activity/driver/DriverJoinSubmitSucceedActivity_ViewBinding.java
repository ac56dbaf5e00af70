/*
 * Sends clicks on DriverJoinSubmitSucceedActivity's confirm view, through a debouncing listener,
 * to the activity's onViewClicked without binding any field. unbind removes that listener and
 * throws if it is called twice.
 */
package com.beldetec.farmingworkhelp.activity.driver;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class DriverJoinSubmitSucceedActivity_ViewBinding implements Unbinder {
  private DriverJoinSubmitSucceedActivity target;

  private View confirmClickView;

  public DriverJoinSubmitSucceedActivity_ViewBinding(DriverJoinSubmitSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriverJoinSubmitSucceedActivity_ViewBinding(final DriverJoinSubmitSucceedActivity target,
      View source) {
    this.target = target;

    View view;
    // If the layout lacks textView_confirm, this lookup throws when the binding is built.
    view = Utils.findRequiredView(source, R.id.textView_confirm, "method 'onViewClicked'");
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DriverJoinSubmitSucceedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
