/*
 * Connects a city-list row's view fields to its holder. The constructor looks up the index and
 * name TextViews in the row view and assigns them, and unbind clears them. Because unbind nulls
 * the target reference first, a second unbind call throws IllegalStateException.
 */
package com.beldetec.farmingworkhelp.activity.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class CityChooseActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityChooseActivity.MyAdapter.ViewHolder target;

  public CityChooseActivity$MyAdapter$ViewHolder_ViewBinding(CityChooseActivity.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the exception raised when the id is missing or the
    // view is not a TextView.
    target.textViewIndex = Utils.findRequiredViewAsType(source, R.id.textView_index, "field 'textViewIndex'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
  }

  @Override
  public void unbind() {
    CityChooseActivity.MyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewIndex = null;
    target.textViewName = null;
  }
}
