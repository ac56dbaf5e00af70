/*
 * Shows the user's collected news as a paged list with pull-to-refresh and load-more, plus a
 * manage mode for removing several entries at once. initData fetches a page, creating the adapter
 * on the first reply and replacing or appending rows on later ones. The request bean's page
 * counter and loadedMorePages stay in step, so a failed load-more retries the same page. A tap
 * either toggles an item's chosen flag in manage mode or opens its detail screen. The cancel
 * control sends the chosen ids, then leaves manage mode and reloads from the first page; every row
 * reads isInManage when it draws.
 */
package com.beldetec.farmingworkhelp.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseRefreshActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.activity.news.NewsDetailActivity;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.news.NewsBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.collection.GetMyCollectionListRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.follow.CancelFollowOrCollectionMultiRequestBean;
import com.beldetec.farmingworkhelp.intent.NewsIntent;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Registers itself as the swipe-refresh, row-click and load-more listener for its own views and
 * answers through onRefresh, onItemClick and onMore.
 */
public class MyCollectionActivity extends BaseRefreshActivity {

    @BindView(R.id.linearLayout_manage)
    LinearLayout linearLayoutManage;
    @BindView(R.id.textView_choose_count)
    TextView textViewChooseCount;
    @BindView(R.id.linearLayout_empty)
    LinearLayout linearLayoutEmpty;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    ListViewWithLoadMore listView;

