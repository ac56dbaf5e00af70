/*
 * Shows a static titled introduction screen made only of its layout. It loads no data, does not
 * refresh on return and uses light status-bar styling.
 */
package com.beldetec.farmingworkhelp.activity.me;

import android.os.Bundle;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;

public class IntroduceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("农事帮介绍");
    }

    @Override
    public int getContentId() {
        return R.layout.activity_introduce;
    }

    /**
     * Nothing is fetched here, so the screen holds only what its layout declares.
     */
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
