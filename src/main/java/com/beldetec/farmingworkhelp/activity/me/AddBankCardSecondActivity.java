/*
 * Second step of adding a bank card: shows the phone number from the first step and, on confirm,
 * submits the whole request through RetrofitClient.AddBank. On a successful response it shows a
 * toast, sets RESULT_OK and finishes, which lets AddBankCardFirstActivity close as well. The
 * request bean arrives as a serializable intent extra read in initView.
 */
package com.beldetec.farmingworkhelp.activity.me;

import android.os.Bundle;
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
import com.beldetec.farmingworkhelp.http.request_bean.money.AddBankRequestBean;

import retrofit2.Call;

public class AddBankCardSecondActivity extends BaseActivity {
    @BindView(R.id.textView_phone)
    TextView textViewPhone;
    @BindView(R.id.editText_code)
    EditText editTextCode;
    @BindView(R.id.textView_code)
    TextView textViewCode;
    private AddBankRequestBean addBankRequestBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_add_bank_card_second;
    }

    @Override
    public void initView() {
        setTitle("添加银行卡");

        // Read under the "obj" key. If the extra is missing, the bean stays null and initData
        // fails when it reads the phone.
        addBankRequestBean = (AddBankRequestBean) getIntent().getSerializableExtra("obj");
    }

    @Override
    public void initData() {
        textViewPhone.setText(addBankRequestBean.getPhone());
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @OnClick({R.id.textView_code, R.id.textView_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_code:
                break;
            case R.id.textView_confirm:
                // Each confirm click sends the bean as the first step built it, since nothing on
                // this screen changes it.
                RetrofitClient.getInstance().AddBank(context, addBankRequestBean, new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
                        Toast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK, getIntent());
                        finish();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable throwable) {
                        return false;
                    }
                });
                break;
        }

    }
}
