/*
 * Binds a phone number to an account identified by the openid in the BindingIntent from the
 * launching intent. The user asks for an SMS code, enters it with a password, and must tick the
 * agreement before the Register request is sent; on success the screen returns RESULT_OK and
 * closes. A successful code request starts a 60-second countdown: startColdTime sets timeC,
 * coldTiming reposts itself each second to count down, and setColdTime locks or unlocks the code
 * link and phone field for each value.
 */
package com.beldetec.farmingworkhelp.activity.user;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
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
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.user.RegisterRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.user.SendCodeRequestBean;
import com.beldetec.farmingworkhelp.intent.BindingIntent;
import com.beldetec.farmingworkhelp.intent.DealIntent;
import com.beldetec.farmingworkhelp.utils.FormUtil;
import com.beldetec.farmingworkhelp.utils.InputFilterUtil;

import retrofit2.Call;

/**
 * 绑定手机号码
 */
public class BindingActivity extends BaseActivity {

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

    /**
     * Read in initView; its openid is sent with the binding request.
     */
    private BindingIntent bindingIntent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getContentId() {
        return R.layout.activity_binding;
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
        setTitle("绑定手机号");
        bindingIntent = (BindingIntent) getIntent().getSerializableExtra("obj");
        // Filters typed characters through the phone input filter before FormUtil validation runs.
        editTextPhone.setFilters(new InputFilter[]{new InputFilterUtil.PhoneInputFilter()});
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.textView_code, R.id.textView_deal, R.id.textView_policy, R.id.linearLayout_deal, R.id.button_binding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_code:
                // The number is checked before any request, so an invalid number only shows a
                // toast and starts no countdown.
                if (FormUtil.isPhone(editTextPhone.getText())) {
                    SendCodeRequestBean codeRequestBean = new SendCodeRequestBean();
                    codeRequestBean.setPhone(editTextPhone.getText().toString());
                    codeRequestBean.setType("2");
                    RetrofitClient.getInstance().SendCode(context, new HttpRequest<>(codeRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                        @Override
                        public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                            // The countdown starts only after the server accepts the request, so a
                            // failed send leaves the code link usable.
                            startColdTime();
                            Toast.makeText(context, "发送验证码成功", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                            return false;
                        }
                    });
                } else {
                    Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.textView_deal:
                DealIntent dealIntent = new DealIntent();
                // The service-agreement link passes type "2" and the privacy-policy link type "1"
                // to the same DealActivity.
                dealIntent.setType("2");
                goActivity(DealActivity.class, dealIntent);
                break;
            case R.id.textView_policy:
                DealIntent dealIntent1 = new DealIntent();
                dealIntent1.setType("1");
                goActivity(DealActivity.class, dealIntent1);
                break;
            case R.id.linearLayout_deal:
                // Tapping anywhere on the agreement row flips the checkbox, not only the box
                // itself.
                checkBoxDeal.toggle();
                break;
            case R.id.button_binding:
                // Checks run in order: phone, code, password, agreement; the first one that fails
                // shows its toast and no request is sent.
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
                if (checkBoxDeal.isChecked()) {
                    RegisterRequestBean registerRequestBean = new RegisterRequestBean();
                    registerRequestBean.setPhone(editTextPhone.getText().toString());
                    registerRequestBean.setCode(editTextCode.getText().toString());
                    registerRequestBean.setPassword(editTextPassword.getText().toString());
                    registerRequestBean.setOpenid(bindingIntent.getOpenid());

                    RetrofitClient.getInstance().Register(context, new HttpRequest<>(registerRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                        @Override
                        public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                            Toast.makeText(context, "绑定成功", Toast.LENGTH_SHORT).show();
                            // The launching intent is returned unchanged with RESULT_OK.
                            setResult(RESULT_OK, getIntent());
                            finish();
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                            return false;
                        }
                    });
                } else
                    Toast.makeText(context, "请同意用户服务协议及隐私政策", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Seconds left in the code cooldown; zero means no cooldown is running.
     */
    private int timeC = 0;

    /**
     * Starts a 60-second cooldown unless one is already running.
     */
    private void startColdTime() {
        // Without this guard a second request during a cooldown would start a second callback
        // chain, and the count would drop twice per second.
        if (timeC > 0)
            return;
        timeC = 60;
        coldTiming();
    }

    private void coldTiming() {
        // Trace: startColdTime sets 60, so "60s" shows and a tick is posted; each tick lowers the
        // count and repeats, until at 0 the label becomes "重发验证码" and nothing more is posted.
        setColdTime(timeC);
        if (timeC > 0)
            textViewCode.postDelayed(new Runnable() {
                @Override
                public void run() {
                    timeC--;
                    coldTiming();
                }
            }, 1000);
    }

    private void setColdTime(int time) {
        if (time > 0) {
            textViewCode.setText(time + "s");
            textViewCode.setClickable(false);
            // The phone field stays locked during the countdown, so the number can't be changed
            // while a code sent to it is pending.
            editTextPhone.setEnabled(false);
        } else {
            textViewCode.setText("重发验证码");
            textViewCode.setClickable(true);
            editTextPhone.setEnabled(true);
        }
    }
}
