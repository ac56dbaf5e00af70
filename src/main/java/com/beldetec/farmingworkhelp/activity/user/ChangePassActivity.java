/*
 * Change-password screen that only gives BaseActivity its layout and title, returns true from
 * isStatusBarLight and false from isBackRefresh; it loads no data and handles no input.
 */
package com.beldetec.farmingworkhelp.activity.user;

import android.os.Bundle;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;

/**
 * 修改密码
 */
public class ChangePassActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getContentId() {
        return R.layout.activity_change_pass;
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
        setTitle("修改密码");
    }

    @Override
    public void initData() {

    }
}
