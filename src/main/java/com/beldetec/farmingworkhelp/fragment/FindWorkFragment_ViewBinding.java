/*
 * Binds FindWorkFragment's views with ButterKnife. The constructor looks up each required view in
 * source by id, assigns it to the matching field on target, and gives the city text, driver-join
 * text and filter view debounced click listeners that all forward to target.onViewClicked. The
 * three clickable views are kept in fields so unbind can detach their listeners. unbind clears the
 * target's fields and those references and may run only once: a second call throws
 * IllegalStateException.
 */
package com.beldetec.farmingworkhelp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;

public class FindWorkFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; unbind sets this to null, which is how it detects a repeated call.
   */
  private FindWorkFragment target;

  /**
   * Holds the clickable view so unbind can remove its listener.
   */
  private View view7f080383;

  private View view7f08039e;

  private View view7f08044e;

  @UiThread
  public FindWorkFragment_ViewBinding(final FindWorkFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the quoted text in the error message;
    // castView then checks that the view is a TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.textView_city, "field 'textViewCity' and method 'onViewClicked'");
    target.textViewCity = Utils.castView(view, R.id.textView_city, "field 'textViewCity'", TextView.class);
    view7f080383 = view;
    // DebouncingOnClickListener drops rapid repeat clicks; all three bound views call the same
    // onViewClicked, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioButtonComprehensive = Utils.findRequiredViewAsType(source, R.id.radioButton_comprehensive, "field 'radioButtonComprehensive'", RadioButton.class);
    target.radioButtonVarieties = Utils.findRequiredViewAsType(source, R.id.radioButton_varieties, "field 'radioButtonVarieties'", RadioButton.class);
    target.radioButtonType = Utils.findRequiredViewAsType(source, R.id.radioButton_type, "field 'radioButtonType'", RadioButton.class);
    target.radioButtonMeasure = Utils.findRequiredViewAsType(source, R.id.radioButton_measure, "field 'radioButtonMeasure'", RadioButton.class);
    target.linearLayoutFilterBg = Utils.findRequiredViewAsType(source, R.id.linearLayout_filter_bg, "field 'linearLayoutFilterBg'", LinearLayout.class);
    target.linearLayoutFilter = Utils.findRequiredViewAsType(source, R.id.linearLayout_filter, "field 'linearLayoutFilter'", LinearLayout.class);
    target.linearLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.linearLayout_empty, "field 'linearLayoutEmpty'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewWithLoadMore.class);
    // The driver-join and filter views are bound only for clicks; target has no field for them.
    view = Utils.findRequiredView(source, R.id.textView_driver_join, "method 'onViewClicked'");
    view7f08039e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_filter, "method 'onViewClicked'");
    view7f08044e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and cleared first, so a failure while nulling fields still
    // marks the binding as released.
    FindWorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCity = null;
    target.radioGroup = null;
    target.radioButtonComprehensive = null;
    target.radioButtonVarieties = null;
    target.radioButtonType = null;
    target.radioButtonMeasure = null;
    target.linearLayoutFilterBg = null;
    target.linearLayoutFilter = null;
    target.linearLayoutEmpty = null;
    target.swipeRefreshLayout = null;
    target.listView = null;

    // Removing each listener drops the anonymous listener's reference to target.
    view7f080383.setOnClickListener(null);
    view7f080383 = null;
    view7f08039e.setOnClickListener(null);
    view7f08039e = null;
    view7f08044e.setOnClickListener(null);
    view7f08044e = null;
  }
}
