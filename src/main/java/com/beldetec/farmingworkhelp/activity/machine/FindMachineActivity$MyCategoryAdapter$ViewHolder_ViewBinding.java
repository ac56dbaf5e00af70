/*
 * Links the category cell holder's image and label fields to views found by id, and releases them
 * on unbind, by the same steps as the machine row binding but with two fields.
 */
package com.beldetec.farmingworkhelp.activity.machine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class FindMachineActivity$MyCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindMachineActivity.MyCategoryAdapter.ViewHolder target;

  public FindMachineActivity$MyCategoryAdapter$ViewHolder_ViewBinding(FindMachineActivity.MyCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the cell layout lacks either id or holds a view of the wrong type.
    target.imageViewCategory = Utils.findRequiredViewAsType(source, R.id.imageView_category, "field 'imageViewCategory'", ImageView.class);
    target.textViewCategory = Utils.findRequiredViewAsType(source, R.id.textView_category, "field 'textViewCategory'", TextView.class);
  }

  @Override
  public void unbind() {
    FindMachineActivity.MyCategoryAdapter.ViewHolder target = this.target;
    // Clearing this.target before the fields are nulled makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewCategory = null;
    target.textViewCategory = null;
  }
}
