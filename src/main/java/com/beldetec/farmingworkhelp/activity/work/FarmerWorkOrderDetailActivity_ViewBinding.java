/*
 * Connects FarmerWorkOrderDetailActivity's view fields to the views in its layout and sends clicks
 * on four of those views to the activity's single onViewClicked method. The constructor finds each
 * id inside the given root view, casts it to the field's type and stores it on the activity. For
 * each clickable view it also keeps its own reference, so the listener can be removed later.
 * unbind reverses all of this: it nulls every field on the activity, detaches each listener and
 * drops the target. The layout must already be inflated under the root before construction, or the
 * lookups fail.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetec.farmingworkhelp.R;

import org.apmem.tools.layouts.FlowLayout;

public class FarmerWorkOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets this to null, and that null is how a
   * second unbind call is detected.
   */
  private FarmerWorkOrderDetailActivity target;

  /**
   * Kept apart from the activity's field so unbind can still clear this view's click listener
   * after it has already nulled the activity field.
   */
  private View textViewPayView;

  private View textViewEvaluateView;

  /**
   * The chat and call image views have no activity field. These references exist only so unbind
   * can remove their click listeners.
   */
  private View imageViewDriverChatView;

  private View imageViewDriverCallView;

  @UiThread
  public FarmerWorkOrderDetailActivity_ViewBinding(FarmerWorkOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must be reachable from
    // the activity's content once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmerWorkOrderDetailActivity_ViewBinding(final FarmerWorkOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the quoted field when the id is missing or the
    // view has another type, rather than leaving a null field for later code to hit.
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.textView_status, "field 'textViewStatus'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textView_description, "field 'textViewDescription'", TextView.class);
    target.imageViewDriverAvatar = Utils.findRequiredViewAsType(source, R.id.imageView_driver_avatar, "field 'imageViewDriverAvatar'", RoundedImageView.class);
    target.textViewDriverName = Utils.findRequiredViewAsType(source, R.id.textView_driver_name, "field 'textViewDriverName'", TextView.class);
    target.textViewDriverScore = Utils.findRequiredViewAsType(source, R.id.textView_driver_score, "field 'textViewDriverScore'", TextView.class);
    target.textViewDriverPhone = Utils.findRequiredViewAsType(source, R.id.textView_driver_phone, "field 'textViewDriverPhone'", TextView.class);
    target.textViewDriverMeasure = Utils.findRequiredViewAsType(source, R.id.textView_driver_measure, "field 'textViewDriverMeasure'", TextView.class);
    target.flowLayoutDriverImage = Utils.findRequiredViewAsType(source, R.id.flowLayout_driver_image, "field 'flowLayoutDriverImage'", FlowLayout.class);
    target.textViewDriverDetailed = Utils.findRequiredViewAsType(source, R.id.textView_driver_detailed, "field 'textViewDriverDetailed'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewType = Utils.findRequiredViewAsType(source, R.id.textView_type, "field 'textViewType'", TextView.class);
    target.textViewMeasure = Utils.findRequiredViewAsType(source, R.id.textView_measure, "field 'textViewMeasure'", TextView.class);
    target.textViewVarieties = Utils.findRequiredViewAsType(source, R.id.textView_varieties, "field 'textViewVarieties'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'textViewPrice'", TextView.class);
    target.linearLayoutEvaluate = Utils.findRequiredViewAsType(source, R.id.linearLayout_evaluate, "field 'linearLayoutEvaluate'", LinearLayout.class);
    target.imageViewFarmerLevel1 = Utils.findRequiredViewAsType(source, R.id.imageView_farmer_level_1, "field 'imageViewFarmerLevel1'", ImageView.class);
    target.imageViewFarmerLevel2 = Utils.findRequiredViewAsType(source, R.id.imageView_farmer_level_2, "field 'imageViewFarmerLevel2'", ImageView.class);
    target.imageViewFarmerLevel3 = Utils.findRequiredViewAsType(source, R.id.imageView_farmer_level_3, "field 'imageViewFarmerLevel3'", ImageView.class);
    target.imageViewFarmerLevel4 = Utils.findRequiredViewAsType(source, R.id.imageView_farmer_level_4, "field 'imageViewFarmerLevel4'", ImageView.class);
    target.imageViewFarmerLevel5 = Utils.findRequiredViewAsType(source, R.id.imageView_farmer_level_5, "field 'imageViewFarmerLevel5'", ImageView.class);
    target.textViewFarmerEvaluate = Utils.findRequiredViewAsType(source, R.id.textView_farmer_evaluate, "field 'textViewFarmerEvaluate'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View, cast for the
    // field, then given a listener. Its description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.textView_pay, "field 'textViewPay' and method 'onViewClicked'");
    target.textViewPay = Utils.castView(view, R.id.textView_pay, "field 'textViewPay'", TextView.class);
    textViewPayView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the one shared handler tell the four click sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_evaluate, "field 'textViewEvaluate' and method 'onViewClicked'");
    target.textViewEvaluate = Utils.castView(view, R.id.textView_evaluate, "field 'textViewEvaluate'", TextView.class);
    textViewEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Only a click handler is bound here, because the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.imageView_driver_chat, "method 'onViewClicked'");
    imageViewDriverChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_driver_call, "method 'onViewClicked'");
    imageViewDriverCallView = view;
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
    FarmerWorkOrderDetailActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops referencing the activity. Together with the check above,
    // this makes unbind a one-time call.
    this.target = null;

    // After these lines, code in the activity that reads any of these fields gets null.
    target.textViewStatus = null;
    target.textViewDescription = null;
    target.imageViewDriverAvatar = null;
    target.textViewDriverName = null;
    target.textViewDriverScore = null;
    target.textViewDriverPhone = null;
    target.textViewDriverMeasure = null;
    target.flowLayoutDriverImage = null;
    target.textViewDriverDetailed = null;
    target.textViewName = null;
    target.textViewType = null;
    target.textViewMeasure = null;
    target.textViewVarieties = null;
    target.textViewPrice = null;
    target.linearLayoutEvaluate = null;
    target.imageViewFarmerLevel1 = null;
    target.imageViewFarmerLevel2 = null;
    target.imageViewFarmerLevel3 = null;
    target.imageViewFarmerLevel4 = null;
    target.imageViewFarmerLevel5 = null;
    target.textViewFarmerEvaluate = null;
    target.textViewPay = null;
    target.textViewEvaluate = null;
    target.swipeRefreshLayout = null;

    // Removing each listener cuts the link from the view to the anonymous listener, which holds
    // the activity as its captured target.
    textViewPayView.setOnClickListener(null);
    textViewPayView = null;
    textViewEvaluateView.setOnClickListener(null);
    textViewEvaluateView = null;
    imageViewDriverChatView.setOnClickListener(null);
    imageViewDriverChatView = null;
    imageViewDriverCallView.setOnClickListener(null);
    imageViewDriverCallView = null;
  }
}
