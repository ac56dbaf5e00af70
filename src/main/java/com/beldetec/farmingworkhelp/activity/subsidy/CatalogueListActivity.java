/*
 * Shows a paged list of catalogue records, filtered by the region code, type and year carried in
 * the starting intent, with pull-to-refresh and load-more. initView builds the request bean once.
 * refreshData and refreshMore both go through initData, which moves the request's page and sends
 * it with RetrofitClient. The response either creates the adapter or refills or extends its rows,
 * and then tells the list view whether the last page was reached. The request bean and
 * loadedMorePages are shared between calls, so a failed load-more can roll the page back using
 * that count.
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
import com.beldetec.farmingworkhelp.http.bean.subsidy.CatalogueBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.subsidy.GetCatalogueListRequestBean;
import com.beldetec.farmingworkhelp.intent.SubsidyIntent;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 名录信息Activity
 */
public class CatalogueListActivity extends BaseRefreshActivity {
    @BindView(R.id.linearLayout_empty)
    LinearLayout linearLayoutEmpty;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    ListViewWithLoadMore listView;

    /**
     * Created on the first successful response and reused afterwards; while it is null the list
     * has no adapter, so the empty view is shown.
     */
    private MyAdapter adapter = null;
    /**
     * Holds the filter and the page state for every request; one instance serves the whole
     * activity.
     */
    private GetCatalogueListRequestBean getCatalogueListRequestBean = null;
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
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnAdapterViewMoreListener(this);
        listView.setEmptyView(linearLayoutEmpty);

        getCatalogueListRequestBean = new GetCatalogueListRequestBean();
        // Requires the starting intent to carry a SubsidyIntent under the key obj; without it the
        // cast yields null and the next line throws a NullPointerException.
        subsidyIntent = (SubsidyIntent) getIntent().getSerializableExtra("obj");
        // The filter is copied here once; later refreshes and load-mores reuse these values
        // unchanged.
        getCatalogueListRequestBean.setRegionCode(subsidyIntent.getRegionCode());
        getCatalogueListRequestBean.setType(subsidyIntent.getType());
        getCatalogueListRequestBean.setYear(subsidyIntent.getYear());
    }

    @OnClick({R.id.textView_search})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.textView_search){
            goActivity(CatalogueSearchActivity.class);
        }
    }

    @Override
    public void refreshData() {
        // Only a full reload shows the spinner; refreshMore hides it instead.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(boolean isMore) {
        // A fresh load returns the bean to the first page and zeroes the load-more count. A
        // load-more advances the page before the call, so the bean already holds the new page when
        // the request is built.
        if (!isMore){
            getCatalogueListRequestBean.toFirstPage();
            loadedMorePages = 0;
        }
        else{
            getCatalogueListRequestBean.addPage();
        }
        RetrofitClient.getInstance().GetCatalogueList(context, new HttpRequest<>(getCatalogueListRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<CatalogueBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<RecordsBean<CatalogueBean>>> call, HttpResult<RecordsBean<CatalogueBean>> result) {
                swipeRefreshLayout.setRefreshing(false);
                // The count rises only after a load-more returns. Example: two successful
                // load-mores leave it at 2; if a third then fails, toLoadedPage receives 2.
                if (isMore){
                    loadedMorePages++;
                }
                RecordsBean<CatalogueBean> recordsBean = result.getResult();
                List<CatalogueBean> catalogueBeans = recordsBean.getRecords();
                // The first response's list becomes the adapter's backing list directly, even if
                // that response came from a load-more; afterwards setCatalogueBeans replaces the
                // rows on a refresh and appends them on a load-more.
                if (adapter == null){
                    adapter = new MyAdapter(catalogueBeans);
                    listView.setAdapter(adapter);
                }
                else{
                    adapter.setCatalogueBeans(catalogueBeans, isMore);
                }
                // The server's last-page flag is passed on after every successful response,
                // including an empty one.
                listView.setLastPage(recordsBean.isLastPage());
            }

            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<CatalogueBean>>> call, HttpResult<RecordsBean<CatalogueBean>> result, Throwable t) {
                // On failure the spinner is stopped and a failed load-more puts the page back to the
                // last page loaded; the list keeps its current rows.
                swipeRefreshLayout.setRefreshing(false);
                if (isMore){
                    getCatalogueListRequestBean.toLoadedPage(loadedMorePages);
                }
                return false;
            }
        });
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public int getContentId() {
        return R.layout.activity_catalogue_list;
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
     * Row adapter over the catalogue records: it inflates item_discount_catalog rows and keeps
     * each row's holder in the view tag.
     */
    public class MyAdapter extends BaseAdapter{
        private List<CatalogueBean> catalogueBeans = null;

        public MyAdapter(List<CatalogueBean> catalogueBeans) {
            this.catalogueBeans = catalogueBeans;
        }

        public List<CatalogueBean> getCatalogueBeans() {
            return catalogueBeans;
        }

        /**
         * On a refresh a new list replaces the old one before the records are added, so old rows
         * are dropped; on a load-more they are appended to the current list. Example: 20 rows plus
         * a 20-row load-more gives 40 rows, and a refresh that returns 20 leaves 20.
         */
        public void setCatalogueBeans(List<CatalogueBean> catalogueBeans, boolean isMore) {
            if (!isMore){
                this.catalogueBeans = new ArrayList<>();
            }
            this.catalogueBeans.addAll(catalogueBeans);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null record list counts as zero rows instead of throwing.
            return null == catalogueBeans ? 0 : catalogueBeans.size();
        }

        @Override
        public CatalogueBean getItem(int position) {
            return catalogueBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A row is inflated only when there is none to recycle; its holder goes into the tag,
            // so recycled rows skip the view lookups.
            if (convertView == null){
                convertView = View.inflate(context, R.layout.item_discount_catalog, null);
                viewHolder= new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
            else{
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.setData(getItem(position));
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.textView_item)
            TextView textViewItem;
            @BindView(R.id.textView_year)
            TextView textViewYear;
            @BindView(R.id.textView_regionCode)
            TextView textViewRegionCode;
            @BindView(R.id.textView_center)
            TextView textViewCenter;
            @BindView(R.id.textView_name)
            TextView textViewName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            void setData(CatalogueBean catalogueBean) {
                textViewItem.setText(catalogueBean.getItem());
                textViewYear.setText(catalogueBean.getYear());
                textViewRegionCode.setText(catalogueBean.getRegionCode_dictText());
                // The center value is shown through ParameterUtil.formatDouble, with a currency
                // sign and null as the other two arguments.
                textViewCenter.setText(ParameterUtil.formatDouble(catalogueBean.getCenter(), "\u00a5", null));
                textViewName.setText(catalogueBean.getName());
            }
        }
    }
}
