/*
 * Connects RepairJoinCheckRejectActivity to its layout. It binds the opinion text view into the
 * activity field and routes taps on the rejoin view, through a debouncing listener, to
 * onViewClicked. The rejoin view is kept in viewRejoin so unbind can remove its listener.
 */
package com.beldetec.farmingworkhelp.activity.repair;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class RepairJoinCheckRejectActivity_ViewBinding implements Unbinder {
  private RepairJoinCheckRejectActivity target;

  private View viewRejoin;

  public RepairJoinCheckRejectActivity_ViewBinding(RepairJoinCheckRejectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairJoinCheckRejectActivity_ViewBinding(final RepairJoinCheckRejectActivity target,
      View source) {
    this.target = target;

    View view;
    target.textViewOpinion = Utils.findRequiredViewAsType(source, R.id.textView_opinion, "field 'textViewOpinion'", TextView.class);
    // Rejoin has no activity field; a missing id here makes binding throw with a message naming
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.textView_rejoin, "method 'onViewClicked'");
    viewRejoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RepairJoinCheckRejectActivity target = this.target;
    // A second unbind throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewOpinion = null;

    viewRejoin.setOnClickListener(null);
    viewRejoin = null;
  }
}
