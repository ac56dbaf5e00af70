/*
 * Shows the reviewer's rejection opinion for a business-join application and lets the user fill in
 * the join form again. initData reads a RepairIntent from the "obj" extra, displays its opinion
 * and keeps it. A tap on rejoin passes that object to BusinessJoinActivity and closes this screen.
 */
package com.beldetec.farmingworkhelp.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.intent.RepairIntent;

/**
 * 入驻信息审核拒绝
 */
public class BusinessJoinCheckRejectActivity extends BaseActivity {

    @BindView(R.id.textView_opinion)
    TextView textViewOpinion;

    /**
     * Set in initData and read when rejoin is tapped, so initData must run before any click.
     */
    private RepairIntent repairIntent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getContentId() {
        return R.layout.activity_business_join_check_reject;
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
        setTitle("审核驳回");

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The launching intent must carry a RepairIntent under "obj". If the extra is missing, the
        // cast yields null and the next line throws on getOpinion.
        repairIntent = (RepairIntent) intent.getSerializableExtra("obj");
        textViewOpinion.setText(repairIntent.getOpinion());
    }

    @OnClick({R.id.textView_rejoin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_rejoin:
                // Forwards the same RepairIntent so the join form receives the earlier
                // application. Calling finish removes this screen, so pressing back from the form
                // does not return to the rejection page.
                goActivity(BusinessJoinActivity.class, repairIntent);
                finish();
                break;
        }
    }
}
