/*
 * Shows published farm-work orders in a paged, pull-to-refresh list and opens a screen chosen by
 * an order's status when its row is tapped. initView creates the paging request bean, and both
 * refreshData and refreshMore go through initData, which moves the bean's page counter, calls
 * GetMyPublishedWorkList, and then either creates the adapter or hands it the new rows. A tap on
 * status "0", "2", "5" or "6" first fetches the work detail and routes by the first driver's order
 * status, while other statuses route directly. MyAdapter keeps the rows and ViewHolder fills one
 * row, colouring the status and showing price times measure.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldetec.farmingworkhelp.BaseRefreshActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.driver.DriverBean;
import com.beldetec.farmingworkhelp.http.bean.work.WorkBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.work.GetMyPublishedWorkListRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.GetWorkDetailRequestBean;
import com.beldetec.farmingworkhelp.intent.WorkIntent;
import com.beldetec.farmingworkhelp.intent.WorkPayIntent;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 作用: 我发布的作业
 */
public class MyPublishedWorkActivity extends BaseRefreshActivity {

    /**
     * initView sets this as the list's empty view, so it is shown while the adapter has no rows.
     */
    @BindView(R.id.linearLayout_empty)
    LinearLayout linearLayoutEmpty;//空页面
    /**
     * Only refreshData turns the spinner on; refreshMore and both request callbacks turn it off.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    ListViewWithLoadMore listView;//列表

    /**
     * The adapter is created on the first successful response and reused after that, so it is the
     * only place the rows live.
     */
    private MyAdapter adapter = null;//适配器
    /**
     * The bean is created in initView and kept across calls, so its page counter adds up load-more
     * steps until the next first-page load resets it.
     */
    private GetMyPublishedWorkListRequestBean getMyPublishedWorkListRequestBean = null;
    /**
     * Pages loaded past the first one, used to restore the page counter when a load-more fails.
     */
    private int loadedMorePages = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        setTitle("发布的作业");
        // This activity serves as the refresh, item-click and load-more listener, and onRefresh
        // and onMore lead back into refreshData and refreshMore.
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnAdapterViewMoreListener(this);
        listView.setEmptyView(linearLayoutEmpty);

