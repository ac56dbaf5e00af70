/*
 * Shows a paged list of work postings near the user, with four filter tabs that narrow the list.
 * initView builds a slide-in panel of selectable tags and one request bean that holds every filter
 * choice, the region code, the page and the location. Checking a tab fills the panel with that
 * tab's options; confirming writes the choice into the bean and reloads. Each load asks for
 * location permission, then gets a location fix, then sends the request, and the response either
 * creates the list adapter or replaces or extends its rows. Failed load-mores roll the page back
 * using loadedMorePages, and a driver-join button opens a screen chosen from the server's
 * application status.
 */
package com.beldetec.farmingworkhelp.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.beldetec.farmingworkhelp.BaseApplication;
import com.beldetec.farmingworkhelp.BaseRefreshFragment;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.activity.common.CityChooseActivity;
import com.beldetec.farmingworkhelp.activity.driver.DriverJoinActivity;
import com.beldetec.farmingworkhelp.activity.driver.DriverJoinCheckPassActivity;
import com.beldetec.farmingworkhelp.activity.driver.DriverJoinCheckRejectActivity;
import com.beldetec.farmingworkhelp.activity.driver.DriverJoinCheckingActivity;
import com.beldetec.farmingworkhelp.activity.user.LoginActivity;
import com.beldetec.farmingworkhelp.activity.work.WorkDetailActivity;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.ConstantBean;
import com.beldetec.farmingworkhelp.http.bean.common.FilterItemBean;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.driver.DriverBean;
import com.beldetec.farmingworkhelp.http.bean.work.WorkBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.work.GetWorkListRequestBean;
import com.beldetec.farmingworkhelp.intent.DriverIntent;
import com.beldetec.farmingworkhelp.intent.WorkIntent;
import com.beldetec.farmingworkhelp.utils.IFragmentRefresh;
import com.beldetec.farmingworkhelp.utils.MPermissionUtil;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

/**
 * 找活
 */
