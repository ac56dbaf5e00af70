/*
 * Shows the about screen: the app's version name and three rows that open an introduction screen
 * or one of two agreement screens. initData fills the version text from VersionUtil using the
 * bound textViewVersion, so the binding must have run before it. Row clicks come through
 * AboutActivity_ViewBinding into onViewClicked, which picks the target activity by view id.
 */
package com.beldetec.farmingworkhelp.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.activity.user.DealActivity;
import com.beldetec.farmingworkhelp.intent.DealIntent;
import com.beldetec.farmingworkhelp.utils.VersionUtil;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.textView_version)
    TextView textViewVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        setTitle("关于农事帮");
    }

    @Override
    public void initData() {
        textViewVersion.setText(VersionUtil.getVerName(context));
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @OnClick({R.id.linearLayout_introduce, R.id.linearLayout_user_deal, R.id.linearLayout_privacy_deal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_introduce:
                goActivity(IntroduceActivity.class);
                break;
            // The user-agreement row and the privacy row both open DealActivity. They differ only
            // in the type passed in DealIntent: "2" here and "1" below.
            case R.id.linearLayout_user_deal:
                DealIntent dealIntent2 = new DealIntent();
                dealIntent2.setType("2");
                goActivity(DealActivity.class, dealIntent2);
                break;
            case R.id.linearLayout_privacy_deal:
                DealIntent dealIntent = new DealIntent();
                dealIntent.setType("1");
                goActivity(DealActivity.class, dealIntent);
                break;
        }

    }
}
