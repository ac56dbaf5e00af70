/*
 * Shows one driver's profile and lets the user chat with, call, or invite that driver to a job.
 * initData reads a DriverIntent from the "obj" extra, requests the driver by its id, and fills the
 * bound views from the first record returned, keeping that record in driverBean. Chat and call
 * work only once driverBean is set. The take button opens MyPublishedWorkForChooseActivity for a
 * result, and onActivityResult then sends an invite request for the chosen job and, if the driver
 * was loaded, a message to that driver.
 */
package com.beldetec.farmingworkhelp.activity.driver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.activity.work.MyPublishedWorkForChooseActivity;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.driver.DriverBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.driver.GetDriverRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.FarmerInviteDriverRequestBean;
import com.beldetec.farmingworkhelp.intent.DriverIntent;
import com.beldetec.farmingworkhelp.intent.WorkIntent;
import com.beldetec.farmingworkhelp.utils.ChatOrCallUtil;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.RongSendMessageUtil;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;

import java.util.List;

import retrofit2.Call;

/**
 * 司机界面
 */
public class DriverDetailActivity extends BaseActivity {

    @BindView(R.id.imageView_headUrl)
    RoundedImageView imageViewHeadUrl;
    @BindView(R.id.textView_name)
    TextView textViewName;
    @BindView(R.id.textView_sex)
    TextView textViewSex;
    @BindView(R.id.textView_phone)
    TextView textViewPhone;
    @BindView(R.id.textView_score)
    TextView textViewScore;
    @BindView(R.id.linearLayout_level)
    LinearLayout linearLayoutLevel;
    @BindView(R.id.imageView_level_1)
    ImageView imageViewLevel1;
    @BindView(R.id.imageView_level_2)
    ImageView imageViewLevel2;
    @BindView(R.id.imageView_level_3)
    ImageView imageViewLevel3;
    @BindView(R.id.imageView_level_4)
    ImageView imageViewLevel4;
    @BindView(R.id.imageView_level_5)
    ImageView imageViewLevel5;
    @BindView(R.id.textView_scopeBusiness)
    TextView textViewScopeBusiness;
    @BindView(R.id.textView_regionCode)
    TextView textViewRegionCode;
    @BindView(R.id.textView_yearEmployment)
    TextView textViewYearEmployment;
    @BindView(R.id.textView_cooperative)
    TextView textViewCooperative;
    @BindView(R.id.textView_isMachine)
    TextView textViewIsMachine;
    @BindView(R.id.textView_cumulative)
    TextView textViewCumulative;
    @BindView(R.id.textView_business)
    TextView textViewBusiness;

    /**
     * Set in initData from the launching intent. Its id is used both for the lookup and as the
     * operatorId of an invitation, so it must be present before either of these runs.
     */
    private DriverIntent driverIntent = null;

