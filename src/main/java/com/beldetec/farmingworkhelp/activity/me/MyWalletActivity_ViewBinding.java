/*
 * Connects MyWalletActivity to its layout. Five view fields are looked up by id, and the withdraw
 * button and the date row both route clicks to onViewClicked. unbind undoes all of it, nulling the
 * fields and detaching both click listeners so the views no longer reference the activity.
 */
package com.beldetec.farmingworkhelp.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View textViewTakeView;
  private View linearLayoutDateView;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // With no source given, lookups run over the window's decor view, which covers the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    target.textViewBalance = Utils.findRequiredViewAsType(source, R.id.textView_balance, "field 'textViewBalance'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textView_date, "field 'textViewDate'", TextView.class);
    target.linearLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.linearLayout_empty, "field 'linearLayoutEmpty'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewWithLoadMore.class);
    View view;
    // The click views are kept in fields so unbind can remove their listeners later.
    view = Utils.findRequiredView(source, R.id.textView_take, "method 'onViewClicked'");
    textViewTakeView = view;
    // The debouncing listener ignores a click that arrives too soon after another one, such as the
    // second tap of a fast double tap on withdraw.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_date, "method 'onViewClicked'");
    linearLayoutDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewBalance = null;
    target.textViewDate = null;
    target.linearLayoutEmpty = null;
    target.swipeRefreshLayout = null;
    target.listView = null;

    // Listeners are cleared before the fields are nulled, since these fields are the only handle
    // left on those views.
    textViewTakeView.setOnClickListener(null);
    textViewTakeView = null;
    linearLayoutDateView.setOnClickListener(null);
    linearLayoutDateView = null;
  }
}
