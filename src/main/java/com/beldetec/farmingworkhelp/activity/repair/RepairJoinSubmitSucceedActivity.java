/*
 * Confirmation screen shown after a repair join application is submitted (title 提交成功, "submitted
 * successfully"). It loads no data, and its only action, the confirm tap, closes the screen.
 */
package com.beldetec.farmingworkhelp.activity.repair;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;

/**
 * @类描述：提交成功
 */
public class RepairJoinSubmitSucceedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("提交成功");
    }

    @Override
    public void initData() {

    }

    @Override
    public int getContentId() {
        return R.layout.activity_repair_join_submit_succeed;
    }

    @OnClick(R.id.textView_confirm)
    public void onViewClicked(View view) {
        // Only the confirm id is handled; finishing returns to whichever screen is below this one,
        // and any other id reaching here is ignored.
        switch (view.getId()) {
            case R.id.textView_confirm: // 确定
                finish();
                break;
        }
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
