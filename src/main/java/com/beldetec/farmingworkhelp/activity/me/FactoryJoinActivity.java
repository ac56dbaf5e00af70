/*
 * Shows a static titled screen made only of its layout. It loads no data, does not refresh on
 * return and uses light status-bar styling.
 */
package com.beldetec.farmingworkhelp.activity.me;

import android.os.Bundle;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;

public class FactoryJoinActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("厂商加盟");
    }

    @Override
    public int getContentId() {
        return R.layout.activity_factory_join;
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
