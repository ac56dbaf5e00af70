/*
 * Fills the history row holder's single name text view from an inflated history item view, and
 * clears it again on unbind. The lookup fails if the item layout has no text view with that id.
 */
package com.beldetec.farmingworkhelp.activity.machine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class MachineSearchActivity$HistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MachineSearchActivity.HistoryAdapter.ViewHolder target;

  public MachineSearchActivity$HistoryAdapter$ViewHolder_ViewBinding(
      MachineSearchActivity.HistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
  }

  @Override
  public void unbind() {
    MachineSearchActivity.HistoryAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
  }
}
