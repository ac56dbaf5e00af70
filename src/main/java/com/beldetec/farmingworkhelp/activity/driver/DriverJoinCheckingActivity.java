/*
 * Shows a fixed status screen from activity_driver_join_checking with the title set in initView.
 * It loads no data, skips refresh on back, uses a light status bar and handles no clicks.
 */
package com.beldetec.farmingworkhelp.activity.driver;

import android.os.Bundle;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;

public class DriverJoinCheckingActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void initView() {
    setTitle("审核中");
  }

  @Override
  public int getContentId() {
    return R.layout.activity_driver_join_checking;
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
}
