/*
 * Binds the six TextViews of one subsidy row holder used by the list screen's adapter, and clears
 * them again. The constructor looks up each view by id inside the row view and stores it on the
 * holder. unbind nulls the same six fields. findRequiredViewAsType throws if a view is missing or
 * has another type, so the row layout must contain all six ids.
 */
package com.beldetec.farmingworkhelp.activity.subsidy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class SubsidyListActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. unbind sets this to null, which is how a second unbind call is detected.
     */
    private SubsidyListActivity.MyAdapter.ViewHolder target;

    public SubsidyListActivity$MyAdapter$ViewHolder_ViewBinding(SubsidyListActivity.MyAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches only inside the row view passed in, so rows never share views. The
        // quoted field name only appears in the exception message when the lookup fails.
        target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
        target.textViewCenter = Utils.findRequiredViewAsType(source, R.id.textView_center, "field 'textViewCenter'", TextView.class);
        target.textViewType = Utils.findRequiredViewAsType(source, R.id.textView_type, "field 'textViewType'", TextView.class);
        target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.textView_companyName, "field 'textViewCompanyName'", TextView.class);
        target.textViewYear = Utils.findRequiredViewAsType(source, R.id.textView_year, "field 'textViewYear'", TextView.class);
        target.textViewRegionCode = Utils.findRequiredViewAsType(source, R.id.textView_regionCode, "field 'textViewRegionCode'", TextView.class);
    }

    @Override
    public void unbind() {
        SubsidyListActivity.MyAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of doing nothing, because the target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewName = null;
        target.textViewCenter = null;
        target.textViewType = null;
        target.textViewCompanyName = null;
        target.textViewYear = null;
        target.textViewRegionCode = null;
    }
}
