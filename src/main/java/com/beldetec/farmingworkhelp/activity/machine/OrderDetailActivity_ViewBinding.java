/*
 * Connects an OrderDetailActivity to its inflated layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also attaches debounced click listeners
 * that all forward to the activity's single onViewClicked handler, which must tell the views apart
 * by id. The nine clickable views are also kept in this object's own fields so that unbind can
 * detach their listeners later. Binding must happen after the activity's layout is in place,
 * because each lookup throws if its view is absent. unbind clears everything once; a second call
 * throws IllegalStateException.
 */
package com.beldetec.farmingworkhelp.activity.machine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetec.farmingworkhelp.R;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Holds the activity between binding and unbinding; a null target is the only marker that the
 * bindings were already cleared.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind, so it doubles as the already-unbound
   * flag.
   */
  private OrderDetailActivity target;

  /**
   * Each of these nine fields keeps one clickable view so unbind can remove its listener; each is
   * assigned once in the constructor and nulled in unbind.
   */
  private View view7f0801cc;

  private View view7f0803d7;

  private View view7f0803d9;

  private View view7f080419;

  private View view7f080418;

  private View view7f0803ae;

  private View view7f0803ad;

  private View view7f0803ea;

  private View view7f080379;

  /**
   * Uses the window's decor view as the root, so the whole window hierarchy is searched; the
   * activity's content must already be set or the required lookups throw.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source is the root searched for every id, and target is final because the anonymous
   * listeners below capture it.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fields are filled in this order; a missing id or a view of another class throws at the first
    // failing lookup, naming the field from the description string, with the earlier fields
    // already assigned and the later ones untouched.
    target.textViewOrderStatus = Utils.findRequiredViewAsType(source, R.id.textView_orderStatus, "field 'textViewOrderStatus'", TextView.class);
    target.textViewOrderStatusContent = Utils.findRequiredViewAsType(source, R.id.textView_orderStatus_content, "field 'textViewOrderStatusContent'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.textView_phone, "field 'textViewPhone'", TextView.class);
    target.imageViewCoverUrl = Utils.findRequiredViewAsType(source, R.id.imageView_coverUrl, "field 'imageViewCoverUrl'", RoundedImageView.class);
    target.textViewMachineName = Utils.findRequiredViewAsType(source, R.id.textView_machineName, "field 'textViewMachineName'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'textViewPrice'", TextView.class);
    target.flowLayoutTag = Utils.findRequiredViewAsType(source, R.id.flowLayout_tag, "field 'flowLayoutTag'", FlowLayout.class);
    target.textViewPriceAll = Utils.findRequiredViewAsType(source, R.id.textView_price_all, "field 'textViewPriceAll'", TextView.class);
    target.textViewPriceBefore = Utils.findRequiredViewAsType(source, R.id.textView_price_before, "field 'textViewPriceBefore'", TextView.class);
    target.textViewPriceTotal = Utils.findRequiredViewAsType(source, R.id.textView_price_total, "field 'textViewPriceTotal'", TextView.class);
    target.linearLayoutAddress = Utils.findRequiredViewAsType(source, R.id.linearLayout_address, "field 'linearLayoutAddress'", LinearLayout.class);
    target.textViewOrderCode = Utils.findRequiredViewAsType(source, R.id.textView_orderCode, "field 'textViewOrderCode'", TextView.class);
    target.textViewCreateTime = Utils.findRequiredViewAsType(source, R.id.textView_createTime, "field 'textViewCreateTime'", TextView.class);
    target.linearLayoutPayTime = Utils.findRequiredViewAsType(source, R.id.linearLayout_payTime, "field 'linearLayoutPayTime'", LinearLayout.class);
    target.textViewPayTime = Utils.findRequiredViewAsType(source, R.id.textView_payTime, "field 'textViewPayTime'", TextView.class);
    target.linearLayoutButtonsPay = Utils.findRequiredViewAsType(source, R.id.linearLayout_buttons_pay, "field 'linearLayoutButtonsPay'", LinearLayout.class);
    target.linearLayoutButtonsUse = Utils.findRequiredViewAsType(source, R.id.linearLayout_buttons_use, "field 'linearLayoutButtonsUse'", LinearLayout.class);
    target.linearLayoutButtonsFinished = Utils.findRequiredViewAsType(source, R.id.linearLayout_buttons_finished, "field 'linearLayoutButtonsFinished'", LinearLayout.class);
    target.linearLayoutButtonsRefunding = Utils.findRequiredViewAsType(source, R.id.linearLayout_buttons_refunding, "field 'linearLayoutButtonsRefunding'", LinearLayout.class);
    target.linearLayoutButtonsCanceled = Utils.findRequiredViewAsType(source, R.id.linearLayout_buttons_canceled, "field 'linearLayoutButtonsCanceled'", LinearLayout.class);
    // Clickable views are looked up as plain View because only setOnClickListener is needed; the
    // reused local is copied into its own field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.linearLayout_track, "method 'onViewClicked'");
    view7f0801cc = view;
    // The debouncing listener ignores a click that arrives before clicks are re-enabled after the
    // previous one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged, so onViewClicked can only tell these nine
        // buttons apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_pay_cancel, "method 'onViewClicked'");
    view7f0803d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_pay_pay, "method 'onViewClicked'");
    view7f0803d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_use_refund, "method 'onViewClicked'");
    view7f080419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_use_exchange, "method 'onViewClicked'");
    view7f080418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_finished_exchange, "method 'onViewClicked'");
    view7f0803ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_finished_buy, "method 'onViewClicked'");
    view7f0803ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_refunding_cancel, "method 'onViewClicked'");
    view7f0803ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_canceled_buy, "method 'onViewClicked'");
    view7f080379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Copies target to a local before nulling the field, so the clearing below still works on the
   * activity while any second call fails the null check.
   */
  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the view tree be collected; code in the
    // activity that reads these fields after unbind gets null.
    target.textViewOrderStatus = null;
    target.textViewOrderStatusContent = null;
    target.textViewName = null;
    target.textViewPhone = null;
    target.imageViewCoverUrl = null;
    target.textViewMachineName = null;
    target.textViewPrice = null;
    target.flowLayoutTag = null;
    target.textViewPriceAll = null;
    target.textViewPriceBefore = null;
    target.textViewPriceTotal = null;
    target.linearLayoutAddress = null;
    target.textViewOrderCode = null;
    target.textViewCreateTime = null;
    target.linearLayoutPayTime = null;
    target.textViewPayTime = null;
    target.linearLayoutButtonsPay = null;
    target.linearLayoutButtonsUse = null;
    target.linearLayoutButtonsFinished = null;
    target.linearLayoutButtonsRefunding = null;
    target.linearLayoutButtonsCanceled = null;

    // Each listener is removed before its field is cleared, since the anonymous listener captures
    // the activity; afterwards a click on a still-attached view does nothing.
    view7f0801cc.setOnClickListener(null);
    view7f0801cc = null;
    view7f0803d7.setOnClickListener(null);
    view7f0803d7 = null;
    view7f0803d9.setOnClickListener(null);
    view7f0803d9 = null;
    view7f080419.setOnClickListener(null);
    view7f080419 = null;
    view7f080418.setOnClickListener(null);
    view7f080418 = null;
    view7f0803ae.setOnClickListener(null);
    view7f0803ae = null;
    view7f0803ad.setOnClickListener(null);
    view7f0803ad = null;
    view7f0803ea.setOnClickListener(null);
    view7f0803ea = null;
    view7f080379.setOnClickListener(null);
    view7f080379 = null;
  }
}
