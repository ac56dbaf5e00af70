/*
 * Binds DriverJoinCheckRejectActivity's opinion TextView and sends clicks on the rejoin view,
 * through a debouncing listener, to the activity's onViewClicked. unbind clears the field and the
 * listener, and throws if it is called a second time.
 */
package com.beldetec.farmingworkhelp.activity.driver;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class DriverJoinCheckRejectActivity_ViewBinding implements Unbinder {
  private DriverJoinCheckRejectActivity target;

  private View rejoinClickView;

  public DriverJoinCheckRejectActivity_ViewBinding(DriverJoinCheckRejectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriverJoinCheckRejectActivity_ViewBinding(final DriverJoinCheckRejectActivity target,
      View source) {
    this.target = target;

    View view;
    target.textViewOpinion = Utils.findRequiredViewAsType(source, R.id.textView_opinion, "field 'textViewOpinion'", TextView.class);
    // The rejoin view is not stored on the activity. Only this binding keeps it, so unbind can
    // later remove its listener.
    view = Utils.findRequiredView(source, R.id.textView_rejoin, "method 'onViewClicked'");
    rejoinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DriverJoinCheckRejectActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewOpinion = null;

    rejoinClickView.setOnClickListener(null);
    rejoinClickView = null;
  }
}
