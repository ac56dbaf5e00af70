/*
 * Shows the opinion text from a DriverIntent passed in under the "obj" extra and lets the user
 * start over. initData reads the extra and puts its opinion into the bound TextView. The rejoin
 * click reopens DriverJoinActivity with the same DriverIntent and closes this screen.
 */
package com.beldetec.farmingworkhelp.activity.driver;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.intent.DriverIntent;

public class DriverJoinCheckRejectActivity extends BaseActivity {
  @BindView(R.id.textView_opinion)
  TextView textViewOpinion;

  private DriverIntent driverIntent = null;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void initView() {
    setTitle("审核驳回");
  }

  @Override
  public int getContentId() {
    return R.layout.activity_driver_join_check_reject;
  }

  @Override
  public void initData() {
    // The launching intent must carry a DriverIntent under "obj". The cast and the getOpinion call
    // on the next line depend on that extra being present.
    driverIntent = (DriverIntent) getIntent().getSerializableExtra("obj");
    textViewOpinion.setText(driverIntent.getOpinion());
  }

  @Override
  public boolean isBackRefresh() {
    return false;
  }

  @Override
  public boolean isStatusBarLight() {
    return true;
  }

  @OnClick(R.id.textView_rejoin)
  public void onViewClicked(View view) {
    if (view.getId() == R.id.textView_rejoin) {
      // Calling finish after starting the form keeps this reject screen out of the back stack, so
      // pressing back from the form does not return here.
      goActivity(DriverJoinActivity.class, driverIntent);
      finish();
    }
  }
}
