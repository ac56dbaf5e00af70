/*
 * Shows a payment-success screen whose only action is a confirm button that closes it.
 * BaseActivity overrides supply the layout and the title, and the confirm click reaches
 * onViewClicked through PaySucceedActivity_ViewBinding.
 */
package com.beldetec.farmingworkhelp.activity.machine;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;

public class PaySucceedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public int getContentId() {
        return R.layout.activity_pay_succeed;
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

    @OnClick(R.id.textView_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Finishing returns to whichever screen launched this one.
            case R.id.textView_confirm:
                finish();
                break;
        }

    }
}
