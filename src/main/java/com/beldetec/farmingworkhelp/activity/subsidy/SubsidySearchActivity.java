/*
 * Searches subsidies by name and shows the matches as a paged list. Typing only stores the
 * keyword. Pressing the search key or the search button calls refreshData, which goes through
 * initData to reset the page, copy the keyword into the shared request bean and send one request.
 * Load-more advances the page on the same bean and keeps that keyword. The response callback
 * creates the adapter or replaces or appends rows, and sets the list's last-page flag. refreshData
 * skips only its first call, so the screen starts without loading.
 */
package com.beldetec.farmingworkhelp.activity.subsidy;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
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
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SubsidySearchActivity extends BaseRefreshActivity {

    @BindView(R.id.editText_search)
    EditText editTextSearch;

    @BindView(R.id.linearLayout_empty)
    LinearLayout linearLayoutEmpty;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    ListViewWithLoadMore listView;

    private MyAdapter adapter = null;         //适配器

    private GetSubsidyListRequestBean getSubsidyListRequestBean = null;
    /**
     * Latest text in the search box, or null before any edit. It is copied into the request only
     * when page one is requested.
     */
    private String keyword = null;
    /**
     * Pages loaded past the first one, used to restore the page counter when a load-more fails.
     */
    private int loadedMorePages = 0;

    /**
     * Cleared by the first refreshData call, which returns without loading. Every later call
     * loads.
     */
    private boolean isFirstIn = true;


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

        getSubsidyListRequestBean = new GetSubsidyListRequestBean();

        // Only afterTextChanged does anything, so a search is never sent while typing.
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit only stores the keyword. It is applied when a new search starts, and
                // later load-more pages keep the keyword of that search.
                keyword = editTextSearch.getText().toString();
            }
        });
        // The keyboard's search action starts a new search with the stored keyword.
        editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    refreshData();
                }
                // Returning false leaves the event unconsumed, so the editor still does its
                // default handling of the action.
                return false;
            }
        });
    }

    @OnClick(R.id.textView_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_search:
                // The search button reloads from page one with the text typed so far.
                refreshData();
                break;
        }
    }

    @Override
    public void refreshData() {
        // The first call, whatever its source, only clears the flag. A pull, the search key or the
        // button pressed afterwards will load.
        if (isFirstIn) {
            isFirstIn = false;
            return;
        }
        // The spinner stays on until the response or failure callback turns it off.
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
        if (!isMore) {
            getSubsidyListRequestBean.toFirstPage();
            // The name filter is set only on a new search, so a load-more asks for the next page
            // of the same keyword even if the box has changed since.
            getSubsidyListRequestBean.setName(keyword);
            loadedMorePages = 0;
        } else {
            // Advancing before the request is built means the bean that is sent already carries
            // the next page.
            getSubsidyListRequestBean.addPage();
        }
        RetrofitClient.getInstance().GetSubsidyList(
                context,
                new HttpRequest<>(getSubsidyListRequestBean),
                new OnHttpResultListener<HttpResult<RecordsBean<SubsidyBean>>>() {
                    @Override
                    public void onResponse(Call<HttpResult<RecordsBean<SubsidyBean>>> call, HttpResult<RecordsBean<SubsidyBean>> response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Counts only successful load-mores. After two of them the count is 2,
                        // which a failing third load-more passes to toLoadedPage.
                        if (isMore) {
                            loadedMorePages++;
                        }
                        RecordsBean<SubsidyBean> enterpriseBeanRecordsBean = response.getResult();
                        List<SubsidyBean> records = enterpriseBeanRecordsBean.getRecords();
                        // The first successful response becomes the adapter's list as it is. Later
                        // ones replace rows on a new search or append them on load-more.
                        if (adapter == null) {
                            adapter = new MyAdapter(records);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.setSubsidyBeans(records, isMore);
                        }
                        // Each response decides whether more pages can still be requested.
                        listView.setLastPage(enterpriseBeanRecordsBean.isLastPage());
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<RecordsBean<SubsidyBean>>> call, HttpResult<RecordsBean<SubsidyBean>> errorResult, Throwable t) {
                        swipeRefreshLayout.setRefreshing(false);
                        // A failed load-more puts the page back to the last one loaded.
                        if (isMore) {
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
     * Tapping a result does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Adapter over the search results, each row inflated from item_discount and filled by a
     * ViewHolder stored in its tag.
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
         * A new search swaps in a fresh ArrayList before adding. A load-more appends, so 10 shown
         * plus 10 returned gives 20 rows.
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
            // A null list reads as zero rows, which lets the empty view show.
            return subsidyBeans == null ? 0 : subsidyBeans.size();
        }

        @Override
        public SubsidyBean getItem(int position) {
            return subsidyBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Rows are inflated only when no recycled view is offered. A recycled view already
            // carries its holder in the tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_discount, null);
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
            @BindView(R.id.textView_center)
            TextView textViewCenter;
            @BindView(R.id.textView_type)
            TextView textViewType;
            @BindView(R.id.textView_companyName)
            TextView textViewCompanyName;
            @BindView(R.id.textView_regionCode)
            TextView textViewRegionCode;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            void setData(SubsidyBean subsidyBean) {
                textViewName.setText(subsidyBean.getName());
                // The amount from getCenter goes through ParameterUtil.formatDouble with a "¥"
                // argument.
                textViewCenter.setText(ParameterUtil.formatDouble(subsidyBean.getCenter(), "¥", null));
                textViewType.setText(subsidyBean.getType_dictText());
                textViewCompanyName.setText(subsidyBean.getCompanyName());
                textViewRegionCode.setText(subsidyBean.getRegionCode_dictText());
            }
        }

    }

    @Override
    public int getContentId() {
        return R.layout.activity_subsidy_search;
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
