/*
 * Lists the current user's published works page by page so that one can be chosen. A pull to
 * refresh requests the first page and replaces the adapter's rows. Reaching the list end requests
 * the next page and appends it. The request bean keeps the page number between calls, and
 * loadedMorePages counts successful load-mores so a failed one can restore it. The adapter is
 * created on the first response and reused after that.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldetec.farmingworkhelp.BaseRefreshActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.work.WorkBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.work.GetMyPublishedWorkListRequestBean;
import com.beldetec.farmingworkhelp.intent.WorkIntent;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Picks one of the farmer's published works to invite a driver to. DriverDetailActivity starts it
 * for a result; a tapped row returns RESULT_OK with a WorkIntent holding the work id under "obj".
 */
public class MyPublishedWorkForChooseActivity extends BaseRefreshActivity {

    private LinearLayout linearLayoutEmpty;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Reports reaching its end through onMore, and is told by setLastPage whether more pages
     * remain.
     */
    private ListViewWithLoadMore listView;

    private MyAdapter adapter = null;
    /**
     * One bean is reused for every request, so its page state carries over from one load to the
     * next.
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
        setTitle("选择作业");
        // No binding class ships for this screen, so the views are looked up here.
        linearLayoutEmpty = findViewById(R.id.linearLayout_empty);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        listView = findViewById(R.id.listView);

        // The activity itself listens for refresh, row taps and load-more, which arrive in
        // onRefresh, onItemClick and onMore.
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnAdapterViewMoreListener(this);
        // The empty layout shows while no adapter is set and whenever the adapter has no rows.
        listView.setEmptyView(linearLayoutEmpty);

        getMyPublishedWorkListRequestBean = new GetMyPublishedWorkListRequestBean();
    }

    @Override
    public void refreshData() {
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        // The swipe spinner is turned on only for a full refresh; a load-more makes sure it is
        // off.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(final boolean isMore) {
        // A refresh resets the bean to the first page and forgets earlier load-mores; a load-more
        // advances the page before sending. Example: after two successful load-mores,
        // loadedMorePages is 2, and if the third fails, the failure handler passes 2 to
        // toLoadedPage.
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
                if (isMore) {
                    // Counted only on success, so the count matches the pages actually added to
                    // the list.
                    loadedMorePages++;
                }
                RecordsBean<WorkBean> recordsBean = result.getResult();
                List<WorkBean> workBeans = recordsBean.getRecords();
                // The first response builds the adapter around the returned list. Later responses
                // go through setWorkBeans, which replaces the rows or appends to them according to
                // isMore.
                if (adapter == null) {
                    adapter = new MyAdapter(workBeans);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setWorkBeans(workBeans, isMore);
                }
                // The server's last-page flag decides whether the list keeps asking for more.
                listView.setLastPage(recordsBean.isLastPage());
            }

            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> result, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                if (isMore) {
                    // Put the page counter back so the same page is requested again.
                    getMyPublishedWorkListRequestBean.toLoadedPage(loadedMorePages);
                }
                return false;
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WorkBean workBean = adapter.getItem(position);
        WorkIntent workIntent = new WorkIntent();
        workIntent.setId(workBean.getId());
        Intent intent = new Intent();
        intent.putExtra("obj", workIntent);
        setResult(RESULT_OK, intent);
        finish();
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
        return R.layout.activity_my_published_work_for_choose;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    public class MyAdapter extends BaseAdapter {

        /**
         * Null only if the adapter was built with null. getCount guards against that, while
         * getItem and setWorkBeans assume a list.
         */
        private List<WorkBean> workBeans = null;

        public MyAdapter(List<WorkBean> workBeans) {
            this.workBeans = workBeans;
        }

        /**
         * With isMore false the rows are replaced by a fresh list; with isMore true the page is
         * added to the end. Example: 10 rows plus a 10-row page gives 20 rows, and a later refresh
         * returning 10 rows leaves 10.
         */
        public void setWorkBeans(List<WorkBean> list, boolean isMore) {
            if (!isMore) {
                workBeans = new ArrayList<>();
            }
            workBeans.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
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
            // Rows are recycled. A new row view and holder are made only when there is no view to
            // reuse, and the holder is kept on the view's tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_published_work, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // setData sets every field on each bind, including colour and a cleared price, so a
            // recycled row keeps nothing from the item it showed before.
            viewHolder.setData(getItem(position));
            return convertView;
        }

        /**
         * Same row as MyPublishedWorkActivity's list.
         */
        class ViewHolder {
            TextView textViewName;
            TextView textViewType;
            TextView textViewStatus;
            TextView textViewNumber;
            TextView textViewVarieties;
            TextView textViewMeasure;
            TextView textViewPrice;
            TextView textViewTime;
            TextView textViewDetailsAddress;

            ViewHolder(View view) {
                textViewName = view.findViewById(R.id.textView_name);
                textViewType = view.findViewById(R.id.textView_type);
                textViewStatus = view.findViewById(R.id.textView_status);
                textViewNumber = view.findViewById(R.id.textView_number);
                textViewVarieties = view.findViewById(R.id.textView_varieties);
                textViewMeasure = view.findViewById(R.id.textView_measure);
                textViewPrice = view.findViewById(R.id.textView_price);
                textViewTime = view.findViewById(R.id.textView_time);
                textViewDetailsAddress = view.findViewById(R.id.textView_detailsAddress);
            }

            void setData(WorkBean workBean) {
                textViewName.setText(workBean.getName());
                textViewType.setText(workBean.getType_dictText());
                textViewStatus.setText(workBean.getStatus_dictText());
                // Works still waiting for a driver ("4") stand out in green; the rest are grey.
                if (TextUtils.equals(WorkBean.STATUS_4, workBean.getStatus())) {
                    textViewStatus.setTextColor(getResources().getColor(R.color.green_deep));
                } else {
                    textViewStatus.setTextColor(getResources().getColor(R.color.text_black_666));
                }
                // The worker count gets the 人 suffix and the measure gets 亩.
                textViewNumber.setText(workBean.getNumber() + "人");
                textViewVarieties.setText(workBean.getVarieties());
                textViewMeasure.setText(workBean.getMeasure() + "亩");
                // The total is unit price × measure, as on MyPublishedWorkActivity.
                try {
                    // Both values go through BigDecimal so the product is exact before it becomes
                    // a double. For example, a price of 120.5 and a measure of "3" give 361.5,
                    // which is passed to formatDouble with a "¥" prefix. A null price or an empty
                    // measure clears the field. A measure that is not a number makes BigDecimal
                    // throw; the exception is caught and the field is cleared too.
                    if (workBean.getPrice() != null && !TextUtils.isEmpty(workBean.getMeasure())) {
                        textViewPrice.setText(ParameterUtil.formatDouble(new BigDecimal(workBean.getPrice().toString()).multiply(new BigDecimal(workBean.getMeasure())).doubleValue(), "¥", ""));
                    } else {
                        textViewPrice.setText(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    textViewPrice.setText(null);
                }
                textViewTime.setText(workBean.getTime());
                // The region and the detailed address are joined with a single space.
                textViewDetailsAddress.setText(workBean.getRegionNameAll() + " " + workBean.getDetailsAddress());
            }
        }
    }
}
