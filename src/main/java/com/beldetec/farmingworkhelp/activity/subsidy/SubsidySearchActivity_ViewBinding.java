/*
 * Wires SubsidySearchActivity to its layout. It finds the search box, the empty view, the refresh
 * layout and the load-more list, and sends clicks on the search text to onViewClicked. unbind
 * nulls those four fields, detaches the click listener and throws if called a second time.
 */
package com.beldetec.farmingworkhelp.activity.subsidy;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;

public class SubsidySearchActivity_ViewBinding implements Unbinder {
    private SubsidySearchActivity target;

    /**
     * Holds the search text view so unbind can remove its click listener.
     */
    private View view7f0803f7;

    public SubsidySearchActivity_ViewBinding(SubsidySearchActivity target) {
        // Binding against the decor view searches the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    public SubsidySearchActivity_ViewBinding(final SubsidySearchActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type. The
        // quoted field name is used only in that message.
        target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editText_search,
                "field 'editTextSearch'", EditText.class);
        target.linearLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.linearLayout_empty,
                "field 'linearLayoutEmpty'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout,
                "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'",
                ListViewWithLoadMore.class);
        // The search text view must exist in the layout, or this throws.
        view = Utils.findRequiredView(source, R.id.textView_search, "method 'onViewClicked'");
        view7f0803f7 = view;
        // Clicks go through ButterKnife's DebouncingOnClickListener, whose doClick passes the view
        // to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SubsidySearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a repeat unbind fail at the check above.
        this.target = null;

        target.editTextSearch = null;
        target.linearLayoutEmpty = null;
        target.swipeRefreshLayout = null;
        target.listView = null;

        // Detaching the listener drops the anonymous listener's reference to the activity.
        view7f0803f7.setOnClickListener(null);
        view7f0803f7 = null;
    }
}
