/*
 * Wires FarmerWorkCancelActivity's explain, cancel and confirm views to its single onViewClicked
 * handler through debounced click listeners. Each view is held in a field so unbind can detach its
 * listener later. No view fields of the activity are bound. unbind clears the listeners and
 * references, and it throws if called a second time.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class FarmerWorkCancelActivity_ViewBinding implements Unbinder {
  private FarmerWorkCancelActivity target;

  private View view2131231657;

  private View view2131231607;

  private View view2131231626;

  public FarmerWorkCancelActivity_ViewBinding(FarmerWorkCancelActivity target) {
    // Falls back to the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public FarmerWorkCancelActivity_ViewBinding(final FarmerWorkCancelActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks that view, naming onViewClicked in the message; the
    // three listeners all forward to the same handler.
    view = Utils.findRequiredView(source, R.id.textView_explain, "method 'onViewClicked'");
    view2131231657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_cancel, "method 'onViewClicked'");
    view2131231607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_confirm, "method 'onViewClicked'");
    view2131231626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FarmerWorkCancelActivity target = this.target;
    // A second unbind throws because the target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131231657.setOnClickListener(null);
    view2131231657 = null;
    view2131231607.setOnClickListener(null);
    view2131231607 = null;
    view2131231626.setOnClickListener(null);
    view2131231626 = null;
  }
}