public class FindWorkFragment
        extends BaseRefreshFragment
        implements RadioGroup.OnCheckedChangeListener, IFragmentRefresh {
    @BindView(R.id.textView_city)
    TextView textViewCity;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radioButton_comprehensive)
    RadioButton radioButtonComprehensive;
    @BindView(R.id.radioButton_varieties)
    RadioButton radioButtonVarieties;
    @BindView(R.id.radioButton_type)
    RadioButton radioButtonType;
    @BindView(R.id.radioButton_measure)
    RadioButton radioButtonMeasure;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    ListViewWithLoadMore listView;
    @BindView(R.id.linearLayout_empty)
    LinearLayout linearLayoutEmpty;
    @BindView(R.id.linearLayout_filter_bg)
    LinearLayout linearLayoutFilterBg;
    @BindView(R.id.linearLayout_filter)
    LinearLayout linearLayoutFilter;
    /**
     * Filter panel built once in initView and added into linearLayoutFilter; its tag list is
     * swapped whenever a filter tab is checked.
     */
    private View viewFilterNormal;
    private TagFlowLayout tagFlowLayout;
    private TextView textViewConfirm, textViewClear;
    /**
     * Replaced by a new adapter on every tab switch, so the clear and confirm handlers always act
     * on the options of the tab that is checked.
     */
    private MyFilterTagAdapter filterTagAdapter = null;

    private Animation animationIn = null;
    private Animation animationOut = null;

    private MyAdapter adapter = null;
    /**
     * One request object reused for every load; between requests it keeps the page, region,
     * location, and each tab's chosen index and value.
     */
    private GetWorkListRequestBean getWorkListRequestBean = null;
    /**
     * Pages loaded past the first one, used to restore the page counter when a load-more fails.
     */
    private int loadedMorePages = 0;

    public static FindWorkFragment newInstance() {
        FindWorkFragment instance = new FindWorkFragment();
        instance.setArguments(new Bundle());
        return instance;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_find_work;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public void initView() {
        radioGroup.setOnCheckedChangeListener(this);

        // Inflated without a parent and attached below, so one panel is shared by all four tabs.
        viewFilterNormal = View.inflate(context, R.layout.view_filter_normal, null);
        tagFlowLayout = viewFilterNormal.findViewById(R.id.tagFlowLayout);
        textViewClear = viewFilterNormal.findViewById(R.id.textView_clear);
        textViewConfirm = viewFilterNormal.findViewById(R.id.textView_confirm);
        // Starts with no options until a tab is checked.
        filterTagAdapter = new MyFilterTagAdapter(new ArrayList<>());
        tagFlowLayout.setAdapter(filterTagAdapter);
        // Both buttons share one listener class, which tells them apart by view id.
        textViewClear.setOnClickListener(new OnFilterClickListener());
        textViewConfirm.setOnClickListener(new OnFilterClickListener());
        linearLayoutFilter.addView(viewFilterNormal);

        animationIn = AnimationUtils.loadAnimation(context, R.anim.translate_top_in);
        animationOut = AnimationUtils.loadAnimation(context, R.anim.translate_top_out);

        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnAdapterViewMoreListener(this);
        // The empty view shows whenever the adapter has no rows, including before the first
        // response.
        listView.setEmptyView(linearLayoutEmpty);
        getWorkListRequestBean = new GetWorkListRequestBean();
        // Operators send display 0; any other role, including no stored role, sends null.
        getWorkListRequestBean.setDisplay(TextUtils.equals("operator", SharedPreferencesUtil.getUserRole()) ? Integer.valueOf(0) : null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs each time the tab becomes visible again, because the role or the region may have
        // changed while it was hidden.
        if (!hidden) {
            //显示
            getWorkListRequestBean.setDisplay(TextUtils.equals("operator", SharedPreferencesUtil.getUserRole()) ? Integer.valueOf(0) : null);
            // Updates the city label and region code. The list reloads only when another tab changed
            // the region meanwhile.
            refreshCity(!TextUtils.equals(getWorkListRequestBean.getRegionCode(), SharedPreferencesUtil.getRegionCode()));
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // clearCheck, called by hideFilter and by the measure failure path, fires this callback
        // with -1; ignoring it keeps closing the panel from reopening it.
        if (checkedId != -1) {
            switch (checkedId) {
                case R.id.radioButton_comprehensive:
                    // Each fixed tab gets a new tag adapter over its constant options and
                    // preselects the index stored in the request bean, so reopening the tab shows
                    // the last confirmed choice.
                    filterTagAdapter = new MyFilterTagAdapter(ConstantBean.comprehensiveFilterItemBeans);
                    tagFlowLayout.setAdapter(filterTagAdapter);
                    filterTagAdapter.setSelectedList(getWorkListRequestBean.getComprehensiveIndex());
                    break;
                case R.id.radioButton_varieties:
                    filterTagAdapter = new MyFilterTagAdapter(ConstantBean.varietiesFilterItemBeans);
                    tagFlowLayout.setAdapter(filterTagAdapter);
                    filterTagAdapter.setSelectedList(getWorkListRequestBean.getVarietiesIndex());
                    break;
                case R.id.radioButton_type:
                    filterTagAdapter = new MyFilterTagAdapter(ConstantBean.typeFilterItemBeans);
                    tagFlowLayout.setAdapter(filterTagAdapter);
                    filterTagAdapter.setSelectedList(getWorkListRequestBean.getTypeIndex());
                    break;
                case R.id.radioButton_measure:
                    //面积是动态获取  当且仅当 没获取过才请求
                    if (getWorkListRequestBean.getMeasureFilterItemBeans() == null) {
                        // An open panel still holds another filter's options: it closes until
                        // these arrive.
                        linearLayoutFilterBg.setVisibility(View.GONE);
                        // Fetched only once: the result is cached in the request bean, so later
                        // checks of this tab take the else branch.
                        RetrofitClient.getInstance().GetFilterItems(context, "measure", new OnHttpResultListener<HttpResult<List<FilterItemBean>>>() {
                            @Override
                            public void onResponse(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> response) {
                                List<FilterItemBean> measureFilterItemBeans = response.getResult();
                                // A leading '不限' item with a null value goes in at index 0. Index
                                // 0 therefore means no measure filter, which is also the index the
                                // clear button selects.
                                FilterItemBean filterItemBean = new FilterItemBean();
                                filterItemBean.setTitle("面积");
                                filterItemBean.setText("不限");
                                filterItemBean.setValue(null);
                                measureFilterItemBeans.add(0, filterItemBean);

                                getWorkListRequestBean.setMeasureFilterItemBeans(measureFilterItemBeans);
                                // The user may have switched tabs or closed the panel while
                                // waiting, so the options are shown only if this tab is still
                                // checked.
                                if (radioGroup.getCheckedRadioButtonId() == R.id.radioButton_measure) {
                                    showMeasureFilter();
                                }
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> response, Throwable t) {
                                if (radioGroup.getCheckedRadioButtonId() == R.id.radioButton_measure) {
                                    // Unchecking matches the tab state to the closed panel; the -1
                                    // callback this causes is ignored.
                                    radioGroup.clearCheck();
                                }
                                return false;
                            }
                        });
                    } else {
                        showMeasureFilter();
                    }
                    // Returns instead of breaking, so the shared showFilter below doesn't run
                    // before the measure options exist.
                    return;
            }
            showFilter();
        }
    }

    private void showMeasureFilter() {
        filterTagAdapter = new MyFilterTagAdapter(getWorkListRequestBean.getMeasureFilterItemBeans());
        tagFlowLayout.setAdapter(filterTagAdapter);
        filterTagAdapter.setSelectedList(getWorkListRequestBean.getMeasureIndex());
        showFilter();
    }

    private void showFilter() {
        // Animates only when the panel is hidden, so switching tabs while it is open just swaps
        // the tags without replaying the slide-in.
        if (linearLayoutFilterBg.getVisibility() == View.GONE) {
            linearLayoutFilterBg.setVisibility(View.VISIBLE);
            linearLayoutFilter.clearAnimation();
            linearLayoutFilter.startAnimation(animationIn);
        }
    }

    private void hideFilter() {
        // The listener is set again on each call, and the background goes GONE only when the
        // slide-out ends, so the animation stays visible.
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
        // Unchecks every tab after the animation starts; the resulting -1 callback does nothing.
        radioGroup.clearCheck();
    }

    //城市位置
    @Override
    public void refreshCity(boolean setData) {
        // Reads the stored region name and code; the code goes into the request bean for the next
        // load.
        textViewCity.setText(SharedPreferencesUtil.getRegionName());
        getWorkListRequestBean.setRegionCode(SharedPreferencesUtil.getRegionCode());
        if (setData) {
            refreshData();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.textView_city, R.id.view_filter, R.id.textView_driver_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_city:
                // 4441 is the request code that onActivityResult checks before reloading for the
                // newly chosen city.
                goActivityForResult(CityChooseActivity.class, 4441);
                break;
            case R.id.view_filter:
                hideFilter();
                break;
            case R.id.textView_driver_join:
                // A user who isn't logged in goes to the login screen, and no status request is
                // sent.
                if (!SharedPreferencesUtil.isLogin()) {
                    goActivity(LoginActivity.class);
                    return;
                }

                RetrofitClient.getInstance().GetDriverJoinStatus(context, new OnHttpResultListener<HttpResult<RecordsBean<DriverBean>>>() {
                    @Override
                    public void onResponse(Call<HttpResult<RecordsBean<DriverBean>>> call, HttpResult<RecordsBean<DriverBean>> response) {
                        // An empty or missing record list means no application exists, so the
                        // application form opens.
                        List<DriverBean> records = response.getResult().getRecords();
                        if (records == null || records.isEmpty()) {
                            goActivity(DriverJoinActivity.class);
                        } else {
                            // Only the first record is looked at.
                            DriverBean driverBean = records.get(0);

                            DriverIntent driverIntent = new DriverIntent();
                            driverIntent.setId(driverBean.getId());
                            driverIntent.setOpinion(driverBean.getOpinion());

                            int checkStatus;
                            // Maps the status text to a screen: '0' opens the passed screen, '1'
                            // opens the rejected screen with the record id and opinion, and '2' or
                            // any other text opens the checking screen.
                            switch (driverBean.getStatus()) {
                                case "0":
                                    checkStatus = 0;
                                    break;
                                case "1":
                                    checkStatus = 1;
                                    break;
                                case "2":
                                    checkStatus = 2;
                                    break;
                                default:
                                    checkStatus = -1;
                            }
                            switch (checkStatus) {
                                case 0:
                                    goActivity(DriverJoinCheckPassActivity.class);
                                    break;
                                case 1:
                                    goActivity(DriverJoinCheckRejectActivity.class, driverIntent);
                                    break;
                                default:
                                    goActivity(DriverJoinCheckingActivity.class);
                                    break;
                            }
                        }
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<RecordsBean<DriverBean>>> call, HttpResult<RecordsBean<DriverBean>> response, Throwable t) {
                        return false;
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the city chooser reloads; a cancel keeps the old list.
        if (requestCode == 4441 && resultCode == Activity.RESULT_OK) {
            refreshCity(true);
        }
    }

    /**
     * 触发刷新
     */
    @Override
    public void refreshData() {
        // The spinner is turned off again by the response, by the request failure, by the
        // location error, or by a denied location permission.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    /**
     * 加载更多
     */
    @Override
    public void refreshMore() {
        // Load-more doesn't use the pull-down spinner, so it is turned off here.
        swipeRefreshLayout.setRefreshing(false);
        //请求数据 更多
        initData(true);
    }

    @Override
    public void initData(boolean isMore) {
        // Copies the current region into the request before paging, so every load, first page or
        // more, uses the latest region.
        refreshCity(false);//采取同步，先设置完成
        //请求数据 下拉
        if (!isMore) {
            // A fresh load starts from the first page and resets the count of extra pages. A
            // load-more advances the page before sending, so a failure must undo that step.
            getWorkListRequestBean.toFirstPage();
            loadedMorePages = 0;
        } else {
            getWorkListRequestBean.addPage();
        }
        // Every load goes through permission, then one location fix, then the request; a stage
        // that fails stops the spinner and, for load-more, restores the page.
        MPermissionUtil.requestPermissionsResult(this, 0, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new MPermissionUtil.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        baseApplication.startLocation(new BaseApplication.OnLocationResultListener() {
                            @Override
                            public void onCity(String city) {

                            }

                            @Override
                            public void onAddress(String address) {

                            }

                            @Override
                            public void onLocation(LatLng latLng) {
                                // Sent as 'longitude,latitude', with longitude first.
                                getWorkListRequestBean.setLongLat(latLng.longitude + "," + latLng.latitude);

                                // Wraps the shared bean, so the filters, region, page and position
                                // all go with this request.
                                RetrofitClient.getInstance().GetWorkList(context, new HttpRequest<>(getWorkListRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<WorkBean>>>() {
                                    @Override
                                    public void onResponse(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> response) {
                                        swipeRefreshLayout.setRefreshing(false);
                                        // Counts only confirmed extra pages. Example: a first load
                                        // and then two successful load-mores give 2; if a third
                                        // load-more fails, toLoadedPage(2) is called.
                                        if (isMore) {
                                            loadedMorePages++;
                                        }

                                        RecordsBean<WorkBean> farmingTaskRecords = response.getResult();
                                        List<WorkBean> farmingTaskBeans = farmingTaskRecords.getRecords();
                                        // The first response creates the adapter; later responses
                                        // replace its rows on a refresh or append to them on a
                                        // load-more.
                                        if (adapter == null) {
                                            adapter = new MyAdapter(farmingTaskBeans);
                                            listView.setAdapter(adapter);
                                        } else {
                                            adapter.setFarmingTaskBeans(farmingTaskBeans, isMore);
                                        }
                                        // Passes the server's last-page flag to the list for its
                                        // load-more handling.
                                        listView.setLastPage(farmingTaskRecords.isLastPage());
                                    }

                                    @Override
                                    public boolean onFailure(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> response, Throwable t) {
                                        swipeRefreshLayout.setRefreshing(false);
                                        if (isMore) {
                                            getWorkListRequestBean.toLoadedPage(loadedMorePages);
                                        }
                                        return false;
                                    }
                                });
                            }

                            @Override
                            public void onError() {
                                swipeRefreshLayout.setRefreshing(false);
                                if (isMore) {
                                    getWorkListRequestBean.toLoadedPage(loadedMorePages);
                                }
                                // Without a location no request is sent, and a dialog asks the
                                // user to try again later.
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
                        swipeRefreshLayout.setRefreshing(false);
                        if (isMore) {
                            getWorkListRequestBean.toLoadedPage(loadedMorePages);
                        }
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as an index into the adapter's rows.
        WorkBean workBean = adapter.getItem(position);
        WorkIntent workIntent = new WorkIntent();
        workIntent.setId(workBean.getId());
        goActivity(WorkDetailActivity.class, workIntent);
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
    public void onDestroy() {
        super.onDestroy();
        // Stops the location service that initData starts, once the fragment is destroyed.
        baseApplication.stopLocation();
    }

    private class MyFilterTagAdapter extends TagAdapter<FilterItemBean> {
        public MyFilterTagAdapter(List<FilterItemBean> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, FilterItemBean filterItemBean) {
            // Each option becomes a tag view that shows the item's text; the item's title is used
            // only on confirm.
            View view = View.inflate(context, R.layout.view_filter_tag, null);
            TextView textView = view.findViewById(R.id.textView_tag);
            textView.setText(filterItemBean.getText());
            return view;
        }
    }

    private class OnFilterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.textView_clear:
                    // Selects index 0, the first option of the open tab, without closing the panel
                    // or changing the request; only confirm applies the choice.
                    filterTagAdapter.setSelectedList(0);
                    break;
                case R.id.textView_confirm:
                    // Defaults to 0 when nothing is selected; if several tags are selected, only
                    // the first one the iterator returns is used.
                    int filterIndex = 0;
                    Iterator<Integer> selectedListIterator = tagFlowLayout.getSelectedList().iterator();
                    if (selectedListIterator.hasNext()) {
                        filterIndex = selectedListIterator.next();
                    }
                    FilterItemBean filterItemBean = filterTagAdapter.getItem(filterIndex);
                    // Reads the checked tab before hideFilter clears the check; calling hideFilter
                    // first would send this to the default case and lose the choice.
                    switch (radioGroup.getCheckedRadioButtonId()) {
                        case R.id.radioButton_comprehensive:
                            getWorkListRequestBean.setComprehensiveIndex(filterIndex);
                            getWorkListRequestBean.setComprehensive(filterItemBean.getValue());
                            // The tab's label becomes the chosen item's title.
                            radioButtonComprehensive.setText(filterItemBean.getTitle());
                            break;
                        case R.id.radioButton_varieties:
                            getWorkListRequestBean.setVarietiesIndex(filterIndex);
                            getWorkListRequestBean.setVarieties(filterItemBean.getValue());
                            radioButtonVarieties.setText(filterItemBean.getTitle());
                            break;
                        case R.id.radioButton_type:
                            getWorkListRequestBean.setTypeIndex(filterIndex);
                            getWorkListRequestBean.setType(filterItemBean.getValue());
                            radioButtonType.setText(filterItemBean.getTitle());
                            break;
                        case R.id.radioButton_measure:
                            getWorkListRequestBean.setMeasureIndex(filterIndex);
                            getWorkListRequestBean.setMeasure(filterItemBean.getValue());
                            radioButtonMeasure.setText(filterItemBean.getTitle());
                            break;
                        default:
                            break;
                    }
                    // Closes the panel, then reloads from page one with the new filter.
                    hideFilter();
                    //刷新数据
                    refreshData();
                    break;
                default:
                    break;
            }
        }
    }

    public class MyAdapter extends BaseAdapter {
        /**
         * After the first response this is the same list object that response returned; a refresh
         * swaps in a new list.
         */
        private List<WorkBean> workBeans = null;

        public MyAdapter(List<WorkBean> workBeans) {
            this.workBeans = workBeans;
        }

        public List<WorkBean> getWorkBeans() {
            return workBeans;
        }

        /**
         * A refresh starts a new list and then adds the page; a load-more appends to the current
         * list. Example: 10 rows plus a 10-row page give 20 rows on a load-more and 10 on a
         * refresh.
         */
        public void setFarmingTaskBeans(List<WorkBean> workBeans, boolean isMore) {
            if (!isMore) {
                this.workBeans = new ArrayList<>();
            }
            this.workBeans.addAll(workBeans);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Counts a null list as empty, so an adapter built from a null record list shows the
            // empty view.
            return workBeans == null ? 0 : workBeans.size();
        }

        @Override
        public WorkBean getItem(int position) {
            return workBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable ids; the click handler works from the position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row keeps its holder in the view tag, so the view lookups run once per
            // row view, not once per bind.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_find_work, null);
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
            @BindView(R.id.textView_type)
            TextView textViewType;
            @BindView(R.id.textView_price)
            TextView textViewPrice;
            @BindView(R.id.textView_unit)
            TextView textViewUnit;
            @BindView(R.id.linearLayout_demand)
            LinearLayout linearLayoutDemand;
            @BindView(R.id.textView_time)
            TextView textViewTime;
            @BindView(R.id.textView_varieties)
            TextView textViewVarieties;
            @BindView(R.id.textView_measure)
            TextView textViewMeasure;
            @BindView(R.id.textView_detailsAddress)
            TextView textViewDetailsAddress;
            @BindView(R.id.textView_take)
            TextView textViewTake;

            ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
            }

            void setData(WorkBean workBean) {
                textViewName.setText(workBean.getName());
                textViewType.setText(workBean.getType_dictText());
                // A price of exactly 0 shows '面议' and hides the unit; a null price or any other
                // value goes through formatDouble, with the unit shown.
                if (workBean.getPrice() != null && workBean.getPrice() == 0) {
                    textViewPrice.setText("面议");
                    textViewUnit.setVisibility(View.GONE);
                } else {
                    textViewPrice.setText(ParameterUtil.formatDouble(workBean.getPrice()));
                    textViewUnit.setVisibility(View.VISIBLE);
                }
                String[] symbols = ParameterUtil.formatStringWithSymbol(workBean.getDemand_dictText());
                // Cleared first because rows are recycled and would otherwise keep the previous
                // item's tags.
                linearLayoutDemand.removeAllViews();
                // Adds one tag view for each string that formatStringWithSymbol returns for the
                // demand text.
                for (String symbol : symbols) {
                    View view = View.inflate(context, R.layout.view_farming_task_tag, null);
                    TextView textView = view.findViewById(R.id.textView_tag);
                    textView.setText(symbol);
                    linearLayoutDemand.addView(view);
                }
                textViewTime.setText(ParameterUtil.formatFullDateToMonthDay(workBean.getCreateTime()));
                textViewVarieties.setText(workBean.getVarieties());
                // The unit '亩' is appended directly to the measure value.
                textViewMeasure.setText(workBean.getMeasure() + "亩");
                // Shows the region name and the detailed address joined by one space.
                textViewDetailsAddress.setText(workBean.getRegionNameAll() + " " + workBean.getDetailsAddress());
            }
        }
    }
}
