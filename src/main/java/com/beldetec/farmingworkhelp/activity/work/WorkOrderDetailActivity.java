/*
 * Shows one work order's details and lets the user act on it. initData reads the WorkOrderIntent
 * passed under the "obj" extra, requests the task by its task id and the stored user id, and fills
 * the bound views from the first returned record and its nested order. The order's status string
 * decides which of the evaluation block, the remind-payment row and the evaluate button are
 * visible. Swipe refresh, a successful remind request and an OK result from either launched screen
 * all lead back to refreshData, so the page reloads in place.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseRefreshActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.FileDetailModel;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.common.TagsBean;
import com.beldetec.farmingworkhelp.http.bean.work.WorkBean;
import com.beldetec.farmingworkhelp.http.bean.work.WorkOrderBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.work.GetWorkOrderDetailRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.RemindWorkRequestBean;
import com.beldetec.farmingworkhelp.intent.WorkOrderIntent;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.RongSendMessageUtil;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import retrofit2.Call;

/**
 * The view fields below are assigned by WorkOrderDetailActivity_ViewBinding and set back to null
 * by its unbind, so they are usable only between those two calls.
 */
public class WorkOrderDetailActivity extends BaseRefreshActivity {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.textView_status)
    TextView textViewStatus;
    @BindView(R.id.textView_description)
    TextView textViewDescription;
    @BindView(R.id.textView_contacts)
    TextView textViewContacts;
    @BindView(R.id.textView_phone)
    TextView textViewPhone;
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
    @BindView(R.id.textView_driver_measure)
    TextView textViewDriverMeasure;
    @BindView(R.id.flowLayout_image)
    FlowLayout flowLayoutImage;
    @BindView(R.id.textView_driver_detailed)
    TextView textViewDriverDetailed;
    @BindView(R.id.linearLayout_evaluate)
    LinearLayout linearLayoutEvaluate;
    @BindView(R.id.flowLayout_driver_tag)
    FlowLayout flowLayoutDriverTag;
    @BindView(R.id.textView_driver_evaluatePeasant)
    TextView textViewDriverEvaluatePeasant;
    @BindView(R.id.linearLayout_remind)
    LinearLayout linearLayoutRemind;
    @BindView(R.id.textView_evaluate)
    TextView textViewEvaluate;

    /**
     * Set at the start of every initData call from the launching intent; the click handlers pass
     * it on and read its id, so they rely on initData having run first.
     */
    private WorkOrderIntent workOrderIntent = null;
    /**
     * Holds the first record from the most recent detail response that had any records, and stays
     * null until such a response arrives.
     */
    private WorkBean workBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("订单详情");
        // Lets a pull-down gesture reach onRefresh, which reloads through refreshData.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @OnClick({R.id.textView_evaluate, R.id.textView_resubmit, R.id.textView_remind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_evaluate: // 去评价
                // The evaluate and resubmit screens share request code 17795, so onActivityResult
                // treats an OK from either the same way and reloads.
                goActivityForResult(WorkEvaluateActivity.class, 17795, workOrderIntent);
                break;
            case R.id.textView_resubmit: // 重新发布
                goActivityForResult(WorkInfoResubmitActivity.class, 17795, workOrderIntent);
                break;
            case R.id.textView_remind: // 提醒支付
                // The remind request is keyed by getId(), whereas the detail request uses
                // getTaskId(); the two ids are kept separate.
                RemindWorkRequestBean requestBean = new RemindWorkRequestBean();
                requestBean.setId(workOrderIntent.getId());
                RetrofitClient.getInstance().RemindWork(context, new HttpRequest<>(requestBean), new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                        // The chat message goes from the stored user id to the task creator and
                        // carries the task id; it needs the loaded workBean, so it is skipped if
                        // no detail has arrived yet.
                        if (workBean != null) { // 发送融云消息
                            RongSendMessageUtil.sendDriverRemindFarmerPayMessage(SharedPreferencesUtil.getUserId(), null, workBean.getCreateBy(), workBean.getTaskId());
                        }
                        Toast.makeText(context, "提醒成功", Toast.LENGTH_SHORT).show();
                        // Reloads so the status text and the remind row's visibility reflect the
                        // server's new state.
                        refreshData();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                        return false;
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a screen closed without RESULT_OK, leaves the page as it is.
        if (requestCode == 17795
                && resultCode == RESULT_OK) {
            refreshData();
        }
    }

    @Override
    public void refreshData() {
        // Shows the spinner before loading; both response callbacks of initData hide it again.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(final boolean isMore) {
        // Re-read on every load, so the ids always come from the intent that started this screen.
        workOrderIntent = (WorkOrderIntent) getIntent().getSerializableExtra("obj");
        GetWorkOrderDetailRequestBean requestBean = new GetWorkOrderDetailRequestBean();
        requestBean.setId(workOrderIntent.getTaskId());
        requestBean.setUserId(SharedPreferencesUtil.getUserId());
        RetrofitClient.getInstance().GetWorkOrderDetail(context, new HttpRequest<>(requestBean), new OnHttpResultListener<HttpResult<RecordsBean<WorkBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> response) {
                swipeRefreshLayout.setRefreshing(false);
                RecordsBean<WorkBean> resultBean = response.getResult();
                // A null or empty list leaves every view and workBean unchanged from the previous
                // load.
                List<WorkBean> records = resultBean.getRecords();
                if (records != null && !records.isEmpty()) {
                    WorkBean workBean = records.get(0);
                    WorkOrderDetailActivity.this.workBean = workBean;
                    textViewContacts.setText(workBean.getContacts());
                    textViewPhone.setText(workBean.getPhone());
                    textViewName.setText(workBean.getName());
                    textViewType.setText(workBean.getType_dictText());
                    // The unit is appended to the raw value, so a measure of 12.5 shows as 12.5
                    // followed by the unit.
                    textViewMeasure.setText(workBean.getMeasure() + "亩");
                    textViewVarieties.setText(workBean.getVarieties());
                    // 报价
                    Double workTotalPrice = ParameterUtil.getWorkTotalPrice(workBean.getMeasure(), workBean.getPrice());
                    // The total comes from ParameterUtil using the measure and unit price; a total
                    // of exactly 0 is then replaced by a fixed text, while a null total keeps
                    // whatever formatDouble returned.
                    textViewPrice.setText(ParameterUtil.formatDouble(workTotalPrice, "", "元"));
                    if (workTotalPrice != null && workTotalPrice == 0) {
                        textViewPrice.setText("面议");
                    }
                    // 司机发布的作业任务
                    WorkOrderBean order = workBean.getFarmingTaskOrder();
                    if (order != null) {
                        textViewStatus.setText(WorkOrderBean.getWorkOrderStatus(order.getOrderStatus()));
                        // The description is cleared rather than filled from the order.
                        textViewDescription.setText(null);
                        textViewDriverMeasure.setText(order.getMeasure() + "亩");
                        // The order's url field holds several image paths in one string, which
                        // formatStringWithSymbol splits into an array; each element becomes one
                        // thumbnail.
                        String[] picUrls = ParameterUtil.formatStringWithSymbol(order.getUrl());
                        // Clearing first keeps thumbnails from piling up when the page reloads.
                        flowLayoutImage.removeAllViews();
                        for (String picUrl : picUrls) {
                            FileDetailModel fileDetailModel = new FileDetailModel();
                            fileDetailModel.setUrl(picUrl);
                            fileDetailModel.setFileType(FileDetailModel.FileType.IMAGE);
                            View view = View.inflate(context, R.layout.item_image, null);
                            // Each thumbnail carries its FileDetailModel and an upload flag as
                            // view tags, for code that reads them back from the view.
                            view.setTag(R.id.model, fileDetailModel);
                            view.setTag(R.id.upload, true);
                            ImageView imageView = view.findViewById(R.id.imageView);
                            // Picasso loads the full address built by UrlUtil into the thumbnail
                            // asynchronously, so the row is added before the image appears.
                            Picasso.get().load(UrlUtil.getImageUrl(picUrl)).into(imageView);
                            flowLayoutImage.addView(view);
                        }
                        textViewDriverDetailed.setText(order.getDetailed());
                        // 司机评价信息、提醒农户支付
                        if (TextUtils.equals(order.getOrderStatus(), "2")) {
                            linearLayoutEvaluate.setVisibility(View.VISIBLE);
                            String[] tagIds = ParameterUtil.formatStringWithSymbol(order.getTags());
                            // Cleared for the same reason as the image row; each tag id is turned
                            // into display text by TagsBean.getTag.
                            flowLayoutDriverTag.removeAllViews();
                            for (String tagId : tagIds) {
                                View view = View.inflate(context, R.layout.view_evaluate_tag_no_check, null);
                                TextView textView = view.findViewById(R.id.textView_tag);
                                textView.setText(TagsBean.getTag(tagId));
                                flowLayoutDriverTag.addView(view);
                            }
                            textViewDriverEvaluatePeasant.setText(order.getEvaluatePeasant());
                        } else {
                            linearLayoutEvaluate.setVisibility(View.GONE);
                        }
                        // Status 1 shows the remind row, whose button sends the RemindWork
                        // request.
                        if (TextUtils.equals(order.getOrderStatus(), "1")) {
                            linearLayoutRemind.setVisibility(View.VISIBLE);
                        } else {
                            linearLayoutRemind.setVisibility(View.GONE);
                        }
                        // Status 0 shows the evaluate button only while the order has no tags. For
                        // example, status 0 with empty tags shows only the button, status 1 shows
                        // only the remind row, and status 2 shows only the evaluation block.
                        if (TextUtils.equals(order.getOrderStatus(), "0")) {
                            if (TextUtils.isEmpty(order.getTags())) { // 未评价
                                textViewEvaluate.setVisibility(View.VISIBLE);
                            } else {
                                textViewEvaluate.setVisibility(View.GONE);
                            }
                        } else {
                            textViewEvaluate.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> response, Throwable t) {
                // On failure only the spinner is stopped; the views keep their previous contents.
                swipeRefreshLayout.setRefreshing(false);
                return false;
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

    @Override
    public int getContentId() {
        return R.layout.activity_work_order_detail;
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
