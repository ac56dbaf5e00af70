/*
 * Shows one bank card's number on a titled screen, reading the card from the launching intent.
 * There is no user input and no refresh on return.
 */
package com.beldetec.farmingworkhelp.activity.me;

import android.os.Bundle;
import android.widget.TextView;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.bean.money.BankBean;

/**
 * One bank card, given as the BankBean under "obj" by BankCardListActivity.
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
        // The "obj" extra must be present. getSerializableExtra returns null when it is absent,
        // and getCard would then throw. Only the card number is displayed.
        BankBean bankBean = (BankBean) getIntent().getSerializableExtra("obj");
        ((TextView) findViewById(R.id.textView_card)).setText(bankBean.getCard());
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
