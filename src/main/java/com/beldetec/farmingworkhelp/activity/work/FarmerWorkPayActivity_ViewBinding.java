/*
 * Binds FarmerWorkPayActivity's price, order code and three check-mark views, and wires the three
 * payment rows and the confirm button to its onViewClicked method. The constructor finds each view
 * by id under the given root, so the layout must be in place first. unbind nulls the activity's
 * fields, removes the four listeners, and can run only once.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class FarmerWorkPayActivity_ViewBinding implements Unbinder {
  private FarmerWorkPayActivity target;

  /**
   * The four clickable views have no activity field. These references exist only so unbind can
   * remove their listeners.
   */
  private View linearLayoutWechatView;

  private View linearLayoutAlipayView;

  private View linearLayoutBankcardView;

  private View textViewConfirmView;

  @UiThread
  public FarmerWorkPayActivity_ViewBinding(FarmerWorkPayActivity target) {
    // Searches the window's whole decor view, which holds the content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmerWorkPayActivity_ViewBinding(final FarmerWorkPayActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws when binding, with the quoted field named in the
    // message, rather than leaving a null field.
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'textViewPrice'", TextView.class);
    target.textViewOrderCode = Utils.findRequiredViewAsType(source, R.id.textView_orderCode, "field 'textViewOrderCode'", TextView.class);
    target.imageViewWechat = Utils.findRequiredViewAsType(source, R.id.imageView_wechat, "field 'imageViewWechat'", ImageView.class);
    target.imageViewAlipay = Utils.findRequiredViewAsType(source, R.id.imageView_alipay, "field 'imageViewAlipay'", ImageView.class);
    target.imageViewBankcard = Utils.findRequiredViewAsType(source, R.id.imageView_bankcard, "field 'imageViewBankcard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linearLayout_wechat, "method 'onViewClicked'");
    linearLayoutWechatView = view;
    // DebouncingOnClickListener ignores a repeat click that lands before the previous one has been
    // handled, which stops a double tap on confirm from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_alipay, "method 'onViewClicked'");
    linearLayoutAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_bankcard, "method 'onViewClicked'");
    linearLayoutBankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_confirm, "method 'onViewClicked'");
    textViewConfirmView = view;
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
    FarmerWorkPayActivity target = this.target;
    // A second call finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewPrice = null;
    target.textViewOrderCode = null;
    target.imageViewWechat = null;
    target.imageViewAlipay = null;
    target.imageViewBankcard = null;

    // Clearing each listener drops the view's hold on the listener and on the activity it
    // captured.
    linearLayoutWechatView.setOnClickListener(null);
    linearLayoutWechatView = null;
    linearLayoutAlipayView.setOnClickListener(null);
    linearLayoutAlipayView = null;
    linearLayoutBankcardView.setOnClickListener(null);
    linearLayoutBankcardView = null;
    textViewConfirmView.setOnClickListener(null);
    textViewConfirmView = null;
  }
}
