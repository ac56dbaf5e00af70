/*
 * Connects a CatalogueListActivity to its layout. It fills the empty-view, refresh-layout and list
 * fields, and sends clicks on the search text view to onViewClicked. unbind nulls those fields,
 * removes the click listener and may be called only once. The one-argument constructor searches
 * the window's decor view, so the activity's content must already be set.
 */
package com.beldetec.farmingworkhelp.activity.subsidy;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;

public class CatalogueListActivity_ViewBinding implements Unbinder {
  private CatalogueListActivity target;

  /**
   * Kept only so that unbind can detach the click listener from this view.
   */
  private View textViewSearchView;

  public CatalogueListActivity_ViewBinding(CatalogueListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CatalogueListActivity_ViewBinding(final CatalogueListActivity target, View source) {
    this.target = target;

    target.linearLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.linearLayout_empty, "field 'linearLayoutEmpty'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewWithLoadMore.class);
    View view;
    view = Utils.findRequiredView(source, R.id.textView_search, "method 'onViewClicked'");
    textViewSearchView = view;
    // The debouncing listener drops a click that follows another before the next frame, so one
    // quick double tap does not open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CatalogueListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutEmpty = null;
    target.swipeRefreshLayout = null;
    target.listView = null;

    // The listener is removed as well as the reference, so the view no longer points back at the
    // activity.
    textViewSearchView.setOnClickListener(null);
    textViewSearchView = null;
  }
}
