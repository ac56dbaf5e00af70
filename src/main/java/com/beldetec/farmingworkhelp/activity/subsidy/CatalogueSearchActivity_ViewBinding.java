/*
 * Wires a CatalogueSearchActivity to its layout. The search box, empty view, refresh layout and
 * list fields are looked up by id, and clicks on the search text view call onViewClicked, which
 * calls refreshData. unbind reverses this once: it nulls each field and removes the click
 * listener. The one-argument constructor searches the window's decor view, so the activity's
 * content must already be in place.
 */
package com.beldetec.farmingworkhelp.activity.subsidy;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;

public class CatalogueSearchActivity_ViewBinding implements Unbinder {
  private CatalogueSearchActivity target;

  /**
   * Held only so that unbind can remove the listener; the activity has no field for this view.
   */
  private View textViewSearchView;

  public CatalogueSearchActivity_ViewBinding(CatalogueSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CatalogueSearchActivity_ViewBinding(final CatalogueSearchActivity target, View source) {
    this.target = target;

    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editText_search, "field 'editTextSearch'", EditText.class);
    target.linearLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.linearLayout_empty, "field 'linearLayoutEmpty'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewWithLoadMore.class);
    View view;
    // Required: a layout without textView_search makes binding fail with a message that names
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.textView_search, "method 'onViewClicked'");
    textViewSearchView = view;
    // Debouncing drops a second click that arrives before the next frame, so one quick double tap
    // triggers a single refreshData call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CatalogueSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextSearch = null;
    target.linearLayoutEmpty = null;
    target.swipeRefreshLayout = null;
    target.listView = null;

    textViewSearchView.setOnClickListener(null);
    textViewSearchView = null;
  }
}
