/*
 * Fills the five display fields of a search-result row holder from the row's inflated view and
 * clears them again in unbind. The holder's constructor creates this binding, so each row view is
 * looked up only once; the adapter then reuses the holder through the view's tag.
 */
package com.beldetec.farmingworkhelp.activity.used;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetec.farmingworkhelp.R;

public class UsedSearchActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UsedSearchActivity.MyAdapter.ViewHolder target;

    /**
     * No row view gets a listener, so no views are kept here. A missing id or a wrong view type
     * throws during construction.
     */
    public UsedSearchActivity$MyAdapter$ViewHolder_ViewBinding(UsedSearchActivity.MyAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imageViewCoverUrl = Utils.findRequiredViewAsType(source, R.id.imageView_coverUrl, "field 'imageViewCoverUrl'", RoundedImageView.class);
        target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
        target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'textViewPrice'", TextView.class);
        target.textViewYear = Utils.findRequiredViewAsType(source, R.id.textView_year, "field 'textViewYear'", TextView.class);
        target.textViewCreateTime = Utils.findRequiredViewAsType(source, R.id.textView_createTime, "field 'textViewCreateTime'", TextView.class);
    }

    @Override
    public void unbind() {
        UsedSearchActivity.MyAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewCoverUrl = null;
        target.textViewName = null;
        target.textViewPrice = null;
        target.textViewYear = null;
        target.textViewCreateTime = null;
    }
}
