package com.beldetec.farmingworkhelp.activity.common;

import android.os.Bundle;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;

/**
 * 取消说明: static text on what cancelling a work order means, opened from the cancel screens of
 * both the farmer and the driver.
 */
public class OrderCancelExplainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_order_cancel_explain;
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
        setTitle("取消说明");
    }

    @Override
    public void initData() {

    }
}
