/*
 * Connects the views of one collection list row to the holder's fields and later detaches them.
 * The constructor looks up each view by id inside the row and stores it on the holder; unbind
 * clears those references and can run only once.
 */
package com.beldetec.farmingworkhelp.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetec.farmingworkhelp.R;

public class MyCollectionActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCollectionActivity.MyAdapter.ViewHolder target;

  public MyCollectionActivity$MyAdapter$ViewHolder_ViewBinding(
      MyCollectionActivity.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks that id or the view
    // is not of the given type, so a layout change shows up on first inflation.
    target.imageViewChoose = Utils.findRequiredViewAsType(source, R.id.imageView_choose, "field 'imageViewChoose'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewAuthor = Utils.findRequiredViewAsType(source, R.id.textView_author, "field 'textViewAuthor'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'textViewTime'", TextView.class);
    target.textViewNumber = Utils.findRequiredViewAsType(source, R.id.textView_number, "field 'textViewNumber'", TextView.class);
    // The layout must use a RoundedImageView for this id, or the type check fails.
    target.imageViewUrl = Utils.findRequiredViewAsType(source, R.id.imageView_url, "field 'imageViewUrl'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    MyCollectionActivity.MyAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewChoose = null;
    target.textViewName = null;
    target.textViewAuthor = null;
    target.textViewTime = null;
    target.textViewNumber = null;
    target.imageViewUrl = null;
  }
}
