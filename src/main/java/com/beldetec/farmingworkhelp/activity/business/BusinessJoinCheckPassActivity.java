/*
 * Shows a fixed "approved" status screen for a business-join application through the base
 * activity's hooks: it supplies its layout and title, answers true to isStatusBarLight and false
 * to isBackRefresh, and loads no data.
 */
package com.beldetec.farmingworkhelp.activity.business;

import android.os.Bundle;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;

/**
 * 入驻信息审核通过
 */
public class BusinessJoinCheckPassActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getContentId() {
        return R.layout.activity_business_join_check_pass;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public void initView() {
        setTitle("审核通过");

    }

    @Override
    public void initData() {

    }
}
