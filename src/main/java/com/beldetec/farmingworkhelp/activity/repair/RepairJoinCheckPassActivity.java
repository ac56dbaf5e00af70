/*
 * Static screen shown when a repair join application has passed review (title 审核通过, "review
 * passed"); it sets only the title and layout, loads no data, turns off back refresh and asks for
 * a light status bar.
 */
package com.beldetec.farmingworkhelp.activity.repair;

import android.os.Bundle;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;

/**
 * @类描述：审核通过
 */
public class RepairJoinCheckPassActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("审核通过");
    }

    @Override
    public int getContentId() {
        return R.layout.activity_repair_join_check_pass;
    }

    /**
     * Nothing to load; the screen's content is fixed by the layout.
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
