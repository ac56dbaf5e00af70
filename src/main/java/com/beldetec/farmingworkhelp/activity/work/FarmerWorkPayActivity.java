/*
 * Lets a farmer pay for a work order, taken from the launching intent, by choosing WeChat, Alipay
 * or bank card and then pressing confirm. The chosen method is held in currentPayType. Confirm
 * sends the order id to the server for that method and hands the returned data to the matching
 * payment SDK. Alipay's result comes back from a worker thread through mHandler. WeChat's result
 * arrives as a local broadcast, caught by the receiver registered in initView and unregistered in
 * onDestroy. Both success paths open FarmerWorkPaySucceedActivity, set RESULT_OK with the original
 * intent and finish; other outcomes show a toast and leave the screen open.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.PayResultBean;
import com.beldetec.farmingworkhelp.http.bean.order.WeChatPayBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.work.PayWorkRequestBean;
import com.beldetec.farmingworkhelp.intent.WorkPayIntent;

import java.util.Map;

import retrofit2.Call;

public class FarmerWorkPayActivity extends BaseActivity {

    @BindView(R.id.textView_price)
    TextView textViewPrice;
    @BindView(R.id.textView_orderCode)
    TextView textViewOrderCode;
    @BindView(R.id.imageView_wechat)
    ImageView imageViewWechat;
    @BindView(R.id.imageView_alipay)
    ImageView imageViewAlipay;
    @BindView(R.id.imageView_bankcard)
    ImageView imageViewBankcard;

    /**
     * Set in initData from the "obj" extra. Confirm reads its id, so initData must have run before
     * any click.
     */
    private WorkPayIntent workPayIntent = null;
    //1:支付宝,2:微信,3:银行卡
    private String currentPayType = "2";
    /**
     * Receives the WeChat payment outcome as a local broadcast. It is registered in initView and
     * removed in onDestroy, so it fires only while this activity is alive.
     */
    private BroadcastReceiver broadcastReceiver;
    private LocalBroadcastManager mBroadcastManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("支付");

        mBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // An intent without the extra yields -100, which matches neither named code, so it
                // falls through to the error toast.
                int code = intent.getIntExtra("com.beldetec.goldbird.WECHAT_PAY_RESULT_EXTRA", -100);

                switch (code) {
                    // On success, opens the success screen, returns RESULT_OK with the intent that
                    // started this activity, then closes this activity.
                    case BaseResp.ErrCode.ERR_OK:
                        goActivity(FarmerWorkPaySucceedActivity.class);
                        FarmerWorkPayActivity.this.setResult(RESULT_OK, getIntent());
                        finish();
                        break;
                    // A cancelled payment only shows a toast and leaves the screen open with the
                    // current selection.
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        Toast.makeText(FarmerWorkPayActivity.this.context, "取消支付", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(FarmerWorkPayActivity.this.context, "支付错误", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        };

        // Only local broadcasts with exactly this action reach the receiver, so whatever reports
        // WeChat results has to use the same string.
        IntentFilter filter = new IntentFilter("com.beldetec.goldbird.WECHAT_PAY_RESULT_ACTION");
        mBroadcastManager.registerReceiver(broadcastReceiver, filter);

    }

    @Override
    public void initData() {
        workPayIntent = (WorkPayIntent) getIntent().getSerializableExtra("obj");
        // The price and id are shown exactly as the intent gives them, with no formatting.
        textViewPrice.setText(workPayIntent.getPrice());
        textViewOrderCode.setText(workPayIntent.getId());
    }


    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_farmer_work_pay;
    }

    /**
     * The three method rows only change the selection and its check marks. Network calls happen
     * only on confirm.
     */
    @OnClick({R.id.linearLayout_wechat, R.id.linearLayout_alipay, R.id.linearLayout_bankcard, R.id.textView_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_wechat:
                // The codes follow the mapping in the field's comment: "2" is WeChat, "1" Alipay,
                // "3" bank card. Each row checks its own icon and unchecks the other two, so after
                // any row tap exactly one icon is checked.
                currentPayType = "2";
                imageViewWechat.setImageResource(R.drawable.ic_check_circle_checked);
                imageViewAlipay.setImageResource(R.drawable.ic_check_circle_unchecked);
                imageViewBankcard.setImageResource(R.drawable.ic_check_circle_unchecked);
                break;
            case R.id.linearLayout_alipay:
                currentPayType = "1";
                imageViewWechat.setImageResource(R.drawable.ic_check_circle_unchecked);
                imageViewAlipay.setImageResource(R.drawable.ic_check_circle_checked);
                imageViewBankcard.setImageResource(R.drawable.ic_check_circle_unchecked);
                break;
            case R.id.linearLayout_bankcard:
                currentPayType = "3";
                imageViewWechat.setImageResource(R.drawable.ic_check_circle_unchecked);
                imageViewAlipay.setImageResource(R.drawable.ic_check_circle_unchecked);
                imageViewBankcard.setImageResource(R.drawable.ic_check_circle_checked);
                break;
            // Confirm builds a request that holds only the order id, and the server returns
            // payment data for the chosen method.
            case R.id.textView_confirm:
                PayWorkRequestBean bean = new PayWorkRequestBean();
                bean.setTaskId(workPayIntent.getId());

                switch (currentPayType) {
                    case "1":
                        RetrofitClient.getInstance().PayWorkAlipay(context, new HttpRequest<>(bean), new OnHttpResultListener<HttpResult<String>>() {
                            @Override
                            public void onResponse(Call<HttpResult<String>> call, HttpResult<String> response) {
                                // The server's result string is passed unchanged to the Alipay SDK
                                // as its order info.
                                final String orderInfo = response.getResult();
                                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a
                                // new thread. It reports back through mHandler rather than
                                // touching views from that thread.
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(FarmerWorkPayActivity.this);
                                        // The second argument asks the SDK to show its loading
                                        // indicator while the payment runs.
                                        Map<String, String> result = alipay.payV2(orderInfo, true);

                                        Message msg = new Message();
                                        // what is set to 1, but handleMessage never checks it; it
                                        // treats every message it gets as an Alipay result map.
                                        msg.what = 1;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);

                                    }
                                };

                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<String>> call, HttpResult<String> response, Throwable t) {
                                return false;
                            }
                        });
                        break;
                    case "2":
                        RetrofitClient.getInstance().PayWorkWechat(context, new HttpRequest<>(bean), new OnHttpResultListener<HttpResult<WeChatPayBean>>() {
                            @Override
                            public void onResponse(Call<HttpResult<WeChatPayBean>> call, HttpResult<WeChatPayBean> response) {
                                WeChatPayBean weChatPayBean = response.getResult();
                                // Creates the WeChat API handle for this context. The pay request
                                // fields below are copied one for one from the server's response.
                                IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
                                PayReq request = new PayReq();
                                request.appId = weChatPayBean.getAppid();
                                request.partnerId = weChatPayBean.getPartnerid();
                                request.prepayId = weChatPayBean.getPrepayid();
                                request.packageValue = weChatPayBean.getPackageX();
                                request.nonceStr = weChatPayBean.getNoncestr();
                                request.timeStamp = weChatPayBean.getTimestamp();
                                // The server-issued sign covers these values, so they are passed
                                // through unchanged.
                                request.sign = weChatPayBean.getSign();
                                // sendReq only hands the request to WeChat. The outcome arrives
                                // later through the broadcast receiver set up in initView.
                                msgApi.sendReq(request);
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<WeChatPayBean>> call, HttpResult<WeChatPayBean> response, Throwable t) {
                                return false;
                            }
                        });
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Created while the activity is being built, so it runs on that thread. This lets the Alipay
     * result update views and finish the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResultBean payResultBean = new PayResultBean((Map<String, String>) msg.obj);
            String resultInfo = payResultBean.getResult();
            String resultStatus = payResultBean.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // Same success handling as the WeChat receiver: success screen, RESULT_OK with the
                // launching intent, then finish.
                goActivity(FarmerWorkPaySucceedActivity.class);
                setResult(RESULT_OK, getIntent());
                finish();
            } else if (TextUtils.equals(resultStatus, "6001")) {
                // Status "6001" shows the cancel toast. Any other status, including null, falls to
                // the failure toast below.
                Toast.makeText(context, "取消支付", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in initView; without it the local broadcast manager would
        // keep delivering to this finished activity.
        mBroadcastManager.unregisterReceiver(broadcastReceiver);
        mBroadcastManager = null;
        broadcastReceiver = null;
    }
}
