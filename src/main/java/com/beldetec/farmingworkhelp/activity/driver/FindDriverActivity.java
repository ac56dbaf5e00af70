/*
 * Shows a paged list of drivers near the user's current position, narrowed by four filter tabs.
 * Each list load first resets or advances the page in the shared request bean. It then asks for
 * location permission, gets a fix from the application object, and sends the request with those
 * coordinates; the response replaces or extends the adapter's list. Checking a tab swaps the
 * matching option view into a drop-down panel, fetching the business-scope and work-years options
 * first, and the confirm button writes the choice into the request bean, closes the panel and
 * reloads from the first page. The request bean is shared state for paging, filter values,
 * selected indexes and cached options, and it is created in initView, so loads and tab handlers
 * depend on that having run.
 */
package com.beldetec.farmingworkhelp.activity.driver;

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
import com.beldetec.farmingworkhelp.activity.user.LoginActivity;
import com.beldetec.farmingworkhelp.activity.work.PublishWorkActivity;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.ConstantBean;
import com.beldetec.farmingworkhelp.http.bean.common.FilterItemBean;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.common.ScopeBusinessBean;
import com.beldetec.farmingworkhelp.http.bean.driver.DriverBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.driver.GetDriverListRequestBean;
import com.beldetec.farmingworkhelp.intent.DriverIntent;
import com.beldetec.farmingworkhelp.utils.DPUtil;
import com.beldetec.farmingworkhelp.utils.MPermissionUtil;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import retrofit2.Call;

/**
 * 找机手的页面
 */
