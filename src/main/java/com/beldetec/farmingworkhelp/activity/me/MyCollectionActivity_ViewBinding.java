/*
 * Wires the collection screen's views into the activity's fields and routes taps on the cancel
 * control to onViewClicked. The one-argument constructor searches the activity's whole window,
 * while the two-argument one searches the given root. unbind clears the fields and removes the
 * click listener, and may run only once.
 */
package com.beldetec.farmingworkhelp.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  /**
   * Kept so unbind can remove the listener attached here.
   */
  private View viewCollectionCancel;

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field or method if the id is missing or the view
    // has another type.
    target.linearLayoutManage = Utils.findRequiredViewAsType(source, R.id.linearLayout_manage, "field 'linearLayoutManage'", LinearLayout.class);
    target.textViewChooseCount = Utils.findRequiredViewAsType(source, R.id.textView_choose_count, "field 'textViewChooseCount'", TextView.class);
    target.linearLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.linearLayout_empty, "field 'linearLayoutEmpty'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewWithLoadMore.class);
    view = Utils.findRequiredView(source, R.id.textView_collection_cancel, "method 'onViewClicked'");
    viewCollectionCancel = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // which keeps a double tap from sending the cancel request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutManage = null;
    target.textViewChooseCount = null;
    target.linearLayoutEmpty = null;
    target.swipeRefreshLayout = null;
    target.listView = null;

    viewCollectionCancel.setOnClickListener(null);
    viewCollectionCancel = null;
  }
}
