// Stand-in for the RongCloud IMKit SDK (not served by any registry): the conversation list. One row per
// conversation of the connected user, newest first: the other party's name (its id while unknown) and the
// latest message's summary from its item provider; a tap opens the conversation through RouteUtils.
package io.rong.imkit.conversationlist;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class ConversationListFragment extends Fragment {
    private LinearLayout conversationList;
    private final Runnable observer = this::showConversations;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        conversationList = new LinearLayout(inflater.getContext());
        conversationList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(conversationList);
        return scrollView;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.addObserver(observer);
        showConversations();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIM.removeObserver(observer);
    }

    private void showConversations() {
        conversationList.removeAllViews();
        Context context = requireContext();
        for (Conversation conversation : RongIM.getConversationList()) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(24, 24, 24, 24);
            TextView nameView = new TextView(context);
            nameView.setTextSize(16);
            nameView.setText(nameOf(conversation.getTargetId()));
            row.addView(nameView);
            MessageContent content = conversation.getLatestMessage().getContent();
            BaseMessageItemProvider<?> provider = RongConfigCenter.conversationConfig().getMessageProvider(content);
            CharSequence summary = provider == null ? null : provider.getSummary(context, content);
            if (!TextUtils.isEmpty(summary)) {
                TextView summaryView = new TextView(context);
                summaryView.setText(summary);
                row.addView(summaryView);
            }
            row.setOnClickListener(v -> RouteUtils.routeToConversationActivity(v.getContext(), conversation.getConversationType(), conversation.getTargetId()));
            conversationList.addView(row);
        }
    }

    private String nameOf(String userId) {
        UserInfo userInfo = RongIM.getInstance().getUserInfo(userId);
        return userInfo == null || TextUtils.isEmpty(userInfo.getName()) ? userId : userInfo.getName();
    }
}
