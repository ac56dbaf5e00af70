/*
 * Shows a paged list of subsidies filtered by the region code, type and year passed in the
 * starting intent. initView reads the intent and fills one request bean that every later request
 * reuses. refreshData and refreshMore both go through initData, which sets the bean's page and
 * sends one list request. The response callback creates the adapter on the first success and
 * afterwards replaces or appends rows. The list's empty view covers the no-rows case, and each
 * response sets its last-page flag. The search button opens SubsidySearchActivity.
 */
package com.beldetec.farmingworkhelp.activity.subsidy;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldetec.farmingworkhelp.BaseRefreshActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.subsidy.SubsidyBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.subsidy.GetSubsidyListRequestBean;
import com.beldetec.farmingworkhelp.intent.SubsidyIntent;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Acts as the listener for pull-to-refresh, load-more and item clicks on its own views.
 */
public class SubsidyListActivity extends BaseRefreshActivity {

    @BindView(R.id.linearLayout_empty)
    LinearLayout linearLayoutEmpty;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    ListViewWithLoadMore listView;

    private MyAdapter adapter = null;         //适配器

    /**
     * Filters are set once in initView, and afterwards only initData changes the page.
     */
    private GetSubsidyListRequestBean getSubsidyListRequestBean = null;

    /**
     * Read from the intent extra "obj" in initView and dereferenced there at once.
     */
    private SubsidyIntent subsidyIntent = null;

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
        // These listeners are all this activity, so its onRefresh, onMore and onItemClick receive
        // the events.
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnAdapterViewMoreListener(this);
        // When the adapter reports no rows, the list shows linearLayoutEmpty instead.
        listView.setEmptyView(linearLayoutEmpty);

        getSubsidyListRequestBean = new GetSubsidyListRequestBean();
        // The extra is cast to SubsidyIntent without a check, so starting this screen without it,
        // or with another type, fails here.
        subsidyIntent = (SubsidyIntent) getIntent().getSerializableExtra("obj");
        // The filters are copied only once, so every page request uses the same region code, type
        // and year.
        getSubsidyListRequestBean.setRegionCode(subsidyIntent.getRegionCode());
        getSubsidyListRequestBean.setType(subsidyIntent.getType());
        getSubsidyListRequestBean.setYear(subsidyIntent.getYear());
    }

    @OnClick(R.id.textView_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_search:
                goActivity(SubsidySearchActivity.class);
                break;
        }
    }

    @Override
    public void refreshData() {
        // A full reload shows the pull-to-refresh spinner until the callback clears it.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        // A load-more keeps the pull-to-refresh spinner hidden.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(boolean isMore) {
        // The page is reset or advanced before the request is built, so the bean that is sent
        // already carries the page being asked for. A failed load-more puts the page back.
        if (!isMore) {
            getSubsidyListRequestBean.toFirstPage();
            loadedMorePages = 0;
        } else {
            getSubsidyListRequestBean.addPage();
        }
        RetrofitClient.getInstance().GetSubsidyList(
                context,
                new HttpRequest<>(getSubsidyListRequestBean),
                new OnHttpResultListener<HttpResult<RecordsBean<SubsidyBean>>>() {
                    @Override
                    public void onResponse(Call<HttpResult<RecordsBean<SubsidyBean>>> call, HttpResult<RecordsBean<SubsidyBean>> response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Only successful load-mores are counted. After a refresh and two good
                        // load-mores the count is 2, so a failing third load-more calls
                        // toLoadedPage(2).
                        if (isMore) {
                            loadedMorePages++;
                        }
                        RecordsBean<SubsidyBean> enterpriseBeanRecordsBean = response.getResult();
                        List<SubsidyBean> records = enterpriseBeanRecordsBean.getRecords();
                        // The first successful response becomes the adapter's backing list as it
                        // is. Later responses go through setSubsidyBeans, replacing rows on
                        // refresh and appending them on load-more.
                        if (adapter == null) {
                            adapter = new MyAdapter(records);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.setSubsidyBeans(records, isMore);
                        }
                        // Each response decides whether the list still offers loading another
                        // page.
                        listView.setLastPage(enterpriseBeanRecordsBean.isLastPage());
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<RecordsBean<SubsidyBean>>> call, HttpResult<RecordsBean<SubsidyBean>> errorResult, Throwable t) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (isMore) {
                            // Put the page counter back so the same page is requested again.
                            getSubsidyListRequestBean.toLoadedPage(loadedMorePages);
                        }
                        return false;
                    }
                }
        );
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onMore() {
        refreshMore();
    }

    /**
     * Tapping a row does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Adapter over the subsidy rows, each inflated from item_discount and filled by a ViewHolder
     * kept in the row's tag.
     */
    public class MyAdapter extends BaseAdapter {

        private List<SubsidyBean> subsidyBeans = null;

        public MyAdapter(List<SubsidyBean> subsidyBeans) {
            this.subsidyBeans = subsidyBeans;
        }

        public List<SubsidyBean> getSubsidyBeans() {
            return subsidyBeans;
        }

        /**
         * A refresh starts a new ArrayList before adding, while a load-more adds to the current
         * list. With 10 rows shown, a load-more returning 10 gives 20 rows, but a refresh
         * returning 10 gives 10.
         */
        public void setSubsidyBeans(List<SubsidyBean> subsidyBeans, boolean isMore) {
            if (!isMore) {
                this.subsidyBeans = new ArrayList<>();
            }
            this.subsidyBeans.addAll(subsidyBeans);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the empty view shows instead of a crash.
            return subsidyBeans == null ? 0 : subsidyBeans.size();
        }

        @Override
        public SubsidyBean getItem(int position) {
            return subsidyBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A new row view is inflated only when none is offered for recycling. A recycled view
            // brings its holder back through its tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_discount, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Setting the data on each call overwrites whatever the recycled row showed before.
            viewHolder.setData(getItem(position));
            return convertView;
        }

        /**
         * The six fields are filled by ButterKnife.bind in the constructor, which goes through the
         * matching ViewBinding class.
         */
        class ViewHolder {
            @BindView(R.id.textView_name)
            TextView textViewName;
            @BindView(R.id.textView_center)
            TextView textViewCenter;
            @BindView(R.id.textView_type)
            TextView textViewType;
            @BindView(R.id.textView_companyName)
            TextView textViewCompanyName;
            @BindView(R.id.textView_year)
            TextView textViewYear;
            @BindView(R.id.textView_regionCode)
            TextView textViewRegionCode;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            void setData(SubsidyBean subsidyBean) {
                textViewName.setText(subsidyBean.getName());
                // The amount from getCenter is passed to ParameterUtil.formatDouble together with
                // a "¥" argument.
                textViewCenter.setText(ParameterUtil.formatDouble(subsidyBean.getCenter(), "¥", null));
                textViewType.setText(subsidyBean.getType_dictText());
                textViewCompanyName.setText(subsidyBean.getCompanyName());
                textViewYear.setText(subsidyBean.getYear());
                textViewRegionCode.setText(subsidyBean.getRegionCode_dictText());
            }
        }

    }

    @Override
    public int getContentId() {
        return R.layout.activity_subsidy_list;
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
