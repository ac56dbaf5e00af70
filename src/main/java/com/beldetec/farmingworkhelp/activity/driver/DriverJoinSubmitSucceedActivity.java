/*
 * Shows a fixed confirmation screen from activity_driver_join_submit_succeed with no data to load.
 * Tapping the confirm view only finishes the activity, which returns the user to the screen below
 * it in the back stack.
 */
package com.beldetec.farmingworkhelp.activity.driver;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;

public class DriverJoinSubmitSucceedActivity extends BaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void initView() {
    setTitle("提交成功");
  }

  @Override
  public int getContentId() {
    return R.layout.activity_driver_join_submit_succeed;
  }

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

  @OnClick(R.id.textView_confirm)
  public void onViewClicked(View view) {
    if (view.getId() == R.id.textView_confirm) {
      finish();
    }
  }
}
