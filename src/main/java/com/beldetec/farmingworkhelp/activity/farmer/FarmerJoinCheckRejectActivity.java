/*
 * Shows why a farmer application was rejected and lets the user apply again. initData takes the
 * FarmerIntent passed under the key "obj" and shows its opinion text. The rejoin click, wired by
 * the generated binding, forwards that same object to FarmerJoinActivity and closes this screen.
 */
package com.beldetec.farmingworkhelp.activity.farmer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.intent.FarmerIntent;

public class FarmerJoinCheckRejectActivity extends BaseActivity {

    @BindView(R.id.textView_opinion)
    TextView textViewOpinion;

    private FarmerIntent farmerIntent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_farmer_join_check_reject;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public void initView() {
        setTitle("审核驳回");
    }

    @Override
    public void initData() {
        // The launching screen must put a FarmerIntent under "obj". Without it,
        // getSerializableExtra returns null and the opinion lookup on the next line throws.
        farmerIntent = (FarmerIntent) getIntent().getSerializableExtra("obj");
        textViewOpinion.setText(farmerIntent.getOpinion());
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @OnClick({R.id.textView_rejoin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_rejoin:
                goActivity(FarmerJoinActivity.class, farmerIntent);
                // Finishing after starting FarmerJoinActivity keeps the rejection screen off the
                // back stack.
                finish();
                break;
        }
    }
}
