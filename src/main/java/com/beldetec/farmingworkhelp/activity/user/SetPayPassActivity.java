/*
 * Collects a six-digit payment password twice through a digit input dialog and sends it to the
 * server. showInput opens the dialog; each digit fills the next of six labels, a delete clears the
 * last one, and the sixth digit completes a round. The first round stores the digits as pwd and
 * asks for re-entry. The second stores them as newPwd, sends both in one SetPayPassword request
 * and closes the page on success. inputStep and passStep carry progress between dialog callbacks,
 * and the request bean is created in initView before initData opens the dialog.
 */
package com.beldetec.farmingworkhelp.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.dialog.InputDialogFragment;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.user.SetPayPasswordRequestBean;

import retrofit2.Call;

/**
 * 支付密码设置页
 */
public class SetPayPassActivity extends BaseActivity {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView_step_1)
    TextView textViewStep1;
    @BindView(R.id.textView_step_2)
    TextView textViewStep2;
    @BindView(R.id.textView_step_3)
    TextView textViewStep3;
    @BindView(R.id.textView_step_4)
    TextView textViewStep4;
    @BindView(R.id.textView_step_5)
    TextView textViewStep5;
    @BindView(R.id.textView_step_6)
    TextView textViewStep6;
    /**
     * Which entry round is in progress: 0 for the first entry, 1 for the confirming entry.
     */
    private int passStep = 0;
    /**
     * How many digits of the current round are shown, from 0 to 5; it returns to 0 when the sixth
     * digit completes a round.
     */
    private int inputStep = 0;
    /**
     * Accumulates both rounds' digits; it is created in initView and reused across rounds.
     */
    private SetPayPasswordRequestBean setPayPasswordRequestBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_set_pay_pass;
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
        setTitle("支付密码设置");

        setPayPasswordRequestBean = new SetPayPasswordRequestBean();
    }

    @Override
    public void initData() {
        // The dialog opens as soon as the data stage runs, so the user can type at once.
        showInput();
    }

    /**
     * 展示输入框
     */
    private void showInput() {
        InputDialogFragment inputDialogFragment = new InputDialogFragment();
        inputDialogFragment.setOnInputClickListener(new InputDialogFragment.OnInputClickListener()
        {
            @Override
            public void onInput(String number)
            {
                // An empty value from the dialog is treated as a delete key.
                if (TextUtils.isEmpty(number))
                {
                    // 删除：清空当前位置及之后的输入
                    switch (inputStep)
                    {
                        case 0:
                        case 1:
                            textViewStep1.setText(null);
                        case 2:
                            textViewStep2.setText(null);
                        case 3:
                            textViewStep3.setText(null);
                        case 4:
                            textViewStep4.setText(null);
                        case 5:
                            textViewStep5.setText(null);
                        case 6:
                            textViewStep6.setText(null);
                            break;
                    }

                    // Keeps the count from going below zero when delete is pressed on an empty
                    // row.
                    if (inputStep > 0)
                    {
                        inputStep--;
                    }
                } else
                {
                    switch (inputStep)
                    {
                        case 0:
                            textViewStep1.setText(number);
                            inputStep++;
                            break;
                        case 1:
                            textViewStep2.setText(number);
                            inputStep++;
                            break;
                        case 2:
                            textViewStep3.setText(number);
                            inputStep++;
                            break;
                        case 3:
                            textViewStep4.setText(number);
                            inputStep++;
                            break;
                        case 4:
                            textViewStep5.setText(number);
                            inputStep++;
                            break;
                        case 5:
                            textViewStep6.setText(number);
                            // The sixth digit ends the round, so the next digit typed lands in the
                            // first box again.
                            inputStep = 0;

                            switch (passStep)
                            {
                                case 0:
                                    textView.setText("请再次输入支付密码");
                                    passStep++;
                                    // The six labels are read before they are cleared below, so
                                    // the concatenation holds the digits just typed; for example,
                                    // 1,2,3,4,5,6 gives "123456".
                                    setPayPasswordRequestBean.setPwd(textViewStep1.getText().toString() + textViewStep2.getText().toString() +
                                            textViewStep3.getText().toString() + textViewStep4.getText().toString() +
                                            textViewStep5.getText().toString() + textViewStep6.getText().toString());
                                    break;
                                case 1:
                                    textView.setText("请输入支付密码");
                                    // Resetting here makes a later round start again from the
                                    // first entry, and the prompt text is put back to match.
                                    passStep = 0;
                                    setPayPasswordRequestBean.setNewPwd(textViewStep1.getText().toString() + textViewStep2.getText().toString() +
                                            textViewStep3.getText().toString() + textViewStep4.getText().toString() +
                                            textViewStep5.getText().toString() + textViewStep6.getText().toString());

                                    // Both pwd from the first round and newPwd from this round go
                                    // in the same request body, wrapped in HttpRequest.
                                    RetrofitClient.getInstance().SetPayPassword(context, new HttpRequest<>(setPayPasswordRequestBean), new OnHttpResultListener<HttpResult<Object>>()
                                    {
                                        @Override
                                        public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> objectHttpResult)
                                        {
                                            Toast.makeText(context, "设置成功", Toast.LENGTH_SHORT).show();

                                            // The page closes only from onResponse, after the
                                            // success toast.
                                            finish();
                                        }

                                        @Override
                                        public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> objectHttpResult, Throwable t)
                                        {
                                            return false;
                                        }
                                    });
                                    break;
                            }

                            // Clearing after either round leaves an empty row for the next entry;
                            // this runs right after the request is started, not after its reply.
                            textViewStep1.setText(null);
                            textViewStep2.setText(null);
                            textViewStep3.setText(null);
                            textViewStep4.setText(null);
                            textViewStep5.setText(null);
                            textViewStep6.setText(null);
                            break;
                    }
                }
            }
        });
        inputDialogFragment.show(getSupportFragmentManager(), "inputDialog");
    }

    /**
     * Tapping any of the six boxes opens the input dialog again; the digit counters keep their
     * current values.
     */
    @OnClick({R.id.textView_step_1, R.id.textView_step_2, R.id.textView_step_3, R.id.textView_step_4, R.id.textView_step_5, R.id.textView_step_6})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.textView_step_1:
            case R.id.textView_step_2:
            case R.id.textView_step_3:
            case R.id.textView_step_4:
            case R.id.textView_step_5:
            case R.id.textView_step_6:
                showInput();
                break;
        }
    }
}
