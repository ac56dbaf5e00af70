/*
 * Connects LoginActivity to its layout. The constructor finds each view by id and stores ten of
 * them in the activity's fields. It routes taps on nine views, four of which are also fields, to
 * the one target.onViewClicked(View). The one-argument constructor searches the window's decor
 * view; the two-argument form accepts any root. Each clickable view is also kept here, so unbind
 * can detach its listener before it clears the target's fields and its own references. unbind may
 * be called only once per instance.
 */
package com.beldetec.farmingworkhelp.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

/**
 * Written by hand in the form ButterKnife generates (no annotation processor runs): binds the
 * annotated fields and sends the clicks of the annotated ids to onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null marks this binding as used up.
   */
  private LoginActivity target;

  /**
   * This and the eight View fields after it hold only the clickable views. unbind can then remove
   * their listeners, even for views the activity keeps no field for.
   */
  private View textViewCodeView;

  private View buttonLoginView;

  private View textViewChangeView;

  private View linearLayoutForgetView;

  private View textViewRegView;

  private View imageViewWechatView;

  private View textViewDealView;

  private View textViewPolicyView;

  private View linearLayoutDealView;

  /**
   * Searches the whole window, so it must run after the activity's content view is set; otherwise
   * the required lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired* lookups throw IllegalStateException, naming the quoted field or
    // method, when the id is absent from the layout. A layout that drops one of these ids
    // therefore fails at bind time rather than later with a null field.
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editText_phone, "field 'editTextPhone'", EditText.class);
    target.editTextCode = Utils.findRequiredViewAsType(source, R.id.editText_code, "field 'editTextCode'", EditText.class);
    // A view that is both a field and a click target is found once as a plain View, then cast for
    // the field; castView throws if the layout's view has a different class.
    view = Utils.findRequiredView(source, R.id.textView_code, "field 'textViewCode' and method 'onViewClicked'");
    target.textViewCode = Utils.castView(view, R.id.textView_code, "field 'textViewCode'", TextView.class);
    textViewCodeView = view;
    // ButterKnife's DebouncingOnClickListener ignores a tap that arrives before an earlier tap's
    // handling has finished on the main thread. All these listeners share one flag, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view itself, so onViewClicked must switch on its id to know which
        // control fired.
        target.onViewClicked(p0);
      }
    });
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'editTextPassword'", EditText.class);
    target.checkBoxDeal = Utils.findRequiredViewAsType(source, R.id.checkBox_deal, "field 'checkBoxDeal'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.button_login, "field 'buttonLogin' and method 'onViewClicked'");
    target.buttonLogin = Utils.castView(view, R.id.button_login, "field 'buttonLogin'", Button.class);
    buttonLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLayoutPassword = Utils.findRequiredViewAsType(source, R.id.linearLayout_password, "field 'linearLayoutPassword'", LinearLayout.class);
    target.linearLayoutCode = Utils.findRequiredViewAsType(source, R.id.linearLayout_code, "field 'linearLayoutCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textView_change, "field 'textViewChange' and method 'onViewClicked'");
    target.textViewChange = Utils.castView(view, R.id.textView_change, "field 'textViewChange'", TextView.class);
    textViewChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_forget, "field 'linearLayoutForget' and method 'onViewClicked'");
    target.linearLayoutForget = Utils.castView(view, R.id.linearLayout_forget, "field 'linearLayoutForget'", LinearLayout.class);
    linearLayoutForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click targets only: the activity gets no field for them, and the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.textView_reg, "method 'onViewClicked'");
    textViewRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_wechat, "method 'onViewClicked'");
    imageViewWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextPhone = null;
    target.editTextCode = null;
    target.textViewCode = null;
    target.editTextPassword = null;
    target.checkBoxDeal = null;
    target.buttonLogin = null;
    target.linearLayoutPassword = null;
    target.linearLayoutCode = null;
    target.textViewChange = null;
    target.linearLayoutForget = null;

    // Each anonymous listener captures the target, so listeners are removed before the references
    // are dropped; otherwise the views would keep the activity reachable.
    textViewCodeView.setOnClickListener(null);
    textViewCodeView = null;
    buttonLoginView.setOnClickListener(null);
    buttonLoginView = null;
    textViewChangeView.setOnClickListener(null);
    textViewChangeView = null;
    linearLayoutForgetView.setOnClickListener(null);
    linearLayoutForgetView = null;
    textViewRegView.setOnClickListener(null);
    textViewRegView = null;
    imageViewWechatView.setOnClickListener(null);
    imageViewWechatView = null;
    textViewDealView.setOnClickListener(null);
    textViewDealView = null;
    textViewPolicyView.setOnClickListener(null);
    textViewPolicyView = null;
    linearLayoutDealView.setOnClickListener(null);
    linearLayoutDealView = null;
  }
}
