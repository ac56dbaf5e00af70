/*
 * Wires SubsidyListActivity to its layout. It finds the empty view, the refresh layout and the
 * load-more list, and routes clicks on the search text to onViewClicked. unbind clears those
 * fields, removes the click listener and can only run once.
 */
package com.beldetec.farmingworkhelp.activity.subsidy;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;

public class SubsidyListActivity_ViewBinding implements Unbinder {
    private SubsidyListActivity target;

    /**
     * Kept so unbind can detach the click listener from the search text view.
     */
    private View view7f0803f7;

    public SubsidyListActivity_ViewBinding(SubsidyListActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public SubsidyListActivity_ViewBinding(final SubsidyListActivity target, View source) {
        this.target = target;

        View view;
        target.linearLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.linearLayout_empty, "field 'linearLayoutEmpty'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewWithLoadMore.class);
        // findRequiredView throws if the layout has no view with this id. The quoted method name
        // only appears in that error.
        view = Utils.findRequiredView(source, R.id.textView_search, "method 'onViewClicked'");
        view7f0803f7 = view;
        // Each click is forwarded through ButterKnife's DebouncingOnClickListener to onViewClicked
        // with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SubsidyListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayoutEmpty = null;
        target.swipeRefreshLayout = null;
        target.listView = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        view7f0803f7.setOnClickListener(null);
        view7f0803f7 = null;
    }
}
