/*
 * Looks up OrderConfirmActivity's views in a root view, assigns them to the activity's fields, and
 * routes clicks on the city field and the textView_confirm view to onViewClicked. The constructor
 * does all the work, and each required lookup fails if its id is missing or the view has the wrong
 * type. The two clickable views are kept so unbind can remove their listeners. unbind then nulls
 * every field and refuses to run a second time.
 */
package com.beldetec.farmingworkhelp.activity.machine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetec.farmingworkhelp.R;

import org.apmem.tools.layouts.FlowLayout;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  private OrderConfirmActivity target;

  /**
   * Holds the textView_city view, which is both a field and a click source, so unbind can clear
   * its listener.
   */
  private View view7f080334;

  /**
   * Holds the textView_confirm view; it has a click listener but no field in the activity.
   */
  private View view7f0801a3;

  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Uses the window's decor view, so setContentView must already have run or the lookups will
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editText_name, "field 'editTextName'", EditText.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editText_phone, "field 'editTextPhone'", EditText.class);
    // One lookup serves both roles: castView checks that the view is a TextView before it is
    // assigned, and the same view then gets the click listener.
    view = Utils.findRequiredView(source, R.id.textView_city, "field 'textViewCity' and method 'onViewClicked'");
    target.textViewCity = Utils.castView(view, R.id.textView_city, "field 'textViewCity'", TextView.class);
    view7f080334 = view;
    // The debouncing listener ignores a repeat click that arrives while the previous one is still
    // being handled, which keeps a double tap from opening two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewCouponName = Utils.findRequiredViewAsType(source, R.id.textView_couponName, "field 'textViewCouponName'", TextView.class);
    target.imageViewCoverUrl = Utils.findRequiredViewAsType(source, R.id.imageView_coverUrl, "field 'imageViewCoverUrl'", RoundedImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'textViewPrice'", TextView.class);
    target.flowLayoutTag = Utils.findRequiredViewAsType(source, R.id.flowLayout_tag, "field 'flowLayoutTag'", FlowLayout.class);
    target.textViewPriceAll = Utils.findRequiredViewAsType(source, R.id.textView_price_all, "field 'textViewPriceAll'", TextView.class);
    target.editTextNotes = Utils.findRequiredViewAsType(source, R.id.editText_notes, "field 'editTextNotes'", EditText.class);
    target.textViewPriceTotal = Utils.findRequiredViewAsType(source, R.id.textView_price_total, "field 'textViewPriceTotal'", TextView.class);
    // Confirm is bound only for its click; the activity reaches it through onViewClicked and has
    // no field for it.
    view = Utils.findRequiredView(source, R.id.textView_confirm, "method 'onViewClicked'");
    view7f0801a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // Clearing target before nulling the fields makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextName = null;
    target.editTextPhone = null;
    target.textViewCity = null;
    target.textViewCouponName = null;
    target.imageViewCoverUrl = null;
    target.textViewName = null;
    target.textViewPrice = null;
    target.flowLayoutTag = null;
    target.textViewPriceAll = null;
    target.editTextNotes = null;
    target.textViewPriceTotal = null;

    // Detaching the listeners drops each view's reference back to the activity.
    view7f080334.setOnClickListener(null);
    view7f080334 = null;
    view7f0801a3.setOnClickListener(null);
    view7f0801a3 = null;
  }
}
