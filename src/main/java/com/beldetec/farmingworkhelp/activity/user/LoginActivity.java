/*
 * Signs a user in three ways: phone and password, phone and SMS code, or WeChat authorization.
 * Text watchers and the mode switch recompute which buttons are enabled. The login click validates
 * the input and posts a LoginRequestBean. On success it stores the token, user id and login flag,
 * opens a chat if one was passed in, returns RESULT_OK and finishes. The WeChat click sends an
 * auth request, and the answer comes back as a local broadcast whose code is traded with the
 * server. A server code of 255 leads to BindingActivity, and on return the WeChat request is sent
 * again. A successful code send starts a 60-second countdown on the send-code view.
 */
package com.beldetec.farmingworkhelp.activity.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.user.LoginBean;
import com.beldetec.farmingworkhelp.http.bean.user.UserInfoBean;
import com.beldetec.farmingworkhelp.http.bean.user.WeChatLoginBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.user.LoginRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.user.SendCodeRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.user.WeChatLoginRequestBean;
import com.beldetec.farmingworkhelp.intent.BindingIntent;
import com.beldetec.farmingworkhelp.intent.ChatIntent;
import com.beldetec.farmingworkhelp.intent.DealIntent;
import com.beldetec.farmingworkhelp.utils.ChatOrCallUtil;
import com.beldetec.farmingworkhelp.utils.FormUtil;
import com.beldetec.farmingworkhelp.utils.IChatOrCallRecord;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;

