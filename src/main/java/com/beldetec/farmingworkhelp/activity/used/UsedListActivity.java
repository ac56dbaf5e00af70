/*
 * Shows a paged grid of used machines with three dropdown filters (brand, price, year) that narrow
 * the list request. A single GetUsedListRequestBean carries the page counter, the chosen filter
 * values, the selected tag index per filter and the cached option lists, and every fetch sends it.
 * Checking a radio button fills or reuses that filter's options and opens a shared tag panel.
 * Confirming writes the choice into the request bean, closes the panel and reloads from page one.
 * Swipe-refresh reloads the first page, reaching the grid's end appends the next page, and tapping
 * an item opens the detail screen with its id.
 */
package com.beldetec.farmingworkhelp.activity.used;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.beldetec.farmingworkhelp.http.bean.common.FilterItemBean;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.used.UsedBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.used.GetUsedListRequestBean;
import com.beldetec.farmingworkhelp.intent.UsedIntent;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;
import com.beldetec.farmingworkhelp.view.GridViewWithLoadMore;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class UsedListActivity extends BaseRefreshActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.radioButton_brand)
    RadioButton radioButtonBrand;
    @BindView(R.id.radioButton_price)
    RadioButton radioButtonPrice;
    @BindView(R.id.radioButton_year)
    RadioButton radioButtonYear;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.linearLayout_filter_bg)
    LinearLayout linearLayoutFilterBg;
    @BindView(R.id.gridView)
    GridViewWithLoadMore gridView;
    @BindView(R.id.linearLayout_empty)
    LinearLayout linearLayoutEmpty;
    @BindView(R.id.linearLayout_filter)
    LinearLayout linearLayoutFilter;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private View viewFilterNormal;
    private TextView textViewClear;
    private TextView textViewConfirm;
    private TagFlowLayout tagFlowLayout;
    /**
     * Rebuilt by each show method, so it holds the options of the filter last opened. The clear
     * and confirm buttons act on it.
     */
    private MyFilterTagAdapter filterTagAdapter = null;
    /**
     * Both animations are loaded once in initView and reused for every open and close.
     */
    private Animation animationIn = null;
    private Animation animationOut = null;
    private MyAdapter adapter = null;
    private UsedIntent usedIntent = null;
    /**
     * The same object is kept for the whole screen, so filter choices and the page position carry
     * over between refreshes.
     */
    private GetUsedListRequestBean getUsedListRequestBean = null;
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
        return R.layout.activity_used_list;
    }

    @Override
    public void initView() {
        setTitle("二手机列表");
        radioGroup.setOnCheckedChangeListener(this);
        // The filter panel is inflated once and added to linearLayoutFilter. All three filters
        // share it, and only the tag adapter changes between them.
        viewFilterNormal = View.inflate(context, R.layout.view_filter_normal, null);
        tagFlowLayout = viewFilterNormal.findViewById(R.id.tagFlowLayout);
        textViewClear = viewFilterNormal.findViewById(R.id.textView_clear);
        textViewConfirm = viewFilterNormal.findViewById(R.id.textView_confirm);
        // Starts empty so the tag layout has an adapter before any filter is opened.
        filterTagAdapter = new MyFilterTagAdapter(new ArrayList<>());
        tagFlowLayout.setAdapter(filterTagAdapter);
        textViewClear.setOnClickListener(new OnFilterClickListener());
        textViewConfirm.setOnClickListener(new OnFilterClickListener());
        linearLayoutFilter.addView(viewFilterNormal);

        animationIn = AnimationUtils.loadAnimation(context, R.anim.translate_top_in);
        animationOut = AnimationUtils.loadAnimation(context, R.anim.translate_top_out);

        swipeRefreshLayout.setOnRefreshListener(this);
        // The activity itself is the refresh, item-click and load-more listener. onRefresh,
        // onItemClick and onMore below are the entry points.
        gridView.setOnItemClickListener(this);
        gridView.setOnAdapterViewMoreListener(this);
        gridView.setEmptyView(linearLayoutEmpty);
        getUsedListRequestBean = new GetUsedListRequestBean();
        // The launching intent may carry a UsedIntent under "obj". Without one, the type is not
        // set on the request.
        usedIntent = (UsedIntent) getIntent().getSerializableExtra("obj");
        if (usedIntent != null) getUsedListRequestBean.setType(usedIntent.getType());
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // clearCheck also fires this callback with -1, which is ignored here. hideFilter relies on
        // that.
        if (checkedId != -1) {
            if (checkedId == R.id.radioButton_brand) {
                // Brand options are fetched once and cached on the request bean. Later opens reuse
                // the cache.
                if (getUsedListRequestBean.getBrandFilterItemBeans() == null) {
                    // An open panel still holds another filter's options: it closes until these
                    // arrive.
                    linearLayoutFilterBg.setVisibility(View.GONE);
                    RetrofitClient.getInstance().GetFilterItems(context, "machineBrand", new OnHttpResultListener<HttpResult<List<FilterItemBean>>>() {

                        @Override
                        public void onResponse(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> response) {
                            List<FilterItemBean> brandFilterItemBeans = response.getResult();
                            FilterItemBean itemBean = new FilterItemBean();
                            itemBean.setTitle("品牌");
                            itemBean.setText("不限");
                            itemBean.setValue(null);
                            // An entry with a null value is inserted at index 0, so index 0 means
                            // no constraint. Both clear and the confirm fallback pick that index.
                            brandFilterItemBeans.add(0, itemBean);
                            getUsedListRequestBean.setBrandFilterItemBeans(brandFilterItemBeans);
                            // The response may arrive after the user has switched filters or
                            // closed the panel, so the panel opens only if brand is still checked.
                            if (radioButtonBrand.isChecked()) showBrandFilter();
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> response, Throwable t) {
                            // Unchecking lets the user tap brand again, which retries the fetch.
                            if (radioButtonBrand.isChecked()) radioGroup.clearCheck();
                            return false;
                        }
                    });
                } else {
                    showBrandFilter();
                }
            } else if (checkedId == R.id.radioButton_price) {
                // Price options follow the same fetch-once pattern as brand, using the
                // "handMachinPrice" key.
                if (getUsedListRequestBean.getPrinceFilterItemBeans() == null) {
                    linearLayoutFilterBg.setVisibility(View.GONE);
                    RetrofitClient.getInstance().GetFilterItems(context, "handMachinPrice", new OnHttpResultListener<HttpResult<List<FilterItemBean>>>() {

                        @Override
                        public void onResponse(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> response) {
                            List<FilterItemBean> princeFilterItemBeans = response.getResult();
                            FilterItemBean itemBean = new FilterItemBean();
                            itemBean.setTitle("价格");
                            itemBean.setText("不限");
                            itemBean.setValue(null);
                            princeFilterItemBeans.add(0, itemBean);
                            getUsedListRequestBean.setPrinceFilterItemBeans(princeFilterItemBeans);
                            if (radioButtonPrice.isChecked()) showPriceFilter();
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> response, Throwable t) {
                            if (radioButtonPrice.isChecked()) radioGroup.clearCheck();
                            return false;
                        }
                    });
                } else {
                    showPriceFilter();
                }
            } else if (checkedId == R.id.radioButton_year) {
                // Year options are built locally: a leading null-value entry plus six years
                // counting back from the current one. For a current year Y the list is [no limit,
                // Y, Y-1, Y-2, Y-3, Y-4, Y-5].
                if (getUsedListRequestBean.getYearFilterItemBeans() == null) {
                    List<FilterItemBean> yearFilterItemBeans = new ArrayList<>();
                    FilterItemBean itemBean = new FilterItemBean();
                    itemBean.setTitle("年份");
                    itemBean.setText("不限");
                    itemBean.setValue(null);
                    yearFilterItemBeans.add(0, itemBean);
                    Calendar calendar = Calendar.getInstance();
                    for (int i = 0; i < 6; i++) {
                        // Title, text and value are all the year as a string, so the year filter
                        // is sent as text.
                        String year = String.valueOf(calendar.get(Calendar.YEAR));
                        FilterItemBean filterItemBean = new FilterItemBean();
                        filterItemBean.setTitle(year);
                        filterItemBean.setText(year);
                        filterItemBean.setValue(year);
                        yearFilterItemBeans.add(filterItemBean);
                        calendar.add(Calendar.YEAR, -1);
                    }
                    getUsedListRequestBean.setYearFilterItemBeans(yearFilterItemBeans);
                    showYearFilter();
                } else {
                    showYearFilter();
                }
            }
        }
    }

    private void showPriceFilter() {
        // A fresh adapter is needed because TagAdapter takes its list in the constructor. The
        // stored index restores the last confirmed choice.
        filterTagAdapter = new MyFilterTagAdapter(getUsedListRequestBean.getPrinceFilterItemBeans());
        tagFlowLayout.setAdapter(filterTagAdapter);
        filterTagAdapter.setSelectedList(getUsedListRequestBean.getPriceIndex());
        showFilter();
    }

    private void showBrandFilter() {
        filterTagAdapter = new MyFilterTagAdapter(getUsedListRequestBean.getBrandFilterItemBeans());
        tagFlowLayout.setAdapter(filterTagAdapter);
        filterTagAdapter.setSelectedList(getUsedListRequestBean.getBrandIndex());
        showFilter();
    }

    private void showYearFilter() {
        filterTagAdapter = new MyFilterTagAdapter(getUsedListRequestBean.getYearFilterItemBeans());
        tagFlowLayout.setAdapter(filterTagAdapter);
        filterTagAdapter.setSelectedList(getUsedListRequestBean.getYearIndex());
        // Each show method opens the panel; showFilter does nothing while it is visible.
        showFilter();
    }

    private void showFilter() {
        // Guarded so that switching filters while the panel is open only swaps the tags and does
        // not replay the slide-in.
        if (linearLayoutFilterBg.getVisibility() == View.GONE) {
            linearLayoutFilterBg.setVisibility(View.VISIBLE);
            // Removes any animation still attached before the slide-in starts.
            linearLayoutFilter.clearAnimation();
            linearLayoutFilter.startAnimation(animationIn);
        }
    }

    private void hideFilter() {
        // The listener is attached again on every hide. The background becomes GONE only when the
        // slide-out ends, so the panel stays visible while it animates.
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                linearLayoutFilterBg.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        linearLayoutFilter.clearAnimation();
        linearLayoutFilter.startAnimation(animationOut);
        // Unchecking every button fires onCheckedChanged with -1, which does nothing, so the next
        // tap on any filter button opens it again.
        radioGroup.clearCheck();
    }

    /**
     * Tapping view_filter closes the panel without applying the current tag selection.
     */
    @OnClick({R.id.view_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_filter:
                hideFilter();
                break;
        }
    }

    @Override
    public void refreshData() {
        // The spinner is turned on here because refreshData is also called after a filter confirm,
        // not only from the swipe gesture.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        // Load-more keeps the swipe spinner off.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(boolean append) {
        // A fresh load returns to the first page and resets the extra-page count. An append moves
        // the page forward before the request is sent.
        if (!append) {
            getUsedListRequestBean.toFirstPage();
            loadedMorePages = 0;
        } else {
            getUsedListRequestBean.addPage();
        }
        // The request bean is wrapped on each call, so any filter or page change made before this
        // point goes into the request.
        RetrofitClient.getInstance().GetUsedList(context, new HttpRequest<>(getUsedListRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<UsedBean>>>() {

            @Override
            public void onResponse(Call<HttpResult<RecordsBean<UsedBean>>> call, HttpResult<RecordsBean<UsedBean>> response) {
                swipeRefreshLayout.setRefreshing(false);
                // Counts only appends that succeeded, so a failure can roll back. After two good
                // appends, a failing third leaves loadedMorePages at 2, and onFailure passes 2 to
                // toLoadedPage.
                if (append) {
                    loadedMorePages++;
                }
                RecordsBean<UsedBean> getUsedListResponseBean = response.getResult();
                List<UsedBean> usedChooseBeans = getUsedListResponseBean.getRecords();
                // The adapter is created on the first successful response. Later responses replace
                // or extend its list, depending on append.
                if (adapter == null) {
                    adapter = new MyAdapter(usedChooseBeans);
                    gridView.setAdapter(adapter);
                } else {
                    adapter.setUsedBeans(usedChooseBeans, append);
                }
                // Passes isLastPage to the grid's setLastPage.
                gridView.setLastPage(getUsedListResponseBean.isLastPage());
            }

            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<UsedBean>>> call, HttpResult<RecordsBean<UsedBean>> response, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                if (append) {
                    // Put the page counter back so the same page is requested again.
                    getUsedListRequestBean.toLoadedPage(loadedMorePages);
                }
                return false;
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the item's id is copied into the new intent object.
        UsedBean usedBean = adapter.getItem(position);
        UsedIntent usedIntent = new UsedIntent();
        usedIntent.setId(usedBean.getId());
        goActivity(UsedDetailActivity.class, usedIntent);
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
    public boolean isStatusBarLight() {
        return true;
    }

    public class MyAdapter extends BaseAdapter {
        private List<UsedBean> usedBeans = null;

        public MyAdapter(List<UsedBean> usedBeans) {
            this.usedBeans = usedBeans;
        }

        public List<UsedBean> getUsedBeans() {
            return usedBeans;
        }

        public void setUsedBeans(List<UsedBean> usedBeans, boolean append) {
            // A reload swaps in a new list instead of clearing the old one. An append adds in
            // place to the current list, which may still be the first response's list.
            if (!append) this.usedBeans = new ArrayList<>();
            this.usedBeans.addAll(usedBeans);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Returns 0 when no list has been set.
            return usedBeans == null ? 0 : usedBeans.size();
        }

        @Override
        public UsedBean getItem(int position) {
            return usedBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0. onItemClick uses position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled: a row is inflated and given a ViewHolder only when no old view is
            // offered, and the holder travels with the view as its tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_used, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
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

            ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
            }

            void setData(UsedBean usedBean) {
                // detailsUrl is split into image paths. The first path is the cover when any
                // exist; otherwise coverUrl is used.
                String[] images = ParameterUtil.formatStringWithSymbol(usedBean.getDetailsUrl());
                if (images.length > 0)
                    Picasso.get().load(UrlUtil.getImageUrl(images[0])).into(imageViewCoverUrl);
                else
                    Picasso.get().load(UrlUtil.getImageUrl(usedBean.getCoverUrl())).into(imageViewCoverUrl);
                textViewName.setText(usedBean.getName());
                textViewPrice.setText(ParameterUtil.formatDouble(usedBean.getPrice(), true));
                textViewYear.setText(usedBean.getYear());
                // createTime is parsed from its full form and shown as year, month and day only.
                Date date = ParameterUtil.getDateFromFullString(usedBean.getCreateTime());
                textViewCreateTime.setText(ParameterUtil.getYearMonthDayStringFromDate(date));
            }
        }
    }

    private class MyFilterTagAdapter extends TagAdapter<FilterItemBean> {
        public MyFilterTagAdapter(List<FilterItemBean> filterItemBeans) {
            super(filterItemBeans);
        }

        @Override
        public View getView(FlowLayout flowLayout, int i, FilterItemBean filterItemBean) {
            // Each tag is inflated fresh and shows only the item's text. The TagFlowLayout tracks
            // which tag is selected.
            View view = View.inflate(context, R.layout.view_filter_tag, null);
            TextView textViewTag = view.findViewById(R.id.textView_tag);
            textViewTag.setText(filterItemBean.getText());
            return view;
        }
    }

    private class OnFilterClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.textView_clear:
                    // Clear only reselects the leading no-limit tag. Nothing is stored until
                    // confirm.
                    filterTagAdapter.setSelectedList(0);
                    break;
                case R.id.textView_confirm:
                    // Falls back to index 0, the no-limit entry, when nothing is selected. If
                    // several tags are selected, only the first index the iterator returns is
                    // used.
                    int position = 0;
                    if (tagFlowLayout.getSelectedList().iterator().hasNext()) {
                        position = tagFlowLayout.getSelectedList().iterator().next();
                    }
                    FilterItemBean filterItemBean = filterTagAdapter.getItem(position);
                    // The checked radio button decides which filter gets the choice, and its
                    // index, value and button label are all updated. Confirming index 0 sets a
                    // null value and puts the filter's own name back on the button.
                    switch (radioGroup.getCheckedRadioButtonId()) {
                        case R.id.radioButton_brand:
                            getUsedListRequestBean.setBrandIndex(position);
                            getUsedListRequestBean.setBrand(filterItemBean.getValue());
                            radioButtonBrand.setText(filterItemBean.getTitle());
                            break;
                        case R.id.radioButton_price:
                            getUsedListRequestBean.setPriceIndex(position);
                            getUsedListRequestBean.setPrice(filterItemBean.getValue());
                            radioButtonPrice.setText(filterItemBean.getTitle());
                            break;
                        case R.id.radioButton_year:
                            getUsedListRequestBean.setYearIndex(position);
                            getUsedListRequestBean.setYear(filterItemBean.getValue());
                            radioButtonYear.setText(filterItemBean.getTitle());
                            break;
                    }
                    // hideFilter unchecks the group, so it must run after the switch above has
                    // read the checked id.
                    hideFilter();
                    // Reloads from page one with the new filter values.
                    refreshData();
                    break;
            }
        }
    }
}
