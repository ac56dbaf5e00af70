/*
 * Shows why a repair join application was rejected and lets the user apply again. initData takes
 * the RepairIntent passed under the "obj" extra and shows its opinion text in textViewOpinion. It
 * keeps the object so a tap on rejoin can hand the same data to RepairJoinActivity.
 */
package com.beldetec.farmingworkhelp.activity.repair;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.intent.RepairIntent;

/**
 * @类描述：审核驳回
 */
public class RepairJoinCheckRejectActivity extends BaseActivity {

    @BindView(R.id.textView_opinion)
    TextView textViewOpinion;

    /**
     * Set in initData and read again on the rejoin tap, so the join form receives the rejected
     * application's data.
     */
    private RepairIntent repairIntent = null; // 审核对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("审核驳回");
    }

    @Override
    public void initData() {
        repairIntent = (RepairIntent)getIntent().getSerializableExtra("obj");

        // 审批结果
        textViewOpinion.setText(repairIntent.getOpinion());
    }

    @Override
    public int getContentId() {
        return R.layout.activity_repair_join_check_reject;
    }

    @OnClick(R.id.textView_rejoin)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_rejoin: // 重新加入
                goActivity(RepairJoinActivity.class, repairIntent);

                // Finishing removes the reject screen, so going back from the join form does not
                // return here.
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
