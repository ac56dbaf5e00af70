// Stand-in for the RongCloud IMKit SDK and its server (not served by any registry), in process: a non-empty token
// connects (the token is taken as the user's id), messages are kept in memory and reported sent, and user info
// comes from a cache filled by the app's provider. Callbacks run on the main thread.
// Tests read the state through getCurrentUserId and getMessages; the chat screens through getMessages and
// getConversationList.
package io.rong.imkit;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class RongIM {
    private static final RongIM instance = new RongIM();

    private static RongIMClient.ConnectionStatusListener connectionStatusListener;
    private static UserDataProvider.UserInfoProvider userInfoProvider;
    private static String currentUserId;
    // Every message sent in this process, oldest first.
    private static final List<Message> messages = new ArrayList<>();
    private static final Map<String, UserInfo> userInfoCache = new HashMap<>();
    // Ids already asked of the provider, so a screen redrawing does not ask again.
    private static final Set<String> askedUserIds = new HashSet<>();
    // Open chat screens, redrawn when a user connects, a message is sent or a user's info arrives.
    private static final List<Runnable> observers = new ArrayList<>();

    public static RongIM getInstance() {
        return instance;
    }

    /**
     * Starts from empty state, so each new Application begins with no connection, messages or cache.
     */
    public static void init(Application application, String appKey, boolean enablePush) {
        connectionStatusListener = null;
        userInfoProvider = null;
        currentUserId = null;
        messages.clear();
        userInfoCache.clear();
        askedUserIds.clear();
        observers.clear();
        RongConfigCenter.reset();
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            post(() -> callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
            return;
        }
        currentUserId = token;
        reportStatus(ConnectionStatus.CONNECTED);
        post(() -> {
            callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(token);
            notifyObservers();
        });
    }

    public void logout() {
        currentUserId = null;
        reportStatus(ConnectionStatus.SIGNED_OUT);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
        notifyObservers();
    }

    /**
     * Keeps the message with the connected user as sender, then reports it attached and sent.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        message.setSenderUserId(currentUserId);
        messages.add(message);
        post(() -> {
            callback.onAttached(message);
            callback.onSuccess(message);
            notifyObservers();
        });
    }

    /**
     * The cached user, else what the provider gives at once (asked once per id), else null.
     */
    public UserInfo getUserInfo(String userId) {
        UserInfo userInfo = userInfoCache.get(userId);
        if (userInfo == null && userInfoProvider != null && askedUserIds.add(userId)) {
            userInfo = userInfoProvider.getUserInfo(userId);
            if (userInfo != null) {
                userInfoCache.put(userId, userInfo);
            }
        }
        return userInfo;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    /**
     * The messages between the connected user and targetId, oldest first.
     */
    public static List<Message> getMessages(Conversation.ConversationType conversationType, String targetId) {
        List<Message> result = new ArrayList<>();
        for (Message message : messages) {
            if (message.getConversationType() == conversationType && TextUtils.equals(otherParty(message), targetId)) {
                result.add(message);
            }
        }
        return result;
    }

    /**
     * The connected user's conversations, the one with the newest message first.
     */
    public static List<Conversation> getConversationList() {
        List<Conversation> result = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message message = messages.get(i);
            String targetId = otherParty(message);
            if (targetId != null && seen.add(message.getConversationType() + ":" + targetId)) {
                result.add(new Conversation(message.getConversationType(), targetId, message));
            }
        }
        return result;
    }

    public static void addObserver(Runnable observer) {
        observers.add(observer);
    }

    public static void removeObserver(Runnable observer) {
        observers.remove(observer);
    }

    /**
     * The other party of a message the connected user sent or received, or null for a message of others.
     */
    private static String otherParty(Message message) {
        if (Objects.equals(message.getSenderUserId(), currentUserId)) {
            return message.getTargetId();
        }
        if (Objects.equals(message.getTargetId(), currentUserId)) {
            return message.getSenderUserId();
        }
        return null;
    }

    private static void reportStatus(ConnectionStatus status) {
        RongIMClient.ConnectionStatusListener listener = connectionStatusListener;
        if (listener != null) {
            post(() -> listener.onChanged(status));
        }
    }

    private static void notifyObservers() {
        for (Runnable observer : new ArrayList<>(observers)) {
            observer.run();
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
