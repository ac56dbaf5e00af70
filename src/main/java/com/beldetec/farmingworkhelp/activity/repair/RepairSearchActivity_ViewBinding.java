/*
 * Binds the search screen's views and its search-button click. The one-argument constructor uses
 * the window's decor view as the root for the lookups. Each field lookup is required, and taps on
 * textView_search go to onViewClicked through a debouncing listener. unbind clears the fields and
 * detaches that listener.
 */
package com.beldetec.farmingworkhelp.activity.repair;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;

public class RepairSearchActivity_ViewBinding implements Unbinder {
  private RepairSearchActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewSearch;

  public RepairSearchActivity_ViewBinding(RepairSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairSearchActivity_ViewBinding(final RepairSearchActivity target, View source) {
    this.target = target;

    View view;
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editText_search, "field 'editTextSearch'", EditText.class);
    target.linearLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.linearLayout_empty, "field 'linearLayoutEmpty'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewWithLoadMore.class);
    view = Utils.findRequiredView(source, R.id.textView_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RepairSearchActivity target = this.target;
    // A second unbind throws here, since target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextSearch = null;
    target.linearLayoutEmpty = null;
    target.swipeRefreshLayout = null;
    target.listView = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