        // initData uses this bean without a null check, so initView must run before the first
        // load.
        getMyPublishedWorkListRequestBean = new GetMyPublishedWorkListRequestBean();
    }

    @Override
    public void refreshData() {
        // Shows the pull spinner for a full reload from page one, and the request callbacks hide
        // it again.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        // A load-more comes from the list's onMore callback rather than a pull, so the pull
        // spinner is kept off.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(boolean isMore) {
        // A fresh load goes back to the first page and zeroes the load-more count. A load-more
        // advances the page before the request, so the request carries the page it asks for.
        if (!isMore) {
            getMyPublishedWorkListRequestBean.toFirstPage();
            loadedMorePages = 0;
        } else {
            getMyPublishedWorkListRequestBean.addPage();
        }
        RetrofitClient.getInstance().GetMyPublishedWorkList(context, new HttpRequest<>(getMyPublishedWorkListRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<WorkBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> result) {
                swipeRefreshLayout.setRefreshing(false);
                // The count rises only after a success, so it equals the pages appended beyond the
                // first. For example, two good load-mores followed by a failed third leave it at 2
                // for the restore in onFailure.
                if (isMore)
                    loadedMorePages++;
                RecordsBean<WorkBean> recordsBean = result.getResult();
                List<WorkBean> workBeans = recordsBean.getRecords();
                // The first response's list becomes the adapter's list as it is. Later responses
                // go through setFarmTaskBeans, which replaces the rows on a refresh and appends
                // them on a load-more.
                if (adapter == null) {
                    adapter = new MyAdapter(workBeans);
                    listView.setAdapter(adapter);
                } else
                    adapter.setFarmTaskBeans(workBeans, isMore);
                listView.setLastPage(recordsBean.isLastPage());
            }

            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> result, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                // A failed first-page load needs no restore, because toFirstPage already ran and
                // the next refresh calls it again.
                if (isMore) {
                    // Put the page counter back so the same page is requested again.
                    getMyPublishedWorkListRequestBean.toLoadedPage(loadedMorePages);
                }
                return false;
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        final WorkBean workBean = adapter.getItem(position);
        // Only the id is set before branching. The driver and status fields are filled later
        // inside the detail callback, which captures this same final instance.
        final WorkIntent workIntent = new WorkIntent();
        workIntent.setId(workBean.getId());
        // Routes by the order's status: "1" and "4" open a screen directly, "3" opens payment with
        // a computed total, and "0", "2", "5" and "6" need the assigned driver first, so they make
        // a detail request. Any other status does nothing.
        switch (workBean.getStatus()) {
            case "0":
                //根据工单id获取接工单的司机
                GetWorkDetailRequestBean getWorkDetailRequestBean = new GetWorkDetailRequestBean();
                getWorkDetailRequestBean.setId(workIntent.getId());
                RetrofitClient.getInstance().GetWorkDetail(context, new HttpRequest<>(getWorkDetailRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<WorkBean>>>() {
                    @Override
                    public void onResponse(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> result) {
                        RecordsBean<WorkBean> recordsBean = result.getResult();
                        List<WorkBean> workBeans = recordsBean.getRecords();
                        // If any step is empty, such as no detail record or no driver in
                        // operatorExamines, the tap ends without opening a screen.
                        if (workBeans == null || workBeans.isEmpty())
                            return;
                        WorkBean workDetail = workBeans.get(0);
                        List<DriverBean> driverBeans = workDetail.getOperatorExamines();
                        if (driverBeans == null || driverBeans.isEmpty())
                            return;
                        // Only the first driver of the first detail record is used. The intent
                        // carries that driver's ids and order statuses together with the tapped
                        // row's own status and status text.
                        DriverBean driverBean = driverBeans.get(0);
                        workIntent.setDriverId(driverBean.getId());
                        workIntent.setDriverOrderId(driverBean.getTaskOrderId());
                        workIntent.setDriverOrderStatus(driverBean.getTaskOrderStatus());
                        workIntent.setUserId(driverBean.getCreateBy());
                        workIntent.setWorkStatus(workBean.getStatus());
                        workIntent.setWorkStatusDictText(workBean.getStatus_dictText());
                        workIntent.setTaskOrderArriveStatus(driverBean.getTaskOrderArriveStatus());

                        // Driver order status "0" to "3" opens the order detail, "4" opens the
                        // cancelled view and "5" opens the wait-for-confirm view; any other value
                        // opens nothing.
                        switch (driverBean.getTaskOrderStatus()) {
                            case "0":
                            case "1":
                            case "2":
                            case "3":
                                goActivity(FarmerWorkOrderDetailActivity.class, workIntent);
                                break;
                            case "4":
                                goActivity(FarmerWorkCanceledActivity.class, workIntent);
                                break;
                            case "5":
                                goActivity(FarmerWorkWaitForConfirmActivity.class, workIntent);
                                break;
                        }

                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> result, Throwable failMessage) {
                        return false;
                    }
                });
                break;
            // Status "1" skips the detail request and opens the cancelled screen with only the id
            // set.
            case "1":
                goActivity(FarmerWorkCanceledActivity.class, workIntent);
                break;
            case "2":
                //根据工单id获取接工单的司机
                getWorkDetailRequestBean = new GetWorkDetailRequestBean();
                getWorkDetailRequestBean.setId(workIntent.getId());
                RetrofitClient.getInstance().GetWorkDetail(context, new HttpRequest<>(getWorkDetailRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<WorkBean>>>() {
                    @Override
                    public void onResponse(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> result) {
                        RecordsBean<WorkBean> recordsBean = result.getResult();
                        List<WorkBean> workBeans = recordsBean.getRecords();
                        if (workBeans == null || workBeans.isEmpty())
                            return;
                        WorkBean workDetail = workBeans.get(0);
                        List<DriverBean> driverBeans = workDetail.getOperatorExamines();
                        if (driverBeans == null || driverBeans.isEmpty())
                            return;
                        DriverBean driverBean = driverBeans.get(0);
                        workIntent.setDriverId(driverBean.getId());
                        workIntent.setDriverOrderId(driverBean.getTaskOrderId());
                        workIntent.setDriverOrderStatus(driverBean.getTaskOrderStatus());
                        workIntent.setUserId(driverBean.getCreateBy());
                        workIntent.setWorkStatus(workBean.getStatus());
                        workIntent.setWorkStatusDictText(workBean.getStatus_dictText());
                        workIntent.setTaskOrderArriveStatus(driverBean.getTaskOrderArriveStatus());

                        switch (driverBean.getTaskOrderStatus()) {
                            case "0":
                            case "1":
                            case "2":
                            case "3":
                                goActivity(FarmerWorkOrderDetailActivity.class, workIntent);
                                break;
                            case "4":
                                goActivity(FarmerWorkCanceledActivity.class, workIntent);
                                break;
                            case "5":
                                goActivity(FarmerWorkWaitForConfirmActivity.class, workIntent);
                                break;
                        }

                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> result, Throwable failMessage) {
                        return false;
                    }
                });
                break;
            case "3":
                // The amount to pay is unit price times measure. For example, a price whose
                // toString is "120.0" and a measure of "2.5" give "300.00" from toPlainString. A
                // measure that does not parse throws inside new BigDecimal and is caught, so the
                // tap opens nothing, which is also what happens when price or measure is missing.
                try {
                    if (workBean.getPrice() != null && !TextUtils.isEmpty(workBean.getMeasure())) {
                        String price = new BigDecimal(workBean.getPrice().toString()).multiply(new BigDecimal(workBean.getMeasure())).toPlainString();
                        WorkPayIntent workPayIntent = new WorkPayIntent();
                        workPayIntent.setId(workIntent.getId());
                        workPayIntent.setPrice(price);
                        goActivity(FarmerWorkPayActivity.class, workPayIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "4":
                // Status "4" opens FarmerWaitForTakeActivity with only the id set.
                goActivity(FarmerWaitForTakeActivity.class, workIntent);
                break;
            // Statuses "5" and "6" share the detail lookup and driver routing used for "0" and
            // "2".
            case "5":
            case "6":
                //根据工单id获取接工单的司机
                getWorkDetailRequestBean = new GetWorkDetailRequestBean();
                getWorkDetailRequestBean.setId(workIntent.getId());
                RetrofitClient.getInstance().GetWorkDetail(context, new HttpRequest<>(getWorkDetailRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<WorkBean>>>() {
                    @Override
                    public void onResponse(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> result) {
                        RecordsBean<WorkBean> recordsBean = result.getResult();
                        List<WorkBean> workBeans = recordsBean.getRecords();
                        if (workBeans == null || workBeans.isEmpty())
                            return;
                        WorkBean workDetail = workBeans.get(0);
                        List<DriverBean> driverBeans = workDetail.getOperatorExamines();
                        if (driverBeans == null || driverBeans.isEmpty())
                            return;
                        DriverBean driverBean = driverBeans.get(0);
                        workIntent.setDriverId(driverBean.getId());
                        workIntent.setDriverOrderId(driverBean.getTaskOrderId());
                        workIntent.setDriverOrderStatus(driverBean.getTaskOrderStatus());
                        workIntent.setUserId(driverBean.getCreateBy());
                        workIntent.setWorkStatus(workBean.getStatus());
                        workIntent.setWorkStatusDictText(workBean.getStatus_dictText());
                        workIntent.setTaskOrderArriveStatus(driverBean.getTaskOrderArriveStatus());

                        switch (driverBean.getTaskOrderStatus()) {
                            case "0":
                            case "1":
                            case "2":
                            case "3":
                                goActivity(FarmerWorkOrderDetailActivity.class, workIntent);
                                break;
                            case "4":
                                goActivity(FarmerWorkCanceledActivity.class, workIntent);
                                break;
                            case "5":
                                goActivity(FarmerWorkWaitForConfirmActivity.class, workIntent);
                                break;
                        }

                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> result, Throwable failMessage) {
                        return false;
                    }
                });
                break;
        }
    }

    @Override
    public void onRefresh() {
        // This is the swipe layout's pull callback; delegating to refreshData gives a pull and a
        // direct refresh the same path.
        refreshData();
    }

    @Override
    public void onMore() {
        // This is the list's load-more callback, registered in initView.
        refreshMore();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_my_published_work;
    }


    @Override
    public boolean isBackRefresh() {
        return true;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    /**
     * Holds the rows the list draws, and getItem indexes the same list, so a row tap reads the
     * entry drawn at that position.
     */
    public class MyAdapter extends BaseAdapter {

        private List<WorkBean> workBeans = null;

        public MyAdapter(List<WorkBean> workBeans) {
            // Keeps the caller's list reference instead of copying it, so a later load-more
            // appends into the list the first response returned.
            this.workBeans = workBeans;
        }

        public List<WorkBean> getWorkBeans() {
            return workBeans;
        }

        /**
         * On a refresh the old rows are dropped for a new ArrayList before adding, so earlier
         * pages do not mix in. On a load-more the rows are appended to the existing list, and
         * notifyDataSetChanged then redraws the list.
         */
        public void setFarmTaskBeans(List<WorkBean> workBeans, boolean isMore) {
            if (!isMore)
                this.workBeans = new ArrayList<>();
            this.workBeans.addAll(workBeans);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return workBeans == null ? 0 : workBeans.size();
        }

        @Override
        public WorkBean getItem(int position) {
            return workBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled: a row is inflated and bound only when the list offers no old
            // view. The holder is kept in the view's tag, so reuse skips the id lookups.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_published_work, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.setData(getItem(position));
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.textView_name)
            TextView textViewName;
            @BindView(R.id.textView_type)
            TextView textViewType;
            @BindView(R.id.textView_status)
            TextView textViewStatus;
            @BindView(R.id.textView_number)
            TextView textViewNumber;
            @BindView(R.id.textView_varieties)
            TextView textViewVarieties;
            @BindView(R.id.textView_measure)
            TextView textViewMeasure;
            @BindView(R.id.textView_price)
            TextView textViewPrice;
            @BindView(R.id.textView_time)
            TextView textViewTime;
            @BindView(R.id.textView_detailsAddress)
            TextView textViewDetailsAddress;

            ViewHolder(View view) {
                // ButterKnife.bind fills the nine @BindView fields from the row view, and setData
                // relies on all of them being set.
                ButterKnife.bind(this, view);
            }

            void setData(WorkBean workBean) {
                textViewName.setText(workBean.getName());
                textViewType.setText(workBean.getType_dictText());
                textViewStatus.setText(workBean.getStatus_dictText());
                // For the status colour, "0" and "2" are green, "1" and any unlisted status are
                // grey, and "3" to "6" are red.
                switch (workBean.getStatus()) {
                    case "0":
                        textViewStatus.setTextColor(getResources().getColor(R.color.green_deep));
                        break;
                    case "1":
                        textViewStatus.setTextColor(getResources().getColor(R.color.text_black_666));
                        break;
                    case "2":
                        textViewStatus.setTextColor(getResources().getColor(R.color.green_deep));
                        break;
                    case "3":
                        textViewStatus.setTextColor(getResources().getColor(R.color.red));
                        break;
                    case "4":
                        textViewStatus.setTextColor(getResources().getColor(R.color.red));
                        break;
                    case "5":
                        textViewStatus.setTextColor(getResources().getColor(R.color.red));
                        break;
                    case "6":
                        textViewStatus.setTextColor(getResources().getColor(R.color.red));
                        break;
                    default:
                        textViewStatus.setTextColor(getResources().getColor(R.color.text_black_666));
                        break;
                }

                // Number gets the people suffix 人 and measure gets the land-area unit 亩.
                textViewNumber.setText(workBean.getNumber() + "人");
                textViewVarieties.setText(workBean.getVarieties());
                textViewMeasure.setText(workBean.getMeasure() + "亩");
                // The shown price is unit price times measure; for example, a price whose toString
                // is "80" and a measure of "3" give 240, passed to formatDouble with a ¥ prefix. A
                // zero unit price, a missing price or measure, or a measure that does not parse
                // all leave the field blank.
                try {
                    if (workBean.getPrice() != null && !TextUtils.isEmpty(workBean.getMeasure())) {
                        textViewPrice.setText(ParameterUtil.formatDouble(new BigDecimal(workBean.getPrice().toString()).multiply(new BigDecimal(workBean.getMeasure())).doubleValue(), "¥", ""));
                        if (workBean.getPrice().doubleValue() == 0.0) {
                            textViewPrice.setText(null);
                        }
                    } else
                        textViewPrice.setText(null);
                } catch (Exception e) {
                    e.printStackTrace();
                    textViewPrice.setText(null);
                }
                textViewTime.setText(workBean.getTime());
                textViewDetailsAddress.setText(workBean.getRegionNameAll() + " " + workBean.getDetailsAddress());
            }
        }
    }
}
