package com.beldetec.farmingworkhelp.activity.me;

import android.os.Bundle;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;

/**
 * Static bank card screen: initData loads nothing, so everything shown comes from the
 * activity_bank_card_detail layout.
 */
public class BankCardDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("银行卡");
    }

    @Override
    public int getContentId() {
        return R.layout.activity_bank_card_detail;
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
}
