/*
 * Binds the UsedSearchActivity search box, empty-state layout, refresh layout and load-more grid
 * to the activity's fields, and sends clicks on the search button to onViewClicked. unbind
 * reverses all of this and may run only once.
 */
package com.beldetec.farmingworkhelp.activity.used;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.view.GridViewWithLoadMore;

public class UsedSearchActivity_ViewBinding implements Unbinder {
    private UsedSearchActivity target;
    private View view7f0803f7;

    /**
     * Uses the window's decor view as the root, so this constructor only works after the content
     * view is set.
     */
    public UsedSearchActivity_ViewBinding(UsedSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UsedSearchActivity_ViewBinding(final UsedSearchActivity target, View source) {
        this.target = target;

        View view;
        target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editText_search, "field 'editTextSearch'", EditText.class);
        target.linearLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.linearLayout_empty, "field 'linearLayoutEmpty'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridViewWithLoadMore.class);
        // The search button has no field on the activity, so this binding keeps it only to detach
        // the listener later.
        view = Utils.findRequiredView(source, R.id.textView_search, "method 'onViewClicked'");
        view7f0803f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UsedSearchActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextSearch = null;
        target.linearLayoutEmpty = null;
        target.swipeRefreshLayout = null;
        target.gridView = null;

        // Removing the listener drops the button's reference back to the activity through the
        // anonymous listener.
        view7f0803f7.setOnClickListener(null);
        view7f0803f7 = null;
    }
}
