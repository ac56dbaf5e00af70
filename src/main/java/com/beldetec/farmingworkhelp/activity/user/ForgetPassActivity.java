/*
 * Resets a password by phone verification. Tapping the code label validates the phone and calls
 * RetrofitClient.SendCode. Success starts a 60-second countdown in timeC that relabels the code
 * label each second and locks the phone field. Tapping confirm checks phone, code and password in
 * order, then sends them through RetrofitClient.ForgetPass and closes the screen on success. No
 * text watchers gate these controls, so every check happens only on tap.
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
import com.beldetec.farmingworkhelp.http.bean.user.ForgetPassRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.user.LoginRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.user.SendCodeRequestBean;
import com.beldetec.farmingworkhelp.utils.FormUtil;

import retrofit2.Call;

public class ForgetPassActivity extends BaseActivity {
    @BindView(R.id.editText_phone)
    EditText editTextPhone;
    @BindView(R.id.editText_code)
    EditText editTextCode;
    @BindView(R.id.editText_password)
    EditText editTextPassword;
    @BindView(R.id.textView_code)
    TextView textViewCode;

    /**
     * Seconds left before another code may be sent; 0 means no countdown is active, and
     * startColdTime reads it to avoid starting a second one.
     */
    private int timeC = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_forget_pass;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public void initView() {
        setTitle("忘记密码");
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public void initData() {

    }

    /**
     * The confirm control is a TextView bound only for clicks and has no field of its own.
     */
    @OnClick({R.id.textView_code, R.id.textView_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_confirm:
                // Checks stop at the first failure with its own toast, so no request is built from
                // partial input. The code and the password are only checked for emptiness.
                if (!FormUtil.isPhone(editTextPhone.getText())) {
                    Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(editTextCode.getText().toString())) {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(editTextPassword.getText().toString())) {
                    Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                ForgetPassRequestBean requestBean = new ForgetPassRequestBean();
                requestBean.setPhone(editTextPhone.getText().toString());
                requestBean.setCaptcha(editTextCode.getText().toString());
                requestBean.setPassword(editTextPassword.getText().toString());
                // The request's type reuses LoginRequestBean's LOGIN_TYPE_CODE constant.
                requestBean.setType(LoginRequestBean.LOGIN_TYPE_CODE);
                RetrofitClient.getInstance().ForgetPass(context, requestBean, new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> obj) {
                        Toast.makeText(context, "重置密码成功", Toast.LENGTH_SHORT).show();
                        // The screen closes only once the server accepts the reset; a failure
                        // keeps the typed values.
                        finish();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> obj, Throwable t) {
                        return false;
                    }
                });
                break;
            case R.id.textView_code:
                if (FormUtil.isPhone(editTextPhone.getText())) {
                    SendCodeRequestBean bean = new SendCodeRequestBean();
                    bean.setPhone(editTextPhone.getText().toString());
                    // The fixed type "2" is the same value that ChangePhoneActivity sends.
                    bean.setType("2");
                    RetrofitClient.getInstance().SendCode(context, new HttpRequest<>(bean), new OnHttpResultListener<HttpResult<Object>>() {
                        @Override
                        public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> body) {
                            // The countdown begins only after a successful send, so after a
                            // failure the label can be tapped again immediately.
                            startColdTime();
                            Toast.makeText(context, "发送验证码成功", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> body, Throwable t) {
                            return false;
                        }
                    });
                } else {
                    Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Returns while a countdown is active, so repeated success responses cannot create parallel
     * ticking chains that would each decrement timeC.
     */
    private void startColdTime() {
        if (timeC > 0)
            return;
        timeC = 60;
        coldTiming();
    }

    // Counts down once per second until the code may be sent again
    private void coldTiming() {
        setColdTime(timeC);
        if (timeC > 0) {
            // One runnable is posted per tick: from 60 the label reads 60s, 59s … 1s, and then the
            // resend text once timeC reaches 0, when posting stops.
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
     * The label is toggled with setClickable, so touches on it stop producing clicks during the
     * countdown while its enabled state is left unchanged. The phone field is disabled so the
     * number cannot change before the code arrives.
     */
    private void setColdTime(int t) {
        if (t > 0) {
            textViewCode.setText(t + "s");
            textViewCode.setClickable(false);
            editTextPhone.setEnabled(false);
        } else {
            textViewCode.setText("重发验证码");
            textViewCode.setClickable(true);
            editTextPhone.setEnabled(true);
        }
    }
}
