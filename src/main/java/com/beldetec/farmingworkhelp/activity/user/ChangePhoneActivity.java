/*
 * Lets the user enter a new phone number and request a verification code for it. Text watchers on
 * both fields call checkButtonStatus, which enables the send-code label only for a phone that
 * passes FormUtil.isPhone, and enables the confirm button only when a code is also present.
 * Tapping the label sends a code request through RetrofitClient.SendCode. On success,
 * startColdTime runs a 60-second countdown in timeC, posted again each second on the label, which
 * keeps the label and the phone field disabled until it reaches zero.
 */
package com.beldetec.farmingworkhelp.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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
import com.beldetec.farmingworkhelp.http.request_bean.user.SendCodeRequestBean;
import com.beldetec.farmingworkhelp.utils.FormUtil;

import retrofit2.Call;

public class ChangePhoneActivity extends BaseActivity {
    @BindView(R.id.editText_phone)
    EditText editTextPhone;
    @BindView(R.id.editText_code)
    EditText editTextCode;
    @BindView(R.id.textView_code)
    TextView textViewCode;
    @BindView(R.id.button_confirm)
    Button buttonConfirm;

    /**
     * Seconds left before another code may be requested; 0 means no countdown is running.
     * checkButtonStatus and startColdTime both read it, so the label cannot be re-enabled and no
     * new countdown can start until it is back at 0.
     */
    private int timeC = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public void initView() {
        setTitle("更换手机号");
        // Both watchers act only after each edit, so changing either field re-evaluates both
        // controls together.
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

    /**
     * Example: a valid phone, an empty code and timeC 0 enable the label but not confirm, and
     * typing a code then enables confirm too. With timeC at 42 the label stays disabled even for a
     * valid phone, so editing the code during a countdown cannot re-enable it early.
     */
    private void checkButtonStatus() {
        if (FormUtil.isPhone(editTextPhone.getText())) {
            textViewCode.setEnabled(timeC <= 0);
            if (!TextUtils.isEmpty(editTextCode.getText().toString())) {
                buttonConfirm.setEnabled(true);
            } else {
                buttonConfirm.setEnabled(false);
            }
        } else {
            textViewCode.setEnabled(false);
            buttonConfirm.setEnabled(false);
        }
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.button_confirm, R.id.textView_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_confirm:
                // The checks run again on tap with the phone first, so only the first failure is
                // reported by toast.
                if (!FormUtil.isPhone(editTextPhone.getText())) {
                    Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(editTextCode.getText().toString())) {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }

                break;
            case R.id.textView_code:
                // An invalid number only shows a toast; no request is sent and no countdown
                // starts.
                if (FormUtil.isPhone(editTextPhone.getText())) {
                    SendCodeRequestBean bean = new SendCodeRequestBean();
                    bean.setPhone(editTextPhone.getText().toString());
                    // The fixed type "2" is the same value that ForgetPassActivity sends.
                    bean.setType("2");
                    RetrofitClient.getInstance().SendCode(context, new HttpRequest<>(bean), new OnHttpResultListener<HttpResult<Object>>() {
                        @Override
                        public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> body) {
                            // The countdown starts only after a successful response, so a failed
                            // send leaves the label as it was and the user can retry at once.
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
     * Returns early while a countdown runs, so a second success response cannot start another
     * chain of posted callbacks that would decrement timeC twice per second.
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
            // Each tick posts one delayed runnable on the label that decrements and recurses.
            // Starting from 60, the label shows 60s down to 1s and then the resend text at 0,
            // after which nothing more is posted.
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
     * While t is positive, the label shows the seconds left and both it and the phone field are
     * disabled, so the number cannot change mid-countdown; at 0 both are enabled again.
     */
    private void setColdTime(int t) {
        if (t > 0) {
            textViewCode.setText(t + "s");
            textViewCode.setEnabled(false);
            editTextPhone.setEnabled(false);
        } else {
            textViewCode.setText("重发验证码");
            textViewCode.setEnabled(true);
            editTextPhone.setEnabled(true);
        }
    }
}
