/*
 * Binds the forgot-password screen's views into the activity's fields and sends clicks on the code
 * and confirm views to its onViewClicked. The constructor does all lookups at once, and unbind
 * undoes them a single time.
 */
package com.beldetec.farmingworkhelp.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class ForgetPassActivity_ViewBinding implements Unbinder {
  private ForgetPassActivity target;

  private View textViewCodeView;

  private View textViewConfirmView;

  /**
   * Uses the window's decor view as the root, so each lookup searches the activity's whole view
   * tree.
   */
  public ForgetPassActivity_ViewBinding(ForgetPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPassActivity_ViewBinding(final ForgetPassActivity target, View source) {
    this.target = target;

    View view;
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editText_phone, "field 'editTextPhone'", EditText.class);
    target.editTextCode = Utils.findRequiredViewAsType(source, R.id.editText_code, "field 'editTextCode'", EditText.class);
    // One view serves as both a field and a click source, so it is looked up once and then cast,
    // not looked up twice.
    view = Utils.findRequiredView(source, R.id.textView_code, "field 'textViewCode' and method 'onViewClicked'");
    target.textViewCode = Utils.castView(view, R.id.textView_code, "field 'textViewCode'", TextView.class);
    // Kept so unbind can detach this listener.
    textViewCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'editTextPassword'", EditText.class);
    // The confirm view has no field in the activity, only the click handler.
    view = Utils.findRequiredView(source, R.id.textView_confirm, "method 'onViewClicked'");
    textViewConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPassActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextPhone = null;
    target.editTextCode = null;
    target.textViewCode = null;
    target.editTextPassword = null;

    // Listeners are removed so the views no longer hold the activity through these inner classes.
    textViewCodeView.setOnClickListener(null);
    textViewCodeView = null;
    textViewConfirmView.setOnClickListener(null);
    textViewConfirmView = null;
  }
}
