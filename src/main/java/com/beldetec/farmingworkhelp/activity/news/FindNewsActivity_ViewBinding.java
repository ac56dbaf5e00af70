/*
 * Connects FindNewsActivity's five layout fields to views found by id, and sends clicks on the
 * search text to onViewClicked. unbind undoes both the field binding and the click wiring.
 */
package com.beldetec.farmingworkhelp.activity.news;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;

public class FindNewsActivity_ViewBinding implements Unbinder {
  private FindNewsActivity target;

  private View view7f0803f7;

  public FindNewsActivity_ViewBinding(FindNewsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public FindNewsActivity_ViewBinding(final FindNewsActivity target, View source) {
    this.target = target;

    View view;
    target.linearLayoutType = Utils.findRequiredViewAsType(source, R.id.linearLayout_type, "field 'linearLayoutType'", LinearLayout.class);
    target.relativeLayoutBanner = Utils.findRequiredViewAsType(source, R.id.relativeLayout_banner, "field 'relativeLayoutBanner'", RelativeLayout.class);
    target.linearLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.linearLayout_empty, "field 'linearLayoutEmpty'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewWithLoadMore.class);
    // The search view is kept in view7f0803f7 so that unbind can later remove its listener. Clicks
    // arrive through DebouncingOnClickListener, which drops rapid repeat clicks before calling
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.textView_search, "method 'onViewClicked'");
    view7f0803f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindNewsActivity target = this.target;
    // Nulling target first makes a second unbind call throw rather than repeat the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutType = null;
    target.relativeLayoutBanner = null;
    target.linearLayoutEmpty = null;
    target.swipeRefreshLayout = null;
    target.listView = null;

    // Clearing the listener stops the search view from keeping a reference to the activity through
    // the anonymous listener, which captures target.
    view7f0803f7.setOnClickListener(null);
    view7f0803f7 = null;
  }
}