    /**
     * Null until the lookup returns a non-empty record list. Chat, call and the message sent after
     * an invite all check it and skip their work while it is null.
     */
    private DriverBean driverBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("机手详情");
    }

    @Override
    public void initData() {
        // The caller must put a DriverIntent under the "obj" key; only its id is read here.
        driverIntent = (DriverIntent) getIntent().getSerializableExtra("obj");

        GetDriverRequestBean requestBean = new GetDriverRequestBean();
        requestBean.setId(driverIntent.getId());
        HttpRequest<GetDriverRequestBean> httpRequest = new HttpRequest<>(requestBean);
        // The driver is stored only when the listener's onResponse runs, so button taps before
        // then see a null driverBean.
        RetrofitClient.getInstance().GetDriver(context, httpRequest, new OnHttpResultListener<HttpResult<RecordsBean<DriverBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<RecordsBean<DriverBean>>> call, HttpResult<RecordsBean<DriverBean>> response) {
                // A null or empty list leaves driverBean null and every view unchanged. When
                // several records come back, only the first is shown.
                List<DriverBean> records = response.getResult().getRecords();
                if (records == null || records.isEmpty()) {
                    return;
                }
                driverBean = records.get(0);

                Picasso.get().load(UrlUtil.getImageUrl(driverBean.getHeadUrl())).into(imageViewHeadUrl);
                textViewName.setText(driverBean.getName());
                textViewSex.setText(driverBean.getSex_dictText());

                textViewPhone.setText(driverBean.getPhone());
                textViewScore.setText(ParameterUtil.formatDouble(driverBean.getScore()));
                // The score maps to five star images in steps of 20. For example, 55 fails the
                // <=20 and <=40 tests and passes <=60, giving three full stars and two empty ones.
                // Anything above 80 gets all five stars, and any value at or below 20, including
                // zero or a negative, gets one.
                Double score = driverBean.getScore();
                if (score != null) {
                    linearLayoutLevel.setVisibility(View.VISIBLE);
                    if (score <= 20) {
                        imageViewLevel1.setImageResource(R.drawable.ic_evaluate_star);
                        imageViewLevel2.setImageResource(R.drawable.ic_evaluate_star_empty);
                        imageViewLevel3.setImageResource(R.drawable.ic_evaluate_star_empty);
                        imageViewLevel4.setImageResource(R.drawable.ic_evaluate_star_empty);
                        imageViewLevel5.setImageResource(R.drawable.ic_evaluate_star_empty);
                    } else if (score <= 40) {
                        imageViewLevel1.setImageResource(R.drawable.ic_evaluate_star);
                        imageViewLevel2.setImageResource(R.drawable.ic_evaluate_star);
                        imageViewLevel3.setImageResource(R.drawable.ic_evaluate_star_empty);
                        imageViewLevel4.setImageResource(R.drawable.ic_evaluate_star_empty);
                        imageViewLevel5.setImageResource(R.drawable.ic_evaluate_star_empty);
                    } else if (score <= 60) {
                        imageViewLevel1.setImageResource(R.drawable.ic_evaluate_star);
                        imageViewLevel2.setImageResource(R.drawable.ic_evaluate_star);
                        imageViewLevel3.setImageResource(R.drawable.ic_evaluate_star);
                        imageViewLevel4.setImageResource(R.drawable.ic_evaluate_star_empty);
                        imageViewLevel5.setImageResource(R.drawable.ic_evaluate_star_empty);
                    } else if (score <= 80) {
                        imageViewLevel1.setImageResource(R.drawable.ic_evaluate_star);
                        imageViewLevel2.setImageResource(R.drawable.ic_evaluate_star);
                        imageViewLevel3.setImageResource(R.drawable.ic_evaluate_star);
                        imageViewLevel4.setImageResource(R.drawable.ic_evaluate_star);
                        imageViewLevel5.setImageResource(R.drawable.ic_evaluate_star_empty);
                    } else {
                        imageViewLevel1.setImageResource(R.drawable.ic_evaluate_star);
                        imageViewLevel2.setImageResource(R.drawable.ic_evaluate_star);
                        imageViewLevel3.setImageResource(R.drawable.ic_evaluate_star);
                        imageViewLevel4.setImageResource(R.drawable.ic_evaluate_star);
                        imageViewLevel5.setImageResource(R.drawable.ic_evaluate_star);
                    }
                } else {
                    // Without a score, the star row is hidden entirely rather than shown with
                    // empty stars.
                    linearLayoutLevel.setVisibility(View.GONE);
                }
                // The remaining fields are copied as text straight from the record, with no
                // formatting.
                textViewScopeBusiness.setText(driverBean.getScopeBusinessDictText());
                textViewRegionCode.setText(driverBean.getRegionName());
                textViewYearEmployment.setText(driverBean.getYearEmployment());
                textViewCooperative.setText(driverBean.getCooperative());
                textViewIsMachine.setText(driverBean.getIsMachine_dictText());
                textViewCumulative.setText(driverBean.getCumulative());
                textViewBusiness.setText(driverBean.getBusiness());
            }

            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<DriverBean>>> call, HttpResult<RecordsBean<DriverBean>> errorResponse, Throwable t) {
                return false;
            }
        });
    }

    @Override
    public int getContentId() {
        // Layout for this screen. Its ids must match the @BindView fields above and the three
        // clickable ids handled in onViewClicked.
        return R.layout.activity_driver_detail;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    /**
     * One handler serves all three buttons and branches on the clicked view's id.
     */
    @OnClick({R.id.textView_chat, R.id.textView_call, R.id.textView_take})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_chat:
                // Chat and call need the loaded driver, so a tap before the lookup succeeds, or
                // after it returned no record, does nothing.
                if (driverBean != null) {
                    ChatOrCallUtil.chat(context, driverBean);
                }
                break;
            case R.id.textView_call:
                if (driverBean != null) {
                    ChatOrCallUtil.call(context, driverBean);
                }
                break;
            case R.id.textView_take:
                // The request code 30754 must match the check in onActivityResult, which is how
                // the chosen job comes back to this screen.
                goActivityForResult(MyPublishedWorkForChooseActivity.class, 30754);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result for the job-choice request is handled. A cancelled choice, a
        // null intent, or a missing WorkIntent under "obj" ends here without sending any request.
        if (requestCode == 30754 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            WorkIntent workIntent = (WorkIntent) data.getSerializableExtra("obj");
            if (workIntent == null) {
                return;
            }
            // The invitation pairs the chosen job id with the driver id from the launching intent,
            // not from driverBean, so it is sent even if the lookup found nothing.
            FarmerInviteDriverRequestBean requestBean = new FarmerInviteDriverRequestBean();
            requestBean.setId(workIntent.getId());
            requestBean.setOperatorId(driverIntent.getId());
            HttpRequest<FarmerInviteDriverRequestBean> httpRequest = new HttpRequest<>(requestBean);
            RetrofitClient.getInstance().FarmerInviteDriver(context, httpRequest, new OnHttpResultListener<HttpResult<Object>>() {
                @Override
                public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                    // The message to the driver's createBy user needs driverBean, but the success
                    // toast is shown either way.
                    if (driverBean != null) {
                        RongSendMessageUtil.sendFarmerInviteDriverTakeWorkMessage(driverBean.getCreateBy(), SharedPreferencesUtil.getUserId(), workIntent.getId());
                    }

                    Toast.makeText(context, "成功发送邀请", Toast.LENGTH_SHORT).show();
                }

                @Override
                public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> errorResponse, Throwable t) {
                    // A failed invitation shows no toast here and only returns false.
                    return false;
                }
            });
        }
    }
}
