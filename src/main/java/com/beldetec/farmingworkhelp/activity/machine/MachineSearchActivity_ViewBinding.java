/*
 * Looks up MachineSearchActivity's views in a root view, assigns them to its fields, and sends
 * clicks on the textView_search and linearLayout_history_clear views to its onViewClicked method.
 * The constructor does all the wiring at once, and each required lookup fails if its id is absent
 * from the layout. The two clickable views are kept in fields so that unbind can detach their
 * listeners later. unbind nulls every field it filled and may run only once per binding.
 */
package com.beldetec.farmingworkhelp.activity.machine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.view.GridViewWithLoadMore;
import com.beldetec.farmingworkhelp.view.MyGridView;

public class MachineSearchActivity_ViewBinding implements Unbinder {
  private MachineSearchActivity target;

  /**
   * Holds the linearLayout_history_clear view so unbind can remove the click listener attached to
   * it.
   */
  private View view7f080188;

  /**
   * Holds the textView_search view for the same reason; it has a listener but no field in the
   * activity.
   */
  private View view7f080334;

  /**
   * Searches the window's decor view, so the activity's content view must already be set before
   * this constructor runs.
   */
  public MachineSearchActivity_ViewBinding(MachineSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MachineSearchActivity_ViewBinding(final MachineSearchActivity target, View source) {
    this.target = target;

    View view;
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editText_search, "field 'editTextSearch'", EditText.class);
    target.linearLayoutHistory = Utils.findRequiredViewAsType(source, R.id.linearLayout_history, "field 'linearLayoutHistory'", LinearLayout.class);
    target.gridViewHistory = Utils.findRequiredViewAsType(source, R.id.gridViewHistory, "field 'gridViewHistory'", MyGridView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridViewWithLoadMore.class);
    // This view is bound only for its click, so the lookup's description names the method and no
    // field.
    view = Utils.findRequiredView(source, R.id.textView_search, "method 'onViewClicked'");
    view7f080334 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_history_clear, "method 'onViewClicked'");
    view7f080188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MachineSearchActivity target = this.target;
    // target is read into a local and cleared first, so a second unbind call finds null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextSearch = null;
    target.linearLayoutHistory = null;
    target.gridViewHistory = null;
    target.swipeRefreshLayout = null;
    target.gridView = null;

    // Removing the listeners breaks the reference from each view back to the activity held by the
    // anonymous listener.
    view7f080334.setOnClickListener(null);
    view7f080334 = null;
    view7f080188.setOnClickListener(null);
    view7f080188 = null;
  }
}
