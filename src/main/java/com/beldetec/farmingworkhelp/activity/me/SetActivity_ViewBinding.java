/*
 * Connects SetActivity's layout to its two TextView fields and its click handler. The constructor
 * finds each view by id, stores the two TextViews on the activity, and gives each of the five
 * clickable views a DebouncingOnClickListener that forwards to onViewClicked. Each clickable view
 * is also kept in a private field so that unbind can detach its listener. unbind clears the
 * activity's fields and listeners and can succeed only once.
 */
package com.beldetec.farmingworkhelp.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View view2131231677;

  private View view2131231172;

  private View view2131231101;

  private View view2131231173;

  private View view2131231107;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this constructor runs.
   */
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    target.textViewCache = Utils.findRequiredViewAsType(source, R.id.textView_cache, "field 'textViewCache'", TextView.class);
    // The logout view is both a field and a click target, so it is found once and then cast,
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.textView_logout, "field 'textViewLogout' and method 'onViewClicked'");
    target.textViewLogout = Utils.castView(view, R.id.textView_logout, "field 'textViewLogout'", TextView.class);
    view2131231677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_set_password, "method 'onViewClicked'");
    view2131231172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_change_phone, "method 'onViewClicked'");
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_set_pay_pass, "method 'onViewClicked'");
    view2131231173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_clean_cache, "method 'onViewClicked'");
    view2131231107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCache = null;
    target.textViewLogout = null;

    // Listeners are detached before the references are dropped. After that the views no longer
    // hold the anonymous listeners, which capture the activity.
    view2131231677.setOnClickListener(null);
    view2131231677 = null;
    view2131231172.setOnClickListener(null);
    view2131231172 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131231173.setOnClickListener(null);
    view2131231173 = null;
    view2131231107.setOnClickListener(null);
    view2131231107 = null;
  }
}
