/*
 * Shows one farm work order from the farmer's side. It loads the assigned driver's profile and the
 * order's work and completion details from the server, and offers evaluation, payment
 * confirmation, call and chat. Each load reads the WorkIntent passed under the "obj" extra and
 * fires two independent requests, one for the driver and one for the work detail, whose callbacks
 * fill separate parts of the screen. Which sections and action buttons appear depends on the
 * status carried in that WorkIntent, not on the server reply. An OK result from the evaluation or
 * payment screen sets a flag that keeps the evaluate button hidden, then reloads the page.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseRefreshActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.FileDetailModel;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.driver.DriverBean;
import com.beldetec.farmingworkhelp.http.bean.work.WorkBean;
import com.beldetec.farmingworkhelp.http.bean.work.WorkOrderBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.driver.GetDriverRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.FarmerConfirmPayWorkRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.GetWorkOrderDetailRequestBean;
import com.beldetec.farmingworkhelp.intent.WorkIntent;
import com.beldetec.farmingworkhelp.intent.WorkPayIntent;
import com.beldetec.farmingworkhelp.utils.ChatOrCallUtil;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import retrofit2.Call;

public class FarmerWorkOrderDetailActivity extends BaseRefreshActivity {

    @BindView(R.id.textView_description)
    TextView textViewDescription;
    @BindView(R.id.textView_name)
    TextView textViewName;
    @BindView(R.id.textView_type)
    TextView textViewType;
    @BindView(R.id.textView_measure)
    TextView textViewMeasure;
    @BindView(R.id.textView_varieties)
    TextView textViewVarieties;
    @BindView(R.id.textView_price)
    TextView textViewPrice;

    @BindView(R.id.imageView_driver_avatar)
    RoundedImageView imageViewDriverAvatar;
    @BindView(R.id.textView_driver_name)
    TextView textViewDriverName;
    @BindView(R.id.textView_driver_score)
    TextView textViewDriverScore;
    @BindView(R.id.textView_driver_measure)
    TextView textViewDriverMeasure;
    @BindView(R.id.flowLayout_driver_image)
    FlowLayout flowLayoutDriverImage;
    @BindView(R.id.textView_driver_detailed)
    TextView textViewDriverDetailed;

    @BindView(R.id.linearLayout_evaluate)
    LinearLayout linearLayoutEvaluate;
    @BindView(R.id.imageView_farmer_level_5)
    ImageView imageViewFarmerLevel5;
    @BindView(R.id.imageView_farmer_level_4)
    ImageView imageViewFarmerLevel4;
    @BindView(R.id.imageView_farmer_level_3)
    ImageView imageViewFarmerLevel3;
    @BindView(R.id.imageView_farmer_level_2)
    ImageView imageViewFarmerLevel2;
    @BindView(R.id.imageView_farmer_level_1)
    ImageView imageViewFarmerLevel1;
    @BindView(R.id.textView_farmer_evaluate)
    TextView textViewFarmerEvaluate;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.textView_status)
    TextView textViewStatus;
    @BindView(R.id.textView_evaluate)
    TextView textViewEvaluate;
    @BindView(R.id.textView_pay)
    TextView textViewPay;
    @BindView(R.id.textView_driver_phone)
    TextView textViewDriverPhone;

    /**
     * The order passed in by the caller. It is reassigned from the intent on every initData call,
     * and the click handlers and result callbacks read it, so they rely on a load having run
     * first.
     */
    private WorkIntent workIntent = null;
    /**
     * Stays null until the driver request returns at least one record; while it is null, the call
     * and chat icons do nothing.
     */
    private DriverBean driverBean = null;
    /**
     * Nothing resets this flag, so once set it lasts for the life of the activity. It hides the
     * evaluate button even though the status shown still comes from the unchanged intent.
     */
    private boolean isEvaluateSucceedBack = false;//是否评价成功后返回

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_farmer_work_order_detail;
    }

    @Override
    public void initView() {
        setTitle("订单详情");

        // This activity listens for the pull gesture itself; a pull reaches onRefresh, which
        // reloads through refreshData.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public void refreshData() {
        // The spinner shown here is turned off only by the work detail callbacks, not by the
        // driver request.
        swipeRefreshLayout.setRefreshing(true);

        initData(false);
    }

    @Override
    public void refreshMore() {
        swipeRefreshLayout.setRefreshing(false);

        // initData ignores the flag, so this reloads the same single order exactly as a normal
        // refresh does.
        initData(true);
    }

    @Override
    public void initData(boolean more) {
        // The caller must put a WorkIntent under "obj"; without it, workIntent is null and the
        // next lines dereference null.
        workIntent = ((WorkIntent) getIntent().getSerializableExtra("obj"));

        GetDriverRequestBean bean = new GetDriverRequestBean();
        bean.setId(workIntent.getDriverId());
        // This runs alongside the detail request below, so either reply may arrive first.
        RetrofitClient.getInstance().GetDriver(context, new HttpRequest<>(bean), new OnHttpResultListener<HttpResult<RecordsBean<DriverBean>>>() {
            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<DriverBean>>> call,
                                     HttpResult<RecordsBean<DriverBean>> httpResult, Throwable t) {
                // A failure changes nothing on screen and leaves driverBean as it was.
                return false;
            }

            @Override
            public void onResponse(Call<HttpResult<RecordsBean<DriverBean>>> call, HttpResult<RecordsBean<DriverBean>> httpResult) {
                // Only the first record is used; a null or empty list leaves the driver fields
                // untouched.
                List<DriverBean> records = httpResult.getResult().getRecords();
                if (records != null && !records.isEmpty()) {
                    driverBean = records.get(0);

                    Picasso.get().load(UrlUtil.getImageUrl(driverBean.getHeadUrl())).into(imageViewDriverAvatar);
                    textViewDriverName.setText(driverBean.getName());
                    textViewDriverScore.setText(ParameterUtil.formatDouble(driverBean.getScore()));
                    textViewDriverPhone.setText(driverBean.getPhone());
                }
            }
        });

        GetWorkOrderDetailRequestBean workOrderDetailRequestBean = new GetWorkOrderDetailRequestBean();
        workOrderDetailRequestBean.setId(workIntent.getId());
        workOrderDetailRequestBean.setUserId(workIntent.getUserId());
        // The detail request is keyed by both the order id and the user id from the intent.
        RetrofitClient.getInstance().GetWorkOrderDetail(context, new HttpRequest<>(workOrderDetailRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<WorkBean>>>() {
            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> httpResult, Throwable t) {
                // Both outcomes stop the spinner started in refreshData.
                swipeRefreshLayout.setRefreshing(false);
                return false;
            }

            @Override
            public void onResponse(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> httpResult) {
                swipeRefreshLayout.setRefreshing(false);
                List<WorkBean> records = httpResult.getResult().getRecords();
                if (records != null && !records.isEmpty()) {
                    WorkBean workBean = records.get(0);

                    textViewStatus.setText(workIntent.getWorkStatusDictText());//状态使用传入的
                    // The description is always cleared; no field from the reply fills it.
                    textViewDescription.setText(null);
                    textViewName.setText(workBean.getName());
                    textViewType.setText(workBean.getType_dictText());
                    // The area is shown with the unit 亩 appended, so a measure of 12.5 is
                    // displayed as "12.5亩".
                    textViewMeasure.setText(workBean.getMeasure() + "亩");
                    textViewVarieties.setText(workBean.getVarieties());

                    // ParameterUtil derives the total from the area and the unit price, and it is
                    // formatted with the 元 suffix.
                    Double workTotalPrice = ParameterUtil.getWorkTotalPrice(workBean.getMeasure(), workBean.getPrice());
                    textViewPrice.setText(ParameterUtil.formatDouble(workTotalPrice, "", "元"));
                    // A total of exactly 0 replaces the formatted amount with 面议 (price
                    // negotiable). The null check keeps the unboxing in the comparison from
                    // running on a null total.
                    if (workTotalPrice != null && workTotalPrice == 0) {
                        textViewPrice.setText("面议");
                    }

                    // Everything below, namely the driver's area, photos, notes, evaluation and
                    // button visibility, is updated only when the work carries a task order;
                    // otherwise those views keep their previous state.
                    WorkOrderBean farmingTaskOrder = workBean.getFarmingTaskOrder();
                    if (farmingTaskOrder != null) {
                        textViewDriverMeasure.setText(farmingTaskOrder.getMeasure() + "亩");

                        // ParameterUtil turns the order's url field into an array of image paths,
                        // and one thumbnail is added per entry.
                        String[] images = ParameterUtil.formatStringWithSymbol(farmingTaskOrder.getUrl());
                        // The layout is cleared first, so a refresh replaces the thumbnails
                        // instead of appending duplicates.
                        flowLayoutDriverImage.removeAllViews();
                        for (String image : images) {
                            FileDetailModel fileDetailModel = new FileDetailModel();
                            fileDetailModel.setUrl(image);
                            fileDetailModel.setFileType(FileDetailModel.FileType.IMAGE);

                            View view = View.inflate(context, R.layout.item_image, null);
                            // Each thumbnail carries its FileDetailModel and a true flag under the
                            // model and upload tag keys, for any code that reads the view's tags.
                            view.setTag(R.id.model, fileDetailModel);
                            view.setTag(R.id.upload, true);
                            ImageView imageView = view.findViewById(R.id.imageView);
                            Picasso.get().load(UrlUtil.getImageUrl(image)).into(imageView);

                            flowLayoutDriverImage.addView(view);
                        }

                        textViewDriverDetailed.setText(farmingTaskOrder.getDetailed());

                        // The farmer's evaluation section is shown only when the passed-in status
                        // is "0".
                        if (TextUtils.equals(workIntent.getWorkStatus(), "0")) {
                            linearLayoutEvaluate.setVisibility(View.VISIBLE);

                            // show as many stars as the level, falling through to the lower ones
                            switch (farmingTaskOrder.getLevel()) {
                                // For example, a level of "3" enters at case "3" and shows stars
                                // 3, 2 and 1; any string outside "1" to "5" matches no case and
                                // shows no stars.
                                case "5":
                                    imageViewFarmerLevel5.setVisibility(View.VISIBLE);
                                case "4":
                                    imageViewFarmerLevel4.setVisibility(View.VISIBLE);
                                case "3":
                                    imageViewFarmerLevel3.setVisibility(View.VISIBLE);
                                case "2":
                                    imageViewFarmerLevel2.setVisibility(View.VISIBLE);
                                case "1":
                                    imageViewFarmerLevel1.setVisibility(View.VISIBLE);
                            }

                            textViewFarmerEvaluate.setText(farmingTaskOrder.getEvaluate());
                        } else {
                            linearLayoutEvaluate.setVisibility(View.GONE);
                        }

                        // The pay button is shown only when the passed-in status is "6".
                        if (TextUtils.equals(workIntent.getWorkStatus(), "6")) {
                            textViewPay.setVisibility(View.VISIBLE);
                        } else {
                            textViewPay.setVisibility(View.GONE);
                        }

                        // After a successful return, the button stays hidden whatever the status,
                        // because the intent still holds the status it was opened with.
                        if (!isEvaluateSucceedBack) {
                            //5 待评价
                            if (TextUtils.equals(workIntent.getWorkStatus(), "5")) {
                                textViewEvaluate.setVisibility(View.VISIBLE);
                            } else {
                                textViewEvaluate.setVisibility(View.GONE);
                            }
                        } else {//评价成功后返回
                            textViewEvaluate.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onMore() {
        refreshMore();
    }

    @OnClick({R.id.textView_evaluate, R.id.textView_pay, R.id.imageView_driver_call, R.id.imageView_driver_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //评价
            case R.id.textView_evaluate:
                // This opens the evaluation screen with the current order, under the request code
                // that onActivityResult watches.
                goActivityForResult(FarmerWorkEvaluateActivity.class, 17795, workIntent);
                break;
            //支付
            case R.id.textView_pay:
                FarmerConfirmPayWorkRequestBean farmerConfirmPayWorkRequestBean = new FarmerConfirmPayWorkRequestBean();
                // Payment is confirmed against the driver order id, not the work order id.
                farmerConfirmPayWorkRequestBean.setId(workIntent.getDriverOrderId());

                RetrofitClient.getInstance().FarmerConfirmPayWork(context, new HttpRequest<>(farmerConfirmPayWorkRequestBean), new OnHttpResultListener<HttpResult<String>>() {
                    @Override
                    public boolean onFailure(Call<HttpResult<String>> call, HttpResult<String> httpResult,
                                             Throwable t) {
                        if (httpResult != null) {
                            // A failure reply with code 556 shows a dialog saying the remaining
                            // amount does not cover the driver's payment. The handler returns true
                            // only in this case; every other failure returns false.
                            if (httpResult.getCode() == 556) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle("提示");
                                builder.setMessage("剩余金额不够支付农机手，需要继续支付补足费用");
                                builder.setPositiveButton("确定", null);
                                // The payment screen is opened from the dismiss listener, so it
                                // opens however the dialog closes, whether by the OK button (whose
                                // null listener just dismisses) or by cancelling.
                                builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        WorkPayIntent workPayIntent = new WorkPayIntent();
                                        // The failure reply carries the payment id in its result
                                        // and the amount to pay in its message.
                                        workPayIntent.setId(httpResult.getResult());
                                        //价格
                                        workPayIntent.setPrice(httpResult.getMessage());

                                        // This uses the same request code as evaluation, so an OK
                                        // result from payment also sets isEvaluateSucceedBack.
                                        goActivityForResult(FarmerWorkPayActivity.class, 17795, workPayIntent);
                                    }
                                });
                                builder.show();

                                return true;
                            }
                        }

                        return false;
                    }

                    @Override
                    public void onResponse(Call<HttpResult<String>> call, HttpResult<String> httpResult) {
                        // On success, the screen shows a short confirmation and closes without
                        // reloading.
                        Toast.makeText(context, "确认成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
                break;
            //联系对方
            case R.id.imageView_driver_call:
                // The driver may not have loaded yet, or may have returned no record; in that case
                // the tap is ignored.
                if (driverBean != null) {
                    ChatOrCallUtil.call(context, driverBean);
                }
                break;
            case R.id.imageView_driver_chat:
                if (driverBean != null) {
                    ChatOrCallUtil.chat(context, driverBean);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The evaluation and payment screens share the code 17795, so RESULT_OK from either sets
        // the flag and reloads the page with the spinner.
        if (requestCode == 17795 && resultCode == RESULT_OK) {
            isEvaluateSucceedBack = true;
            refreshData();
        }
    }
}
