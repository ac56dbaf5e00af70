/*
 * Confirms that a farmer application was submitted. The overrides hand BaseActivity the layout, a
 * light status bar and the title. The only action is the confirm view, whose click reaches
 * onViewClicked through the generated binding and closes the screen.
 */
package com.beldetec.farmingworkhelp.activity.farmer;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;

public class FarmerJoinSubmitSucceedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_farmer_join_submit_succeed;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public void initView() {
        setTitle("提交成功");
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @OnClick(R.id.textView_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_confirm:
                // Nothing is returned to the caller; the screen simply ends.
                finish();
                break;
        }
    }
}
