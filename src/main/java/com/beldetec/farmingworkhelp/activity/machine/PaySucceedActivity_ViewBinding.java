/*
 * Wires the confirm button of PaySucceedActivity's layout to its onViewClicked handler and removes
 * that wiring on unbind. The view is kept in a private field only so unbind can detach its
 * listener; the activity gets no view fields from this binding.
 */
package com.beldetec.farmingworkhelp.activity.machine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class PaySucceedActivity_ViewBinding implements Unbinder {
  private PaySucceedActivity target;

  private View textViewConfirmView;

  public PaySucceedActivity_ViewBinding(PaySucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySucceedActivity_ViewBinding(final PaySucceedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.textView_confirm, "method 'onViewClicked'");
    textViewConfirmView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call, so unbind must run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    textViewConfirmView.setOnClickListener(null);
    textViewConfirmView = null;
  }
}
