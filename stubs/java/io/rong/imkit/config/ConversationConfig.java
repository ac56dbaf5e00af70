// Stand-in for the RongCloud IMKit SDK (not served by any registry): the registered message item providers.
package io.rong.imkit.config;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

public class ConversationConfig {
    private final List<BaseMessageItemProvider<?>> providers = new ArrayList<>();

    public void addMessageProvider(BaseMessageItemProvider<?> provider) {
        providers.add(provider);
    }

    /**
     * The first provider that shows this content, or null.
     */
    public BaseMessageItemProvider<?> getMessageProvider(MessageContent messageContent) {
        for (BaseMessageItemProvider<?> provider : providers) {
            if (provider.isItemViewType(messageContent)) {
                return provider;
            }
        }
        return null;
    }

    void clear() {
        providers.clear();
    }
}
