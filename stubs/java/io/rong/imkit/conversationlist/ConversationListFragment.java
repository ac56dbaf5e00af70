// Stand-in for the RongCloud IMKit SDK (not served by any registry): the conversation list. One row per
// conversation of the connected user, newest first: the other party's name (its id while unknown) and the
// latest message's summary from its item provider; a tap opens the conversation through RouteUtils.
package io.rong.imkit.conversationlist;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.RongListFragment;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

public class ConversationListFragment extends RongListFragment {
    @Override
    protected void addRows() {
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
            rows.addView(row);
        }
    }
}
