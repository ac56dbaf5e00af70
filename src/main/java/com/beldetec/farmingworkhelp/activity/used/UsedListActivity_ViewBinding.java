/*
 * Binds UsedListActivity's views for ButterKnife. The constructor looks up each required view by
 * id under a source view and stores it in the activity's matching field. It also attaches a
 * debounced click handler on the filter view that forwards to the activity's onViewClicked. unbind
 * undoes all of this once: it clears the activity's fields and the listener, and a second call
 * throws.
 */
package com.beldetec.farmingworkhelp.activity.used;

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

public class UsedListActivity_ViewBinding implements Unbinder {
  private UsedListActivity target;

  /**
   * Kept only so unbind can detach the click listener set in the constructor.
   */
  private View viewFilter;

  public UsedListActivity_ViewBinding(UsedListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UsedListActivity_ViewBinding(final UsedListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioButtonPrice = Utils.findRequiredViewAsType(source, R.id.radioButton_price, "field 'radioButtonPrice'", RadioButton.class);
    target.radioButtonBrand = Utils.findRequiredViewAsType(source, R.id.radioButton_brand, "field 'radioButtonBrand'", RadioButton.class);
    target.radioButtonYear = Utils.findRequiredViewAsType(source, R.id.radioButton_year, "field 'radioButtonYear'", RadioButton.class);
    target.linearLayoutFilterBg = Utils.findRequiredViewAsType(source, R.id.linearLayout_filter_bg, "field 'linearLayoutFilterBg'", LinearLayout.class);
    target.linearLayoutFilter = Utils.findRequiredViewAsType(source, R.id.linearLayout_filter, "field 'linearLayoutFilter'", LinearLayout.class);
    target.linearLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.linearLayout_empty, "field 'linearLayoutEmpty'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridViewWithLoadMore.class);
    View view = Utils.findRequiredView(source, R.id.view_filter, "method 'onViewClicked'");
    viewFilter = view;
    // The debouncing listener drops clicks that come too soon after one another, so rapid repeated
    // taps give one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UsedListActivity target = this.target;
    // target is nulled just below, so a second unbind call lands here and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.radioButtonPrice = null;
    target.radioButtonBrand = null;
    target.radioButtonYear = null;
    target.linearLayoutFilterBg = null;
    target.linearLayoutFilter = null;
    target.linearLayoutEmpty = null;
    target.swipeRefreshLayout = null;
    target.gridView = null;

    // Clearing the listener drops its captured reference to the activity along with the view
    // field.
    viewFilter.setOnClickListener(null);
    viewFilter = null;
  }
}
