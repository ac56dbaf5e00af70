/*
 * Confirms that a business-join application has been submitted; the only interaction is the
 * confirm button, which closes the screen. It supplies its layout and title, answers true to
 * isStatusBarLight and false to isBackRefresh, and loads nothing.
 */
package com.beldetec.farmingworkhelp.activity.business;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;

/**
 * 入驻信息已提交
 */
public class BusinessJoinSubmitSucceedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getContentId() {
        return R.layout.activity_business_join_submit_succeed;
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
        setTitle("提交成功");

    }

    @Override
    public void initData() {

    }

    /**
     * The generated binding forwards confirm taps here; the switch on the view id leaves room for
     * more buttons sharing this handler.
     */
    @OnClick({R.id.textView_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_confirm:
                finish();
                break;
        }
    }
}
