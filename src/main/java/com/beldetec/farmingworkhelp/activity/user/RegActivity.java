/*
 * Registers a new account from a phone number, an SMS code and a password. Tapping the code view
 * asks the server to send a code. Only when that call succeeds does a 60-second countdown run, and
 * it disables the code view and the phone field until it reaches 0. The confirm button checks the
 * form locally, sends a register request, then returns RESULT_OK with the incoming intent and
 * closes. The two document links open DealActivity, and tapping the agreement row toggles the
 * checkbox.
 */
package com.beldetec.farmingworkhelp.activity.user;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.user.RegisterRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.user.SendCodeRequestBean;
import com.beldetec.farmingworkhelp.intent.DealIntent;
import com.beldetec.farmingworkhelp.utils.FormUtil;
import com.beldetec.farmingworkhelp.utils.InputFilterUtil;

import retrofit2.Call;

/**
 * 注册: phone, SMS code and password, with the agreement checkbox. On success the screen closes
 * and the user signs in on LoginActivity.
 */
public class RegActivity extends BaseActivity implements View.OnClickListener {

    private EditText editTextPhone;
    private EditText editTextCode;
    private TextView textViewCode;
    private EditText editTextPassword;
    private CheckBox checkBoxDeal;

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
        return R.layout.activity_reg;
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
        setTitle("注册");
        // No binding class ships for this screen, so the views are looked up here.
        editTextPhone = findViewById(R.id.editText_phone);
        editTextCode = findViewById(R.id.editText_code);
        textViewCode = findViewById(R.id.textView_code);
        editTextPassword = findViewById(R.id.editText_password);
        checkBoxDeal = findViewById(R.id.checkBox_deal);
        Button buttonConfirm = findViewById(R.id.button_confirm);

        // All clicks on this screen come to onClick, which tells the views apart by id.
        textViewCode.setOnClickListener(this);
        findViewById(R.id.textView_deal).setOnClickListener(this);
        findViewById(R.id.textView_policy).setOnClickListener(this);
        findViewById(R.id.linearLayout_deal).setOnClickListener(this);
        buttonConfirm.setOnClickListener(this);

        // setFilters replaces any filters declared in the layout, leaving the phone filter as the
        // only one.
        editTextPhone.setFilters(new InputFilter[]{new InputFilterUtil.PhoneInputFilter()});
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textView_code:
                // The number is checked before any request, so an invalid phone sends nothing. The
                // code view is then made unclickable, so a second tap cannot start a second
                // request while this one is in flight.
                if (FormUtil.isPhone(editTextPhone.getText())) {
                    SendCodeRequestBean sendCodeRequestBean = new SendCodeRequestBean();
                    sendCodeRequestBean.setPhone(editTextPhone.getText().toString());
                    // Type "1" is the registration code; login sends "0" and the other screens "2".
                    sendCodeRequestBean.setType("1");
                    textViewCode.setClickable(false);
                    RetrofitClient.getInstance().SendCode(context, new HttpRequest<>(sendCodeRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                        @Override
                        public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                            // The countdown starts only after the server has accepted the request;
                            // until then the view stays unclickable from the tap.
                            startColdTime();
                            Toast.makeText(context, "发送验证码成功", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                            // On failure the view becomes clickable again so the user can retry,
                            // and no countdown starts.
                            textViewCode.setClickable(true);
                            return false;
                        }
                    });
                } else {
                    Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.textView_deal:
                DealIntent dealIntent = new DealIntent();
                // The agreement link and the policy link below differ only in the type value they
                // hand to DealActivity: "2" here, "1" there.
                dealIntent.setType("2");
                goActivity(DealActivity.class, dealIntent);
                break;
            case R.id.textView_policy:
                DealIntent policyIntent = new DealIntent();
                policyIntent.setType("1");
                goActivity(DealActivity.class, policyIntent);
                break;
            case R.id.linearLayout_deal:
                // The whole row toggles the box, so a tap anywhere in the row, not only on the
                // box, flips the agreement.
                checkBoxDeal.toggle();
                break;
            case R.id.button_confirm:
                // Checks run in order: phone, code, password, then agreement. The first failure
                // shows its message and stops.
                if (!FormUtil.isPhone(editTextPhone.getText())) {
                    Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The code and the password are only checked for emptiness; no length or format
                // rule is applied here.
                if (TextUtils.isEmpty(editTextCode.getText().toString())) {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(editTextPassword.getText().toString())) {
                    Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!checkBoxDeal.isChecked()) {
                    Toast.makeText(context, "请同意用户服务协议及隐私政策", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The request carries the phone, code and password as typed. The agreement state
                // is checked only locally and is not sent.
                RegisterRequestBean registerRequestBean = new RegisterRequestBean();
                registerRequestBean.setPhone(editTextPhone.getText().toString());
                registerRequestBean.setCode(editTextCode.getText().toString());
                registerRequestBean.setPassword(editTextPassword.getText().toString());
                RetrofitClient.getInstance().Register(context, new HttpRequest<>(registerRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                        Toast.makeText(context, "注册成功", Toast.LENGTH_SHORT).show();
                        // Returns the same intent it was started with, so a caller waiting for a
                        // result sees RESULT_OK.
                        setResult(RESULT_OK, getIntent());
                        finish();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                        return false;
                    }
                });
                break;
        }
    }

    private void startColdTime() {
        // Example: right after a successful send the view shows "60s" and then "59s" one second
        // later. After 60 ticks, 60 seconds later, timeC is 0 and the view shows the resend label
        // and unlocks again.
        timeC = 60;
        coldTiming();
    }

    /**
     * Shows the current value, then posts the next tick one second later while above 0.
     */
    private void coldTiming() {
        setColdTime(timeC);
        if (timeC > 0) {
            // The runnable is posted on the code view, so each tick runs on the main thread and
            // re-enters coldTiming. The chain stops by itself once the count is 0.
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
     * While counting, the code view ignores taps and the phone field is locked, so the code sent
     * stays tied to the number shown.
     */
    private void setColdTime(int time) {
        if (time > 0) {
            textViewCode.setText(time + "s");
            textViewCode.setClickable(false);
            editTextPhone.setEnabled(false);
        } else {
            textViewCode.setText("重发验证码");
            textViewCode.setClickable(true);
            editTextPhone.setEnabled(true);
        }
    }
}
