// Stand-in for the RongCloud IMKit SDK (not served by any registry): opens the activities the app registers for
// the chat screens.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

public class RouteUtils {
    // Intent extras read by ConversationFragment.
    public static final String TARGET_ID = "targetId";
    public static final String CONVERSATION_TYPE = "ConversationType";

    private static final Map<RongActivityType, Class<? extends Activity>> activities = new HashMap<>();

    public enum RongActivityType {
        ConversationListActivity,
        ConversationActivity
    }

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activityClass) {
        activities.put(type, activityClass);
    }

    public static void routeToConversationActivity(Context context, Conversation.ConversationType conversationType, String targetId) {
        Intent intent = new Intent(context, activities.get(RongActivityType.ConversationActivity));
        intent.putExtra(TARGET_ID, targetId);
        intent.putExtra(CONVERSATION_TYPE, conversationType.name());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
