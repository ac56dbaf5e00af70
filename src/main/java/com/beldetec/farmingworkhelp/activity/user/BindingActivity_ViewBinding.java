package com.beldetec.farmingworkhelp.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

/**
 * Connects BindingActivity's layout to the activity. The constructor looks up the phone, code and
 * password inputs, the code link and the agreement checkbox by id, stores them in the activity's
 * fields, and attaches a click listener to the code link, agreement link, policy link, agreement
 * row and binding button that calls onViewClicked with the tapped view. Views used only for clicks
 * are kept in this object rather than in the activity, so unbind can still remove their listeners.
 * unbind clears the target first, then every activity field, then every listener, and calling it a
 * second time throws IllegalStateException.
 */
public class BindingActivity_ViewBinding implements Unbinder {
  private BindingActivity target;

  private View textViewCodeView;
  private View textViewDealView;
  private View textViewPolicyView;
  private View linearLayoutDealView;
  private View buttonBindingView;

  public BindingActivity_ViewBinding(BindingActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BindingActivity_ViewBinding(final BindingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup both finds and casts the view, and fails with the given description if
    // the id is missing or of the wrong type.
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editText_phone, "field 'editTextPhone'", EditText.class);
    target.editTextCode = Utils.findRequiredViewAsType(source, R.id.editText_code, "field 'editTextCode'", EditText.class);
    // The code link is both a field and a click target, so it is found once, cast for the field,
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.textView_code, "field 'textViewCode' and method 'onViewClicked'");
    target.textViewCode = Utils.castView(view, R.id.textView_code, "field 'textViewCode'", TextView.class);
    textViewCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'editTextPassword'", EditText.class);
    target.checkBoxDeal = Utils.findRequiredViewAsType(source, R.id.checkBox_deal, "field 'checkBoxDeal'", CheckBox.class);
    // Link, row and button views are used only for their clicks, so they are stored here and not
    // in the activity.
    view = Utils.findRequiredView(source, R.id.textView_deal, "method 'onViewClicked'");
    textViewDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_policy, "method 'onViewClicked'");
    textViewPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_deal, "method 'onViewClicked'");
    linearLayoutDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_binding, "method 'onViewClicked'");
    buttonBindingView = view;
    // Each listener passes the tapped view on, so onViewClicked tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the views means a repeated unbind fails at the check above rather
    // than on null views.
    this.target = null;

    // After unbind the activity holds no references to views of this layout.
    target.editTextPhone = null;
    target.editTextCode = null;
    target.textViewCode = null;
    target.editTextPassword = null;
    target.checkBoxDeal = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    textViewCodeView.setOnClickListener(null);
    textViewCodeView = null;
    textViewDealView.setOnClickListener(null);
    textViewDealView = null;
    textViewPolicyView.setOnClickListener(null);
    textViewPolicyView = null;
    linearLayoutDealView.setOnClickListener(null);
    linearLayoutDealView = null;
    buttonBindingView.setOnClickListener(null);
    buttonBindingView = null;
  }
}
