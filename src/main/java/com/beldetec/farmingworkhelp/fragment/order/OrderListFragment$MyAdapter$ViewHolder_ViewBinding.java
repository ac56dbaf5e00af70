/*
 * Fills the list row holder's thirteen view fields from an inflated row layout, and clears them
 * again on unbind. The constructor looks up each view by its layout id and checks its type. unbind
 * drops the holder reference first and then nulls every field, so a binding can be unbound only
 * once.
 */
package com.beldetec.farmingworkhelp.fragment.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetec.farmingworkhelp.R;

import org.apmem.tools.layouts.FlowLayout;

public class OrderListFragment$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a second unbind is detected.
   */
  private OrderListFragment.MyAdapter.ViewHolder target;

  @UiThread
  public OrderListFragment$MyAdapter$ViewHolder_ViewBinding(OrderListFragment.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row or the view has another type, and the
    // quoted field name goes into that message. A row layout that lacks any of these ids therefore
    // cannot be bound.
    target.textViewOrderCode = Utils.findRequiredViewAsType(source, R.id.textView_orderCode, "field 'textViewOrderCode'", TextView.class);
    target.textViewOrderStatus = Utils.findRequiredViewAsType(source, R.id.textView_orderStatus, "field 'textViewOrderStatus'", TextView.class);
    target.imageViewCoverUrl = Utils.findRequiredViewAsType(source, R.id.imageView_coverUrl, "field 'imageViewCoverUrl'", RoundedImageView.class);
    target.textViewMachineName = Utils.findRequiredViewAsType(source, R.id.textView_machineName, "field 'textViewMachineName'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'textViewPrice'", TextView.class);
    target.flowLayoutTag = Utils.findRequiredViewAsType(source, R.id.flowLayout_tag, "field 'flowLayoutTag'", FlowLayout.class);
    target.textViewPriceAll = Utils.findRequiredViewAsType(source, R.id.textView_price_all, "field 'textViewPriceAll'", TextView.class);
    target.textViewPriceTotal = Utils.findRequiredViewAsType(source, R.id.textView_price_total, "field 'textViewPriceTotal'", TextView.class);
    target.textViewCancel = Utils.findRequiredViewAsType(source, R.id.textView_cancel, "field 'textViewCancel'", TextView.class);
    target.textViewPay = Utils.findRequiredViewAsType(source, R.id.textView_pay, "field 'textViewPay'", TextView.class);
    target.textViewRefund = Utils.findRequiredViewAsType(source, R.id.textView_refund, "field 'textViewRefund'", TextView.class);
    target.textViewBuy = Utils.findRequiredViewAsType(source, R.id.textView_buy, "field 'textViewBuy'", TextView.class);
    target.linearLayoutButtons = Utils.findRequiredViewAsType(source, R.id.linearLayout_buttons, "field 'linearLayoutButtons'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment.MyAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws here, so it never touches the holder's
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's reference to each view of the row. The holder object itself may still be
    // referenced elsewhere.
    target.textViewOrderCode = null;
    target.textViewOrderStatus = null;
    target.imageViewCoverUrl = null;
    target.textViewMachineName = null;
    target.textViewPrice = null;
    target.flowLayoutTag = null;
    target.textViewPriceAll = null;
    target.textViewPriceTotal = null;
    target.textViewCancel = null;
    target.textViewPay = null;
    target.textViewRefund = null;
    target.textViewBuy = null;
    target.linearLayoutButtons = null;
  }
}
