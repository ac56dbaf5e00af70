/*
 * Wires the success screen's confirm button to FarmerWorkPaySucceedActivity.onViewClicked and
 * keeps that view so unbind can remove the listener. No fields are set on the activity, so unbind
 * only clears the target and the listener, and a second call throws.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class FarmerWorkPaySucceedActivity_ViewBinding implements Unbinder {
  private FarmerWorkPaySucceedActivity target;

  private View textViewConfirmView;

  @UiThread
  public FarmerWorkPaySucceedActivity_ViewBinding(FarmerWorkPaySucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmerWorkPaySucceedActivity_ViewBinding(final FarmerWorkPaySucceedActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout has no view with the confirm id.
    view = Utils.findRequiredView(source, R.id.textView_confirm, "method 'onViewClicked'");
    textViewConfirmView = view;
    // Debounced, so a repeat tap that comes before the first has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmerWorkPaySucceedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    textViewConfirmView.setOnClickListener(null);
    textViewConfirmView = null;
  }
}
