/*
 * Runs the payment screen for one order. It loads the order by the id passed in the launching
 * intent, shows the order code and formatted pay price, and lets the user pick a payment channel.
 * On confirm it asks the server for payment parameters for the chosen channel. For WeChat the
 * server's fields are packed into a PayReq for the WeChat SDK, and the outcome arrives later as a
 * local broadcast carrying an int code. For Alipay the server's string is paid on a background
 * thread and the result map comes back through mHandler; both paths end success the same way,
 * opening PaySucceedActivity, setting RESULT_OK and finishing.
 */
package com.beldetec.farmingworkhelp.activity.machine;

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
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.PayResultBean;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.order.OrderBean;
import com.beldetec.farmingworkhelp.http.bean.order.WeChatPayBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.order.GetOrderRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.order.PayRequestBean;
import com.beldetec.farmingworkhelp.intent.OrderIntent;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class OrderPayActivity extends BaseActivity {

    @BindView(R.id.textView_orderCode)
    TextView textViewOrderCode;
    @BindView(R.id.textView_price)
    TextView textViewPrice;
    @BindView(R.id.imageView_wechat)
    ImageView imageViewWechat;
    @BindView(R.id.imageView_alipay)
    ImageView imageViewAlipay;
    @BindView(R.id.imageView_bankcard)
    ImageView imageViewBankcard;

    /**
     * Read in initData from the "obj" extra; its id is used both to fetch the order and to build
     * the pay request, so a confirm tap relies on initData having filled it.
     */
    private OrderIntent orderIntent = null;
    // "1" = Alipay, "2" = WeChat, "3" = bank card
    private String currentPayType = "2";

    /**
     * Kept so onDestroy can unregister the same receiver from the same manager.
     */
    private LocalBroadcastManager mBroadcastManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_order_pay;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public void initView() {
        setTitle("支付");

        // Uses the application context to get the process-wide manager; the receiver only sees
        // intents sent through LocalBroadcastManager with exactly this action.
        mBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        IntentFilter intentFilter = new IntentFilter("com.beldetec.goldbird.WECHAT_PAY_RESULT_ACTION");
        mBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void initData() {
        // A missing extra gives null here, and the next getId call then throws
        // NullPointerException.
        orderIntent = (OrderIntent) getIntent().getSerializableExtra("obj");

        GetOrderRequestBean getOrderRequestBean = new GetOrderRequestBean();
        getOrderRequestBean.setId(orderIntent.getId());

        // The response is a page of records; only the first is used, and a null or empty list
        // leaves the price and code views as they were.
        RetrofitClient.getInstance().GetOrder(context, new HttpRequest<>(getOrderRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<OrderBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<RecordsBean<OrderBean>>> call, HttpResult<RecordsBean<OrderBean>> body) {
                List<OrderBean> records = body.getResult().getRecords();

                if (records != null && !records.isEmpty()) {
                    OrderBean orderBean = records.get(0);

                    textViewPrice.setText(ParameterUtil.formatDouble(orderBean.getPayPrice()));
                    textViewOrderCode.setText(orderBean.getOrderCode());
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<OrderBean>>> call, HttpResult<RecordsBean<OrderBean>> body, Throwable t) {
                return false;
            }
        });
    }

    /**
     * All four views share this handler; the three channel rows only update currentPayType and the
     * check icons, and only the confirm button sends a request.
     */
    @OnClick({R.id.linearLayout_wechat, R.id.linearLayout_alipay, R.id.linearLayout_bankcard, R.id.textView_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_wechat:
                currentPayType = "2";

                // Each branch sets one icon checked and the other two unchecked, keeping the icons
                // in step with currentPayType.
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
            case R.id.textView_confirm:
                // Built fresh on every confirm tap, carrying only the order id from the intent.
                PayRequestBean payRequestBean = new PayRequestBean();
                payRequestBean.setOrderId(orderIntent.getId());

                switch (currentPayType) {
                    case "2":
                        RetrofitClient.getInstance().WeChatPay(context, new HttpRequest<>(payRequestBean), new OnHttpResultListener<HttpResult<WeChatPayBean>>() {
                            @Override
                            public void onResponse(Call<HttpResult<WeChatPayBean>> call, HttpResult<WeChatPayBean> body) {
                                // Every PayReq field below is copied from this server response, so
                                // the request is only as valid as what the server returned.
                                WeChatPayBean weChatPayBean = body.getResult();

                                IWXAPI api = WXAPIFactory.createWXAPI(OrderPayActivity.this.context, "YOUR_WECHAT_APP_ID", true);
                                // The app is registered before sendReq; sendReq only hands off to
                                // the WeChat client, and the payment outcome comes back later
                                // through broadcastReceiver, not here.
                                api.registerApp("YOUR_WECHAT_APP_ID");
                                PayReq request = new PayReq();

                                request.appId = weChatPayBean.getAppid();
                                request.partnerId = weChatPayBean.getPartnerid();
                                request.prepayId = weChatPayBean.getPrepayid();
                                request.packageValue = weChatPayBean.getPackageX();
                                request.nonceStr = weChatPayBean.getNoncestr();
                                request.timeStamp = weChatPayBean.getTimestamp();
                                request.sign = weChatPayBean.getSign();

                                api.sendReq(request);
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<WeChatPayBean>> call, HttpResult<WeChatPayBean> body, Throwable t) {
                                return false;
                            }
                        });
                        break;
                    case "1":
                        RetrofitClient.getInstance().AliPay(context, new HttpRequest<>(payRequestBean), new OnHttpResultListener<HttpResult<String>>() {
                            @Override
                            public void onResponse(Call<HttpResult<String>> call, HttpResult<String> body) {
                                final String orderInfo = body.getResult();
                                // payV2 blocks until the user leaves the Alipay flow, so it runs
                                // on a new thread instead of the main thread.
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(OrderPayActivity.this);
                                        Map<String, String> result = alipay.payV2(orderInfo, true);
                                        // The result map is posted to mHandler so that reading it,
                                        // showing toasts and starting activities happen back on
                                        // the main thread.
                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };

                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<String>> call, HttpResult<String> body, Throwable t) {
                                return false;
                            }
                        });
                        break;
                    case "3":
                        break;
                }
                break;
        }
    }

    /**
     * Created without a Looper argument, so it uses the looper of the thread constructing the
     * activity, the main thread; every message it gets is treated as an Alipay result map.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResultBean payResult = new PayResultBean((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                goActivity(PaySucceedActivity.class);
                setResult(RESULT_OK, getIntent());
                finish();
            } else if (TextUtils.equals(resultStatus, "6001")) {
                Toast.makeText(context, "取消支付", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Receives the WeChat pay result broadcast registered in initView; the int extra decides
     * between success, cancel and error.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra yields -100, which hits the default branch and shows
            // the error toast; 0 is handled as success and -2 as cancel.
            int code = intent.getIntExtra("com.beldetec.goldbird.WECHAT_PAY_RESULT_EXTRA", -100);
            switch (code) {
                case 0:
                    // Success opens PaySucceedActivity, sets RESULT_OK with the original intent,
                    // then finishes, so a caller that started this screen for a result receives
                    // RESULT_OK.
                    goActivity(PaySucceedActivity.class);
                    OrderPayActivity.this.setResult(RESULT_OK, getIntent());
                    finish();
                    break;
                case -2:
                    // OrderPayActivity.this is spelled out because the onReceive parameter is also
                    // named context.
                    Toast.makeText(OrderPayActivity.this.context, "取消支付", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(OrderPayActivity.this.context, "支付错误", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in initView so a late WeChat broadcast no longer reaches
        // this destroyed activity.
        mBroadcastManager.unregisterReceiver(broadcastReceiver);
        mBroadcastManager = null;
        broadcastReceiver = null;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }
}
