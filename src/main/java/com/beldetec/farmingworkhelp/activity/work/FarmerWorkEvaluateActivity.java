/*
 * Lets a farmer rate the driver of a work order. During setup it reads a WorkIntent from the
 * launching Intent's "obj" extra, fetches that driver by id, and fills the avatar, name, score and
 * phone views from the first record returned. Five star images act as a one-to-five picker that
 * writes the chosen level into one request bean kept for the screen's lifetime. The submit view
 * copies the order ids and the typed text into that bean, checks the level and the text, sends it,
 * and on success returns RESULT_OK and closes. The request bean must exist and workIntent must be
 * set before any click reaches onViewClicked.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.driver.DriverBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.driver.GetDriverRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.FarmerEvaluateWorkRequestBean;
import com.beldetec.farmingworkhelp.intent.WorkIntent;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;

import java.util.List;

import retrofit2.Call;

public class FarmerWorkEvaluateActivity extends BaseActivity {


    /**
     * The companion binding class fills these views from the activity layout; the five star images
     * double as click targets for onViewClicked.
     */
    @BindView(R.id.imageView_driver_avatar)
    ImageView imageViewDriverAvatar;
    @BindView(R.id.textView_driver_name)
    TextView textViewDriverName;
    @BindView(R.id.textView_driver_score)
    TextView textViewDriverScore;
    @BindView(R.id.textView_driver_phone)
    TextView textViewDriverPhone;
    @BindView(R.id.imageView_farmer_level_1)
    ImageView imageViewFarmerLevel1;
    @BindView(R.id.imageView_farmer_level_2)
    ImageView imageViewFarmerLevel2;
    @BindView(R.id.imageView_farmer_level_3)
    ImageView imageViewFarmerLevel3;
    @BindView(R.id.imageView_farmer_level_4)
    ImageView imageViewFarmerLevel4;
    @BindView(R.id.imageView_farmer_level_5)
    ImageView imageViewFarmerLevel5;
    @BindView(R.id.editText_evaluate)
    EditText editTextEvaluate;
    /**
     * Set in initData from the "obj" extra; supplies driverId for the lookup, and driverOrderId
     * and id for the submitted evaluation.
     */
    private WorkIntent workIntent = null;
    /**
     * First driver record from the lookup; it stays null if the response lists no drivers.
     */
    private DriverBean driverBean = null;
    /**
     * Created once in initView and reused across clicks, so the last star tapped is the level that
     * gets submitted.
     */
    private FarmerEvaluateWorkRequestBean farmerEvaluateWorkRequestBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    public int getContentId() {
        return R.layout.activity_farmer_work_evaluate;
    }

    @Override
    public void initView() {
        setTitle("订单评价");
        farmerEvaluateWorkRequestBean = new FarmerEvaluateWorkRequestBean();
    }

    @Override
    public void initData() {
        // The launching Intent must carry a WorkIntent under "obj", since both the driver lookup
        // and the submit read from it.
        workIntent = (WorkIntent) getIntent().getSerializableExtra("obj");

        // Builds the lookup by driver id and wraps it in HttpRequest before handing it to
        // RetrofitClient, which reports back through the listener below.
        GetDriverRequestBean getDriverRequestBean = new GetDriverRequestBean();
        getDriverRequestBean.setId(workIntent.getDriverId());
        HttpRequest httpRequest = new HttpRequest(getDriverRequestBean);
        RetrofitClient.getInstance().GetDriver(context, httpRequest, new OnHttpResultListener<HttpResult<RecordsBean<DriverBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<RecordsBean<DriverBean>>> call, HttpResult<RecordsBean<DriverBean>> response) {
                // Only the first record is used; a null or empty list leaves the driver views as
                // the layout defines them and leaves driverBean null.
                List<DriverBean> driverBeanList = response.getResult().getRecords();
                if (driverBeanList != null && !driverBeanList.isEmpty()) {
                    driverBean = driverBeanList.get(0);
                    // UrlUtil turns the avatar path into a full image URL before Picasso loads it
                    // into the view.
                    Picasso.get().load(UrlUtil.getImageUrl(driverBean.getHeadUrl()))
                            .into(imageViewDriverAvatar);
                    textViewDriverName.setText(driverBean.getName());
                    // ParameterUtil.formatDouble converts the numeric score into display text.
                    textViewDriverScore.setText(ParameterUtil.formatDouble(driverBean.getScore()));
                    textViewDriverPhone.setText(driverBean.getPhone());
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<DriverBean>>> call, HttpResult<RecordsBean<DriverBean>> response, Throwable t) {
                // Returns false with no handling specific to this screen; OnHttpResultListener
                // decides what that value means.
                return false;
            }
        });
    }

    /**
     * One handler serves all five stars and the submit view, choosing its branch by the clicked
     * view's id.
     */
    @OnClick({R.id.imageView_farmer_level_1, R.id.imageView_farmer_level_2, R.id.imageView_farmer_level_3, R.id.imageView_farmer_level_4, R.id.imageView_farmer_level_5, R.id.textView_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each star case stores its number as a string, fills the stars up to and including
            // itself, and empties the rest. For example, tapping star 3 sets level "3" and shows
            // stars 1-3 filled and 4-5 empty; a later tap on star 1 resets level to "1" with only
            // star 1 filled.
            case R.id.imageView_farmer_level_1:
                farmerEvaluateWorkRequestBean.setLevel("1");
                imageViewFarmerLevel1.setImageResource(R.drawable.ic_evaluate_star);
                imageViewFarmerLevel2.setImageResource(R.drawable.ic_evaluate_star_empty);
                imageViewFarmerLevel3.setImageResource(R.drawable.ic_evaluate_star_empty);
                imageViewFarmerLevel4.setImageResource(R.drawable.ic_evaluate_star_empty);
                imageViewFarmerLevel5.setImageResource(R.drawable.ic_evaluate_star_empty);
                break;
            case R.id.imageView_farmer_level_2:
                farmerEvaluateWorkRequestBean.setLevel("2");
                imageViewFarmerLevel1.setImageResource(R.drawable.ic_evaluate_star);
                imageViewFarmerLevel2.setImageResource(R.drawable.ic_evaluate_star);
                imageViewFarmerLevel3.setImageResource(R.drawable.ic_evaluate_star_empty);
                imageViewFarmerLevel4.setImageResource(R.drawable.ic_evaluate_star_empty);
                imageViewFarmerLevel5.setImageResource(R.drawable.ic_evaluate_star_empty);
                break;
            case R.id.imageView_farmer_level_3:
                farmerEvaluateWorkRequestBean.setLevel("3");
                imageViewFarmerLevel1.setImageResource(R.drawable.ic_evaluate_star);
                imageViewFarmerLevel2.setImageResource(R.drawable.ic_evaluate_star);
                imageViewFarmerLevel3.setImageResource(R.drawable.ic_evaluate_star);
                imageViewFarmerLevel4.setImageResource(R.drawable.ic_evaluate_star_empty);
                imageViewFarmerLevel5.setImageResource(R.drawable.ic_evaluate_star_empty);
                break;
            case R.id.imageView_farmer_level_4:
                farmerEvaluateWorkRequestBean.setLevel("4");
                imageViewFarmerLevel1.setImageResource(R.drawable.ic_evaluate_star);
                imageViewFarmerLevel2.setImageResource(R.drawable.ic_evaluate_star);
                imageViewFarmerLevel3.setImageResource(R.drawable.ic_evaluate_star);
                imageViewFarmerLevel4.setImageResource(R.drawable.ic_evaluate_star);
                imageViewFarmerLevel5.setImageResource(R.drawable.ic_evaluate_star_empty);
                break;
            case R.id.imageView_farmer_level_5:
                farmerEvaluateWorkRequestBean.setLevel("5");
                imageViewFarmerLevel1.setImageResource(R.drawable.ic_evaluate_star);
                imageViewFarmerLevel2.setImageResource(R.drawable.ic_evaluate_star);
                imageViewFarmerLevel3.setImageResource(R.drawable.ic_evaluate_star);
                imageViewFarmerLevel4.setImageResource(R.drawable.ic_evaluate_star);
                imageViewFarmerLevel5.setImageResource(R.drawable.ic_evaluate_star);
                break;
            case R.id.textView_evaluate:
                // The ids and text are copied into the bean on every submit, before validation, so
                // a rejected attempt is simply overwritten on the next tap.
                farmerEvaluateWorkRequestBean.setId(workIntent.getDriverOrderId());
                farmerEvaluateWorkRequestBean.setTaskId(workIntent.getId());
                farmerEvaluateWorkRequestBean.setEvaluate(editTextEvaluate.getText().toString());

                // A level is present only after some star was tapped; until then, submit stops
                // here with a toast and sends nothing.
                if (TextUtils.isEmpty(farmerEvaluateWorkRequestBean.getLevel())) {
                    Toast.makeText(context, "请选择综合评分", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The comment text must be non-empty; whitespace-only input passes, since
                // TextUtils.isEmpty checks only for null or zero length.
                if (TextUtils.isEmpty(farmerEvaluateWorkRequestBean.getEvaluate())) {
                    Toast.makeText(context, "请输入评价描述", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Unlike the driver lookup, this call passes the bean to RetrofitClient without an
                // HttpRequest wrapper.
                RetrofitClient.getInstance().FarmerEvaluateWork(context, farmerEvaluateWorkRequestBean, new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                        Toast.makeText(context, "评价成功", Toast.LENGTH_SHORT).show();
                        // Hands the original launching Intent back with RESULT_OK so the caller
                        // can tell the evaluation went through.
                        setResult(Activity.RESULT_OK, getIntent());
                        finish();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                        return false;
                    }
                });
                break;
        }
    }
}
