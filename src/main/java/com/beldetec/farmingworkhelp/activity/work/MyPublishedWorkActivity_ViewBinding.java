/*
 * Connects the published-work screen's empty-state layout, swipe-refresh container and load-more
 * list to the activity's fields by id. When no source view is given, it searches the window's
 * decor view. unbind clears the three fields and throws on a second call.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;

public class MyPublishedWorkActivity_ViewBinding implements Unbinder {
    private MyPublishedWorkActivity target;

    public MyPublishedWorkActivity_ViewBinding(MyPublishedWorkActivity target) {
        // The decor view is the window's root, so the ids are looked up across all the content the
        // activity has set, and that content must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    public MyPublishedWorkActivity_ViewBinding(MyPublishedWorkActivity target, View source) {
        this.target = target;

        target.linearLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.linearLayout_empty, "field 'linearLayoutEmpty'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewWithLoadMore.class);
    }

    @Override
    public void unbind() {
        MyPublishedWorkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayoutEmpty = null;
        target.swipeRefreshLayout = null;
        target.listView = null;
    }
}