import retrofit2.Call;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.editText_phone)
    EditText editTextPhone;
    @BindView(R.id.editText_code)
    EditText editTextCode;
    @BindView(R.id.textView_code)
    TextView textViewCode;
    @BindView(R.id.editText_password)
    EditText editTextPassword;

    @BindView(R.id.checkBox_deal)
    CheckBox checkBoxDeal;
    @BindView(R.id.button_login)
    Button buttonLogin;

    @BindView(R.id.linearLayout_password)
    LinearLayout linearLayoutPassword;
    @BindView(R.id.linearLayout_code)
    LinearLayout linearLayoutCode;
    @BindView(R.id.textView_change)
    TextView textViewChange;
    @BindView(R.id.linearLayout_forget)
    LinearLayout linearLayoutForget;
    /**
     * Only the two LoginRequestBean type constants are ever assigned here. checkButtonStatus, the
     * login click and the textView_change branch all switch on it.
     */
    private String currentLoginType = LoginRequestBean.LOGIN_TYPE_PASSWORD;

    /**
     * Created in initView and used only by the imageView_wechat click.
     */
    private IWXAPI api;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * The ChatIntent travels under the "obj" extra, which initView and onNewIntent read back.
     * After a successful login, a chat opens with its target user.
     */
    public static void start(Context context, ChatIntent obj) {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        intent.putExtra("obj", obj);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_login;
    }

    /**
     * Registered in initView and unregistered in onDestroy. It carries the WeChat auth result to
     * broadcastReceiver.
     */
    private LocalBroadcastManager mBroadcastManager;
    @Override
    public void initView() {
        setTitle("登录");

        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        mBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        // Only local broadcasts with exactly this action reach the receiver, so the sender must
        // use the same action string.
        IntentFilter intentFilter = new IntentFilter("com.beldetec.goldbird.WECHAT_AUTH_RESULT_ACTION");
        mBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);

        // Null when the activity was started through start(Context), because no "obj" extra is set
        // then.
        chatIntent = (ChatIntent) getIntent().getSerializableExtra("obj");

        // Each of the three watchers reruns checkButtonStatus after every edit, so the button
        // states follow the input as it is typed.
        editTextPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkButtonStatus();
            }
        });

        editTextPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkButtonStatus();
            }
        });

        editTextCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkButtonStatus();
            }
        });
    }

    @Override
    public void initData() {

    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra yields -100, which matches no case, so nothing happens. Any other
            // unlisted code is also ignored.
            int code = intent.getIntExtra("com.beldetec.goldbird.WECHAT_AUTH_ERR_RESULT_EXTRA", -100);
            switch (code) {
                case -4:    //auth denied
                    Toast.makeText(LoginActivity.this.context,  "用户拒绝", Toast.LENGTH_SHORT).show();
                    break;
                case -2:    //user cancel
                    Toast.makeText(LoginActivity.this.context, "用户取消", Toast.LENGTH_SHORT).show();
                    break;
                case 0:     //ok
                    // The auth code goes straight to loginWithCode, which trades it with the
                    // server.
                    String s = intent.getStringExtra("com.beldetec.goldbird.WECHAT_AUTH_CODE_RESULT_EXTRA");
                    Log.d("WeChatCode", "WeChatCode received");
                    loginWithCode(s);
                    break;
            }
        }
    };

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    /**
     * Login stays disabled until the phone passes FormUtil.isPhone and the field for the current
     * mode is non-empty. The send-code button is only enabled in code mode
     * with no countdown running.
     */
    private void checkButtonStatus() {
        if (FormUtil.isPhone(editTextPhone.getText())) {
            // In password mode the send-code view is always disabled. In code mode it is enabled
            // only when timeC <= 0, so a running countdown, for example timeC = 42, keeps it
            // disabled even as edits rerun this check.
            if (TextUtils.equals(currentLoginType, LoginRequestBean.LOGIN_TYPE_PASSWORD)) {
                //密码登录
                textViewCode.setEnabled(false);
                if (TextUtils.isEmpty(editTextPassword.getText().toString())) {
                    buttonLogin.setEnabled(false);
                } else {
                    buttonLogin.setEnabled(true);
                }
            } else if (TextUtils.equals(currentLoginType, LoginRequestBean.LOGIN_TYPE_CODE)) {
                //验证码登录
                textViewCode.setEnabled(timeC <= 0);
                if (TextUtils.isEmpty(editTextCode.getText().toString())) {
                    buttonLogin.setEnabled(false);
                } else {
                    buttonLogin.setEnabled(true);
                }
            }
        } else {
            // A phone number that fails FormUtil.isPhone disables both views, whatever the mode.
            textViewCode.setEnabled(false);
            buttonLogin.setEnabled(false);
        }
    }

    private ChatIntent chatIntent = null;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so later getIntent calls, such as the one passed to setResult,
        // return this new intent and not the original.
        chatIntent = (ChatIntent) intent.getSerializableExtra("obj");
        setIntent(intent);
    }

    @OnClick({R.id.textView_reg, R.id.imageView_wechat, R.id.button_login, R.id.textView_code, R.id.textView_deal,
            R.id.textView_policy, R.id.linearLayout_deal, R.id.textView_change, R.id.linearLayout_forget})
    public void onViewClicked(View view) {
        // Nine views share this handler, and each one's id picks its case.
        switch (view.getId()) {
            case R.id.linearLayout_forget:
                goActivity(ForgetPassActivity.class);
                break;
            case R.id.textView_change:
                // Switching modes swaps which input row is visible. The forget link becomes
                // INVISIBLE, keeping its space, in code mode. checkButtonStatus must run again
                // because the field that decides whether login is enabled changes with the mode.
                if (TextUtils.equals(currentLoginType, LoginRequestBean.LOGIN_TYPE_PASSWORD)) {
                    //密码登录 切换到 验证码登录
                    linearLayoutPassword.setVisibility(View.GONE);
                    linearLayoutCode.setVisibility(View.VISIBLE);
                    textViewChange.setText("账号密码登录");
                    linearLayoutForget.setVisibility(View.INVISIBLE);
                    currentLoginType = LoginRequestBean.LOGIN_TYPE_CODE;
                } else if (TextUtils.equals(currentLoginType, LoginRequestBean.LOGIN_TYPE_CODE)) {
                    //验证码登录 切换到 密码登录
                    linearLayoutPassword.setVisibility(View.VISIBLE);
                    linearLayoutCode.setVisibility(View.GONE);
                    textViewChange.setText("验证码登录");
                    linearLayoutForget.setVisibility(View.VISIBLE);
                    currentLoginType = LoginRequestBean.LOGIN_TYPE_PASSWORD;
                }
                checkButtonStatus();
                break;
            case R.id.linearLayout_deal:
                // Clicking anywhere in the row toggles the agreement box, not just on the box
                // itself.
                checkBoxDeal.toggle();
                break;
            case R.id.textView_deal:
                DealIntent dealIntentReg = new DealIntent();
                // textView_deal and textView_policy open the same DealActivity and differ only in
                // the type value they pass.
                dealIntentReg.setType("2");
                goActivity(DealActivity.class, dealIntentReg);
                break;
            case R.id.textView_policy:
                DealIntent dealIntent = new DealIntent();
                dealIntent.setType("1");
                goActivity(DealActivity.class, dealIntent);
                break;
            case R.id.textView_reg:
                goActivity(RegActivity.class);
                break;
            case R.id.button_login:
                // The checks run in order: phone, then the field for the current mode, then the
                // agreement box. The first failure shows a toast and sends no request. The
                // agreement box is checked only here, not in checkButtonStatus.
                if (FormUtil.isPhone(editTextPhone.getText())) {
                    //手机号校验正确
                    if (TextUtils.equals(currentLoginType, LoginRequestBean.LOGIN_TYPE_PASSWORD) &&
                        TextUtils.isEmpty(editTextPassword.getText().toString())) {
                        Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
                        // break leaves the whole switch, so no request is built.
                        break;
                    }
                    if (TextUtils.equals(currentLoginType, LoginRequestBean.LOGIN_TYPE_CODE) &&
                        TextUtils.isEmpty(editTextCode.getText().toString())) {
                        Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (checkBoxDeal.isChecked()) {
                        LoginRequestBean loginRequestBean = new LoginRequestBean();
                        loginRequestBean.setPhone(editTextPhone.getText().toString());
                        // Only the active mode's secret is set on the request. The other field
                        // stays unset.
                        if (TextUtils.equals(currentLoginType, LoginRequestBean.LOGIN_TYPE_PASSWORD)) {
                            loginRequestBean.setPassword(editTextPassword.getText().toString());
                            loginRequestBean.setType(LoginRequestBean.LOGIN_TYPE_PASSWORD);
                        } else if (TextUtils.equals(currentLoginType, LoginRequestBean.LOGIN_TYPE_CODE)) {
                            loginRequestBean.setCaptcha(editTextCode.getText().toString());
                            loginRequestBean.setType(LoginRequestBean.LOGIN_TYPE_CODE);
                        }

                        RetrofitClient.getInstance().Login(context, loginRequestBean, new OnHttpResultListener<HttpResult<LoginBean>>() {
                            @Override
                            public boolean onFailure(Call<HttpResult<LoginBean>> call, HttpResult<LoginBean> response, Throwable t) {
                                // Returns false, unlike loginWithCode's 255 branch, which returns
                                // true after handling the failure itself.
                                return false;
                            }

                            @Override
                            public void onResponse(Call<HttpResult<LoginBean>> call, HttpResult<LoginBean> response) {
                                LoginBean loginBean = response.getResult();
                                UserInfoBean userInfoBean = loginBean.getUserInfo();
                                // Token, user id and login flag are all stored before finish, so
                                // screens that read SharedPreferencesUtil afterwards see a
                                // signed-in user.
                                SharedPreferencesUtil.setToken(loginBean.getToken());
                                SharedPreferencesUtil.setUserId(userInfoBean.getId());
                                SharedPreferencesUtil.setLogin(true);
                                Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();

                                // Only when the activity was started with a ChatIntent is a chat
                                // opened. Its target user comes from that intent, and the
                                // from-user and phone are passed as null.
                                if (chatIntent != null) {
                                    ChatOrCallUtil.chat(context, new IChatOrCallRecord() {
                                        @Override
                                        public String getToUserId() {
                                            return chatIntent.getToUserId();
                                        }

                                        @Override
                                        public String getFromUserId() {
                                            return null;
                                        }

                                        @Override
                                        public String getRecordPhone() {
                                            return null;
                                        }
                                    });
                                }

                                // The caller's onActivityResult receives RESULT_OK along with the
                                // current intent, including any "obj" extra.
                                setResult(RESULT_OK, getIntent());
                                finish();
                            }
                        });
                    } else {
                        Toast.makeText(context, "请同意用户服务协议及隐私政策", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.textView_code:
                if (FormUtil.isPhone(editTextPhone.getText())) {
                    //手机号校验正确
                    SendCodeRequestBean sendCodeRequestBean = new SendCodeRequestBean();
                    sendCodeRequestBean.setPhone(editTextPhone.getText().toString());
                    sendCodeRequestBean.setType("0");

                    RetrofitClient.getInstance().SendCode(context, new HttpRequest<SendCodeRequestBean>(sendCodeRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                        @Override
                        public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                            return false;
                        }

                        @Override
                        public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                            // The countdown starts only once the server confirms the send, so a
                            // failed send leaves the send-code view usable.
                            startColdTime();
                            Toast.makeText(context, "发送验证码成功", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imageView_wechat:
                // The request only launches WeChat. Its result arrives later through
                // broadcastReceiver, not here.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "none";
                api.sendReq(req);
                break;
        }
    }

    /**
     * Trades a WeChat auth code for a session. A success is handled like a password login. A
     * failure with server code 255 sends the user to bind a phone first.
     */
    private void loginWithCode(String code) {
        WeChatLoginRequestBean bean = new WeChatLoginRequestBean();
        bean.setCode(code);

        RetrofitClient.getInstance().WeChatLogin(context, new HttpRequest<WeChatLoginRequestBean>(bean), new OnHttpResultListener<HttpResult<WeChatLoginBean>>() {
            @Override
            public boolean onFailure(Call<HttpResult<WeChatLoginBean>> call, HttpResult<WeChatLoginBean> response, Throwable t) {
                // A null response skips the binding check and falls through to return false.
                if (response != null) {
                    if (response.getCode() == 255) {    //未绑定手机
                        WeChatLoginBean weChatLoginBean = response.getResult();

                        BindingIntent bindingIntent = new BindingIntent();
                        bindingIntent.setOpenid(weChatLoginBean.getOpenid());
                        // The openid lets BindingActivity link the phone to this WeChat account.
                        // Request code 30007 is the one onActivityResult matches on.
                        goActivityForResult(BindingActivity.class, 30007, bindingIntent);
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void onResponse(Call<HttpResult<WeChatLoginBean>> call, HttpResult<WeChatLoginBean> response) {
                // The same storage and chat steps as the password login, so both paths leave the
                // same signed-in state.
                LoginBean loginBean = response.getResult();
                UserInfoBean userInfoBean = loginBean.getUserInfo();
                SharedPreferencesUtil.setToken(loginBean.getToken());
                SharedPreferencesUtil.setUserId(userInfoBean.getId());
                SharedPreferencesUtil.setLogin(true);
                Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();

                if (chatIntent != null) {
                    ChatOrCallUtil.chat(context, new IChatOrCallRecord() {
                        @Override
                        public String getToUserId() {
                            return chatIntent.getToUserId();
                        }

                        @Override
                        public String getFromUserId() {
                            return null;
                        }

                        @Override
                        public String getRecordPhone() {
                            return null;
                        }
                    });
                }

                setResult(RESULT_OK, getIntent());
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Phone bound: ask WeChat again, and its answer now signs the account in.
        if (requestCode == 30007 && resultCode == RESULT_OK) {
            // Reuses the click handler by passing the WeChat image view, whose id selects the
            // SendAuth branch.
            onViewClicked(findViewById(R.id.imageView_wechat));
        }
    }

    @Override
    protected void onDestroy() {
        // Removes any pending countdown tick so it cannot run and touch the views after the
        // activity is destroyed.
        if (coldRunnable != null) {
            textViewCode.removeCallbacks(coldRunnable);
        }
        super.onDestroy();
        // Unregistering stops later auth broadcasts from reaching a destroyed activity.
        mBroadcastManager.unregisterReceiver(broadcastReceiver);
        mBroadcastManager = null;
        broadcastReceiver = null;
    }

    /**
     * Seconds left on the send-code countdown. A value of 0 means no countdown is running.
     */
    private int timeC = 0;
    private Runnable coldRunnable;

    /**
     * Returning early while timeC > 0 stops a second send from starting a parallel countdown
     * chain.
     */
    private void startColdTime() {
        if (timeC > 0)
            return;
        timeC = 60;
        coldTiming();
    }

    /**
     * Shows the current value and, while it is above 0, posts a tick one second later that
     * decrements and recurses. Starting from 60, it shows 60, 59, and so on down to 1. When it
     * reaches 0, setColdTime restores the resend text and nothing more is posted, so the chain
     * ends by itself.
     */
    private void coldTiming() {
        setColdTime(timeC);
        if (timeC > 0) {
            coldRunnable = new Runnable() {
                @Override
                public void run() {
                    timeC--;
                    coldTiming();
                }
            };
            // Posting on textViewCode runs the tick on the main thread, and onDestroy removes it
            // from the same view.
            textViewCode.postDelayed(coldRunnable, 1000);
        }
    }

    /**
     * While num > 0, the send-code view and the phone field are both disabled, so the number
     * cannot change during the countdown. At 0, both are re-enabled.
     */
    private void setColdTime(int num) {
        if (num > 0) {
            textViewCode.setText(num + "s");
            textViewCode.setEnabled(false);
            editTextPhone.setEnabled(false);
        } else {
            textViewCode.setText("重发验证码");
            textViewCode.setEnabled(true);
            editTextPhone.setEnabled(true);
        }
    }
}
