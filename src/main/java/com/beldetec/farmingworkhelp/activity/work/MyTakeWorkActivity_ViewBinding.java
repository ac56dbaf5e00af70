/*
 * Finds the activity's empty-state layout, swipe refresh layout and load-more list and stores them
 * on the activity, and clears those fields again on unbind.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;

public class MyTakeWorkActivity_ViewBinding implements Unbinder {
  private MyTakeWorkActivity target;

  public MyTakeWorkActivity_ViewBinding(MyTakeWorkActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyTakeWorkActivity_ViewBinding(MyTakeWorkActivity target, View source) {
    this.target = target;

    target.linearLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.linearLayout_empty, "field 'linearLayoutEmpty'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Each lookup is required; a layout without one of these ids, or with another view type for
    // it, fails with an exception naming the field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewWithLoadMore.class);
  }

  @Override
  public void unbind() {
    MyTakeWorkActivity target = this.target;
    // Unbinding is allowed once; clearing target before the fields makes a second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutEmpty = null;
    target.swipeRefreshLayout = null;
    target.listView = null;
  }
}
