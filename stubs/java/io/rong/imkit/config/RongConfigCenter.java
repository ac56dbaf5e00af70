// Stand-in for the RongCloud IMKit SDK (not served by any registry): entry to the conversation settings.
package io.rong.imkit.config;

public class RongConfigCenter {
    private static final ConversationConfig conversationConfig = new ConversationConfig();

    public static ConversationConfig conversationConfig() {
        return conversationConfig;
    }

    /**
     * Called by RongIM.init, so a new Application does not keep the providers of an earlier one.
     */
    public static void reset() {
        conversationConfig.clear();
    }
}
