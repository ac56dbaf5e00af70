/*
 * Shows the payment-succeeded screen. Its only action is a confirm button that closes it; it reads
 * no data and sets no result.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;

public class FarmerWorkPaySucceedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("支付成功");
    }

    @Override
    public void initData() {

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
    public int getContentId() {
        return R.layout.activity_farmer_work_pay_succeed;
    }

    /**
     * Bound to the one confirm button. Finishing returns to the previous screen in the task.
     */
    @OnClick(R.id.textView_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_confirm:
                finish();
                break;
        }
    }
}
