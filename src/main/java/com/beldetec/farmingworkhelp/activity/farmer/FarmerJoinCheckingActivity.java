/*
 * Shows a static screen while a farmer application is still under review: the overrides hand
 * BaseActivity the layout, a light status bar and the title, initData loads nothing, and
 * isBackRefresh returns false.
 */
package com.beldetec.farmingworkhelp.activity.farmer;

import android.os.Bundle;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;

public class FarmerJoinCheckingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_farmer_join_checking;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public void initView() {
        setTitle("审核中");
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

}
