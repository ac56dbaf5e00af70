// Stand-in for the RongCloud IMKit SDK (not served by any registry): the base of the app's message item
// providers. ConversationFragment and ConversationListFragment use the public methods at the end.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.ViewGroup;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public abstract class BaseMessageItemProvider<T extends MessageContent> {
    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T t, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    protected abstract boolean onItemClick(ViewHolder holder, T t, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    protected abstract boolean isMessageViewType(MessageContent messageContent);

    public abstract Spannable getSummarySpannable(Context context, T t);

    public boolean isItemViewType(MessageContent messageContent) {
        return isMessageViewType(messageContent);
    }

    /**
     * Creates the message's content view, binds it and adds it to the row held by itemHolder; a tap on it goes to
     * onItemClick.
     */
    @SuppressWarnings("unchecked")
    public void addContentView(ViewHolder itemHolder, UiMessage uiMessage, int position, List<UiMessage> list) {
        ViewGroup row = (ViewGroup) itemHolder.getConvertView();
        ViewHolder holder = onCreateMessageContentViewHolder(row, 0);
        T content = (T) uiMessage.getMessage().getContent();
        bindMessageContentViewHolder(holder, itemHolder, content, uiMessage, position, list, null);
        holder.getConvertView().setOnClickListener(v -> onItemClick(itemHolder, content, uiMessage, position, list, null));
        row.addView(holder.getConvertView());
    }

    @SuppressWarnings("unchecked")
    public Spannable getSummary(Context context, MessageContent messageContent) {
        return getSummarySpannable(context, (T) messageContent);
    }
}
