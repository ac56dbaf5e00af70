/*
 * Lets the signed-in user set a new password, confirmed by an SMS code. initData fetches the
 * user's info and stores its phone, which both the send-code request and the confirm request use.
 * Until that phone arrives, the code tap does nothing. A successful send starts a 60-second
 * countdown that keeps the code view unclickable. Confirm checks that the code and password are
 * non-empty, sends them with the stored phone, and closes the screen on success.
 */
package com.beldetec.farmingworkhelp.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.user.UserInfoBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.user.SendCodeRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.user.SetPasswordRequestBean;

import retrofit2.Call;

/**
 * Sets a new login password for the signed-in user. The code is sent to the account's own phone,
 * which is shown but cannot be edited.
 */
public class SetPassActivity extends BaseActivity {
    @BindView(R.id.textView_phone)
    TextView textViewPhone;
    @BindView(R.id.editText_password)
    EditText editTextPassword;
    @BindView(R.id.editText_code)
    EditText editTextCode;
    @BindView(R.id.textView_code)
    TextView textViewCode;

    /**
     * The account's phone from GetUserInfo. Null until it arrives, and no code can be sent before.
     */
    private String phone = null;

    /**
     * Seconds left in the resend countdown. It is 0 when none is running.
     */
    private int timeC = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_set_pass;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public void initView() {
        setTitle("设置密码");
    }

    @Override
    public void initData() {
        RetrofitClient.getInstance().GetUserInfo(context, new OnHttpResultListener<HttpResult<UserInfoBean>>() {
            @Override
            public void onResponse(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> result) {
                // The phone is stored for later requests before it is shown. If this call fails,
                // phone stays null and code taps keep being ignored.
                phone = result.getResult().getPhone();
                textViewPhone.setText(phone);
            }

            @Override
            public boolean onFailure(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> result, Throwable t) {
                return false;
            }
        });
    }

    /**
     * Both ids route here, and the switch on the id picks the action.
     */
    @OnClick({R.id.textView_code, R.id.textView_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_code:
                // Without a phone no code can be requested, so the tap is silently ignored until
                // GetUserInfo has answered.
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                SendCodeRequestBean sendCodeRequestBean = new SendCodeRequestBean();
                sendCodeRequestBean.setPhone(phone);
                // This screen sends code type "2", while registration sends "1". The view stays
                // clickable during the request; only a successful send locks it, through the
                // countdown.
                sendCodeRequestBean.setType("2");
                RetrofitClient.getInstance().SendCode(context, new HttpRequest<>(sendCodeRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
                        startColdTime();
                        Toast.makeText(context, "发送验证码成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable t) {
                        return false;
                    }
                });
                break;
            case R.id.textView_confirm:
                // The code and the password are only checked for emptiness. The phone is not read
                // from any input here.
                if (TextUtils.isEmpty(editTextCode.getText().toString())) {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(editTextPassword.getText().toString())) {
                    Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                SetPasswordRequestBean setPasswordRequestBean = new SetPasswordRequestBean();
                // Uses the account phone stored by initData, not anything the user typed.
                setPasswordRequestBean.setPhone(phone);
                setPasswordRequestBean.setCode(editTextCode.getText().toString());
                setPasswordRequestBean.setPassword(editTextPassword.getText().toString());
                RetrofitClient.getInstance().SetPassword(context, new HttpRequest<>(setPasswordRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
                        Toast.makeText(context, "设置密码成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable t) {
                        return false;
                    }
                });
                break;
        }
    }

    private void startColdTime() {
        // A start is ignored while a countdown is running. Otherwise a second successful send
        // would begin a second chain of ticks, and the two chains would count down twice as fast.
        if (timeC > 0)
            return;
        timeC = 60;
        coldTiming();
    }

    /**
     * Shows the current value, then posts the next tick one second later while above 0.
     */
    private void coldTiming() {
        setColdTime(timeC);
        if (timeC > 0) {
            textViewCode.postDelayed(new Runnable() {
                @Override
                public void run() {
                    timeC--;
                    coldTiming();
                }
            }, 1000);
        }
    }

    /**
     * Only the code view is locked and unlocked; the phone here is plain text, so no field needs
     * disabling.
     */
    private void setColdTime(int time) {
        if (time > 0) {
            textViewCode.setText(time + "s");
            textViewCode.setClickable(false);
        } else {
            textViewCode.setText("重发验证码");
            textViewCode.setClickable(true);
        }
    }
}
