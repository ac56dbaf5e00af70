/*
 * Searches used listings by name and shows them in a grid with pull-to-refresh and load-more
 * paging. Text edits only store a keyword. The search key or the search button starts refreshData,
 * and initData then resets or advances the shared request bean before sending it through
 * RetrofitClient. Each response either creates MyAdapter or replaces or appends its rows. Tapping
 * a row opens UsedDetailActivity with that listing's id.
 */
package com.beldetec.farmingworkhelp.activity.used;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseRefreshActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.used.UsedBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.used.GetUsedListRequestBean;
import com.beldetec.farmingworkhelp.intent.UsedIntent;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;
import com.beldetec.farmingworkhelp.view.GridViewWithLoadMore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class UsedSearchActivity extends BaseRefreshActivity {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.editText_search)
    EditText editTextSearch;
    @BindView(R.id.gridView)
    GridViewWithLoadMore gridView;
    @BindView(R.id.linearLayout_empty)
    LinearLayout linearLayoutEmpty;

    /**
     * Stays null until the first successful response, and later responses reuse the same adapter.
     */
    private MyAdapter adapter = null;
    /**
     * One request bean is reused for every request, so its page number and name carry over from
     * one load-more to the next.
     */
    private GetUsedListRequestBean getUsedListRequestBean = null;
    /**
     * Null until the first edit, so a search started before any typing sends a null name.
     */
    private String keyword = null;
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
        // The activity itself handles pull refresh, row taps and load-more, which arrive at
        // onRefresh, onItemClick and onMore.
        swipeRefreshLayout.setOnRefreshListener(this);
        gridView.setOnItemClickListener(this);
        gridView.setOnAdapterViewMoreListener(this);
        // The grid shows this layout whenever the adapter has no rows.
        gridView.setEmptyView(linearLayoutEmpty);
        
        editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a search. Returning false does not consume the
                // action, so the editor's default handling still runs.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    refreshData();
                }
                return false;
            }
        });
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
        
        // Created here so the bean exists before any search. initData calls it without a null
        // check.
        getUsedListRequestBean = new GetUsedListRequestBean();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_used_search;
    }

    @OnClick({R.id.textView_search })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the search button is routed here.
            case R.id.textView_search:
                refreshData();
                break;
        }
    }

    @Override
    public void refreshData() {
        // A new search shows the refresh spinner, and the response or the failure handler hides it
        // again.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        // Load-more hides the spinner instead of showing it.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(boolean isMore) {
        // The page is reset or advanced before the request is built, so the request carries the
        // new page number. After a failed load-more the same page is requested again.
        if (!isMore) {
            // A new search restarts paging with the current keyword and sets the counter back to
            // zero. For example, after two successful load-mores the counter is 2, and a new
            // search resets it to 0.
            getUsedListRequestBean.toFirstPage();
            getUsedListRequestBean.setName(keyword);
            loadedMorePages = 0;
        } else {
            getUsedListRequestBean.addPage();
        }

        HttpRequest<GetUsedListRequestBean> request = new HttpRequest<>(getUsedListRequestBean);
        RetrofitClient.getInstance().GetUsedList(context, request, new OnHttpResultListener<HttpResult<RecordsBean<UsedBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<RecordsBean<UsedBean>>> call, HttpResult<RecordsBean<UsedBean>> result) {
                swipeRefreshLayout.setRefreshing(false);
                if (isMore) {
                    // The counter only moves on success. Example: the first load-more succeeds, so
                    // the counter becomes 1; if the next one fails, toLoadedPage(1) restores the
                    // page counter.
                    loadedMorePages++;
                }
                RecordsBean<UsedBean> recordsBean = result.getResult();
                List<UsedBean> records = recordsBean.getRecords();
                // The first response hands its own list to the adapter. After that, a new search
                // swaps in a fresh list and a load-more appends to the current one.
                if (adapter == null) {
                    adapter = new MyAdapter(records);
                    gridView.setAdapter(adapter);
                } else {
                    adapter.setUsedBeans(records, isMore);
                }
                // Passes the last-page flag from the server to the grid, which uses it for its
                // load-more handling.
                gridView.setLastPage(recordsBean.isLastPage());
            }

            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<UsedBean>>> call, HttpResult<RecordsBean<UsedBean>> result, Throwable t) {
                // The spinner is reset and the rows stay as they were. A failed load-more puts the
                // page counter back so the same page is requested again.
                swipeRefreshLayout.setRefreshing(false);
                if (isMore) {
                    getUsedListRequestBean.toLoadedPage(loadedMorePages);
                }
                return false;
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position is used directly as the index into the adapter's list, and only the
        // listing's id is passed on to the detail screen.
        UsedBean usedBean = adapter.getItem(position);
        UsedIntent usedIntent = new UsedIntent();
        usedIntent.setId(usedBean.getId());
        goActivity(UsedDetailActivity.class, usedIntent);
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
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
     * ==========================
     * 自定义适配器
     * ==========================
     */
    public class MyAdapter extends BaseAdapter {
        /**
         * It can be the same list object that came in the first response, and load-more pages are
         * appended to it.
         */
        private List<UsedBean> usedBeans = null;

        public MyAdapter(List<UsedBean> usedBeans) {
            this.usedBeans = usedBeans;
        }

        public List<UsedBean> getUsedBeans() {
            return usedBeans;
        }

        /**
         * A new search replaces the list, while load-more appends to it. Example: 20 rows and a
         * load-more of 20 gives 40, but a refresh that returns 20 gives 20. notifyDataSetChanged
         * redraws the grid.
         */
        public void setUsedBeans(List<UsedBean> usedBeans, boolean isMore) {
            if (!isMore) {
                this.usedBeans = new ArrayList<>();
            }
            this.usedBeans.addAll(usedBeans);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Returns 0 when no list was set or the response had null records.
            return usedBeans == null ? 0 : usedBeans.size();
        }

        @Override
        public UsedBean getItem(int position) {
            return usedBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated only when no recycled view is available. The holder stored as
            // the view's tag saves a recycled row from doing the lookups again.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_used, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Each row is filled again completely, so a recycled view does not keep values from
            // its earlier item.
            viewHolder.setData(getItem(position));
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.imageView_coverUrl)
            RoundedImageView imageViewCoverUrl;
            @BindView(R.id.textView_name)
            TextView textViewName;
            @BindView(R.id.textView_price)
            TextView textViewPrice;
            @BindView(R.id.textView_year)
            TextView textViewYear;
            @BindView(R.id.textView_createTime)
            TextView textViewCreateTime;

            ViewHolder(View view) {
                // Looks up the five row views once, when the holder is created.
                ButterKnife.bind(this, view);
            }

            void setData(UsedBean bean) {
                // Uses the first entry from the parsed detail URLs as the cover image, and falls
                // back to the cover URL when the parse returns no entries.
                String[] urls = ParameterUtil.formatStringWithSymbol(bean.getDetailsUrl());
                if (urls.length > 0) {
                    Picasso.get().load(UrlUtil.getImageUrl(urls[0])).into(imageViewCoverUrl);
                } else {
                    Picasso.get().load(UrlUtil.getImageUrl(bean.getCoverUrl())).into(imageViewCoverUrl);
                }
                textViewName.setText(bean.getName());
                textViewPrice.setText(ParameterUtil.formatDouble(bean.getPrice(), true));
                textViewYear.setText(bean.getYear());
                // The creation time is parsed from its full string and then shown as year, month
                // and day only.
                textViewCreateTime.setText(ParameterUtil.getYearMonthDayStringFromDate(
                        ParameterUtil.getDateFromFullString(bean.getCreateTime())));
            }
        }
    }
}
