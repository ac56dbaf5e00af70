/*
 * Connects OrderRefundActivity to its inflated layout. The constructor looks up each bound view by
 * id, stores it into the activity's fields, and routes the reason row, cancel and confirm clicks
 * to onViewClicked. unbind reverses this by clearing the fields and detaching the listeners, and
 * it may be called only once.
 */
package com.beldetec.farmingworkhelp.activity.machine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetec.farmingworkhelp.R;

import org.apmem.tools.layouts.FlowLayout;

public class OrderRefundActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null marks the bindings as cleared.
   */
  private OrderRefundActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View linearLayoutRefundReasonView;

  private View textViewCancelView;

  private View textViewConfirmView;

  /**
   * Uses the activity's window decor view as the search root, so the content view must already be
   * set when this runs.
   */
  public OrderRefundActivity_ViewBinding(OrderRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderRefundActivity_ViewBinding(final OrderRefundActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is missing or the view has
    // another type, so the layout and the fields must stay in step.
    target.imageViewCoverUrl = Utils.findRequiredViewAsType(source, R.id.imageView_coverUrl, "field 'imageViewCoverUrl'", RoundedImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'textViewPrice'", TextView.class);
    target.flowLayoutTag = Utils.findRequiredViewAsType(source, R.id.flowLayout_tag, "field 'flowLayoutTag'", FlowLayout.class);
    target.textViewPriceAll = Utils.findRequiredViewAsType(source, R.id.textView_price_all, "field 'textViewPriceAll'", TextView.class);
    target.textViewPriceRefund = Utils.findRequiredViewAsType(source, R.id.textView_price_refund, "field 'textViewPriceRefund'", TextView.class);
    target.textViewRefundReason = Utils.findRequiredViewAsType(source, R.id.textView_refund_reason, "field 'textViewRefundReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearLayout_refund_reason, "method 'onViewClicked'");
    linearLayoutRefundReasonView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, which damps
    // accidental double taps on all three views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_cancel, "method 'onViewClicked'");
    textViewCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
    OrderRefundActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewCoverUrl = null;
    target.textViewName = null;
    target.textViewPrice = null;
    target.flowLayoutTag = null;
    target.textViewPriceAll = null;
    target.textViewPriceRefund = null;
    target.textViewRefundReason = null;

    // Detaching the listeners stops the views from calling back into the cleared activity.
    linearLayoutRefundReasonView.setOnClickListener(null);
    linearLayoutRefundReasonView = null;
    textViewCancelView.setOnClickListener(null);
    textViewCancelView = null;
    textViewConfirmView.setOnClickListener(null);
    textViewConfirmView = null;
  }
}
