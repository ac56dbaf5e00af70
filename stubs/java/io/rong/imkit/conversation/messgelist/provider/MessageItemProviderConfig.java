// Stand-in for the RongCloud IMKit SDK (not served by any registry): display settings of an item provider.
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {
    public boolean showReadState = false;
}
