/*
 * Connects MoneyWaterActivity's annotated fields and its date-click handler to its layout's views,
 * and undoes both. The one-argument constructor uses the window's decor view as the root, so the
 * activity's content must already be set. Each field is found by id with findRequiredViewAsType,
 * which throws if the view is missing or has the wrong type. The date row's clicks go through a
 * DebouncingOnClickListener, which drops clicks that come too close together, before reaching
 * onViewClicked. unbind removes that listener, nulls every field and throws if called twice.
 */
package com.beldetec.farmingworkhelp.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class MoneyWaterActivity_ViewBinding implements Unbinder {
  private MoneyWaterActivity target;

  private View linearLayoutDate;

  public MoneyWaterActivity_ViewBinding(MoneyWaterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoneyWaterActivity_ViewBinding(final MoneyWaterActivity target, View source) {
    this.target = target;

    View view;
    target.textViewToday = Utils.findRequiredViewAsType(source, R.id.textView_today, "field 'textViewToday'", TextView.class);
    target.textViewLaborCost = Utils.findRequiredViewAsType(source, R.id.textView_laborCost, "field 'textViewLaborCost'", TextView.class);
    target.textViewReward = Utils.findRequiredViewAsType(source, R.id.textView_reward, "field 'textViewReward'", TextView.class);
    target.textViewOther = Utils.findRequiredViewAsType(source, R.id.textView_other, "field 'textViewOther'", TextView.class);
    target.linearLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.linearLayout_empty, "field 'linearLayoutEmpty'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textView_date, "field 'textViewDate'", TextView.class);
    // The description string names the method in the error raised if this view is absent.
    view = Utils.findRequiredView(source, R.id.linearLayout_date, "method 'onViewClicked'");
    // Kept so that unbind can remove the click listener later.
    linearLayoutDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MoneyWaterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewToday = null;
    target.textViewLaborCost = null;
    target.textViewReward = null;
    target.textViewOther = null;
    target.linearLayoutEmpty = null;
    target.swipeRefreshLayout = null;
    target.listView = null;
    target.textViewDate = null;

    // Detaching the listener stops the date row from calling back into the activity after
    // unbinding.
    linearLayoutDate.setOnClickListener(null);
    linearLayoutDate = null;
  }
}
