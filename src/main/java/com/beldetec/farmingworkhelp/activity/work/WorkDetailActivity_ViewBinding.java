/*
 * Connects WorkDetailActivity to its layout: the constructor finds each required view by id,
 * assigns it to the matching activity field, and attaches click listeners on the chat, call and
 * take views that all forward to onViewClicked. It keeps the target and the three clickable views
 * so that unbind can clear every field, detach the listeners, and refuse a second call.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

import org.apmem.tools.layouts.FlowLayout;

public class WorkDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  private WorkDetailActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View viewChat;

  private View viewCall;

  private View viewTake;

  /**
   * Uses the window's decor view as the search root, so every id must exist in the activity's
   * content.
   */
  public WorkDetailActivity_ViewBinding(WorkDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkDetailActivity_ViewBinding(final WorkDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so the layout must define all of these views.
    target.textViewMeasure = Utils.findRequiredViewAsType(source, R.id.textView_measure, "field 'textViewMeasure'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'textViewPrice'", TextView.class);
    target.textViewPriceTotal = Utils.findRequiredViewAsType(source, R.id.textView_price_total, "field 'textViewPriceTotal'", TextView.class);
    target.textViewContacts = Utils.findRequiredViewAsType(source, R.id.textView_contacts, "field 'textViewContacts'", TextView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.textView_phone, "field 'textViewPhone'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewType = Utils.findRequiredViewAsType(source, R.id.textView_type, "field 'textViewType'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'textViewTime'", TextView.class);
    target.textViewVarieties = Utils.findRequiredViewAsType(source, R.id.textView_varieties, "field 'textViewVarieties'", TextView.class);
    target.textViewDetailsAddress = Utils.findRequiredViewAsType(source, R.id.textView_detailsAddress, "field 'textViewDetailsAddress'", TextView.class);
    target.textViewDistribution = Utils.findRequiredViewAsType(source, R.id.textView_distribution, "field 'textViewDistribution'", TextView.class);
    target.textViewTerrain = Utils.findRequiredViewAsType(source, R.id.textView_terrain, "field 'textViewTerrain'", TextView.class);
    target.textViewNumber = Utils.findRequiredViewAsType(source, R.id.textView_number, "field 'textViewNumber'", TextView.class);
    target.textViewDemand = Utils.findRequiredViewAsType(source, R.id.textView_demand, "field 'textViewDemand'", TextView.class);
    target.textViewIsMachine = Utils.findRequiredViewAsType(source, R.id.textView_isMachine, "field 'textViewIsMachine'", TextView.class);
    target.textViewLevel = Utils.findRequiredViewAsType(source, R.id.textView_level, "field 'textViewLevel'", TextView.class);
    target.flowLayoutScience = Utils.findRequiredViewAsType(source, R.id.flowLayout_science, "field 'flowLayoutScience'", FlowLayout.class);
    target.textViewDetailed = Utils.findRequiredViewAsType(source, R.id.textView_detailed, "field 'textViewDetailed'", TextView.class);
    // All three clickable views route through one onViewClicked, which switches on the view id.
    // The debouncing listener drops a click that closely follows another.
    view = Utils.findRequiredView(source, R.id.textView_chat, "method 'onViewClicked'");
    viewChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_call, "method 'onViewClicked'");
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_take, "method 'onViewClicked'");
    viewTake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WorkDetailActivity target = this.target;
    // Checked before anything is cleared, so a second unbind throws instead of failing on the
    // nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewMeasure = null;
    target.textViewPrice = null;
    target.textViewPriceTotal = null;
    target.textViewContacts = null;
    target.textViewPhone = null;
    target.textViewName = null;
    target.textViewType = null;
    target.textViewTime = null;
    target.textViewVarieties = null;
    target.textViewDetailsAddress = null;
    target.textViewDistribution = null;
    target.textViewTerrain = null;
    target.textViewNumber = null;
    target.textViewDemand = null;
    target.textViewIsMachine = null;
    target.textViewLevel = null;
    target.flowLayoutScience = null;
    target.textViewDetailed = null;

    // Removing the listeners means the retained views no longer hold callbacks that reach the
    // activity.
    viewChat.setOnClickListener(null);
    viewChat = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewTake.setOnClickListener(null);
    viewTake = null;
  }
}
