/*
 * Shows a news list filtered by a row of type tabs, with a looping banner above it. initView wires
 * the listeners and creates the shared request bean, whose type starts empty. While the type is
 * empty, initData calls initType instead of loading news. initType fetches the banner pages and
 * the filter items, builds one tab per item after a leading "8" tab, then clicks the first tab.
 * That tab's listener sets the type and page size and calls initData(false). News responses either
 * create the adapter or replace or extend its list, and type "8" is always shown as a single page.
 */
package com.beldetec.farmingworkhelp.activity.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseRefreshActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.BannerListBean;
import com.beldetec.farmingworkhelp.http.bean.common.FilterItemBean;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.news.NewsBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.common.GetBannerListRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.news.GetNewsListRequestBean;
import com.beldetec.farmingworkhelp.intent.NewsIntent;
import com.beldetec.farmingworkhelp.utils.ImageHolderBanner;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 查找资讯页
 */
public class FindNewsActivity extends BaseRefreshActivity {
    @BindView(R.id.linearLayout_type)
    LinearLayout linearLayoutType;
    @BindView(R.id.relativeLayout_banner)
    RelativeLayout relativeLayoutBanner;
    @BindView(R.id.linearLayout_empty)
    LinearLayout linearLayoutEmpty;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    ListViewWithLoadMore listView;

    private ConvenientBanner<BannerListBean> convenientBanner = null;
    private MyAdapter adapter = null;
    private GetNewsListRequestBean getNewsListRequestBean = null;
    /**
     * Pages loaded past the first one, used to restore the page counter when a load-more fails.
     */
    private int loadedMorePages = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Registers this activity as the refresh, item-click and load-more listener; the empty layout
     * shows whenever the adapter has no rows. This must run before any refresh, because initData
     * dereferences the request bean created at the end.
     */
    @Override
    public void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnAdapterViewMoreListener(this);
        listView.setEmptyView(linearLayoutEmpty);

        // The banner is built in code and inserted at child index 0, so it is drawn beneath any
        // other children of relativeLayoutBanner.
        convenientBanner = new ConvenientBanner(context);
        convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        convenientBanner.setCanLoop(true);
        // Page changes are received but ignored.
        convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        relativeLayoutBanner.addView(convenientBanner, 0);

