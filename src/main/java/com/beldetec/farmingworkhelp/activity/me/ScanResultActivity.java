/*
 * Checks a scanned code against the server. The code arrives in a ScanIntent extra, and initData
 * asks CouponScan for the matching coupon and fills the detail fields from the reply. The check
 * button sends the same code to CouponCheck and, on success, shows a toast and closes the screen;
 * the cancel button just closes it. Both requests read scanIntent, so they depend on initData
 * having run first.
 */
package com.beldetec.farmingworkhelp.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.coupon.CouponBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.coupon.CouponRequestBean;
import com.beldetec.farmingworkhelp.intent.ScanIntent;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;

import retrofit2.Call;

public class ScanResultActivity extends BaseActivity {

    @BindView(R.id.textView_shelfStatus) TextView textViewShelfStatus;
    @BindView(R.id.textView_code) TextView textViewCode;
    @BindView(R.id.textView_name) TextView textViewName;
    @BindView(R.id.textView_price) TextView textViewPrice;
    @BindView(R.id.textView_money) TextView textViewMoney;
    @BindView(R.id.textView_model) TextView textViewModel;
    @BindView(R.id.textView_startTime) TextView textViewStartTime;
    @BindView(R.id.textView_endTime) TextView textViewEndTime;
    @BindView(R.id.textView_number) TextView textViewNumber;
    @BindView(R.id.linearLayout_buttons) LinearLayout linearLayoutButtons;

    /**
     * Set once in initData and read again by the check button.
     */
    private ScanIntent scanIntent = null;

    @Override public int getContentId() {
        return R.layout.activity_scan_result;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public void initView() {
        setTitle("验证");
    }

    @Override public void initData() {
        // The key "obj" must match the key the caller used to store the ScanIntent.
        scanIntent = (ScanIntent) getIntent().getSerializableExtra("obj");
        CouponRequestBean couponRequestBean = new CouponRequestBean();
        couponRequestBean.setCode(scanIntent.getCode()); // 识别码
        RetrofitClient.getInstance().CouponScan(context, new HttpRequest<>(couponRequestBean), new OnHttpResultListener<HttpResult<CouponBean>>() {
            @Override public void onResponse(Call<HttpResult<CouponBean>> call, HttpResult<CouponBean> result) {
                CouponBean couponBean = result.getResult();
                // The status field is cleared rather than filled from the reply.
                textViewShelfStatus.setText(null);
                // The code shown comes from the scan itself, not from the reply.
                textViewCode.setText(scanIntent.getCode());
                textViewName.setText(couponBean.getName());
                // Price and money go through formatDouble; the other fields are shown exactly as
                // the reply gives them.
                textViewPrice.setText(ParameterUtil.formatDouble(couponBean.getPrice()));
                textViewMoney.setText(ParameterUtil.formatDouble(couponBean.getMoney()));
                textViewModel.setText(couponBean.getModel());
                textViewStartTime.setText(couponBean.getStartTime());
                textViewEndTime.setText(couponBean.getEndTime());
                textViewNumber.setText(couponBean.getNumber());
            }

            @Override public boolean onFailure(Call<HttpResult<CouponBean>> call, HttpResult<CouponBean> result, Throwable t) {
                // Nothing on screen changes on failure; the fields keep the values the layout gave
                // them.
                return false;
            }
        });
    }

    @Override public boolean isBackRefresh() {
        return false;
    }

    @OnClick({R.id.textView_cancel, R.id.textView_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_cancel:
                // Closes the screen without contacting the server.
                finish();
                break;
            case R.id.textView_check:
                // A new request bean is built for the check, holding the same scanned code.
                CouponRequestBean couponRequestBean = new CouponRequestBean();
                couponRequestBean.setCode(scanIntent.getCode()); // 识别码
                RetrofitClient.getInstance().CouponCheck(context, new HttpRequest<>(couponRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                    @Override public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
                        Toast.makeText(context, "验证成功", Toast.LENGTH_SHORT).show();
                        // The screen closes only after the server accepts the check. On failure it
                        // stays open, so the user can tap check again or cancel.
                        finish();
                    }
                    @Override public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable t) {
                        return false;
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override public boolean isStatusBarLight() {
        return true;
    }

}
