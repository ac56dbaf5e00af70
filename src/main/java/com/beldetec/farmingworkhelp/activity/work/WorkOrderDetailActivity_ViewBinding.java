/*
 * Connects WorkOrderDetailActivity to its layout: the constructor looks up each view by id, stores
 * it in the activity's matching field, and attaches click listeners that forward the evaluate,
 * resubmit and remind taps to onViewClicked. It keeps the three clicked views so unbind can detach
 * their listeners, and unbind then clears every field it set and refuses a second call.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

import org.apmem.tools.layouts.FlowLayout;

public class WorkOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null as the already-cleared marker.
   */
  private WorkOrderDetailActivity target;

  /**
   * These three are kept only so unbind can remove the listeners attached in the constructor.
   */
  private View evaluateClickView;
  private View resubmitClickView;
  private View remindClickView;

  public WorkOrderDetailActivity_ViewBinding(WorkOrderDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public WorkOrderDetailActivity_ViewBinding(final WorkOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is missing or the view has
    // another type, so a layout change breaks binding at once instead of leaving a null field.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.textView_status, "field 'textViewStatus'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textView_description, "field 'textViewDescription'", TextView.class);
    target.textViewContacts = Utils.findRequiredViewAsType(source, R.id.textView_contacts, "field 'textViewContacts'", TextView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.textView_phone, "field 'textViewPhone'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewType = Utils.findRequiredViewAsType(source, R.id.textView_type, "field 'textViewType'", TextView.class);
    target.textViewMeasure = Utils.findRequiredViewAsType(source, R.id.textView_measure, "field 'textViewMeasure'", TextView.class);
    target.textViewVarieties = Utils.findRequiredViewAsType(source, R.id.textView_varieties, "field 'textViewVarieties'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'textViewPrice'", TextView.class);
    target.textViewDriverMeasure = Utils.findRequiredViewAsType(source, R.id.textView_driver_measure, "field 'textViewDriverMeasure'", TextView.class);
    target.flowLayoutImage = Utils.findRequiredViewAsType(source, R.id.flowLayout_image, "field 'flowLayoutImage'", FlowLayout.class);
    target.textViewDriverDetailed = Utils.findRequiredViewAsType(source, R.id.textView_driver_detailed, "field 'textViewDriverDetailed'", TextView.class);
    target.linearLayoutEvaluate = Utils.findRequiredViewAsType(source, R.id.linearLayout_evaluate, "field 'linearLayoutEvaluate'", LinearLayout.class);
    target.flowLayoutDriverTag = Utils.findRequiredViewAsType(source, R.id.flowLayout_driver_tag, "field 'flowLayoutDriverTag'", FlowLayout.class);
    target.textViewDriverEvaluatePeasant = Utils.findRequiredViewAsType(source, R.id.textView_driver_evaluatePeasant, "field 'textViewDriverEvaluatePeasant'", TextView.class);
    target.linearLayoutRemind = Utils.findRequiredViewAsType(source, R.id.linearLayout_remind, "field 'linearLayoutRemind'", LinearLayout.class);
    // The evaluate view is both a field and a click target, so it is found once, cast to TextView,
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.textView_evaluate, "field 'textViewEvaluate' and method 'onViewClicked'");
    target.textViewEvaluate = Utils.castView(view, R.id.textView_evaluate, "field 'textViewEvaluate'", TextView.class);
    evaluateClickView = view;
    // DebouncingOnClickListener drops a click that follows too closely on an earlier one, so a
    // quick double tap cannot start two requests or two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The resubmit and remind views have no field, only a listener, so they are looked up without
    // a type cast.
    view = Utils.findRequiredView(source, R.id.textView_resubmit, "method 'onViewClicked'");
    resubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_remind, "method 'onViewClicked'");
    remindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WorkOrderDetailActivity target = this.target;
    // A second unbind throws here instead of reaching the already-cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, marking this binding as used up.
    this.target = null;

    // Setting the activity's fields to null drops its references to the views.
    target.swipeRefreshLayout = null;
    target.textViewStatus = null;
    target.textViewDescription = null;
    target.textViewContacts = null;
    target.textViewPhone = null;
    target.textViewName = null;
    target.textViewType = null;
    target.textViewMeasure = null;
    target.textViewVarieties = null;
    target.textViewPrice = null;
    target.textViewDriverMeasure = null;
    target.flowLayoutImage = null;
    target.textViewDriverDetailed = null;
    target.linearLayoutEvaluate = null;
    target.flowLayoutDriverTag = null;
    target.textViewDriverEvaluatePeasant = null;
    target.linearLayoutRemind = null;
    target.textViewEvaluate = null;

    // Removing each listener stops further clicks from reaching the activity through this binding.
    evaluateClickView.setOnClickListener(null);
    evaluateClickView = null;
    resubmitClickView.setOnClickListener(null);
    resubmitClickView = null;
    remindClickView.setOnClickListener(null);
    remindClickView = null;
  }
}
