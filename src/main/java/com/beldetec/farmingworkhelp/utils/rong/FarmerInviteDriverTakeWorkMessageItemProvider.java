/*
 * Draws chat bubbles for FarmerInviteDriverTakeWorkMessage and handles taps on them. Both the
 * bubble text and the tap target depend on whether the user id stored on the device equals the
 * message's farmer id. When it does, the farmer sees an invite label and a tap opens their
 * published-work list; anyone else sees an invitation and a tap opens the detail of the message's
 * work. Burn-after-read messages of this type are not claimed by this provider.
 */
package com.beldetec.farmingworkhelp.utils.rong;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.activity.work.MyPublishedWorkActivity;
import com.beldetec.farmingworkhelp.activity.work.WorkDetailActivity;
import com.beldetec.farmingworkhelp.intent.WorkIntent;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class FarmerInviteDriverTakeWorkMessageItemProvider extends BaseMessageItemProvider<FarmerInviteDriverTakeWorkMessage> {

    public FarmerInviteDriverTakeWorkMessageItemProvider() {
        // Turns on the base provider's read-state option for this message type.
        mConfig.showReadState = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // The shared custom item layout is inflated here, and binding later looks up its rc_text
        // view, so the layout must contain that id.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_custom_message_item, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder itemViewHolder, ViewHolder messageViewHolder, FarmerInviteDriverTakeWorkMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView textView = (TextView) itemViewHolder.getView(R.id.rc_text);
        // A match means the current user is the farmer named in the message; any other user, or a
        // null id on either side, gets the invitation text instead.
        if(TextUtils.equals(SharedPreferencesUtil.getUserId(), content.getFarmerUserId())) {
            textView.setText("邀请机手接单");
        } else {
            textView.setText("农户邀请你接单");
        }
    }

    /**
     * 消息界面点击整条消息事件
     *
     * @param viewHolder     ViewHolder
     * @param content        消息类型
     * @param uiMessage      UI消息实体类
     * @param position       消息的位置
     * @param list           消息列表的数据源
     * @param listener IViewProviderListener 消息的点击事件
     * @return
     */
    @Override
    protected boolean onItemClick(ViewHolder viewHolder, FarmerInviteDriverTakeWorkMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Uses the same check as binding, so what is shown and where a tap leads always agree.
        if(TextUtils.equals(SharedPreferencesUtil.getUserId(), content.getFarmerUserId())) {
            Intent intent = new Intent(viewHolder.getContext(), MyPublishedWorkActivity.class);
            viewHolder.getContext().startActivity(intent);
        } else {
            WorkIntent obj = new WorkIntent();
            // Only the work id is set on the WorkIntent, which is passed under the extra key obj.
            obj.setId(content.getWorkId());

            Intent intent = new Intent();
            intent.setClass(viewHolder.getContext(), WorkDetailActivity.class);
            intent.putExtra("obj", obj);

            viewHolder.getContext().startActivity(intent);
        }

        // Returning true reports the tap as handled in both branches.
        return true;
    }

    /**
     * 是否由此 provider 展示该消息（阅后即焚消息除外）
     *
     * @param messageContent
     * @return
     */
    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // A message of this type flagged as burn-after-read returns false here, so this provider
        // does not display it.
        return messageContent instanceof FarmerInviteDriverTakeWorkMessage && !messageContent.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, FarmerInviteDriverTakeWorkMessage message) {
        // The conversation-list summary for this message is empty text.
        return new SpannableString("");
    }
}
