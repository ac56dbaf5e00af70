/*
 * Shows a paged list of the farming jobs the user has taken, loaded from the server, with
 * pull-to-refresh and load-more, and opens a different page for a tapped row depending on its
 * order status. initView must run before any load, because it creates the request bean that
 * initData pages through. Both refresh paths end in initData, which moves the bean's page counter,
 * sends the request and, on reply, either creates the adapter or replaces or extends its rows.
 * loadedMorePages counts the extra pages actually received, so a failed load-more can put the page
 * counter back.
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
import com.beldetec.farmingworkhelp.http.bean.work.WorkBean;
import com.beldetec.farmingworkhelp.http.bean.work.WorkOrderBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.work.GetMyTakeWorkListRequestBean;
import com.beldetec.farmingworkhelp.intent.WorkOrderIntent;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 描述：我的接活
 */
public class MyTakeWorkActivity extends BaseRefreshActivity {
    
    /**
     * These three views are looked up from the activity layout by the matching binding class; the
     * empty layout is shown by the list whenever the adapter is missing or has no rows.
     */
    @BindView(R.id.linearLayout_empty)
    LinearLayout linearLayoutEmpty;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    ListViewWithLoadMore listView;
    // 适配器
    private MyAdapter adapter = null;
    // 参数
    private GetMyTakeWorkListRequestBean getMyTakeWorkListRequestBean = null;
    /**
     * Pages loaded past the first one, used to restore the page counter when a load-more fails.
     */
    private int loadedMorePages = 0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public int getContentId() {
        // This layout must contain linearLayout_empty, swipeRefreshLayout and listView, or binding
        // the fields above throws.
        return R.layout.activity_my_take_work;
    }
    
    @Override
    public void initView() {
        setTitle("农活");
        // Pull-down calls onRefresh, a row tap calls onItemClick and reaching the list end calls
        // onMore, all on this activity.
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnAdapterViewMoreListener(this);
        listView.setEmptyView(linearLayoutEmpty);
        
        // 初始化参数
        getMyTakeWorkListRequestBean = new GetMyTakeWorkListRequestBean();
    }
    
    @Override
    public boolean isBackRefresh() {
        return true;
    }
    
    @Override
    public boolean isStatusBarLight() {
        return true;
    }
    
