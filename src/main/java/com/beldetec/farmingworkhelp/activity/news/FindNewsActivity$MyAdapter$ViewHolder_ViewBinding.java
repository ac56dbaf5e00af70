/*
 * Binds the five row views of a news list item to the matching fields of a FindNewsActivity list
 * ViewHolder, and clears those fields again in unbind.
 */
package com.beldetec.farmingworkhelp.activity.news;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetec.farmingworkhelp.R;

public class FindNewsActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindNewsActivity.MyAdapter.ViewHolder target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which fails if the id is missing from
   * source or the view has a different type; the quoted field name is used in that error.
   */
  public FindNewsActivity$MyAdapter$ViewHolder_ViewBinding(
      FindNewsActivity.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewAuthor = Utils.findRequiredViewAsType(source, R.id.textView_author, "field 'textViewAuthor'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'textViewTime'", TextView.class);
    target.textViewNumber = Utils.findRequiredViewAsType(source, R.id.textView_number, "field 'textViewNumber'", TextView.class);
    target.imageViewUrl = Utils.findRequiredViewAsType(source, R.id.imageView_url, "field 'imageViewUrl'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    // Taking target into a local and nulling the field first makes the binding single-use, so a
    // second unbind call reaches the IllegalStateException.
    FindNewsActivity.MyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
    target.textViewAuthor = null;
    target.textViewTime = null;
    target.textViewNumber = null;
    target.imageViewUrl = null;
  }
}
