/*
 * Binds FindDriverActivity's filter radio controls, filter layouts, empty-state layout,
 * pull-to-refresh container and load-more list to views in its layout. It also sends clicks on the
 * publish view and the filter view to the activity's onViewClicked. All ten fields are required
 * lookups, so a layout lacking any of their ids fails as soon as the binding is built. unbind
 * nulls those fields and detaches both listeners, and the target field serves as the guard that
 * allows only one unbind.
 */
package com.beldetec.farmingworkhelp.activity.driver;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;

public class FindDriverActivity_ViewBinding implements Unbinder {
  private FindDriverActivity target;

  /**
   * Neither clickable view is stored on the activity, so these fields are the only references
   * unbind has for clearing their listeners.
   */
  private View publishClickView;
  private View filterClickView;

  /**
   * Searches the whole window, so this must run after the activity's content view is set.
   */
  public FindDriverActivity_ViewBinding(FindDriverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindDriverActivity_ViewBinding(final FindDriverActivity target, View source) {
    this.target = target;

    View view;
    // The radio group and each of its four buttons are separate required lookups, so every one of
    // these ids must exist in the layout.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioButtonType = Utils.findRequiredViewAsType(source, R.id.radioButton_type, "field 'radioButtonType'", RadioButton.class);
    target.radioButtonScopeBusiness = Utils.findRequiredViewAsType(source, R.id.radioButton_scopeBusiness, "field 'radioButtonScopeBusiness'", RadioButton.class);
    target.radioButtonIsMachine = Utils.findRequiredViewAsType(source, R.id.radioButton_isMachine, "field 'radioButtonIsMachine'", RadioButton.class);
    target.radioButtonYearEmployment = Utils.findRequiredViewAsType(source, R.id.radioButton_yearEmployment, "field 'radioButtonYearEmployment'", RadioButton.class);
    target.linearLayoutFilterBg = Utils.findRequiredViewAsType(source, R.id.linearLayout_filter_bg, "field 'linearLayoutFilterBg'", LinearLayout.class);
    target.linearLayoutFilter = Utils.findRequiredViewAsType(source, R.id.linearLayout_filter, "field 'linearLayoutFilter'", LinearLayout.class);
    target.linearLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.linearLayout_empty, "field 'linearLayoutEmpty'", LinearLayout.class);
    // Each lookup casts to the field's type. The layout's swipeRefreshLayout must be the AndroidX
    // SwipeRefreshLayout, and listView must be a ListViewWithLoadMore, or the cast fails at bind
    // time.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewWithLoadMore.class);
    view = Utils.findRequiredView(source, R.id.textView_publish, "method 'onViewClicked'");
    publishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_filter is bound for clicks only. It is a different view from linearLayout_filter and
    // linearLayout_filter_bg, which are plain fields with no listener.
    view = Utils.findRequiredView(source, R.id.view_filter, "method 'onViewClicked'");
    filterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target before clearing anything makes a repeated unbind throw IllegalStateException
    // instead of touching already-cleared fields.
    FindDriverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.radioButtonType = null;
    target.radioButtonScopeBusiness = null;
    target.radioButtonIsMachine = null;
    target.radioButtonYearEmployment = null;
    target.linearLayoutFilterBg = null;
    target.linearLayoutFilter = null;
    target.linearLayoutEmpty = null;
    target.swipeRefreshLayout = null;
    target.listView = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    publishClickView.setOnClickListener(null);
    publishClickView = null;
    filterClickView.setOnClickListener(null);
    filterClickView = null;
  }
}
