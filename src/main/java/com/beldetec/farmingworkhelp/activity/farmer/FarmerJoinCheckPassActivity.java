/*
 * Shows a static screen for a farmer application that has passed review: the overrides give
 * BaseActivity the layout, a light status bar and the title, initData loads nothing, and
 * isBackRefresh returns false.
 */
package com.beldetec.farmingworkhelp.activity.farmer;

import android.os.Bundle;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;

public class FarmerJoinCheckPassActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_farmer_join_check_pass;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public void initView() {
        setTitle("审核通过");
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

}
