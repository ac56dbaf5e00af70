/*
 * Connects an OrderTrackActivity to the views of its order-tracking layout for six stages
 * (canceled, refund, refunding, use, pay and take) through ButterKnife's Unbinder contract. A
 * constructor looks up each view by resource id under a root view and writes it straight into the
 * activity's package-visible fields. unbind later sets all those fields back to null. Construction
 * must come after the layout is set, because every lookup is required, and unbind may run only
 * once per binding.
 */
package com.beldetec.farmingworkhelp.activity.machine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class OrderTrackActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, and its null state is what
   * marks the binding as cleared.
   */
  private OrderTrackActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the lookups below fail.
   */
  public OrderTrackActivity_ViewBinding(OrderTrackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same lookups can run against any view tree that holds these ids.
   */
  public OrderTrackActivity_ViewBinding(OrderTrackActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent under source or the view is not
    // of the given class. The quoted text names the field in that error.
    target.textViewCanceledDate = Utils.findRequiredViewAsType(source, R.id.textView_canceled_date, "field 'textViewCanceledDate'", TextView.class);
    target.textViewCanceledTime = Utils.findRequiredViewAsType(source, R.id.textView_canceled_time, "field 'textViewCanceledTime'", TextView.class);
    // Every stage except take binds the same five views: a date text, a time text, a container
    // layout and two images.
    target.linearLayoutCanceled = Utils.findRequiredViewAsType(source, R.id.linearLayout_canceled, "field 'linearLayoutCanceled'", LinearLayout.class);
    target.imageViewCanceled1 = Utils.findRequiredViewAsType(source, R.id.imageView_canceled_1, "field 'imageViewCanceled1'", ImageView.class);
    target.imageViewCanceled2 = Utils.findRequiredViewAsType(source, R.id.imageView_canceled_2, "field 'imageViewCanceled2'", ImageView.class);
    target.textViewRefundDate = Utils.findRequiredViewAsType(source, R.id.textView_refund_date, "field 'textViewRefundDate'", TextView.class);
    target.textViewRefundTime = Utils.findRequiredViewAsType(source, R.id.textView_refund_time, "field 'textViewRefundTime'", TextView.class);
    target.linearLayoutRefund = Utils.findRequiredViewAsType(source, R.id.linearLayout_refund, "field 'linearLayoutRefund'", LinearLayout.class);
    target.imageViewRefund1 = Utils.findRequiredViewAsType(source, R.id.imageView_refund_1, "field 'imageViewRefund1'", ImageView.class);
    target.imageViewRefund2 = Utils.findRequiredViewAsType(source, R.id.imageView_refund_2, "field 'imageViewRefund2'", ImageView.class);
    target.textViewRefundingDate = Utils.findRequiredViewAsType(source, R.id.textView_refunding_date, "field 'textViewRefundingDate'", TextView.class);
    target.textViewRefundingTime = Utils.findRequiredViewAsType(source, R.id.textView_refunding_time, "field 'textViewRefundingTime'", TextView.class);
    target.linearLayoutRefunding = Utils.findRequiredViewAsType(source, R.id.linearLayout_refunding, "field 'linearLayoutRefunding'", LinearLayout.class);
    target.imageViewRefunding1 = Utils.findRequiredViewAsType(source, R.id.imageView_refunding_1, "field 'imageViewRefunding1'", ImageView.class);
    target.imageViewRefunding2 = Utils.findRequiredViewAsType(source, R.id.imageView_refunding_2, "field 'imageViewRefunding2'", ImageView.class);
    target.textViewUseDate = Utils.findRequiredViewAsType(source, R.id.textView_use_date, "field 'textViewUseDate'", TextView.class);
    target.textViewUseTime = Utils.findRequiredViewAsType(source, R.id.textView_use_time, "field 'textViewUseTime'", TextView.class);
    target.linearLayoutUse = Utils.findRequiredViewAsType(source, R.id.linearLayout_use, "field 'linearLayoutUse'", LinearLayout.class);
    target.imageViewUse1 = Utils.findRequiredViewAsType(source, R.id.imageView_use_1, "field 'imageViewUse1'", ImageView.class);
    target.imageViewUse2 = Utils.findRequiredViewAsType(source, R.id.imageView_use_2, "field 'imageViewUse2'", ImageView.class);
    target.textViewPayDate = Utils.findRequiredViewAsType(source, R.id.textView_pay_date, "field 'textViewPayDate'", TextView.class);
    target.textViewPayTime = Utils.findRequiredViewAsType(source, R.id.textView_pay_time, "field 'textViewPayTime'", TextView.class);
    target.linearLayoutPay = Utils.findRequiredViewAsType(source, R.id.linearLayout_pay, "field 'linearLayoutPay'", LinearLayout.class);
    target.imageViewPay1 = Utils.findRequiredViewAsType(source, R.id.imageView_pay_1, "field 'imageViewPay1'", ImageView.class);
    target.imageViewPay2 = Utils.findRequiredViewAsType(source, R.id.imageView_pay_2, "field 'imageViewPay2'", ImageView.class);
    // The take stage binds only a date, a time and one image, with no container layout.
    target.textViewTakeDate = Utils.findRequiredViewAsType(source, R.id.textView_take_date, "field 'textViewTakeDate'", TextView.class);
    target.textViewTakeTime = Utils.findRequiredViewAsType(source, R.id.textView_take_time, "field 'textViewTakeTime'", TextView.class);
    target.imageViewTake1 = Utils.findRequiredViewAsType(source, R.id.imageView_take_1, "field 'imageViewTake1'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderTrackActivity target = this.target;
    // A second call finds target already null and throws, so the owner must call unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first while keeping a local copy marks the binding cleared and still lets
    // the code below reach the activity.
    this.target = null;

    // Nulls the same twenty-eight fields set in the constructor. A field added there must be added
    // here too, or the activity keeps its view.
    target.textViewCanceledDate = null;
    target.textViewCanceledTime = null;
    target.linearLayoutCanceled = null;
    target.imageViewCanceled1 = null;
    target.imageViewCanceled2 = null;
    target.textViewRefundDate = null;
    target.textViewRefundTime = null;
    target.linearLayoutRefund = null;
    target.imageViewRefund1 = null;
    target.imageViewRefund2 = null;
    target.textViewRefundingDate = null;
    target.textViewRefundingTime = null;
    target.linearLayoutRefunding = null;
    target.imageViewRefunding1 = null;
    target.imageViewRefunding2 = null;
    target.textViewUseDate = null;
    target.textViewUseTime = null;
    target.linearLayoutUse = null;
    target.imageViewUse1 = null;
    target.imageViewUse2 = null;
    target.textViewPayDate = null;
    target.textViewPayTime = null;
    target.linearLayoutPay = null;
    target.imageViewPay1 = null;
    target.imageViewPay2 = null;
    target.textViewTakeDate = null;
    target.textViewTakeTime = null;
    target.imageViewTake1 = null;
  }
}
