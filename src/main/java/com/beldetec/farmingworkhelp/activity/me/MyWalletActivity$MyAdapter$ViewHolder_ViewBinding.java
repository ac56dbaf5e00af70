/*
 * Binds the two text views of a wallet list row to its ViewHolder and clears them again. The
 * constructor looks each view up by id in the row, and unbind nulls the fields so the holder drops
 * its view references.
 */
package com.beldetec.farmingworkhelp.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class MyWalletActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyWalletActivity.MyAdapter.ViewHolder target;

  public MyWalletActivity$MyAdapter$ViewHolder_ViewBinding(MyWalletActivity.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textViewCreateTime = Utils.findRequiredViewAsType(source, R.id.textView_createTime, "field 'textViewCreateTime'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'textViewPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWalletActivity.MyAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCreateTime = null;
    target.textViewPrice = null;
  }
}
