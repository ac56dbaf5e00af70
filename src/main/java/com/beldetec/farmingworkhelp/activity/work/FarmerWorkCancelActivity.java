/*
 * Confirmation screen for cancelling a farmer's work order. initData keeps the WorkIntent from the
 * "obj" extra. The confirm button sends a cancel request with that intent's id. On success it
 * opens FarmerWorkCanceledActivity with the same intent, returns RESULT_OK along with this
 * screen's own intent and finishes. The explain button opens an explanation screen, and the cancel
 * button closes the screen without setting a result.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.activity.common.OrderCancelExplainActivity;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.work.FarmerCancelWorkRequestBean;
import com.beldetec.farmingworkhelp.intent.WorkIntent;

import retrofit2.Call;

public class FarmerWorkCancelActivity extends BaseActivity {
    /**
     * Filled in initData; only the confirm path reads it, using its id for the request and passing
     * it on to the cancelled-order screen.
     */
    private WorkIntent workIntent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_farmer_work_cancel;
    }

    @Override
    public void initView() {
        setTitle("取消订单");
    }

    @Override
    public void initData() {
        workIntent = (WorkIntent) getIntent().getSerializableExtra("obj");
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @OnClick({R.id.textView_explain, R.id.textView_cancel, R.id.textView_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_explain:
                goActivity(OrderCancelExplainActivity.class);
                break;
            case R.id.textView_cancel:
                // Finishing without setResult leaves the caller with the default cancelled result,
                // so it does not treat the order as cancelled.
                finish();
                break;
            case R.id.textView_confirm:
                FarmerCancelWorkRequestBean requestBean = new FarmerCancelWorkRequestBean();
                requestBean.setId(workIntent.getId());
                RetrofitClient.getInstance().FarmerCancelWork(context, new HttpRequest<>(requestBean), new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
                        // The cancelled-order screen is started before this one finishes, and
                        // setResult must run before finish for RESULT_OK to reach whoever started
                        // this screen.
                        goActivity(FarmerWorkCanceledActivity.class,workIntent);
                        setResult(RESULT_OK,getIntent());
                        finish();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> data, Throwable t) {
                        return false;
                    }
                });
                break;
        }
    }
}