    @Override
    public void refreshData() {
        // A full reload shows the pull-down spinner and always restarts from the first page.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }
    
    @Override
    public void refreshMore() {
        // A load-more request turns the pull-down spinner off rather than on.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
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
    public void initData(boolean isMore) {
        // A first-page load also resets loadedMorePages; for example, after two successful
        // load-mores it is 2, and a refresh sets it back to 0.
        if (!isMore) {
            getMyTakeWorkListRequestBean.toFirstPage();
            loadedMorePages = 0;
        } else {
            // The counter is advanced before the request is sent, so a failure has to undo it (see
            // onFailure).
            getMyTakeWorkListRequestBean.addPage();
        }
        RetrofitClient.getInstance().GetMyTakeWorkList(context, new HttpRequest<>(getMyTakeWorkListRequestBean),
                new OnHttpResultListener<HttpResult<RecordsBean<WorkBean>>>() {
                    @Override
                    public void onResponse(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Only a successful load-more is counted, so loadedMorePages always
                        // matches the extra pages really shown.
                        if (isMore) {
                            loadedMorePages++;
                        }
                        
                        // The result and its records list are read without checks, so a successful
                        // reply must carry both.
                        RecordsBean<WorkBean> recordsBean = response.getResult();
                        List<WorkBean> farmTaskBeans = recordsBean.getRecords();
                        // The first reply's list becomes the adapter's backing list itself; later
                        // replies go through setFarmTaskBeans, which replaces the rows on refresh
                        // or appends on load-more.
                        if (adapter == null) {
                            adapter = new MyAdapter(farmTaskBeans);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.setFarmTaskBeans(farmTaskBeans, isMore);
                        }
                        
                        // The server's last-page flag is handed to the list so it can tell whether
                        // another load-more is needed.
                        listView.setLastPage(recordsBean.isLastPage());
                    }
                    
                    @Override
                    public boolean onFailure(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> response, Throwable t) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Example: with two extra pages loaded, a third addPage is sent and fails;
                        // toLoadedPage(2) is called with the count of pages actually received.
                        if (isMore) {
                            // Put the page counter back so the same page is requested again.
                            getMyTakeWorkListRequestBean.toLoadedPage(loadedMorePages);
                        }
                        return false;
                    }
                });
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position indexes straight into the adapter's list; row ids are not used.
        WorkBean workBean = adapter.getItem(position);
        WorkOrderBean workOrderBean = workBean.getFarmingTaskOrder();
        // Rows whose job has no order do nothing when tapped.
        if (workOrderBean != null) {
            WorkOrderIntent intent = new WorkOrderIntent();
            intent.setId(workOrderBean.getId());
            intent.setTaskId(workOrderBean.getTaskId());
            
            // 按订单状态跳转不同页面
            switch (workOrderBean.getOrderStatus()) {
                // Statuses 0, 1 and 2 share the order detail page; any code not listed here opens
                // nothing. A null status would throw, since a switch on a null String raises
                // NullPointerException.
                case "0":
                case "1":
                case "2":
                    goActivity(WorkOrderDetailActivity.class, intent);
                    break;
                case "3":
                    goActivity(WorkWaitForFinishActivity.class, intent);
                    break;
                case "4":
                    goActivity(WorkCanceledActivity.class, intent);
                    break;
                // Status 5 is split again by the arrive status; codes other than 0, 1 and 2 open
                // nothing.
                case "5":
                    // 再按上门状态跳转
                    switch (workOrderBean.getArriveStatus()) {
                        case "0":
                            goActivity(WorkWaitForConfirmActivity.class, intent);
                            break;
                        case "1":
                            goActivity(WorkTakeSucceedActivity.class, intent);
                            break;
                        case "2":
                            goActivity(WorkGoToActivity.class, intent);
                            break;
                    }
                    break;
            }
        }
    }
    
    /**
     * Holds the rows of the list; the backing list is replaced on a refresh and appended to on a
     * load-more.
     */
    public class MyAdapter extends BaseAdapter {
        
        private List<WorkBean> workBeans = null;
        
        public MyAdapter(List<WorkBean> farmTaskBeans) {
            workBeans = farmTaskBeans;
        }
        
        /**
         * Returns the live backing list, not a copy.
         */
        public List<WorkBean> getWorkBeans() {
            return workBeans;
        }
        
        /**
         * Example: with 10 rows shown, isMore true and 10 new records gives 20 rows; isMore false
         * gives a new list with just the 10 new records.
         */
        public void setFarmTaskBeans(List<WorkBean> farmTaskBeans, boolean isMore) {
            if (!isMore) {
                workBeans = new ArrayList<>();
            }
            workBeans.addAll(farmTaskBeans);
            notifyDataSetChanged();
        }
        
        @Override
        public int getCount() {
            // Before any reply arrives the list may be null, which counts as zero rows.
            return workBeans == null ? 0 : workBeans.size();
        }
        
        @Override
        public WorkBean getItem(int position) {
            return workBeans.get(position);
        }
        
        @Override
        public long getItemId(int position) {
            // All rows report id 0; onItemClick relies on the position instead.
            return 0;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row view is inflated and bound only once; its holder rides in the view's tag and
            // is reused when the list recycles the view.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_work, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.setData(getItem(position));
            return convertView;
        }
        
        class ViewHolder {
            @BindView(R.id.textView_name)
            TextView textViewName;
            @BindView(R.id.textView_type)
            TextView textViewType;
            @BindView(R.id.textView_status)
            TextView textViewStatus;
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
                ButterKnife.bind(this, view);
            }
            
            /**
             * Every view is set on each call, with null where there is nothing to show, because a
             * recycled row would otherwise keep the previous job's text.
             */
            void setData(WorkBean workBean) {
                textViewName.setText(workBean.getName());
                textViewType.setText(workBean.getType_dictText());
                
                // 状态
                WorkOrderBean workOrderBean = workBean.getFarmingTaskOrder();
                if (workOrderBean != null) {
                    // The status text comes from WorkOrderBean.getWorkOrderStatus for the order's
                    // status code.
                    textViewStatus.setText(WorkOrderBean.getWorkOrderStatus(workOrderBean.getOrderStatus()));
                    // 按订单状态设置文字颜色
                    switch (workOrderBean.getOrderStatus()) {
                        // Status 0 is green, 1, 3 and 5 are red, and 2, 4 or any other code is
                        // grey.
                        case "0":
                            textViewStatus.setTextColor(getResources().getColor(R.color.green_deep));
                            break;
                        case "1":
                            textViewStatus.setTextColor(getResources().getColor(R.color.red));
                            break;
                        case "2":
                            textViewStatus.setTextColor(getResources().getColor(R.color.text_black_666));
                            break;
                        case "3":
                            textViewStatus.setTextColor(getResources().getColor(R.color.red));
                            break;
                        case "4":
                            textViewStatus.setTextColor(getResources().getColor(R.color.text_black_666));
                            break;
                        case "5":
                            textViewStatus.setTextColor(getResources().getColor(R.color.red));
                            break;
                        default:
                            textViewStatus.setTextColor(getResources().getColor(R.color.text_black_666));
                            break;
                    }
                } else {
                    // Only the text is cleared here; the status colour stays as it was last set on
                    // this row view.
                    textViewStatus.setText(null);
                }
                
                textViewVarieties.setText(workBean.getVarieties());
                textViewMeasure.setText(workBean.getMeasure() + "亩");
                try {
                    // 农活价格
                    if (workBean.getPrice() == null || TextUtils.isEmpty(workBean.getMeasure())) {
                        textViewPrice.setText(null);
                    } else {
                        // The total is unit price times measure, multiplied as decimals from their
                        // string forms; for example a price of 120.5 and a measure of "3" give
                        // 361.5, which is then formatted with a "¥" prefix.
                        double money = new BigDecimal(workBean.getPrice().toString())
                                .multiply(new BigDecimal(workBean.getMeasure()))
                                .doubleValue();
                        String price = ParameterUtil.formatDouble(money, "¥", "");
                        textViewPrice.setText(price);
                        
                        // 价格为0时隐藏
                        if (workBean.getPrice().doubleValue() == 0.0) {
                            textViewPrice.setText(null);
                        }
                    }
                } catch (Exception e) {
                    // A measure that is not a valid decimal makes the BigDecimal constructor
                    // throw; the row then shows no price instead of failing.
                    e.printStackTrace();
                    textViewPrice.setText(null);
                }
                textViewTime.setText(workBean.getTime());
                textViewDetailsAddress.setText(workBean.getDetailsAddress());
            }
        }
    }
}
