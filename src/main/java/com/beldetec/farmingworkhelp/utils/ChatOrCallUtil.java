/*
 * Opens a private chat or a phone dialer for an IChatOrCallRecord, and sends a logged-out user to
 * LoginActivity first. Both actions check login before anything else, then return silently when
 * their id or number is empty.
 */
package com.beldetec.farmingworkhelp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.beldetec.farmingworkhelp.activity.user.LoginActivity;
import com.beldetec.farmingworkhelp.intent.ChatIntent;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

public class ChatOrCallUtil {

    public static void chat(Context context, IChatOrCallRecord record) {
        if (!SharedPreferencesUtil.isLogin()) {
            // The target id goes along in a ChatIntent even when it is empty, because the login
            // check runs before the empty check.
            ChatIntent chatIntent = new ChatIntent();
            chatIntent.setToUserId(record.getToUserId());
            LoginActivity.start(context, chatIntent);
            return;
        }
        if (TextUtils.isEmpty(record.getToUserId())) {
            return;
        }
        // Opens a PRIVATE-type conversation keyed by the target user id through the io.rong IM
        // kit's RouteUtils.
        RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.PRIVATE, record.getToUserId());
    }

    public static void call(Context context, IChatOrCallRecord record) {
        if (!SharedPreferencesUtil.isLogin()) {
            // Unlike chat, no record data goes to the login screen, so the number is not carried
            // over.
            LoginActivity.start(context);
            return;
        }
        if (TextUtils.isEmpty(record.getRecordPhone())) {
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in, so no call-phone permission
        // is needed; for example, 12345 becomes tel:12345.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + record.getRecordPhone())));
    }

    public static void call(Context context, String tel) {
        // Wraps the bare number in a record whose user ids are null; call reads only
        // getRecordPhone.
        call(context, new IChatOrCallRecord() {
            @Override
            public String getRecordPhone() {
                return tel;
            }

            @Override
            public String getFromUserId() {
                return null;
            }

            @Override
            public String getToUserId() {
                return null;
            }
        });
    }

}
