/*
 * Butter Knife binding for the submit-success screen: the constructor finds the confirm view under
 * the root and forwards its clicks, debounced, to onViewClicked. unbind detaches that listener and
 * clears the kept view reference.
 */
package com.beldetec.farmingworkhelp.activity.farmer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class FarmerJoinSubmitSucceedActivity_ViewBinding implements Unbinder {
  private FarmerJoinSubmitSucceedActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the confirm view.
   */
  private View view7f08038a;

  public FarmerJoinSubmitSucceedActivity_ViewBinding(FarmerJoinSubmitSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FarmerJoinSubmitSucceedActivity_ViewBinding(final FarmerJoinSubmitSucceedActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.textView_confirm, "method 'onViewClicked'");
    view7f08038a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FarmerJoinSubmitSucceedActivity target = this.target;
    if (target == null) {
      // Reached on a second unbind, since the first one set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    view7f08038a.setOnClickListener(null);
    view7f08038a = null;
  }
}
