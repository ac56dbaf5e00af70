/*
 * Connects ChangePhoneActivity's four view fields to views in its layout, and routes clicks on the
 * code label and the confirm button to the activity's onViewClicked. The constructor needs the
 * layout already in place because it looks up each view by id. unbind reverses every assignment
 * and listener and may run only once.
 */
package com.beldetec.farmingworkhelp.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  /**
   * Kept so unbind can still detach the listener after the activity's own field has been cleared.
   */
  private View textViewCodeView;

  private View buttonConfirmView;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // This form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type, instead of leaving the field null.
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editText_phone, "field 'editTextPhone'", EditText.class);
    target.editTextCode = Utils.findRequiredViewAsType(source, R.id.editText_code, "field 'editTextCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textView_code, "field 'textViewCode' and method 'onViewClicked'");
    target.textViewCode = Utils.castView(view, R.id.textView_code, "field 'textViewCode'", TextView.class);
    textViewCodeView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm' and method 'onViewClicked'");
    target.buttonConfirm = Utils.castView(view, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
    buttonConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // The target reference doubles as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextPhone = null;
    target.editTextCode = null;
    target.textViewCode = null;
    target.buttonConfirm = null;

    textViewCodeView.setOnClickListener(null);
    textViewCodeView = null;
    buttonConfirmView.setOnClickListener(null);
    buttonConfirmView = null;
  }
}
