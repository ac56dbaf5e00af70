package com.beldetec.farmingworkhelp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat calls this activity back after a sign-in (SendAuth) or a share. A sign-in result is passed
 * on to LoginActivity as a local broadcast: the error code (0 ok, -2 cancelled, -4 denied) and, on
 * success, the auth code. It shows nothing and closes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String WECHAT_AUTH_RESULT_ACTION = "com.beldetec.goldbird.WECHAT_AUTH_RESULT_ACTION";
    public static final String WECHAT_AUTH_ERR_RESULT_EXTRA = "com.beldetec.goldbird.WECHAT_AUTH_ERR_RESULT_EXTRA";
    public static final String WECHAT_AUTH_CODE_RESULT_EXTRA = "com.beldetec.goldbird.WECHAT_AUTH_CODE_RESULT_EXTRA";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same app id as LoginActivity, which sent the request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // An intent WeChat did not send is not handled; the activity just closes.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Share results need no answer; only sign-in results are sent on.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            Intent intent = new Intent(WECHAT_AUTH_RESULT_ACTION);
            intent.putExtra(WECHAT_AUTH_ERR_RESULT_EXTRA, baseResp.errCode);
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                intent.putExtra(WECHAT_AUTH_CODE_RESULT_EXTRA, ((SendAuth.Resp) baseResp).code);
            }
            // LoginActivity registers on the application context's manager.
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        }
        finish();
    }
}
