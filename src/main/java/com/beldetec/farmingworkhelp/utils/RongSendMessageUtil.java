/*
 * Sends three kinds of custom private message through the RongIM client: a farmer inviting a
 * driver to take a job, a driver telling a farmer the job was taken, and a driver reminding a
 * farmer to pay. Each method builds the content with the matching message class, wraps it in a
 * private-conversation Message and calls sendMessage with a fixed notification text. The callbacks
 * are empty, so each method returns at once and the send result never reaches the caller.
 */
package com.beldetec.farmingworkhelp.utils;

import com.beldetec.farmingworkhelp.utils.rong.DriverRemindFarmerPayMessage;
import com.beldetec.farmingworkhelp.utils.rong.DriverTaskWorkMessage;
import com.beldetec.farmingworkhelp.utils.rong.FarmerInviteDriverTakeWorkMessage;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * 融云消息发送帮助类
 *
 */
public class RongSendMessageUtil {

    /**
     * 根据机手id发送农户邀请机手接单消息
     * @param driverId
     * @param farmerId
     * @param type
     */
    public static void sendFarmerInviteDriverTakeWorkMessage(String driverId,String farmerId,String type) {
        // The driver id is the private conversation target, so the driver receives the invitation.
        // The ids and type travel inside the message content.
        Message message = Message.obtain(driverId, Conversation.ConversationType.PRIVATE, FarmerInviteDriverTakeWorkMessage.obtain(driverId, farmerId, type));
        // The same fixed text is passed as both the push content and the push data.
        RongIM.getInstance().sendMessage(message, "农户邀请你接单", "农户邀请你接单", new IRongCallback.ISendMessageCallback() {
            // onAttached, onError and onSuccess do nothing, so a failed send leaves no trace here.
            @Override
            public void onAttached(Message message) {
            }
            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }
            @Override
            public void onSuccess(Message message) {
            }
        });
    }

    /**
     * 发送机手接单信息到农户
     * @param driverId
     * @param farmerId
     * @param taskId
     */
    public static void sendDriverTakeWorkMessageToFarmer(String driverId,String farmerId,String taskId) {
        // Targets the farmer, who learns from the content which task the driver took.
        Message message = Message.obtain(farmerId, Conversation.ConversationType.PRIVATE, DriverTaskWorkMessage.obtain(driverId, farmerId, taskId));
        RongIM.getInstance().sendMessage(message, "发布的农活有人接单", "发布的农活有人接单", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onSuccess(Message message) {
            }
        });
    }

    /**
     * 机手提醒农户支付
     * @param driverId
     * @param farmerId
     * @param orderId
     * @param type
     */
    public static void sendDriverRemindFarmerPayMessage(String driverId,String farmerId,String orderId,String type) {
        // Targets the conversation whose id is orderId, while driverId, farmerId, orderId and type
        // are carried in the content.
        Message message = Message.obtain(orderId, Conversation.ConversationType.PRIVATE, DriverRemindFarmerPayMessage.obtain(driverId, farmerId, orderId, type));
        // As in the other two methods, the fixed text fills both push fields and the callbacks are
        // empty.
        RongIM.getInstance().sendMessage(message, "机手提醒你付款", "机手提醒你付款", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onSuccess(Message message) {
            }
        });
    }

}
