// Stand-in for the RongCloud IMKit SDK (not served by any registry): the chat screen. It lists the messages of the
// conversation named by the activity's intent (RouteUtils extras), each under its sender's name and drawn by the
// registered item provider; messages no provider shows are left out. Views are built in code; the column and
// its redrawing come from RongListFragment.
package io.rong.imkit.conversation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.RongListFragment;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ConversationFragment extends RongListFragment {
    @Override
    protected void addRows() {
        Intent intent = requireActivity().getIntent();
        String targetId = intent.getStringExtra(RouteUtils.TARGET_ID);
        String type = intent.getStringExtra(RouteUtils.CONVERSATION_TYPE);
        if (targetId == null || type == null) {
            return;
        }
        List<UiMessage> uiMessages = new ArrayList<>();
        for (Message message : RongIM.getMessages(Conversation.ConversationType.valueOf(type), targetId)) {
            uiMessages.add(new UiMessage(message));
        }
        Context context = requireContext();
        String currentUserId = RongIM.getInstance().getCurrentUserId();
        for (int i = 0; i < uiMessages.size(); i++) {
            UiMessage uiMessage = uiMessages.get(i);
            Message message = uiMessage.getMessage();
            BaseMessageItemProvider<?> provider = RongConfigCenter.conversationConfig().getMessageProvider(message.getContent());
            if (provider == null) {
                continue;
            }
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(24, 12, 24, 12);
            // The connected user's own messages on the right.
            row.setGravity(TextUtils.equals(message.getSenderUserId(), currentUserId) ? Gravity.END : Gravity.START);
            TextView nameView = new TextView(context);
            nameView.setText(nameOf(message.getSenderUserId()));
            row.addView(nameView);
            provider.addContentView(new ViewHolder(context, row), uiMessage, i, uiMessages);
            rows.addView(row);
        }
    }
}
