/*
 * Shows a paged grid of machines loaded from the server for the device's current location, with
 * three filter tabs above it. A refresh or load-more goes through initData, which moves the page,
 * asks for location permission, waits for a location and only then requests the list. The adapter
 * then fills or extends its rows from the response. Checking a tab opens a slide-in panel of
 * options, fetched once per tab and cached on the request bean; confirm writes the picked option
 * into that bean, closes the panel and reloads from the first page. The request bean is the shared
 * state: page, filters, cached options and picked indices all live in it.
 */
package com.beldetec.farmingworkhelp.activity.machine;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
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

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseApplication;
import com.beldetec.farmingworkhelp.BaseRefreshActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.FilterItemBean;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.machine.MachineBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.machine.GetMachineListRequestBean;
import com.beldetec.farmingworkhelp.intent.MachineIntent;
import com.beldetec.farmingworkhelp.utils.MPermissionUtil;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;
import com.beldetec.farmingworkhelp.view.GridViewWithLoadMore;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Registered as the tab group's listener; refresh, load-more and item-click callbacks are wired to
 * this activity in initView.
 */
public class MachineListActivity extends BaseRefreshActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.gridView)
    GridViewWithLoadMore gridView;
    @BindView(R.id.linearLayout_empty)
    LinearLayout linearLayoutEmpty;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radioButton_price)
    RadioButton radioButtonPrice;
    @BindView(R.id.radioButton_brand)
    RadioButton radioButtonBrand;
    @BindView(R.id.radioButton_isCenter)
    RadioButton radioButtonIsCenter;
    @BindView(R.id.linearLayout_filter)
    LinearLayout linearLayoutFilter;
    @BindView(R.id.linearLayout_filter_bg)
    LinearLayout linearLayoutFilterBg;

    //筛选
    private View viewFilterNormal;
    /**
     * These filter views come from the hand-inflated filter layout, not from the binding, so they
     * stay null until initView runs.
     */
    private TagFlowLayout tagFlowLayout;
    private TextView textViewClear;
    private TextView textViewConfirm;
    /**
     * Replaced on each tab switch; the clear and confirm buttons always act on whichever adapter
     * is current.
     */
    private MyFilterTagAdapter filterTagAdapter = null;

    //筛选动画
    private Animation animationIn = null;
    /**
     * Both animations are loaded once; the slide-out listener is set again on each hide.
     */
    private Animation animationOut = null;

    //adapter
    private MyAdapter adapter = null;

    //接收的参数
    private MachineIntent machineIntent = null;

    /**
     * Lives for the whole screen, so page, filters, cached options and picked indices persist
     * across refreshes.
     */
    private GetMachineListRequestBean getMachineListRequestBean = null;

    /**
     * Pages loaded past the first one, used to restore the page counter when a load-more fails.
     */
    private int loadedMorePages = 0;


    //life cycle\\

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //override function\\

    @Override
    public int getContentId() {
        return R.layout.activity_machine_list;
    }

    @Override
    public void initView() {
        setTitle("新机列表");

        radioGroup.setOnCheckedChangeListener(this);

        // The filter panel content is inflated by hand and added to the filter container, since it
        // is not part of the activity layout.
        viewFilterNormal = View.inflate(context, R.layout.view_filter_normal, null);
        tagFlowLayout = viewFilterNormal.findViewById(R.id.tagFlowLayout);
        textViewClear = viewFilterNormal.findViewById(R.id.textView_clear);
        textViewConfirm = viewFilterNormal.findViewById(R.id.textView_confirm);

        // Starts empty, so a confirm before any tab's options are shown finds no items and does
        // nothing.
        filterTagAdapter = new MyFilterTagAdapter(new ArrayList<>());
        tagFlowLayout.setAdapter(filterTagAdapter);
        // Separate instances of one listener class, which tells the two buttons apart by view id.
        textViewClear.setOnClickListener(new OnFilterClickListener());
        textViewConfirm.setOnClickListener(new OnFilterClickListener());
        linearLayoutFilter.addView(viewFilterNormal);

        animationIn = AnimationUtils.loadAnimation(context, R.anim.translate_top_in);
        animationOut = AnimationUtils.loadAnimation(context, R.anim.translate_top_out);

        swipeRefreshLayout.setOnRefreshListener(this);
        gridView.setOnItemClickListener(this);
        gridView.setOnAdapterViewMoreListener(this);
        // Registers the empty layout with the grid for when there are no rows to show.
        gridView.setEmptyView(linearLayoutEmpty);

        getMachineListRequestBean = new GetMachineListRequestBean();
        // The type filter is set only when the starting intent carries the extra; otherwise the
        // list is not narrowed by type.
        machineIntent = (MachineIntent) getIntent().getSerializableExtra("obj");
        if (machineIntent != null) {
            getMachineListRequestBean.setType(machineIntent.getType());
        }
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
    public void refreshData() {
        // A refresh shows the pull spinner and reloads page one.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        // A load-more clears the pull spinner and appends the next page.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(boolean isMore) {
        // A refresh resets to the first page and a load-more advances one page. The page changes
        // before the location lookup starts, and a failed load-more puts it back.
        if (!isMore) {
            getMachineListRequestBean.toFirstPage();
            loadedMorePages = 0;
        } else {
            getMachineListRequestBean.addPage();
        }

        // The location steps below run only after both location permissions are granted; every
        // outcome that makes no list request stops the spinner itself.
        MPermissionUtil.requestPermissionsResult(this, 0, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new MPermissionUtil.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                baseApplication.startLocation(new BaseApplication.OnLocationResultListener() {
                    @Override
                    public void onLocation(LatLng latLng) {
                        // The position is sent as longitude first, then latitude, joined by a
                        // comma: for example, longitude 116.4 and latitude 39.9 become
                        // "116.4,39.9".
                        getMachineListRequestBean.setLongLat(latLng.longitude + "," + latLng.latitude);
                        RetrofitClient.getInstance().GetMachineList(context, new HttpRequest<>(getMachineListRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<MachineBean>>>() {
                            @Override
                            public void onResponse(Call<HttpResult<RecordsBean<MachineBean>>> call, HttpResult<RecordsBean<MachineBean>> result) {
                                swipeRefreshLayout.setRefreshing(false);
                                // Counts only load-mores that succeeded, which is the value a
                                // later failure hands back. Example: two load-mores succeed, so
                                // the count is 2; a third moves the page ahead, fails, and
                                // toLoadedPage receives 2.
                                if (isMore) {
                                    loadedMorePages++;
                                }
                                RecordsBean<MachineBean> records = result.getResult();
                                List<MachineBean> machineBeans = records.getRecords();
                                // The first response creates and attaches the adapter; later ones
                                // replace its rows on a refresh or append to them on a load-more.
                                if (adapter == null) {
                                    adapter = new MyAdapter(machineBeans);
                                    gridView.setAdapter(adapter);
                                } else {
                                    adapter.setMachineBeans(machineBeans, isMore);
                                }
                                // The grid receives the server's last-page flag with every
                                // successful response, whether refresh or load-more.
                                gridView.setLastPage(records.isLastPage());
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<RecordsBean<MachineBean>>> call, HttpResult<RecordsBean<MachineBean>> errorResult, Throwable t) {
                                // The spinner is reset and the rows already shown stay. A failed
                                // load-more puts the page back.
                                swipeRefreshLayout.setRefreshing(false);
                                if (isMore) {
                                    getMachineListRequestBean.toLoadedPage(loadedMorePages);
                                }
                                return false;
                            }
                        });
                    }

                    // Only the coordinates are used; the city and address callbacks do nothing
                    // here.
                    @Override
                    public void onCity(String city) {

                    }

                    @Override
                    public void onAddress(String address) {

                    }

                    // Without a location no list request is made. The spinner is stopped, a
                    // load-more puts the page back, and the user is asked to retry.
                    @Override
                    public void onError() {
                        swipeRefreshLayout.setRefreshing(false);
                        if (isMore) {
                            getMachineListRequestBean.toLoadedPage(loadedMorePages);
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("提示");
                        builder.setMessage("无法获得当前位置信息，请稍后重试");
                        builder.setPositiveButton("确定", null);
                        builder.show();
                    }
                });
            }

            @Override
            public void onPermissionDenied() {
                // Same recovery as a location error, but a permission tips dialog is shown
                // instead, and its dismissal triggers nothing.
                swipeRefreshLayout.setRefreshing(false);
                if (isMore) {
                    getMachineListRequestBean.toLoadedPage(loadedMorePages);
                }
                MPermissionUtil.showTipsDialog(context, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
            }
        });
    }


    //inner class\\

    public class MyAdapter extends BaseAdapter {

        /**
         * Null only if the first response carried no list; getCount then reports zero rows.
         */
        private List<MachineBean> machineBeans = null;

        public MyAdapter(List<MachineBean> machineBeans) {
            this.machineBeans = machineBeans;
        }

        public List<MachineBean> getMachineBeans() {
            return machineBeans;
        }

        /**
         * A refresh swaps in a new list before adding, while a load-more appends to the current
         * one. Example: with 10 rows shown and a page of 10 arriving, a load-more gives 20 rows
         * and a refresh gives 10.
         */
        public void setMachineBeans(List<MachineBean> machineBeans, boolean isMore) {
            if (!isMore) {
                this.machineBeans = new ArrayList<>();
            }
            this.machineBeans.addAll(machineBeans);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return machineBeans == null ? 0 : machineBeans.size();
        }

        @Override
        public MachineBean getItem(int position) {
            // Expects a position below getCount.
            return machineBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are unused; the click handler looks rows up by position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A fresh row is inflated and its holder stored in the tag; a recycled row reuses the
            // stored holder, so its views are not looked up again.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_machine, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            MachineBean machineBean = getItem(position);
            viewHolder.setData(machineBean);
            return convertView;
        }

        /**
         * Its fields are filled by the binding class, which ButterKnife.bind finds for this
         * holder.
         */
        class ViewHolder {
            @BindView(R.id.imageView_coverUrl)
            RoundedImageView imageViewCoverUrl;
            @BindView(R.id.textView_name)
            TextView textViewName;
            @BindView(R.id.textView_price)
            TextView textViewPrice;
            @BindView(R.id.textView_unit)
            TextView textViewUnit;
            @BindView(R.id.textView_isCenter)
            TextView textViewIsCenter;
            @BindView(R.id.linearLayout_price_normal)
            LinearLayout linearLayoutPriceNormal;
            @BindView(R.id.linearLayout_price_zero)
            LinearLayout linearLayoutPriceZero;

            ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
            }

            /**
             * Each call sets every view, because a recycled row still shows the previous machine's
             * data.
             */
            void setData(MachineBean machineBean) {
                Picasso.get().load(UrlUtil.getImageUrl(machineBean.getCoverUrl())).into(imageViewCoverUrl);
                textViewName.setText(machineBean.getName());


                // When isCoupon is "0", the coupon price is shown with its own unit text;
                // otherwise the regular price is shown, formatted with the other flag and unit. In
                // both branches a null or zero price hides the normal price layout and shows the
                // zero-price layout; for example, a coupon price of 0 gives normal GONE and zero
                // VISIBLE. The price text is still set while hidden.
                if (TextUtils.equals("0", machineBean.getIsCoupon())) {
                    if (machineBean.getCouponPrice() == null || machineBean.getCouponPrice().doubleValue() == 0) {
                        linearLayoutPriceNormal.setVisibility(View.GONE);
                        linearLayoutPriceZero.setVisibility(View.VISIBLE);
                    } else {
                        linearLayoutPriceNormal.setVisibility(View.VISIBLE);
                        linearLayoutPriceZero.setVisibility(View.GONE);
                    }
                    textViewPrice.setText(ParameterUtil.formatDouble(machineBean.getCouponPrice(), false));
                    textViewUnit.setText("元");
                } else {
                    if (machineBean.getPrice() == null || machineBean.getPrice().doubleValue() == 0) {
                        linearLayoutPriceNormal.setVisibility(View.GONE);
                        linearLayoutPriceZero.setVisibility(View.VISIBLE);
                    } else {
                        linearLayoutPriceNormal.setVisibility(View.VISIBLE);
                        linearLayoutPriceZero.setVisibility(View.GONE);
                    }
                    textViewPrice.setText(ParameterUtil.formatDouble(machineBean.getPrice(), true));
                    textViewUnit.setText("万");
                }

                // Only the exact string "0" shows the badge; null or any other value hides it.
                if (TextUtils.equals("0", machineBean.getIsCenter())) {
                    textViewIsCenter.setVisibility(View.VISIBLE);
                } else {
                    textViewIsCenter.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Each tag inflates a new view showing the option's text; views are not recycled.
     */
    private class MyFilterTagAdapter extends TagAdapter<FilterItemBean> {

        public MyFilterTagAdapter(List<FilterItemBean> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, FilterItemBean filterItemBean) {
            View view = View.inflate(context, R.layout.view_filter_tag, null);
            TextView textView_tag = view.findViewById(R.id.textView_tag);
            textView_tag.setText(filterItemBean.getText());
            return view;
        }
    }

    /**
     * 显示价格筛选
     */
    private void showPriceFilter() {
        // Called only once the price options are cached; the stored index restores the earlier
        // pick as the selected tag.
        filterTagAdapter = new MyFilterTagAdapter(getMachineListRequestBean.getPrinceFilterItemBeans());
        tagFlowLayout.setAdapter(filterTagAdapter);
        filterTagAdapter.setSelectedList(getMachineListRequestBean.getPriceIndex());
    }

    /**
     * 显示品牌筛选
     */
    private void showBrandFilter() {
        filterTagAdapter = new MyFilterTagAdapter(getMachineListRequestBean.getBrandFilterItemBeans());
        tagFlowLayout.setAdapter(filterTagAdapter);
        filterTagAdapter.setSelectedList(getMachineListRequestBean.getBrandIndex());
    }

    /**
     * 显示是否中心筛选
     */
    private void showIsCenterFilter() {
        filterTagAdapter = new MyFilterTagAdapter(getMachineListRequestBean.getIsCenterFilterItemBeans());
        tagFlowLayout.setAdapter(filterTagAdapter);
        filterTagAdapter.setSelectedList(getMachineListRequestBean.getIsCenterIndex());
        // Also opens the panel; showFilter has no effect when the panel is already visible.
        showFilter();
    }

    /**
     * 显示筛选视图
     */
    private void showFilter() {
        // The slide-in plays only when the panel goes from hidden to shown, not on a tab switch
        // while it is open.
        if (linearLayoutFilterBg.getVisibility() == View.GONE) {
            linearLayoutFilterBg.setVisibility(View.VISIBLE);
            linearLayoutFilter.clearAnimation();
            linearLayoutFilter.startAnimation(animationIn);
        }
    }

    /**
     * 隐藏筛选视图
     */
    private void hideFilter() {
        // The backdrop stays visible until the slide-out ends and is hidden then; the listener set
        // here replaces the one from the previous hide.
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
        // Clearing the tabs makes the group report -1, which onCheckedChanged ignores, so no panel
        // reopens.
        radioGroup.clearCheck();
    }

    private class OnFilterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.textView_clear: {
                    // Selects position 0, the catch-all option each fetched list starts with;
                    // nothing is applied until confirm.
                    filterTagAdapter.setSelectedList(0);
                    break;
                }
                case R.id.textView_confirm: {
                    // Until this tab's options arrive the panel has no items to apply.
                    if (filterTagAdapter.getCount() == 0) {
                        break;
                    }
                    // With no tag selected, index 0 (the catch-all) is used; when several are
                    // selected, only the first from the set's iterator counts.
                    int index = 0;
                    if (tagFlowLayout.getSelectedList().iterator().hasNext()) {
                        index = tagFlowLayout.getSelectedList().iterator().next();
                    }
                    FilterItemBean filterItemBean = filterTagAdapter.getItem(index);
                    // The tab that is still checked decides which filter receives the index, value
                    // and title. Picking the catch-all stores index 0 and a null value, and its
                    // title goes on the button.
                    switch (radioGroup.getCheckedRadioButtonId()) {
                        case R.id.radioButton_price: {
                            getMachineListRequestBean.setPriceIndex(index);
                            getMachineListRequestBean.setPrice(filterItemBean.getValue());
                            radioButtonPrice.setText(filterItemBean.getTitle());
                            break;
                        }
                        case R.id.radioButton_brand: {
                            getMachineListRequestBean.setBrandIndex(index);
                            getMachineListRequestBean.setBrand(filterItemBean.getValue());
                            radioButtonBrand.setText(filterItemBean.getTitle());
                            break;
                        }
                        case R.id.radioButton_isCenter: {
                            getMachineListRequestBean.setIsCenterIndex(index);
                            getMachineListRequestBean.setIsCenter(filterItemBean.getValue());
                            radioButtonIsCenter.setText(filterItemBean.getTitle());
                            break;
                        }
                    }
                    // The panel closes before the reload, which starts again from page one with
                    // the new filter.
                    hideFilter();
                    refreshData();
                    break;
                }
            }
        }
    }

    //callback function\\

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId != -1) {
            // Until this tab's options are shown the panel holds none, so confirm cannot apply
            // another tab's option.
            filterTagAdapter = new MyFilterTagAdapter(new ArrayList<>());
            tagFlowLayout.setAdapter(filterTagAdapter);
            switch (checkedId) {
                case R.id.radioButton_price: {
                    // Options are fetched once per tab and cached on the request bean; after a
                    // failed fetch the cache stays null, so checking the tab again retries.
                    if (getMachineListRequestBean.getPrinceFilterItemBeans() == null) {
                        RetrofitClient.getInstance().GetFilterItems(context, "price", new OnHttpResultListener<HttpResult<List<FilterItemBean>>>() {
                            @Override
                            public void onResponse(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> result) {
                                List<FilterItemBean> filterItemBeans = result.getResult();
                                FilterItemBean allFilterItemBean = new FilterItemBean();
                                allFilterItemBean.setTitle("价格");
                                allFilterItemBean.setText("不限");
                                allFilterItemBean.setValue(null);
                                // The catch-all is put first, so index 0 stands for no filter; its
                                // value is null and its title goes on the button when picked.
                                filterItemBeans.add(0, allFilterItemBean);
                                getMachineListRequestBean.setPrinceFilterItemBeans(filterItemBeans);
                                // The user may have moved to another tab or closed the panel
                                // before the response arrives; the options are shown only if this
                                // tab is still checked.
                                if (radioButtonPrice.isChecked()) {
                                    showPriceFilter();
                                }
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> errorResult, Throwable t) {
                                return false;
                            }
                        });
                    } else {
                        showPriceFilter();
                    }
                    break;
                }
                case R.id.radioButton_brand: {
                    if (getMachineListRequestBean.getBrandFilterItemBeans() == null) {
                        RetrofitClient.getInstance().GetFilterItems(context, "machineBrand", new OnHttpResultListener<HttpResult<List<FilterItemBean>>>() {
                            @Override
                            public void onResponse(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> result) {
                                List<FilterItemBean> filterItemBeans = result.getResult();
                                FilterItemBean allFilterItemBean = new FilterItemBean();
                                allFilterItemBean.setTitle("品牌");
                                allFilterItemBean.setText("不限");
                                allFilterItemBean.setValue(null);
                                filterItemBeans.add(0, allFilterItemBean);
                                getMachineListRequestBean.setBrandFilterItemBeans(filterItemBeans);
                                if (radioButtonBrand.isChecked()) {
                                    showBrandFilter();
                                }
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> errorResult, Throwable t) {
                                return false;
                            }
                        });
                    } else {
                        showBrandFilter();
                    }
                    break;
                }
                case R.id.radioButton_isCenter: {
                    if (getMachineListRequestBean.getIsCenterFilterItemBeans() == null) {
                        RetrofitClient.getInstance().GetFilterItems(context, "isCenter", new OnHttpResultListener<HttpResult<List<FilterItemBean>>>() {
                            @Override
                            public void onResponse(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> result) {
                                List<FilterItemBean> filterItemBeans = result.getResult();
                                FilterItemBean allFilterItemBean = new FilterItemBean();
                                allFilterItemBean.setTitle("补贴");
                                allFilterItemBean.setText("不限");
                                allFilterItemBean.setValue(null);
                                filterItemBeans.add(0, allFilterItemBean);
                                getMachineListRequestBean.setIsCenterFilterItemBeans(filterItemBeans);
                                if (radioButtonIsCenter.isChecked()) {
                                    showIsCenterFilter();
                                }
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> errorResult, Throwable t) {
                                return false;
                            }
                        });
                    } else {
                        showIsCenterFilter();
                    }
                    break;
                }
            }
            // The panel opens at once. When options arrive later while the tab is still checked, the
            // show call in the response swaps them in.
            showFilter();
        }
    }

    @OnClick({R.id.view_filter})
    public void onViewClicked(View view) {
        // Tapping the backdrop closes the panel and unchecks the tab without changing any filter.
        if (view.getId() == R.id.view_filter) {
            hideFilter();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the detail screen, passing on only the machine id.
        MachineBean machineBean = adapter.getItem(position);
        MachineIntent machineIntent = new MachineIntent();
        machineIntent.setId(machineBean.getId());
        goActivity(MachineDetailActivity.class, machineIntent);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from page one.
        refreshData();
    }

    @Override
    public void onMore() {
        // The grid's load-more callback fetches the next page.
        refreshMore();
    }
}
