/*
 * Connects the machine list screen's layout to its activity. The constructor looks up each
 * required view by id, stores it in the matching activity field, and sends taps on the filter view
 * to the activity's onViewClicked. unbind later clears those fields and the click listener, so the
 * views no longer point back at the activity.
 */
package com.beldetec.farmingworkhelp.activity.machine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.view.GridViewWithLoadMore;

public class MachineListActivity_ViewBinding implements Unbinder {
  private MachineListActivity target;

  /**
   * Kept only so that unbind can remove the click listener it set on this view.
   */
  private View viewFilter;

  public MachineListActivity_ViewBinding(MachineListActivity target) {
    // Uses the window's decor view as the root, so the search covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MachineListActivity_ViewBinding(final MachineListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the layout has no view with that id or the view is of another
    // class, rather than leaving the field null.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioButtonPrice = Utils.findRequiredViewAsType(source, R.id.radioButton_price, "field 'radioButtonPrice'", RadioButton.class);
    target.radioButtonBrand = Utils.findRequiredViewAsType(source, R.id.radioButton_brand, "field 'radioButtonBrand'", RadioButton.class);
    target.radioButtonIsCenter = Utils.findRequiredViewAsType(source, R.id.radioButton_isCenter, "field 'radioButtonIsCenter'", RadioButton.class);
    target.linearLayoutFilterBg = Utils.findRequiredViewAsType(source, R.id.linearLayout_filter_bg, "field 'linearLayoutFilterBg'", LinearLayout.class);
    target.linearLayoutFilter = Utils.findRequiredViewAsType(source, R.id.linearLayout_filter, "field 'linearLayoutFilter'", LinearLayout.class);
    target.linearLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.linearLayout_empty, "field 'linearLayoutEmpty'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridViewWithLoadMore.class);
    view = Utils.findRequiredView(source, R.id.view_filter, "method 'onViewClicked'");
    viewFilter = view;
    // The debouncing listener drops taps that come in too fast after a handled one, so one burst
    // of taps opens the filter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MachineListActivity target = this.target;
    // Binding and unbinding pair one to one: a second unbind call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.radioButtonPrice = null;
    target.radioButtonBrand = null;
    target.radioButtonIsCenter = null;
    target.linearLayoutFilterBg = null;
    target.linearLayoutFilter = null;
    target.linearLayoutEmpty = null;
    target.swipeRefreshLayout = null;
    target.gridView = null;

    // The listener holds the activity, so it is removed before the reference is dropped.
    viewFilter.setOnClickListener(null);
    viewFilter = null;
  }
}