public class FindDriverActivity extends BaseRefreshActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * The main tab group. Its checked button decides which options the panel shows and which
     * request fields clear and confirm act on.
     */
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radioButton_scopeBusiness)
    RadioButton radioButtonScopeBusiness;
    @BindView(R.id.radioButton_yearEmployment)
    RadioButton radioButtonYearEmployment;
    @BindView(R.id.radioButton_isMachine)
    RadioButton radioButtonIsMachine;
    @BindView(R.id.radioButton_type)
    RadioButton radioButtonType;
    @BindView(R.id.listView)
    ListViewWithLoadMore listView;
    @BindView(R.id.linearLayout_empty)
    LinearLayout linearLayoutEmpty;
    @BindView(R.id.linearLayout_filter)
    LinearLayout linearLayoutFilter;
    /**
     * Background that hosts the panel. Its visibility is the open or closed state: showFilter
     * tests it, and hideFilter sets it to GONE once the slide-out ends.
     */
    @BindView(R.id.linearLayout_filter_bg)
    LinearLayout linearLayoutFilterBg;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Option grid shared by the work-years, machine and type tabs. Each of those tabs installs a
     * new adapter in it when shown.
     */
    private TagFlowLayout tagFlowLayout;
    /**
     * Adapter of the plain tab shown last in the shared grid. Clear and confirm read the selection
     * through it, so it has to belong to the tab that is checked.
     */
    private MyFilterTagAdapter filterTagAdapter = null;
    private Animation animationIn = null;
    private Animation animationOut = null;
    /**
     * Both panel contents are inflated once in initView and swapped into the panel on each tab
     * change, so their selections survive while the activity lives.
     */
    private View viewFilterNormal;
    private View viewFilterScopeBusiness;
    /**
     * One button per business category, built on first display and each tagged with its
     * ScopeBusinessBean, which keeps that category's chosen sub-items.
     */
    private RadioGroup radioGroupScopeBusiness;
    private TextView textViewScopeBusinessType;
    private TagFlowLayout tagFlowLayoutScopeBusiness;
    private MyAdapter adapter = null;
    /**
     * Holds page number, filter values, confirmed option indexes and cached option lists for the
     * whole screen.
     */
    private GetDriverListRequestBean getDriverListRequestBean = null;
    /**
     * Pages loaded past the first one, used to restore the page counter when a load-more fails.
     */
    private int loadedMorePages = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Tapping the dimmed area closes the panel. The publish button needs a login, then a server
     * check, before it can open the publishing page.
     */
    @OnClick({R.id.view_filter, R.id.textView_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_filter:
                hideFilter();
                break;
            case R.id.textView_publish:
                if (!SharedPreferencesUtil.isLogin()) {
                    goActivity(LoginActivity.class);
                    break;
                }
                RetrofitClient.getInstance().CheckCanPublishedWork(context, new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
                        // The role check runs only after the server accepts. A non-empty role
                        // other than "peasant" gets a dialog; an empty role or "peasant" goes on
                        // to publishing.
                        if (!TextUtils.isEmpty(SharedPreferencesUtil.getUserRole()) && !TextUtils.equals("peasant", SharedPreferencesUtil.getUserRole())) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("提示");
                            builder.setMessage("请切换为农户身份后发布农活");
                            builder.setPositiveButton("确定", null);
                            builder.show();
                            return;
                        }
                        goActivity(PublishWorkActivity.class);
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable t) {
                        return false;
                    }
                });
                break;
        }
    }

    @Override
    public void refreshData() {
        // Pull-to-refresh shows the spinner and reloads from the first page.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        // Load more clears the spinner and asks for the next page.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    /**
     * 获取机手列表
     *
     * @param isMore 是否加载更多
     */
    @Override
    public void initData(boolean isMore) {
        // The page number changes before permission and location are known. If a load more
        // fails, the page is put back, so the next one asks for the same page again.
        if (!isMore) {
            getDriverListRequestBean.toFirstPage();
            loadedMorePages = 0;
        } else {
            getDriverListRequestBean.addPage();
        }
        // Permission is asked on every load. A grant starts location, and only a location fix
        // sends the list request, so no list request goes out without coordinates.
        MPermissionUtil.requestPermissionsResult(FindDriverActivity.this, 0, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new MPermissionUtil.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                baseApplication.startLocation(new BaseApplication.OnLocationResultListener() {
                    @Override
                    public void onCity(String s) {

                    }

                    @Override
                    public void onAddress(String s) {

                    }

                    @Override
                    public void onLocation(LatLng latLng) {
                        // Coordinates go longitude first, comma-joined: a fix at latitude 39.9 and
                        // longitude 116.4 gives "116.4,39.9".
                        getDriverListRequestBean.setLongLat(latLng.longitude + "," + latLng.latitude);
                        RetrofitClient.getInstance().GetDriverList(context, new HttpRequest<GetDriverListRequestBean>(getDriverListRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<DriverBean>>>() {
                            @Override
                            public void onResponse(Call<HttpResult<RecordsBean<DriverBean>>> call, HttpResult<RecordsBean<DriverBean>> result) {
                                swipeRefreshLayout.setRefreshing(false);
                                // Counted only on success, so it tracks pages actually shown.
                                // After a first page and two good load-mores it is 2, and a failed
                                // third load-more passes 2 to toLoadedPage to undo its addPage.
                                if (isMore) {
                                    loadedMorePages++;
                                }
                                RecordsBean<DriverBean> recordsBean = result.getResult();
                                List<DriverBean> driverBeans = recordsBean.getRecords();
                                // The first response creates the adapter around the returned list.
                                // Later ones go through setDriverBeans, which replaces on refresh
                                // and appends on load more.
                                if (adapter == null) {
                                    adapter = new MyAdapter(driverBeans);
                                    listView.setAdapter(adapter);
                                } else {
                                    adapter.setDriverBeans(driverBeans, isMore);
                                }
                                listView.setLastPage(recordsBean.isLastPage());
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<RecordsBean<DriverBean>>> call, HttpResult<RecordsBean<DriverBean>> result, Throwable t) {
                                // A failed request stops the spinner and undoes a load-more's page
                                // step, in the same way as the location-error and
                                // permission-denial paths.
                                swipeRefreshLayout.setRefreshing(false);
                                if (isMore) {
                                    getDriverListRequestBean.toLoadedPage(loadedMorePages);
                                }
                                return false;
                            }
                        });
                    }

                    @Override
                    public void onError() {
                        // A failed fix stops the spinner and shows a dialog. A load more puts the
                        // page number back, and the next load more asks for it again.
                        swipeRefreshLayout.setRefreshing(false);
                        if (isMore) {
                            getDriverListRequestBean.toLoadedPage(loadedMorePages);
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
                // On denial the spinner stops and the tips dialog is shown, and no list request is sent.
                swipeRefreshLayout.setRefreshing(false);
                if (isMore) {
                    getDriverListRequestBean.toLoadedPage(loadedMorePages);
                }
                MPermissionUtil.showTipsDialog(context, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
            }
        });
    }

    @Override
    public int getContentId() {
        return R.layout.activity_find_driver;
    }

    @Override
    public void initView() {
        // Everything here must be set before any load: listeners for refresh, item clicks and load
        // more, the empty view, and the request bean.
        setTitle("找机手");
        radioGroup.setOnCheckedChangeListener(this);
        viewFilterNormal = View.inflate(context, R.layout.view_filter_normal, null);
        tagFlowLayout = viewFilterNormal.findViewById(R.id.tagFlowLayout);
        viewFilterNormal.findViewById(R.id.textView_clear).setOnClickListener(new OnFilterClickListener());
        viewFilterNormal.findViewById(R.id.textView_confirm).setOnClickListener(new OnFilterClickListener());

        viewFilterScopeBusiness = View.inflate(context, R.layout.view_filter_scop_business, null);
        radioGroupScopeBusiness = viewFilterScopeBusiness.findViewById(R.id.radioGroup_scopeBusiness);
        textViewScopeBusinessType = viewFilterScopeBusiness.findViewById(R.id.textView_scopeBusiness_type);
        tagFlowLayoutScopeBusiness = viewFilterScopeBusiness.findViewById(R.id.tagFlowLayout_scopeBusiness);
        // Stores the choice with the category that is checked. Every category's bean loses its
        // selection first, so at most one category holds chosen sub-items, and confirm reads only
        // the checked one.
        tagFlowLayoutScopeBusiness.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                for (int i = 0; i < radioGroupScopeBusiness.getChildCount(); i++) {
                    RadioButton radioButton = (RadioButton) radioGroupScopeBusiness.getChildAt(i);
                    ScopeBusinessBean scopeBusinessBean = (ScopeBusinessBean) radioButton.getTag();
                    scopeBusinessBean.setSelected(null);
                }
                ScopeBusinessBean scopeBusinessBean = (ScopeBusinessBean) ((RadioButton) radioGroupScopeBusiness.findViewById(radioGroupScopeBusiness.getCheckedRadioButtonId())).getTag();
                scopeBusinessBean.setSelected(selectPosSet);
            }
        });
        viewFilterScopeBusiness.findViewById(R.id.textView_clear).setOnClickListener(new OnFilterClickListener());
        viewFilterScopeBusiness.findViewById(R.id.textView_confirm).setOnClickListener(new OnFilterClickListener());

        // Slide-in and slide-out animations for the panel, played by showFilter and hideFilter.
        animationIn = AnimationUtils.loadAnimation(context, R.anim.translate_top_in);
        animationOut = AnimationUtils.loadAnimation(context, R.anim.translate_top_out);

        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnAdapterViewMoreListener(this);
        listView.setEmptyView(linearLayoutEmpty);

        getDriverListRequestBean = new GetDriverListRequestBean();
        // A "peasant" role sends display 0; any other role, or none, leaves it null.
        getDriverListRequestBean.setDisplay(TextUtils.equals("peasant", SharedPreferencesUtil.getUserRole()) ? Integer.valueOf(0) : null);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // clearCheck, called by hideFilter and by failed option loads, fires this with -1. That
        // value is ignored, so the panel is left as it is.
        if (checkedId != -1) {
            switch (checkedId) {
                // The business-scope and work-years cases return early because their options may
                // still be loading; the panel opens from their show methods. The machine and type
                // cases have fixed options and fall through to showFilter.
                case R.id.radioButton_scopeBusiness:
                    linearLayoutFilter.removeAllViews();
                    linearLayoutFilter.addView(viewFilterScopeBusiness);
                    // Options are fetched once and cached in the request bean. Later checks of
                    // this tab reuse them.
                    if (getDriverListRequestBean.getScopeBusinessFilterItemBeans() == null) {
                        RetrofitClient.getInstance().GetScopeBusiness(context, new OnHttpResultListener<HttpResult<List<ScopeBusinessBean>>>() {

                            @Override
                            public void onResponse(Call<HttpResult<List<ScopeBusinessBean>>> call, HttpResult<List<ScopeBusinessBean>> result) {
                                List<ScopeBusinessBean> scopeBusinessBeans = result.getResult();
                                getDriverListRequestBean.setScopeBusinessFilterItemBeans(scopeBusinessBeans);
                                // The reply can arrive after the user has moved to another tab, so
                                // the options open only if this tab is still checked.
                                if (radioButtonScopeBusiness.isChecked()) {
                                    showScopeBusinessFilter();
                                }
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<List<ScopeBusinessBean>>> call, HttpResult<List<ScopeBusinessBean>> result, Throwable t) {
                                // A failed load unchecks this tab only if it is still the checked
                                // one. The -1 event that follows is ignored.
                                if (radioButtonScopeBusiness.isChecked()) {
                                    radioGroup.clearCheck();
                                }
                                return false;
                            }
                        });
                    } else {
                        showScopeBusinessFilter();
                    }
                    return;
                case R.id.radioButton_yearEmployment:
                    linearLayoutFilter.removeAllViews();
                    linearLayoutFilter.addView(viewFilterNormal);
                    if (getDriverListRequestBean.getYearEmploymentFilterItemBeans() == null) {
                        // An open panel still holds another filter's options: it closes until these
                        // arrive.
                        linearLayoutFilterBg.setVisibility(View.GONE);
                        RetrofitClient.getInstance().GetFilterItems(context, "yearEmployment", new OnHttpResultListener<HttpResult<List<FilterItemBean>>>() {
                            @Override
                            public void onResponse(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> result) {
                                List<FilterItemBean> itemBeans = result.getResult();

                                // A leading "不限" entry with a null value is added. Server options
                                // [a, b] become ["不限", a, b], so index 0 carries a null value and
                                // choosing b stores index 2.
                                FilterItemBean itemBean = new FilterItemBean();
                                itemBean.setTitle("从业年限");
                                itemBean.setText("不限");
                                itemBean.setValue(null);
                                itemBeans.add(0, itemBean);
                                getDriverListRequestBean.setYearEmploymentFilterItemBeans(itemBeans);
                                if (radioButtonYearEmployment.isChecked()) {
                                    showYearEmploymentFilter();
                                }
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> result, Throwable t) {
                                if (radioButtonYearEmployment.isChecked()) {
                                    radioGroup.clearCheck();
                                }
                                return false;
                            }
                        });
                    } else {
                        showYearEmploymentFilter();
                    }
                    return;
                case R.id.radioButton_isMachine:
                    linearLayoutFilter.removeAllViews();
                    linearLayoutFilter.addView(viewFilterNormal);
                    // Machine and type options are fixed constants, so nothing is fetched. The
                    // grid gets a fresh adapter and the previously confirmed index is selected
                    // again.
                    filterTagAdapter = new MyFilterTagAdapter(ConstantBean.isMachineFilterItemBeans);
                    tagFlowLayout.setAdapter(filterTagAdapter);
                    filterTagAdapter.setSelectedList(getDriverListRequestBean.getIsMachineIndex());
                    break;
                case R.id.radioButton_type:
                    linearLayoutFilter.removeAllViews();
                    linearLayoutFilter.addView(viewFilterNormal);
                    filterTagAdapter = new MyFilterTagAdapter(ConstantBean.typeComprehensiveFilterItemBeans);
                    tagFlowLayout.setAdapter(filterTagAdapter);
                    filterTagAdapter.setSelectedList(getDriverListRequestBean.getTypeIndex());
                    break;
            }
            showFilter();
        }
    }

    /**
     * 显示业务范围的筛选选项
     */
    private void showScopeBusinessFilter() {
        // Buttons are built only while none is checked, which is the first display with a
        // non-empty list. After that the group keeps a checked button, so later calls go straight
        // to showFilter.
        if (radioGroupScopeBusiness.getCheckedRadioButtonId() == -1) {
            for (ScopeBusinessBean scopeBusinessBean : getDriverListRequestBean.getScopeBusinessFilterItemBeans()) {
                RadioButton radioButton = (RadioButton) View.inflate(context, R.layout.view_scope_business_type, null);
                radioButton.setTag(scopeBusinessBean);
                radioButton.setText(scopeBusinessBean.getName());
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DPUtil.dp2px(context, 45));
                radioGroupScopeBusiness.addView(radioButton, layoutParams);
            }
            // Checking a category shows its name, fills the grid with its sub-items and restores
            // the sub-items that category had chosen.
            radioGroupScopeBusiness.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton radioButton = radioGroupScopeBusiness.findViewById(checkedId);
                    ScopeBusinessBean scopeBusinessBean = (ScopeBusinessBean) radioButton.getTag();
                    textViewScopeBusinessType.setText(scopeBusinessBean.getName());
                    List<ScopeBusinessBean> scopeBusinessBeans = scopeBusinessBean.getSysDictBusinesses();
                    MyFilterTagAdapterScopeBusiness adapterScopeBusiness = new MyFilterTagAdapterScopeBusiness(scopeBusinessBeans);
                    tagFlowLayoutScopeBusiness.setAdapter(adapterScopeBusiness);
                    adapterScopeBusiness.setSelectedList(scopeBusinessBean.getSelected());
                }
            });
            if (radioGroupScopeBusiness.getChildCount() > 0) {
                // Checking the first category fires the listener above and fills the grid at once.
                // With no categories nothing is checked, and the next display runs the build loop
                // again.
                radioGroupScopeBusiness.check(radioGroupScopeBusiness.getChildAt(0).getId());
            }
        }
        showFilter();
    }

    /**
     * 显示年限的筛选选项
     */
    private void showYearEmploymentFilter() {
        // Puts a fresh adapter on the shared grid and selects the previously confirmed index
        // again.
        filterTagAdapter = new MyFilterTagAdapter(getDriverListRequestBean.getYearEmploymentFilterItemBeans());
        tagFlowLayout.setAdapter(filterTagAdapter);
        filterTagAdapter.setSelectedList(getDriverListRequestBean.getYearEmploymentIndex());
        showFilter();
    }

    private void showFilter() {
        // Only a closed panel plays the slide-in. If the panel is already open, a tab change just
        // swaps its content.
        if (linearLayoutFilterBg.getVisibility() == View.GONE) {
            linearLayoutFilterBg.setVisibility(View.VISIBLE);
            linearLayoutFilter.clearAnimation();
            linearLayoutFilter.startAnimation(animationIn);
        }
    }

    private void hideFilter() {
        // The background is hidden only when the slide-out ends, so the animation stays visible
        // while it runs. The main tabs are unchecked at once.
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
        radioGroup.clearCheck();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DriverIntent driverIntent = new DriverIntent();
        // The tapped row's driver id goes to the detail page.
        driverIntent.setId(adapter.getItem(position).getId());
        goActivity(DriverDetailActivity.class, driverIntent);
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
        // Stops the location updates that list loads started.
        baseApplication.stopLocation();
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    public class MyAdapter extends BaseAdapter {

        /**
         * Starts as the list from the first response. Load more appends to that same list object;
         * refresh swaps in a new ArrayList first.
         */
        private List<DriverBean> driverBeans = null;

        public MyAdapter(List<DriverBean> driverBeans) {
            this.driverBeans = driverBeans;
        }

        public List<DriverBean> getDriverBeans() {
            return driverBeans;
        }

        public void setDriverBeans(List<DriverBean> driverBeans, boolean isMore) {
            if (!isMore) {
                this.driverBeans = new ArrayList<>();
            }
            this.driverBeans.addAll(driverBeans);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list gives zero rows.
            return driverBeans == null ? 0 : driverBeans.size();
        }

        @Override
        public DriverBean getItem(int position) {
            return driverBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A new row view gets a holder that is bound to it and stored in its tag. A recycled
            // view reuses that holder, so the view lookups happen once per row view.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_driver, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            DriverBean driverBean = getItem(position);
            viewHolder.setData(driverBean);
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.imageView_headUrl)
            RoundedImageView imageViewHeadUrl;
            @BindView(R.id.textView_name)
            TextView textViewName;
            @BindView(R.id.textView_yearEmployment)
            TextView textViewYearEmployment;
            @BindView(R.id.textView_score)
            TextView textViewScore;
            @BindView(R.id.textView_scopeBusiness)
            TextView textViewScopeBusiness;
            @BindView(R.id.textView_isMachine)
            TextView textViewIsMachine;
            @BindView(R.id.textView_juli)
            TextView textViewJuli;
            @BindView(R.id.textView_regionCode)
            TextView textViewRegionCode;

            /**
             * ButterKnife fills the annotated fields above from views inside the row.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            void setData(DriverBean driverBean) {
                Picasso.get().load(UrlUtil.getImageUrl(driverBean.getHeadUrl())).into(imageViewHeadUrl);
                textViewName.setText(driverBean.getName());
                // An empty value hides the line and clears its text, so a recycled row does not
                // keep an earlier driver's years. A value of "5" becomes "从业5年".
                if (TextUtils.isEmpty(driverBean.getYearEmployment())) {
                    textViewYearEmployment.setVisibility(View.GONE);
                    textViewYearEmployment.setText(null);
                } else {
                    textViewYearEmployment.setVisibility(View.VISIBLE);
                    textViewYearEmployment.setText("从业" + driverBean.getYearEmployment() + "年");
                }
                textViewScore.setText(ParameterUtil.formatDouble(driverBean.getScore(), null, "分"));
                textViewScopeBusiness.setText(driverBean.getScopeBusinessDictText());
                textViewIsMachine.setText(driverBean.getIsMachine_dictText());
                textViewJuli.setText(driverBean.getJuli() + "公里");
                textViewRegionCode.setText(driverBean.getRegionName());
            }
        }
    }

    /**
     * 筛选项的点击事件
     */
    private class OnFilterClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.textView_clear:
                    // Clear acts on the checked tab. For business scope it empties the sub-item
                    // grid; for the others it selects index 0, which for work years is the
                    // inserted "不限" entry. Nothing is sent to the request bean until confirm.
                    switch (radioGroup.getCheckedRadioButtonId()) {
                        case R.id.radioButton_scopeBusiness:
                            tagFlowLayoutScopeBusiness.getAdapter().clearSelected();
                            break;
                        default:
                            filterTagAdapter.setSelectedList(0);
                            break;
                    }
                    break;
                case R.id.textView_confirm:
                    // Index 0 is the fallback when nothing is selected.
                    int selectedPos = 0;
                    switch (radioGroup.getCheckedRadioButtonId()) {
                        case R.id.radioButton_scopeBusiness:
                            // The checked category supplies the sub-item list. The chosen index
                            // then picks both the id sent to the request bean and the name shown
                            // on the tab.
                            RadioButton radioButtons = radioGroupScopeBusiness.findViewById(radioGroupScopeBusiness.getCheckedRadioButtonId());
                            ScopeBusinessBean scopeBusinessBean = (ScopeBusinessBean) radioButtons.getTag();

                            Set<Integer> selectedList = tagFlowLayoutScopeBusiness.getSelectedList();
                            // Only the first chosen sub-item is used. With none chosen, the filter
                            // is removed and the tab gets its default label back.
                            if (selectedList.iterator().hasNext()) {
                                selectedPos = selectedList.iterator().next();
                                getDriverListRequestBean.setScopeBusiness(scopeBusinessBean.getSysDictBusinesses().get(selectedPos).getId());
                                radioButtonScopeBusiness.setText(scopeBusinessBean.getSysDictBusinesses().get(selectedPos).getName());
                            } else {
                                getDriverListRequestBean.setScopeBusiness(null);
                                radioButtonScopeBusiness.setText("业务范围");
                            }
                            break;
                        default:
                            // With nothing chosen, index 0 is used, so work years falls back to
                            // its "不限" entry.
                            Set<Integer> selectedList1 = tagFlowLayout.getSelectedList();
                            if (selectedList1.iterator().hasNext()) {
                                selectedPos = selectedList1.iterator().next();
                            }
                            FilterItemBean filterItemBean = filterTagAdapter.getItem(selectedPos);
                            switch (radioGroup.getCheckedRadioButtonId()) {
                                case R.id.radioButton_yearEmployment:
                                    getDriverListRequestBean.setYearEmploymentIndex(selectedPos);
                                    getDriverListRequestBean.setYearEmployment(filterItemBean.getValue());
                                    // The tab label shows the item's title, while the grid shows
                                    // its text. The inserted work-years entry shows "不限" in the
                                    // grid but resets the tab to "从业年限".
                                    radioButtonYearEmployment.setText(filterItemBean.getTitle());
                                    break;
                                case R.id.radioButton_isMachine:
                                    getDriverListRequestBean.setIsMachineIndex(selectedPos);
                                    getDriverListRequestBean.setIsMachine(filterItemBean.getValue());
                                    radioButtonIsMachine.setText(filterItemBean.getTitle());
                                    break;
                                case R.id.radioButton_type:
                                    getDriverListRequestBean.setTypeIndex(selectedPos);
                                    getDriverListRequestBean.setType(filterItemBean.getValue());
                                    radioButtonType.setText(filterItemBean.getTitle());
                                    break;
                            }
                            break;
                    }
                    // The panel closes and the list reloads from the first page with the new
                    // filter values.
                    hideFilter();
                    refreshData();
                    break;
            }
        }
    }

    /**
     * Grid adapter for plain options. Each tag shows the option's text, not its title.
     */
    private class MyFilterTagAdapter extends TagAdapter<FilterItemBean> {

        public MyFilterTagAdapter(List<FilterItemBean> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, FilterItemBean filterItemBean) {
            View view = View.inflate(context, R.layout.view_filter_tag, null);
            TextView textView = view.findViewById(R.id.textView_tag);
            textView.setText(filterItemBean.getText());
            return view;
        }
    }

    /**
     * Grid adapter for the sub-items of one business category. Each tag shows the sub-item's name.
     */
    private class MyFilterTagAdapterScopeBusiness extends TagAdapter<ScopeBusinessBean> {

        public MyFilterTagAdapterScopeBusiness(List<ScopeBusinessBean> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, ScopeBusinessBean scopeBusinessBean) {
            View view = View.inflate(context, R.layout.view_filter_tag, null);
            TextView textView = view.findViewById(R.id.textView_tag);
            textView.setText(scopeBusinessBean.getName());
            return view;
        }
    }
}