        getNewsListRequestBean = new GetNewsListRequestBean();
    }

    @Override
    public void refreshData() {
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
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

    /**
     * Sends two independent requests: banner pages of type 5 and the filter items keyed
     * "informationType". The filter response leads on to the first news load.
     */
    private void initType() {
        GetBannerListRequestBean getBannerListRequestBean = new GetBannerListRequestBean();
        getBannerListRequestBean.setType(5);
        RetrofitClient.getInstance().GetBannerList(context, new HttpRequest(getBannerListRequestBean),
                new OnHttpResultListener<HttpResult<List<BannerListBean>>>() {
                    @Override
                    public void onResponse(Call<HttpResult<List<BannerListBean>>> call, HttpResult<List<BannerListBean>> response) {
                        List<BannerListBean> bannerListBeans = response.getResult();
                        // Each page is rendered by a new ImageHolderBanner, and startTurning(3000)
                        // then advances the banner every 3000 ms.
                        convenientBanner.setPages(new CBViewHolderCreator<ImageHolderBanner>() {
                            @Override
                            public ImageHolderBanner createHolder() {
                                return new ImageHolderBanner();
                            }
                        }, bannerListBeans);
                        convenientBanner.startTurning(3000);
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<List<BannerListBean>>> call, HttpResult<List<BannerListBean>> response, Throwable throwable) {
                        return false;
                    }
                });
        RetrofitClient.getInstance().GetFilterItems(context, "informationType",
                new OnHttpResultListener<HttpResult<List<FilterItemBean>>>() {
                    @Override
                    public void onResponse(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> response) {
                        List<FilterItemBean> filterItemBeans = response.getResult();
                        // If no list comes back, no tabs are built, the spinner stops and the type
                        // stays empty, so the next refresh calls initType again.
                        if (filterItemBeans != null) {
                            // A tab with value "8" and title 精选 is inserted at index 0, so it is
                            // both the first tab and the one selected by default.
                            FilterItemBean filterItemBean = new FilterItemBean();
                            filterItemBean.setValue("8");
                            filterItemBean.setTitle("精选");
                            filterItemBeans.add(0, filterItemBean);

                            // Existing tabs are removed so that calling initType again does not
                            // append a second set.
                            linearLayoutType.removeAllViews();
                            for (int i = 0; i < filterItemBeans.size(); i++) {
                                FilterItemBean bean = filterItemBeans.get(i);
                                View view = View.inflate(context, R.layout.view_news_type, null);
                                view.setTag(bean);
                                // The listener captures the tab's index, which it later uses to
                                // highlight only that tab.
                                view.setOnClickListener(new OnTypeClickListener(i, bean));
                                TextView textView_type = view.findViewById(R.id.textView_type);
                                textView_type.setText(bean.getTitle());
                                linearLayoutType.addView(view);
                            }
                            // Clicking the first child runs OnTypeClickListener for the "8" tab,
                            // which sets the type and starts the actual news load; the spinner
                            // stays on until that news response or failure arrives.
                            if (linearLayoutType.getChildAt(0) != null) {
                                linearLayoutType.getChildAt(0).callOnClick();
                            }
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> response, Throwable throwable) {
                        // On failure the type remains empty, so the next pull to refresh retries
                        // initType.
                        swipeRefreshLayout.setRefreshing(false);
                        return false;
                    }
                });
    }

    @Override
    public void initData(boolean isMore) {
        if (TextUtils.isEmpty(getNewsListRequestBean.getType())) {
            initType();
            return;
        }
        if (isMore == false) {
            getNewsListRequestBean.toFirstPage();
            loadedMorePages = 0;
        } else {
            getNewsListRequestBean.addPage();
        }
        RetrofitClient.getInstance().GetNewsList(context, new HttpRequest(getNewsListRequestBean),
                new OnHttpResultListener<HttpResult<RecordsBean<NewsBean>>>() {
                    @Override
                    public void onResponse(Call<HttpResult<RecordsBean<NewsBean>>> call, HttpResult<RecordsBean<NewsBean>> response) {
                        // The spinner is stopped on every response, whether it came from a refresh
                        // or a load-more.
                        swipeRefreshLayout.setRefreshing(false);
                        if (isMore) {
                            // loadedMorePages is only incremented after the server has answered,
                            // so it counts pages that were actually received.
                            loadedMorePages++;
                        }

                        RecordsBean<NewsBean> recordsBean = response.getResult();
                        List<NewsBean> list = recordsBean.getRecords();
                        // The first response creates the adapter around the returned list. Later
                        // responses go through setNewsBeans, which replaces the rows on refresh
                        // and appends them on load-more.
                        if (adapter == null) {
                            adapter = new MyAdapter(list);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.setNewsBeans(list, isMore);
                        }

                        // Type "8" is marked as the last page so that load-more never asks for
                        // more, while other types use the server's isLastPage flag.
                        if (TextUtils.equals("8", getNewsListRequestBean.getType())) { //精选
                            listView.setLastPage(true);
                        } else { //其他
                            listView.setLastPage(recordsBean.isLastPage());
                        }
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<RecordsBean<NewsBean>>> call, HttpResult<RecordsBean<NewsBean>> response, Throwable throwable) {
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
    public int getContentId() {
        return R.layout.activity_news_list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions count header rows, so the header count is subtracted first; with one
        // header, position 1 maps to adapter item 0. Only the news id is passed to
        // NewsDetailActivity.
        NewsBean newsBean = adapter.getItem(position - listView.getHeaderViewsCount());
        NewsIntent newsIntent = new NewsIntent();
        newsIntent.setId(newsBean.getId());
        goActivity(NewsDetailActivity.class, newsIntent);
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @OnClick(R.id.textView_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_search:
                goActivity(NewsSearchActivity.class);
                break;
        }
    }

    /**
     * Click handler for one type tab. It highlights that tab, switches the request's type and page
     * size, and reloads from the first page.
     */
    private class OnTypeClickListener implements View.OnClickListener {
        private int index;
        private FilterItemBean filterItemBean = null;

        public OnTypeClickListener(int index, FilterItemBean filterItemBean) {
            this.index = index;
            this.filterItemBean = filterItemBean;
        }

        @Override
        public void onClick(View v) {
            // The loop restyles every tab on each click: the chosen index gets white text and a
            // white indicator, and the rest get white_light text and a transparent indicator. This
            // keeps exactly one tab highlighted.
            for (int i = 0; i < linearLayoutType.getChildCount(); i++) {
                View view = linearLayoutType.getChildAt(i);
                TextView textView_type = view.findViewById(R.id.textView_type);
                View view_type = view.findViewById(R.id.view_type);
                if (i == index) {
                    textView_type.setTextColor(getResources().getColor(R.color.white));
                    view_type.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    textView_type.setTextColor(getResources().getColor(R.color.white_light));
                    view_type.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }

            getNewsListRequestBean.setType(filterItemBean.getValue());
            // The page size is set before initData(false), so the first page of the new type
            // already uses it: 20 rows for "8" and 10 for the other types.
            if (TextUtils.equals("8", getNewsListRequestBean.getType())) { //精选
                getNewsListRequestBean.setPageSize(20);
            } else { //其他
                getNewsListRequestBean.setPageSize(10);
            }
            initData(false);
        }
    }

    /**
     * Holds the rows for the list. It shares the list object it is given until a refresh swaps in
     * a new one.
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
         * On refresh a fresh ArrayList is created and filled, dropping the old rows. On load-more
         * the new rows are appended to the list already held, which may be the list from the first
         * response.
         */
        public void setNewsBeans(List<NewsBean> newsBeans, boolean isMore) {
            if (isMore == false) {
                this.newsBeans = new ArrayList<>();
            }
            this.newsBeans.addAll(newsBeans);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, which lets the empty view appear.
            return newsBeans == null ? 0 : newsBeans.size();
        }

        @Override
        public NewsBean getItem(int position) {
            return newsBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item id is 0; onItemClick uses only the position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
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
         * ButterKnife.bind fills these five fields from the row view when the holder is
         * constructed.
         */
        class ViewHolder {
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

            void setData(NewsBean newsBean) {
                // The title combines the item's type text and name through ParameterUtil, with
                // blue_deep as the colour argument. The date and count are formatted through
                // ParameterUtil, and Picasso loads the image URL built by UrlUtil into the rounded
                // image view.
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
