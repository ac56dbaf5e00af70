/*
 * Fills the four view fields of a MoneyWaterActivity list row's ViewHolder and clears them again.
 * The constructor finds each view by id under the row root. ButterKnife's findRequiredViewAsType
 * throws when a view is missing or has the wrong type. unbind nulls the fields once, and a second
 * call throws because the target was already cleared.
 */
package com.beldetec.farmingworkhelp.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class MoneyWaterActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoneyWaterActivity.MyAdapter.ViewHolder target;

  public MoneyWaterActivity$MyAdapter$ViewHolder_ViewBinding(MoneyWaterActivity.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textViewType = Utils.findRequiredViewAsType(source, R.id.textView_type, "field 'textViewType'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'textViewTime'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'textViewPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneyWaterActivity.MyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textViewType = null;
    target.textViewTime = null;
    target.textViewPrice = null;
  }
}