    /**
     * Stays null until the first successful list reply, which is why the cancel handler and
     * changeManageStatus check it first.
     */
    private MyAdapter adapter = null;
    /**
     * One instance is reused for every list request, so its page counter carries paging state
     * between calls.
     */
    private GetMyCollectionListRequestBean getMyCollectionListRequestBean = null;
    /**
     * Pages loaded past the first one, used to restore the page counter when a load-more fails.
     */
    private int loadedMorePages = 0;
    /**
     * True while the manage bar and the row check icons are shown; rows read it in setData.
     */
    private boolean isInManage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("我的收藏");
        setActionText("管理");
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnAdapterViewMoreListener(this);
        // The list shows linearLayoutEmpty whenever the adapter has no rows, including before any
        // adapter is set.
        listView.setEmptyView(linearLayoutEmpty);
        // Must exist before initData runs, because initData uses it without a null check.
        getMyCollectionListRequestBean = new GetMyCollectionListRequestBean();
    }

    @OnClick(R.id.textView_collection_cancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_collection_cancel:
                // The chosen ids are joined with commas. The result is null when nothing is
                // chosen or the list has not loaded yet, so no request is sent.
                String ids = adapter == null ? null : adapter.getChooseIds();
                if (!TextUtils.isEmpty(ids)) {
                    CancelFollowOrCollectionMultiRequestBean bean = new CancelFollowOrCollectionMultiRequestBean();
                    bean.setIds(ids);
                    bean.setType("2");
                    RetrofitClient.getInstance()
                            .CancelFollowOrCollectionMulti(context, new HttpRequest<>(bean),
                                    new OnHttpResultListener<HttpResult<Object>>() {
                                        @Override
                                        public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
                                            Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show();
                                            // Leaving manage mode hides the bar and check icons,
                                            // and the reload from page one makes the removed
                                            // entries disappear.
                                            changeManageStatus();
                                            refreshData();
                                        }

                                        @Override
                                        public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable throwable) {
                                            return false;
                                        }
                                    });
                }
                break;
        }
    }

    @Override
    public void action(View view) {
        changeManageStatus();
    }

    /**
     * Only flips the mode and the action label; chosen flags are not cleared, so items chosen
     * earlier are still chosen on re-entry.
     */
    private void changeManageStatus() {
        if (isInManage) {
            isInManage = false;
            setActionText("管理");
        } else {
            isInManage = true;
            setActionText("取消");
        }
        linearLayoutManage.setVisibility(isInManage ? View.VISIBLE : View.GONE);
        // The list may not have loaded yet
        if (adapter != null) {
            // countChoose also calls notifyDataSetChanged, which redraws rows so setData shows or
            // hides the check icons for the new mode.
            adapter.countChoose();
        }
    }

    @Override
    public void refreshData() {
        // Shows the spinner for every full reload, including the one after a successful cancel.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        // Keeps the pull spinner hidden while the next page loads.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(final boolean isMore) {
        // A full reload restarts paging and the count of extra pages. A load-more advances the
        // counter before the request, so the counter already points at the page being fetched.
        if (!isMore) {
            getMyCollectionListRequestBean.toFirstPage();
            loadedMorePages = 0;
        } else {
            getMyCollectionListRequestBean.addPage();
        }
        RetrofitClient.getInstance()
                .GetMyCollectionList(context, new HttpRequest<>(getMyCollectionListRequestBean),
                        new OnHttpResultListener<HttpResult<RecordsBean<NewsBean>>>() {
                            @Override
                            public void onResponse(Call<HttpResult<RecordsBean<NewsBean>>> call,
                                                   HttpResult<RecordsBean<NewsBean>> result) {
                                swipeRefreshLayout.setRefreshing(false);
                                // Counted only after success, so loadedMorePages matches pages
                                // actually received: after the first page and two load-mores it is
                                // 2.
                                if (isMore) {
                                    loadedMorePages++;
                                }
                                RecordsBean<NewsBean> myNewsRecordsBean = result.getResult();
                                List<NewsBean> list = myNewsRecordsBean.getRecords();
                                // The first reply's list becomes the adapter's backing list
                                // directly; later load-mores append to that same list object.
                                if (adapter == null) {
                                    adapter = new MyAdapter(list);
                                    listView.setAdapter(adapter);
                                } else {
                                    adapter.setCollectionBeans(list, isMore);
                                }
                                // Tells the list whether another page exists, which decides
                                // whether onMore can fire again.
                                listView.setLastPage(myNewsRecordsBean.isLastPage());
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<RecordsBean<NewsBean>>> call,
                                                     HttpResult<RecordsBean<NewsBean>> result, Throwable throwable) {
                                swipeRefreshLayout.setRefreshing(false);
                                // A failed full reload needs no correction, since toFirstPage
                                // already set the counter.
                                if (isMore) {
                                    // Put the page counter back so the same page is requested
                                    // again.
                                    getMyCollectionListRequestBean.toLoadedPage(loadedMorePages);
                                }
                                return false;
                            }
                        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A row can only be tapped once the adapter exists, so adapter is not null here.
        NewsBean item = adapter.getItem(position);
        if (isInManage) {
            // Toggles the item's chosen flag; countChoose then updates the counter and redraws the
            // row's icon.
            item.toggle();
            adapter.countChoose();
        } else {
            NewsIntent newsIntent = new NewsIntent();
            newsIntent.setId(item.getId());
            goActivity(NewsDetailActivity.class, newsIntent);
        }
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
        return R.layout.activity_my_collection;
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
     * An inner class, because it reads the activity's isInManage and textViewChooseCount and uses
     * its context.
     */
    public class MyAdapter extends BaseAdapter {

        private List<NewsBean> newsBeans = null;

        public MyAdapter(List<NewsBean> newsBeans) {
            this.newsBeans = newsBeans;
        }

        public List<NewsBean> getNewsBeans() {
            return newsBeans;
        }

        /**
         * A full reload swaps in a new list before adding, so the previous list is left untouched;
         * a load-more appends to the current one. Example: 10 rows followed by a load-more of 10
         * gives 20, while a refresh returning 10 gives 10.
         */
        public void setCollectionBeans(List<NewsBean> list, boolean isMore) {
            if (!isMore) {
                newsBeans = new ArrayList<>();
            }
            newsBeans.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Counts chosen items across all rows, not only the visible ones, and shows the total in
         * the manage bar.
         */
        public void countChoose() {
            int count = 0;
            for (NewsBean newsBean : newsBeans) {
                if (newsBean.isChoose()) {
                    count++;
                }
            }
            textViewChooseCount.setText(String.valueOf(count));
            notifyDataSetChanged();
        }

        /**
         * Example: chosen items with ids 5 and 9 build "5,9," and the trailing comma is cut to
         * give "5,9". With nothing chosen it returns null rather than an empty string.
         */
        public String getChooseIds() {
            StringBuilder stringBuilder = new StringBuilder();
            for (NewsBean newsBean : newsBeans) {
                if (newsBean.isChoose()) {
                    stringBuilder.append(newsBean.getId()).append(",");
                }
            }
            if (stringBuilder.length() > 0) {
                return stringBuilder.substring(0, stringBuilder.length() - 1);
            }
            return null;
        }

        @Override
        public int getCount() {
            // Returns 0 for a null list.
            return newsBeans == null ? 0 : newsBeans.size();
        }

        @Override
        public NewsBean getItem(int position) {
            return newsBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * A new row is inflated and its holder stored as the view tag, while a recycled row gets
         * its holder back from the tag, so view lookups happen once per row.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_collection, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.setData(getItem(position));
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.imageView_choose)
            ImageView imageViewChoose;
            @BindView(R.id.textView_name)
            TextView textViewName;
            @BindView(R.id.textView_author)
            TextView textViewAuthor;
            @BindView(R.id.textView_time)
            TextView textViewTime;
            @BindView(R.id.textView_number)
            TextView textViewNumber;
            @BindView(R.id.imageView_url)
            RoundedImageView imageViewUrl;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            void setData(NewsBean bean) {
                // Visibility and icon are set on every bind because a recycled row still carries
                // the state of its previous item.
                imageViewChoose.setVisibility(isInManage ? View.VISIBLE : View.GONE);
                imageViewChoose.setImageResource(bean.isChoose() ? R.drawable.ic_check_circle_checked : R.drawable.ic_check_circle_unchecked);
                textViewName.setText(ParameterUtil.getNewsNameWithTag(context, bean.getType_dictText(), bean.getName(), R.color.blue_deep));
                textViewAuthor.setText(bean.getAuthor());
                textViewTime.setText(ParameterUtil.formatFullDateToMonthDay(bean.getCreateTime()));
                textViewNumber.setText(ParameterUtil.formatInteger(bean.getNumber()));
                // Picasso loads the image asynchronously into the rounded view.
                Picasso.get().load(UrlUtil.getImageUrl(bean.getUrl())).into(imageViewUrl);
            }
        }
    }
}
