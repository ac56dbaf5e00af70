/*
 * Binds the five TextViews of one subsidy row holder in the search screen's adapter. The
 * constructor finds each view by id inside the row view and stores it on the holder. unbind nulls
 * the same fields and refuses a second call. Unlike the list screen's row, no year view is bound
 * here.
 */
package com.beldetec.farmingworkhelp.activity.subsidy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class SubsidySearchActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound, cleared by unbind so a repeat call can be detected.
     */
    private SubsidySearchActivity.MyAdapter.ViewHolder target;

    public SubsidySearchActivity$MyAdapter$ViewHolder_ViewBinding(SubsidySearchActivity.MyAdapter.ViewHolder target,
                                                                  View source) {
        this.target = target;

        // Each required lookup throws if the row layout lacks the id or the view is not a
        // TextView.
        target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
        target.textViewCenter = Utils.findRequiredViewAsType(source, R.id.textView_center, "field 'textViewCenter'", TextView.class);
        target.textViewType = Utils.findRequiredViewAsType(source, R.id.textView_type, "field 'textViewType'", TextView.class);
        target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.textView_companyName, "field 'textViewCompanyName'", TextView.class);
        target.textViewRegionCode = Utils.findRequiredViewAsType(source, R.id.textView_regionCode, "field 'textViewRegionCode'", TextView.class);
    }

    @Override
    public void unbind() {
        SubsidySearchActivity.MyAdapter.ViewHolder target = this.target;
        // The target is read before being cleared, so the five field resets below still reach the
        // holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewName = null;
        target.textViewCenter = null;
        target.textViewType = null;
        target.textViewCompanyName = null;
        target.textViewRegionCode = null;
    }
}
