/*
 * Binds AddBankCardSecondActivity's phone text, code input and code button to its fields and
 * routes clicks on the code button and the confirm button to onViewClicked. The two clickable
 * views are also kept in private fields so unbind can remove their listeners before dropping them.
 * unbind also nulls the three activity fields.
 */
package com.beldetec.farmingworkhelp.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class AddBankCardSecondActivity_ViewBinding implements Unbinder {
  private AddBankCardSecondActivity target;

  private View textViewCodeView;

  private View textViewConfirmView;

  public AddBankCardSecondActivity_ViewBinding(AddBankCardSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBankCardSecondActivity_ViewBinding(final AddBankCardSecondActivity target,
      View source) {
    this.target = target;

    View view;
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.textView_phone, "field 'textViewPhone'", TextView.class);
    target.editTextCode = Utils.findRequiredViewAsType(source, R.id.editText_code, "field 'editTextCode'", EditText.class);
    // The code button is found once and cast to TextView, so it serves as both a bound field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.textView_code, "field 'textViewCode' and method 'onViewClicked'");
    target.textViewCode = Utils.castView(view, R.id.textView_code, "field 'textViewCode'", TextView.class);
    textViewCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_confirm, "method 'onViewClicked'");
    textViewConfirmView = view;
    // The confirm listener is debounced, which cuts down duplicate AddBank requests from a fast
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankCardSecondActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewPhone = null;
    target.editTextCode = null;
    target.textViewCode = null;

    textViewCodeView.setOnClickListener(null);
    textViewCodeView = null;
    textViewConfirmView.setOnClickListener(null);
    textViewConfirmView = null;
  }
}
