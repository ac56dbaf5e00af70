/*
 * Fills the five TextView fields of a CatalogueListActivity row holder from one row view and nulls
 * them again on unbind. The constructor looks up each id under the given source view, and unbind
 * may run only once, as the null check on target enforces.
 */
package com.beldetec.farmingworkhelp.activity.subsidy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class CatalogueListActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CatalogueListActivity.MyAdapter.ViewHolder target;

  /**
   * Each lookup is required: a missing id, or a view that is not a TextView, stops the binding
   * with an exception that names the field.
   */
  public CatalogueListActivity$MyAdapter$ViewHolder_ViewBinding(CatalogueListActivity.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textViewItem = Utils.findRequiredViewAsType(source, R.id.textView_item, "field 'textViewItem'", TextView.class);
    target.textViewYear = Utils.findRequiredViewAsType(source, R.id.textView_year, "field 'textViewYear'", TextView.class);
    target.textViewRegionCode = Utils.findRequiredViewAsType(source, R.id.textView_regionCode, "field 'textViewRegionCode'", TextView.class);
    target.textViewCenter = Utils.findRequiredViewAsType(source, R.id.textView_center, "field 'textViewCenter'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and cleared before the fields are nulled.
    CatalogueListActivity.MyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewItem = null;
    target.textViewYear = null;
    target.textViewRegionCode = null;
    target.textViewCenter = null;
    target.textViewName = null;
  }
}
