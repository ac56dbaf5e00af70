/*
 * Wires FindUsedActivity to its layout. The constructor fills the two grid fields from the content
 * view and routes clicks on four views to the activity's onViewClicked, and unbind undoes all of
 * this. Each clickable view is kept in a field so that unbind can remove its listener. Without
 * that, the views would keep a listener that refers to the activity. unbind can run only once,
 * because it throws after the target has been cleared.
 */
package com.beldetec.farmingworkhelp.activity.used;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.view.MyGridView;

public class FindUsedActivity_ViewBinding implements Unbinder {
  private FindUsedActivity target;

  private View viewPublishText;

  private View viewPublishImage;

  private View viewSearch;

  private View viewMore;

  public FindUsedActivity_ViewBinding(FindUsedActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set, or
    // else the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public FindUsedActivity_ViewBinding(final FindUsedActivity target, View source) {
    this.target = target;

    target.gridViewCategory = Utils.findRequiredViewAsType(source, R.id.gridView_category, "field 'gridViewCategory'", MyGridView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.textView_publish, "method 'onViewClicked'");
    viewPublishText = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap does not
    // open a screen twice. It then hands the clicked view to onViewClicked, which tells the four
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_publish, "method 'onViewClicked'");
    viewPublishImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_more, "method 'onViewClicked'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FindUsedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridViewCategory = null;
    target.gridView = null;

    // Each listener is removed before its field is nulled, because nulling the field alone would
    // leave the view still calling into the unbound activity.
    viewPublishText.setOnClickListener(null);
    viewPublishText = null;
    viewPublishImage.setOnClickListener(null);
    viewPublishImage = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
