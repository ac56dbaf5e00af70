/*
 * Connects RepairJoinSubmitSucceedActivity to its layout. Its only binding is a debouncing click
 * listener on the confirm view that forwards taps to onViewClicked, and it sets no activity
 * fields. unbind detaches that listener once; a second call throws because target is already null.
 */
package com.beldetec.farmingworkhelp.activity.repair;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class RepairJoinSubmitSucceedActivity_ViewBinding implements Unbinder {
  private RepairJoinSubmitSucceedActivity target;

  private View viewConfirm;

  public RepairJoinSubmitSucceedActivity_ViewBinding(RepairJoinSubmitSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairJoinSubmitSucceedActivity_ViewBinding(
      final RepairJoinSubmitSucceedActivity target, View source) {
    this.target = target;

    View view;
    // The confirm view is required; binding throws if the layout lacks textView_confirm.
    view = Utils.findRequiredView(source, R.id.textView_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RepairJoinSubmitSucceedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
