/*
 * Butter Knife binding for the rejection screen. The constructor looks up the opinion TextView and
 * the rejoin view under the given root, assigns the TextView to the activity, and sends rejoin
 * clicks to onViewClicked through a debouncing listener. unbind reverses both and may run only
 * once.
 */
package com.beldetec.farmingworkhelp.activity.farmer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class FarmerJoinCheckRejectActivity_ViewBinding implements Unbinder {
  private FarmerJoinCheckRejectActivity target;

  private View view7f0803ef;

  public FarmerJoinCheckRejectActivity_ViewBinding(FarmerJoinCheckRejectActivity target) {
    // With no root given, lookups start at the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FarmerJoinCheckRejectActivity_ViewBinding(final FarmerJoinCheckRejectActivity target,
      View source) {
    this.target = target;

    View view;
    target.textViewOpinion = Utils.findRequiredViewAsType(source, R.id.textView_opinion, "field 'textViewOpinion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView_rejoin, "method 'onViewClicked'");
    view7f0803ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FarmerJoinCheckRejectActivity target = this.target;
    if (target == null) {
      // A second unbind ends here because the first one cleared target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.textViewOpinion = null;

    view7f0803ef.setOnClickListener(null);
    view7f0803ef = null;
  }
}
