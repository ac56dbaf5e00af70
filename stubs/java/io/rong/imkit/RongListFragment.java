// Stand-in for the RongCloud IMKit SDK (not served by any registry): what the two chat screens share. A scrolling
// column of rows, built in code, emptied and refilled by addRows when the screen resumes and, while it is shown,
// whenever a user connects, a message is sent or a user's info arrives (RongIM's observers).
package io.rong.imkit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import io.rong.imlib.model.UserInfo;

public abstract class RongListFragment extends Fragment {
    private final Runnable observer = this::showRows;
    protected LinearLayout rows;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        rows = new LinearLayout(inflater.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(rows);
        return scrollView;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.addObserver(observer);
        showRows();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIM.removeObserver(observer);
    }

    private void showRows() {
        rows.removeAllViews();
        addRows();
    }

    /**
     * Adds the rows of the current state to the emptied column.
     */
    protected abstract void addRows();

    /**
     * The user's name, or its id while the name is unknown.
     */
    protected static String nameOf(String userId) {
        UserInfo userInfo = RongIM.getInstance().getUserInfo(userId);
        return userInfo == null || TextUtils.isEmpty(userInfo.getName()) ? userId : userInfo.getName();
    }
}
