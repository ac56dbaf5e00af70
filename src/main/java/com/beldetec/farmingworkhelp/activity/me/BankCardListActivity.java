package com.beldetec.farmingworkhelp.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.beldetec.farmingworkhelp.BaseRefreshActivity;
import com.beldetec.farmingworkhelp.R;

/**
 * List screen whose refresh, load-more, data and item-click hooks are all empty, so it shows only
 * what activity_bank_card_list defines.
 */
public class BankCardListActivity extends BaseRefreshActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("银行卡");
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void refreshMore() {

    }

    @Override
    public void initData(boolean isRefresh) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onMore() {

    }

    @Override
    public int getContentId() {
        return R.layout.activity_bank_card_list;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    /**
     * Empty handler kept to satisfy the base class; nothing in this screen fills a list.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
}
