/*
 * Searches news by name through one reusable list request: a new search resets its page and copies
 * in the last typed keyword, while load-more only advances the page. Typing only records the
 * keyword; the keyboard search key, the search button and pull-to-refresh all take the new-search
 * path. Each response either builds the adapter or hands it the page to replace or append, then
 * tells the list whether more pages remain. A failed load-more puts the page counter back from the
 * count of pages already appended. Tapping a row opens NewsDetailActivity with that row's id.
 */
package com.beldetec.farmingworkhelp.activity.news;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseRefreshActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.news.NewsBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.news.GetNewsListRequestBean;
import com.beldetec.farmingworkhelp.intent.NewsIntent;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 搜索资讯: news of every type whose name matches the typed keyword. It lists all news once on
 * open, then searches on the keyboard's search key or the search button; load-more keeps the
 * keyword.
 */
public class NewsSearchActivity extends BaseRefreshActivity {

    private EditText editTextSearch;
    private LinearLayout linearLayoutEmpty;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ListViewWithLoadMore listView;

    /**
     * Built by the first successful response; later responses reuse it through setNewsBeans.
     */
    private MyAdapter adapter = null;
    /**
     * One instance for the screen's whole life, so its page and name carry over between calls to
     * initData.
     */
    private GetNewsListRequestBean getNewsListRequestBean = null;
    /**
     * Last text of the search box; it stays null until the first edit, in which case a new search
     * sends a null name.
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
        // No binding class ships for this screen, so the views are looked up here.
        editTextSearch = findViewById(R.id.editText_search);
        linearLayoutEmpty = findViewById(R.id.linearLayout_empty);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        listView = findViewById(R.id.listView);

        // The activity itself handles pull-to-refresh (onRefresh), row taps (onItemClick) and
        // load-more (onMore).
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnAdapterViewMoreListener(this);
        // While the adapter has no rows, or there is no adapter yet, the list hides itself and
        // shows this empty layout.
        listView.setEmptyView(linearLayoutEmpty);

        // Created before the listeners. initData copies the keyword into it when a new search
        // starts.
        getNewsListRequestBean = new GetNewsListRequestBean();

        editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a search; returning false leaves the event to the
                // editor's default handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshData();
                }
                return false;
            }
        });
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit only stores the keyword. It is applied when a new search starts, and
                // later load-more pages keep the keyword of that search.
                keyword = editTextSearch.getText().toString();
            }
        });
        findViewById(R.id.textView_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden on the button path only; the keyboard's own search key
                // does not hide it here.
                hideKeyboard(editTextSearch);
                refreshData();
            }
        });
    }

    @Override
    public void refreshData() {
        // The spinner is switched on here because this path is also reached from the search key
        // and button, not only from a pull gesture.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        // Keeps the pull spinner hidden while a load-more runs.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(final boolean isMore) {
        // New search: back to the first page with the current keyword and the appended-page count
        // cleared, e.g. after pages 1 to 3 the count is 2 and drops to 0 here.
        if (!isMore) {
            getNewsListRequestBean.toFirstPage();
            getNewsListRequestBean.setName(keyword);
            loadedMorePages = 0;
        } else {
            // Load-more advances the page but keeps the name set by the last new search, even if
            // the box now holds other text.
            getNewsListRequestBean.addPage();
        }
        RetrofitClient.getInstance().GetNewsList(context, new HttpRequest<>(getNewsListRequestBean),
                new OnHttpResultListener<HttpResult<RecordsBean<NewsBean>>>() {
                    @Override
                    public void onResponse(Call<HttpResult<RecordsBean<NewsBean>>> call, HttpResult<RecordsBean<NewsBean>> response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Counted only on success, so the count covers only pages that were
                        // actually appended.
                        if (isMore) {
                            loadedMorePages++;
                        }
                        RecordsBean<NewsBean> recordsBean = response.getResult();
                        List<NewsBean> list = recordsBean.getRecords();
                        // The very first response builds the adapter around the returned list
                        // itself; every later one goes through setNewsBeans with isMore deciding
                        // replace or append.
                        if (adapter == null) {
                            adapter = new MyAdapter(list);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.setNewsBeans(list, isMore);
                        }
                        // Lets the list stop asking for more once the server reports the last
                        // page.
                        listView.setLastPage(recordsBean.isLastPage());
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<RecordsBean<NewsBean>>> call, HttpResult<RecordsBean<NewsBean>> response, Throwable throwable) {
                        // A failed new search leaves the previous rows on screen, since the
                        // adapter is not touched here.
                        swipeRefreshLayout.setRefreshing(false);
                        if (isMore) {
                            // Put the page counter back so the same page is requested again.
                            getNewsListRequestBean.toLoadedPage(loadedMorePages);
                        }
                        return false;
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the id is passed on; the detail screen fetches the rest of the record itself.
        NewsBean newsBean = adapter.getItem(position);
        NewsIntent newsIntent = new NewsIntent();
        newsIntent.setId(newsBean.getId());
        goActivity(NewsDetailActivity.class, newsIntent);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh takes the same new-search path as the search button, so it also picks up
        // the latest keyword.
        refreshData();
    }

    @Override
    public void onMore() {
        // Called by the list when it wants the next page.
        refreshMore();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_news_search;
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
     * Holds the rows of the current search; row views are recycled through the holder kept in each
     * view's tag.
     */
    public class MyAdapter extends BaseAdapter {
        private List<NewsBean> newsBeans = null;

        public MyAdapter(List<NewsBean> newsBeans) {
            this.newsBeans = newsBeans;
        }

        /**
         * A new search replaces the rows; load-more appends the page.
         */
        public void setNewsBeans(List<NewsBean> list, boolean isMore) {
            // A new search gets a fresh list, so the list the adapter held before is dropped
            // rather than cleared.
            if (!isMore) {
                newsBeans = new ArrayList<>();
            }
            // Example: a 10-row first page followed by a 10-row load-more leaves 20 rows.
            newsBeans.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Zero while there is no list, which lets the empty view show.
            return newsBeans == null ? 0 : newsBeans.size();
        }

        @Override
        public NewsBean getItem(int position) {
            return newsBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the click handler works from the position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A row is inflated only when there is no view to reuse, and its holder is stored in
            // the tag so reuse skips the view lookups.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_news, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.setData(getItem(position));
            return convertView;
        }

        /**
         * Same row as FindNewsActivity's list.
         */
        class ViewHolder {
            TextView textViewName;
            TextView textViewAuthor;
            TextView textViewTime;
            TextView textViewNumber;
            RoundedImageView imageViewUrl;

            ViewHolder(View view) {
                textViewName = view.findViewById(R.id.textView_name);
                textViewAuthor = view.findViewById(R.id.textView_author);
                textViewTime = view.findViewById(R.id.textView_time);
                textViewNumber = view.findViewById(R.id.textView_number);
                imageViewUrl = view.findViewById(R.id.imageView_url);
            }

            void setData(NewsBean newsBean) {
                // The news type's label is passed together with the name to build the title text
                // of the row.
                textViewName.setText(ParameterUtil.getNewsNameWithTag(context, newsBean.getType_dictText(),
                        newsBean.getName(), R.color.blue_deep));
                textViewAuthor.setText(newsBean.getAuthor());
                textViewTime.setText(ParameterUtil.formatFullDateToMonthDay(newsBean.getCreateTime()));
                textViewNumber.setText(ParameterUtil.formatInteger(newsBean.getNumber()));
                Picasso.get().load(UrlUtil.getImageUrl(newsBean.getUrl())).into(imageViewUrl);
            }
        }
    }
}
