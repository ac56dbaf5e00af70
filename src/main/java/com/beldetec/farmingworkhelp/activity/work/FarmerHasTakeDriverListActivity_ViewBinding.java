/*
 * Binds the driver-list activity's header texts, cancel button, refresh layout and list from a
 * view tree, and sends cancel-button clicks to the activity's onViewClicked. The one-argument
 * constructor searches the activity's whole window. unbind clears all six fields and the click
 * listener, and throws IllegalStateException if it is called a second time.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class FarmerHasTakeDriverListActivity_ViewBinding implements Unbinder {
  private FarmerHasTakeDriverListActivity target;

  /**
   * Kept only so unbind can remove the click listener after the activity's own field has been
   * cleared.
   */
  private View textViewCancelView;

  public FarmerHasTakeDriverListActivity_ViewBinding(FarmerHasTakeDriverListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FarmerHasTakeDriverListActivity_ViewBinding(final FarmerHasTakeDriverListActivity target,
      View source) {
    this.target = target;

    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewType = Utils.findRequiredViewAsType(source, R.id.textView_type, "field 'textViewType'", TextView.class);
    target.textViewVarieties = Utils.findRequiredViewAsType(source, R.id.textView_varieties, "field 'textViewVarieties'", TextView.class);
    View view;
    // The cancel view serves as both a field and a click source, so it is looked up once and then
    // cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.textView_cancel, "field 'textViewCancel' and method 'onViewClicked'");
    target.textViewCancel = Utils.castView(view, R.id.textView_cancel, "field 'textViewCancel'", TextView.class);
    textViewCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    FarmerHasTakeDriverListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
    target.textViewType = null;
    target.textViewVarieties = null;
    target.textViewCancel = null;
    target.swipeRefreshLayout = null;
    target.listView = null;

    // The listener is removed through this reference because target.textViewCancel was already set
    // to null above.
    textViewCancelView.setOnClickListener(null);
    textViewCancelView = null;
  }
}
