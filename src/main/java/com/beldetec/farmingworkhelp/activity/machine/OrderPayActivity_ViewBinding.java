/*
 * Connects an OrderPayActivity to its layout. It fills the activity's five view fields and routes
 * clicks on the three pay-channel rows and the confirm button to onViewClicked through debounced
 * listeners. The four clickable views are kept here so unbind can remove their listeners.
 */
package com.beldetec.farmingworkhelp.activity.machine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  private View view7f0801d0;

  private View view7f080171;

  private View view7f080174;

  private View view7f08038a;

  /**
   * Searches from the window's decor view, so the activity's content must already be set or the
   * required lookups throw.
   */
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException naming the field from
    // the description string.
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'textViewPrice'", TextView.class);
    target.textViewOrderCode = Utils.findRequiredViewAsType(source, R.id.textView_orderCode, "field 'textViewOrderCode'", TextView.class);
    target.imageViewWechat = Utils.findRequiredViewAsType(source, R.id.imageView_wechat, "field 'imageViewWechat'", ImageView.class);
    target.imageViewAlipay = Utils.findRequiredViewAsType(source, R.id.imageView_alipay, "field 'imageViewAlipay'", ImageView.class);
    target.imageViewBankcard = Utils.findRequiredViewAsType(source, R.id.imageView_bankcard, "field 'imageViewBankcard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linearLayout_wechat, "method 'onViewClicked'");
    view7f0801d0 = view;
    // All four listeners call the same handler, which tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_alipay, "method 'onViewClicked'");
    view7f080171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_bankcard, "method 'onViewClicked'");
    view7f080174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_confirm, "method 'onViewClicked'");
    view7f08038a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulling target before the clearing makes a second call throw instead of touching fields that
   * are already cleared.
   */
  @Override
  public void unbind() {
    OrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewPrice = null;
    target.textViewOrderCode = null;
    target.imageViewWechat = null;
    target.imageViewAlipay = null;
    target.imageViewBankcard = null;

    // Listener removal matters because each anonymous listener holds the activity through the
    // captured target.
    view7f0801d0.setOnClickListener(null);
    view7f0801d0 = null;
    view7f080171.setOnClickListener(null);
    view7f080171 = null;
    view7f080174.setOnClickListener(null);
    view7f080174 = null;
    view7f08038a.setOnClickListener(null);
    view7f08038a = null;
  }
}
