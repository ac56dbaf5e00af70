/*
 * Connects FindRepairActivity to its layout. It finds the empty view, the refresh layout and the
 * load-more list in the given root and stores them in the activity. It also gives the join and
 * search views click listeners that call onViewClicked. The two clicked views are kept in fields
 * so that unbind can remove their listeners. unbind also clears the activity's fields and throws
 * if it is called a second time.
 */
package com.beldetec.farmingworkhelp.activity.repair;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;

public class FindRepairActivity_ViewBinding implements Unbinder {
  private FindRepairActivity target;

  private View view7f0803b9;

  private View view7f0803f7;

  public FindRepairActivity_ViewBinding(FindRepairActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FindRepairActivity_ViewBinding(final FindRepairActivity target, View source) {
    this.target = target;

    View view;
    target.linearLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.linearLayout_empty, "field 'linearLayoutEmpty'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewWithLoadMore.class);
    view = Utils.findRequiredView(source, R.id.textView_join, "method 'onViewClicked'");
    view7f0803b9 = view;
    // Quick repeated taps are filtered out before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_search, "method 'onViewClicked'");
    view7f0803f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FindRepairActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutEmpty = null;
    target.swipeRefreshLayout = null;
    target.listView = null;

    view7f0803b9.setOnClickListener(null);
    view7f0803b9 = null;
    view7f0803f7.setOnClickListener(null);
    view7f0803f7 = null;
  }
}
