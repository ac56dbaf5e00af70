/*
 * Connects the views of PublishWorkActivity's layout to that activity's fields and sends clicks on
 * eleven of them to its single onViewClicked handler. The two-argument constructor looks up each
 * required id under the given root and assigns typed views straight into the activity's fields.
 * Each clickable view is also kept in a field of its own, so unbind can later remove its listener.
 * unbind must run after binding and only once: it clears the activity fields and detaches every
 * listener, and a second call throws.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

import org.apmem.tools.layouts.FlowLayout;

public class PublishWorkActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats null here as a sign that it
   * was already called.
   */
  private PublishWorkActivity target;

  /**
   * Each of the eleven view fields keeps one view that has a click listener; views that are only
   * assigned to the activity get no field here.
   */
  private View view2131230886;

  private View view2131230959;

  private View view2131231035;

  private View view2131230835;

  private View view2131230918;

  private View view2131230840;

  private View view2131231016;

  private View view2131231081;

  private View view2131231072;

  private View view2131231634;

  private View view2131231039;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the lookups below fail.
   */
  public PublishWorkActivity_ViewBinding(PublishWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Finds the views under source one by one. If an id is absent or a view has the wrong class, the
   * lookup throws with the quoted description naming the field or method. Fields assigned before
   * that point stay set.
   */
  public PublishWorkActivity_ViewBinding(final PublishWorkActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are found and cast in one call, because they need no listener.
    target.editTextContacts = Utils.findRequiredViewAsType(source, R.id.editText_contacts, "field 'editTextContacts'", EditText.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editText_phone, "field 'editTextPhone'", EditText.class);
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editText_name, "field 'editTextName'", EditText.class);
    // Clickable fields take two steps: the untyped view is kept in view for the listener and its
    // field, then cast to TextView for the activity.
    view = Utils.findRequiredView(source, R.id.textView_type, "field 'textViewType' and method 'onViewClicked'");
    target.textViewType = Utils.castView(view, R.id.textView_type, "field 'textViewType'", TextView.class);
    view2131230886 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the listener has
    // re-enabled itself on the next main-loop pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this one handler, so the activity must tell them apart by
        // p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_time, "field 'textViewTime' and method 'onViewClicked'");
    target.textViewTime = Utils.castView(view, R.id.textView_time, "field 'textViewTime'", TextView.class);
    view2131230959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextVarieties = Utils.findRequiredViewAsType(source, R.id.editText_varieties, "field 'editTextVarieties'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textView_regionCode, "field 'textViewRegionCode' and method 'onViewClicked'");
    target.textViewRegionCode = Utils.castView(view, R.id.textView_regionCode, "field 'textViewRegionCode'", TextView.class);
    view2131231035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextDetailedAddress = Utils.findRequiredViewAsType(source, R.id.editText_detailedAddress, "field 'editTextDetailedAddress'", EditText.class);
    target.editTextMeasure = Utils.findRequiredViewAsType(source, R.id.editText_measure, "field 'editTextMeasure'", EditText.class);
    target.editTextPrice = Utils.findRequiredViewAsType(source, R.id.editText_price, "field 'editTextPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textView_distribution, "field 'textViewDistribution' and method 'onViewClicked'");
    target.textViewDistribution = Utils.castView(view, R.id.textView_distribution, "field 'textViewDistribution'", TextView.class);
    view2131230835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_terrain, "field 'textViewTerrain' and method 'onViewClicked'");
    target.textViewTerrain = Utils.castView(view, R.id.textView_terrain, "field 'textViewTerrain'", TextView.class);
    view2131230918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_demand, "field 'textViewDemand' and method 'onViewClicked'");
    target.textViewDemand = Utils.castView(view, R.id.textView_demand, "field 'textViewDemand'", TextView.class);
    view2131230840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_isMachine, "field 'textViewIsMachine' and method 'onViewClicked'");
    target.textViewIsMachine = Utils.castView(view, R.id.textView_isMachine, "field 'textViewIsMachine'", TextView.class);
    view2131231016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_level, "field 'textViewLevel' and method 'onViewClicked'");
    target.textViewLevel = Utils.castView(view, R.id.textView_level, "field 'textViewLevel'", TextView.class);
    view2131231081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // FlowLayout comes from the org.apmem layouts library; it is bound as a plain field with no
    // click handling.
    target.flowLayoutScienceUrl = Utils.findRequiredViewAsType(source, R.id.flowLayout_scienceUrl, "field 'flowLayoutScienceUrl'", FlowLayout.class);
    target.editTextDetailed = Utils.findRequiredViewAsType(source, R.id.editText_detailed, "field 'editTextDetailed'", EditText.class);
    target.textViewPriceAll = Utils.findRequiredViewAsType(source, R.id.textView_price_all, "field 'textViewPriceAll'", TextView.class);
    target.textViewPriceTotal = Utils.findRequiredViewAsType(source, R.id.textView_price_total, "field 'textViewPriceTotal'", TextView.class);
    // checkBoxDeal gets no listener itself; taps reach the handler through linearLayout_deal or
    // textView_deal below.
    target.checkBoxDeal = Utils.findRequiredViewAsType(source, R.id.checkBox_deal, "field 'checkBoxDeal'", CheckBox.class);
    // The last three views are found only for their clicks, so nothing is assigned on the activity
    // and the description names just the method.
    view = Utils.findRequiredView(source, R.id.linearLayout_deal, "method 'onViewClicked'");
    view2131231072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_deal, "method 'onViewClicked'");
    view2131231634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The publish view is the last lookup, so if its id is missing every earlier field and
    // listener is already in place.
    view = Utils.findRequiredView(source, R.id.textView_publish, "method 'onViewClicked'");
    view2131231039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes everything the constructor set, so the views and the target captured by the listeners
   * can be released.
   */
  @Override
  public void unbind() {
    PublishWorkActivity target = this.target;
    // A second call throws instead of silently succeeding, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field resets, so the binding counts as used even if a later
    // step fails.
    this.target = null;

    // All twenty activity fields are nulled, including those that never had a listener.
    target.editTextContacts = null;
    target.editTextPhone = null;
    target.editTextName = null;
    target.textViewType = null;
    target.textViewTime = null;
    target.editTextVarieties = null;
    target.textViewRegionCode = null;
    target.editTextDetailedAddress = null;
    target.editTextMeasure = null;
    target.editTextPrice = null;
    target.textViewDistribution = null;
    target.textViewTerrain = null;
    target.textViewDemand = null;
    target.textViewIsMachine = null;
    target.textViewLevel = null;
    target.flowLayoutScienceUrl = null;
    target.editTextDetailed = null;
    target.textViewPriceAll = null;
    target.textViewPriceTotal = null;
    target.checkBoxDeal = null;

    // Each listener is removed before its field is dropped. The anonymous listeners hold the final
    // target, so leaving them attached would keep the activity reachable from its views.
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
    view2131230959.setOnClickListener(null);
    view2131230959 = null;
    view2131231035.setOnClickListener(null);
    view2131231035 = null;
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131230918.setOnClickListener(null);
    view2131230918 = null;
    view2131230840.setOnClickListener(null);
    view2131230840 = null;
    view2131231016.setOnClickListener(null);
    view2131231016 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
    view2131231072.setOnClickListener(null);
    view2131231072 = null;
    view2131231634.setOnClickListener(null);
    view2131231634 = null;
    view2131231039.setOnClickListener(null);
    view2131231039 = null;
  }
}
