/*
 * Bottom dialog offering share targets. The WeChat chat and WeChat Moments entries build a
 * webpage-share request through the WeChat open SDK, notify the listener and close the dialog,
 * while cancel only closes it.
 */
package com.beldetec.farmingworkhelp.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.utils.WXUtil;

public class ShareDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Host context saved in onAttach; used to inflate the layout, create the dialog and create the
     * WeChat API object.
     */
    private Context context = null;

    private OnShareClickListener onShareClickListener = null;

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        @SuppressLint("InflateParams")
        View view = View.inflate(context, R.layout.dialog_share,null);

        // All five entries share this fragment as their click listener, and onClick tells them
        // apart by view id.
        LinearLayout wechat = view.findViewById(R.id.linearLayout_wechat);
        LinearLayout friend = view.findViewById(R.id.linearLayout_friend);
        LinearLayout qq = view.findViewById(R.id.linearLayout_qq);
        LinearLayout weibo = view.findViewById(R.id.linearLayout_weibo);
        TextView cancel = view.findViewById(R.id.dialog_textView_cancel);

        wechat.setOnClickListener(this);
        friend.setOnClickListener(this);
        qq.setOnClickListener(this);
        weibo.setOnClickListener(this);
        cancel.setOnClickListener(this);

        // Same window setup as the other bottom dialogs: full width, at the bottom, no decor
        // padding, with the dialog animation style.
        Dialog dialog = new Dialog(context, R.style.Theme_FarmingWorkHelp_Dialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.Theme_FarmingWorkHelp_Dialog_AnimationStyle);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        return dialog;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_textView_cancel) {
            dismiss();
        } else if (id == R.id.linearLayout_wechat) {
            doWeChatShare(false);
        } else if (id == R.id.linearLayout_friend) {
            doWeChatShare(true);
        }
    }

    /**
     * Creates and registers a new API instance on every call, then builds a webpage message with a
     * title, a description and the launcher icon as its thumbnail, converted to bytes by
     * WXUtil.bmpToByteArray.
     */
    private void doWeChatShare(boolean isFriend) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context,"YOUR_WECHAT_APP_ID",true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = "http://app.example/download.html";

        WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
        wxMediaMessage.title = "农事帮";
        wxMediaMessage.description = "农事作业智能撮合平台，一键呼叫农机作业，立即加入→";

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher);
        wxMediaMessage.thumbData = WXUtil.bmpToByteArray(bitmap,false);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxMediaMessage;
        // true selects the Moments timeline scene; false selects a one-to-one chat.
        if (isFriend) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }

        iwxapi.sendReq(req);

        // The listener runs once the request has been passed to sendReq, without waiting for any
        // share result, and the dialog then closes.
        if (onShareClickListener != null) {
            onShareClickListener.onShare();
        }
        dismiss();
    }

    /**
     * Callback fired after a WeChat share request is sent.
     */
    public interface OnShareClickListener {
        void onShare();
    }
}
