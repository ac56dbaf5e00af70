/*
 * Connects a hot-city grid cell's name TextView to its holder in the constructor, and clears it on
 * unbind. unbind nulls the target reference, so calling it twice throws IllegalStateException.
 */
package com.beldetec.farmingworkhelp.activity.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class CityChooseActivity$MyGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityChooseActivity.MyGridViewAdapter.ViewHolder target;

  public CityChooseActivity$MyGridViewAdapter$ViewHolder_ViewBinding(CityChooseActivity.MyGridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with this field description if textView_name is absent from the cell layout or not a
    // TextView.
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
  }

  @Override
  public void unbind() {
    CityChooseActivity.MyGridViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
  }
}
