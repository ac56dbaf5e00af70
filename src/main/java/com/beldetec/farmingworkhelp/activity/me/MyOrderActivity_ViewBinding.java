/*
 * Wires MyOrderActivity's annotated fields to views found in a source view hierarchy, and attaches
 * click listeners to the five tab layouts that forward to its onViewClicked; unbind undoes all of
 * it. The constructor must run after the activity's layout is in place, because every lookup is
 * required and an absent id stops binding with an exception. The five tab views are kept in fields
 * so that unbind can detach their listeners.
 */
package com.beldetec.farmingworkhelp.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

/** 我的订单 */
public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which marks the binding as cleared.
   */
  private MyOrderActivity target;

  private View viewLinearLayoutOrderAll;
  private View viewLinearLayoutOrderDaifukuan;
  private View viewLinearLayoutOrderDaishiyong;
  private View viewLinearLayoutOrderYiwancheng;
  private View viewLinearLayoutOrderYiquxiao;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Searches the whole window from its decor view, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the exception thrown when the id is missing, and
    // the AsType variant also casts the found view to the given class.
    target.textViewOrderAll =
        Utils.findRequiredViewAsType(source, R.id.textView_order_all, "field 'textViewOrderAll'",
            TextView.class);
    target.viewOrderAll = Utils.findRequiredView(source, R.id.view_order_all, "field 'viewOrderAll'");
    target.textViewOrderDaifukuan =
        Utils.findRequiredViewAsType(source, R.id.textView_order_daifukuan,
            "field 'textViewOrderDaifukuan'", TextView.class);
    target.viewOrderDaifukuan =
        Utils.findRequiredView(source, R.id.view_order_daifukuan, "field 'viewOrderDaifukuan'");
    target.textViewOrderDaishiyong =
        Utils.findRequiredViewAsType(source, R.id.textView_order_daishiyong,
            "field 'textViewOrderDaishiyong'", TextView.class);
    target.viewOrderDaishiyong =
        Utils.findRequiredView(source, R.id.view_order_daishiyong, "field 'viewOrderDaishiyong'");
    target.textViewOrderYiwancheng =
        Utils.findRequiredViewAsType(source, R.id.textView_order_yiwancheng,
            "field 'textViewOrderYiwancheng'", TextView.class);
    target.viewOrderYiwancheng =
        Utils.findRequiredView(source, R.id.view_order_yiwancheng, "field 'viewOrderYiwancheng'");
    target.textViewOrderYiquxiao =
        Utils.findRequiredViewAsType(source, R.id.textView_order_yiquxiao,
            "field 'textViewOrderYiquxiao'", TextView.class);
    target.viewOrderYiquxiao =
        Utils.findRequiredView(source, R.id.view_order_yiquxiao, "field 'viewOrderYiquxiao'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'",
        ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.linearLayout_order_all, "method 'onViewClicked'");
    viewLinearLayoutOrderAll = view;
    // The debouncing listener drops further clicks, on this or any other debounced view, until a
    // reset posted to the main thread has run. A quick double tap therefore calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.linearLayout_order_daifukuan, "method 'onViewClicked'");
    viewLinearLayoutOrderDaifukuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_order_daishiyong, "method 'onViewClicked'");
    viewLinearLayoutOrderDaishiyong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.linearLayout_order_yiwancheng, "method 'onViewClicked'");
    viewLinearLayoutOrderYiwancheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_order_yiquxiao, "method 'onViewClicked'");
    viewLinearLayoutOrderYiquxiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second call throws because the first nulled target, and nulling it before clearing the
    // fields keeps that check in force even if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.textViewOrderAll = null;
    target.viewOrderAll = null;
    target.textViewOrderDaifukuan = null;
    target.viewOrderDaifukuan = null;
    target.textViewOrderDaishiyong = null;
    target.viewOrderDaishiyong = null;
    target.textViewOrderYiwancheng = null;
    target.viewOrderYiwancheng = null;
    target.textViewOrderYiquxiao = null;
    target.viewOrderYiquxiao = null;
    target.viewPager = null;

    // Removing each listener drops its reference to the activity before the stored view is
    // released.
    viewLinearLayoutOrderAll.setOnClickListener(null);
    viewLinearLayoutOrderAll = null;
    viewLinearLayoutOrderDaifukuan.setOnClickListener(null);
    viewLinearLayoutOrderDaifukuan = null;
    viewLinearLayoutOrderDaishiyong.setOnClickListener(null);
    viewLinearLayoutOrderDaishiyong = null;
    viewLinearLayoutOrderYiwancheng.setOnClickListener(null);
    viewLinearLayoutOrderYiwancheng = null;
    viewLinearLayoutOrderYiquxiao.setOnClickListener(null);
    viewLinearLayoutOrderYiquxiao = null;
  }
}
