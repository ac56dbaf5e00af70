/*
 * Home tab that shows a looping banner, a rotating news headline, and two short lists of nearby
 * work orders and drivers, and sends taps on its entries to other screens. initData starts the
 * banner and news requests at once, then asks for location permission. Only when a location fix
 * arrives does it request work orders and drivers around that point, filling MyAdapterWork and
 * MyAdapterDriver. Both adapters are created on their first response, and each later response
 * replaces their contents. The city label mirrors SharedPreferencesUtil.getRegionName, and
 * refreshCity reloads everything when the region changes.
 */
package com.beldetec.farmingworkhelp.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseApplication;
import com.beldetec.farmingworkhelp.BaseRefreshFragment;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.activity.MainActivity;
import com.beldetec.farmingworkhelp.activity.common.CityChooseActivity;
import com.beldetec.farmingworkhelp.activity.driver.DriverDetailActivity;
import com.beldetec.farmingworkhelp.activity.driver.DriverJoinActivity;
import com.beldetec.farmingworkhelp.activity.driver.DriverJoinCheckPassActivity;
import com.beldetec.farmingworkhelp.activity.driver.DriverJoinCheckRejectActivity;
import com.beldetec.farmingworkhelp.activity.driver.DriverJoinCheckingActivity;
import com.beldetec.farmingworkhelp.activity.driver.FindDriverActivity;
import com.beldetec.farmingworkhelp.activity.farmer.FarmerJoinActivity;
import com.beldetec.farmingworkhelp.activity.farmer.FarmerJoinCheckPassActivity;
import com.beldetec.farmingworkhelp.activity.farmer.FarmerJoinCheckRejectActivity;
import com.beldetec.farmingworkhelp.activity.farmer.FarmerJoinCheckingActivity;
import com.beldetec.farmingworkhelp.activity.machine.FindMachineActivity;
import com.beldetec.farmingworkhelp.activity.news.FindNewsActivity;
import com.beldetec.farmingworkhelp.activity.news.NewsDetailActivity;
import com.beldetec.farmingworkhelp.activity.repair.FindRepairActivity;
import com.beldetec.farmingworkhelp.activity.store.StoreActivity;
import com.beldetec.farmingworkhelp.activity.subsidy.FindSubsidyActivity;
import com.beldetec.farmingworkhelp.activity.used.FindUsedActivity;
import com.beldetec.farmingworkhelp.activity.user.LoginActivity;
import com.beldetec.farmingworkhelp.activity.work.WorkDetailActivity;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.BannerListBean;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.driver.DriverBean;
import com.beldetec.farmingworkhelp.http.bean.farmer.FarmerBean;
import com.beldetec.farmingworkhelp.http.bean.news.NewsBean;
import com.beldetec.farmingworkhelp.http.bean.work.WorkBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.common.GetBannerListRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.driver.GetDriverListRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.news.GetNewsListRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.GetWorkListRequestBean;
import com.beldetec.farmingworkhelp.intent.DriverIntent;
import com.beldetec.farmingworkhelp.intent.FarmerIntent;
import com.beldetec.farmingworkhelp.intent.NewsIntent;
import com.beldetec.farmingworkhelp.intent.WorkIntent;
import com.beldetec.farmingworkhelp.utils.IFragmentRefresh;
import com.beldetec.farmingworkhelp.utils.ImageHolderBanner;
import com.beldetec.farmingworkhelp.utils.MPermissionUtil;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;
import com.beldetec.farmingworkhelp.view.CustomTextSwitcher;
import com.beldetec.farmingworkhelp.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class HomeFragment extends BaseRefreshFragment implements IFragmentRefresh {

    /**
     * The argument Bundle stays empty; nothing in this class reads arguments back.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * ButterKnife fills these fields from the fragment's layout, and they stay null until binding
     * has run. initView and every network callback below need that binding to have happened first.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.textView_city)
    TextView textViewCity;
    @BindView(R.id.relativeLayout_banner)
    RelativeLayout relativeLayoutBanner;
    @BindView(R.id.linearLayout_find_work)
    LinearLayout linearLayoutFindWork;
    @BindView(R.id.textView_find_work_title)
    TextView textViewFindWorkTitle;
    @BindView(R.id.view_find_work_title)
    View viewFindWorkTitle;
    @BindView(R.id.linearLayout_find_driver)
    LinearLayout linearLayoutFindDriver;
    @BindView(R.id.textView_find_driver_title)
    TextView textViewFindDriverTitle;
    @BindView(R.id.view_find_driver_title)
    View viewFindDriverTitle;
    @BindView(R.id.listView_work)
    MyListView listViewWork;
    @BindView(R.id.listView_driver)
    MyListView listViewDriver;
    @BindView(R.id.customTextSwitcher)
    CustomTextSwitcher customTextSwitcher;

    /**
     * Created in initView rather than bound from the layout. The banner callback in initData calls
     * setPages on it, so initView has to run before that response arrives.
     */
    private ConvenientBanner<BannerListBean> convenientBanner = null;
    /**
     * Both adapters stay null until the first work or driver response. The item click listeners
     * dereference them, but a click needs a row, and rows only exist once an adapter has been set.
     */
    private MyAdapterWork adapterWork = null;
    private MyAdapterDriver adapterDriver = null;

    @Override
    public int getContentId() {
        return R.layout.fragment_home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        checkRole();
    }

    @Override
    public void initView() {
        // A swipe reaches onRefresh, which goes through refreshData to initData(false) after
        // turning the spinner on.
        swipeRefreshLayout.setOnRefreshListener(this);
        listViewWork.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WorkIntent intent = new WorkIntent();
                // ListView positions match indices in the adapter's list one to one, so getItem
                // returns the clicked work order, whose id travels to WorkDetailActivity in a
                // WorkIntent. getItemId is always 0, so the id parameter is not used.
                intent.setId(adapterWork.getItem(position).getId());
                goActivity(WorkDetailActivity.class, intent);
            }
        });
        listViewDriver.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DriverIntent intent = new DriverIntent();
                // Same position lookup as the work list, feeding DriverDetailActivity through a
                // DriverIntent.
                intent.setId(adapterDriver.getItem(position).getId());
                goActivity(DriverDetailActivity.class, intent);
            }
        });

        //轮播
        convenientBanner = new ConvenientBanner<>(context);
        convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // With looping on, moving past the last banner page wraps to the first, and startTurning
        // later keeps it cycling.
        convenientBanner.setCanLoop(true);
        convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Index 0 puts the banner first among the container's children, so any sibling views from
        // the layout are drawn after it, on top where they overlap.
        relativeLayoutBanner.addView(convenientBanner, 0);
    }

    /**
     * Showing a hidden fragment does not call onResume, so the city label is re-read here. The
     * lists reload only when another tab changed the region meanwhile (the label still shows the
     * region they were loaded for).
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Example: the label still shows the region the lists were loaded for, but another tab
            // stored a different name. TextUtils.equals returns false, so refreshCity(true)
            // rewrites the label and reloads. When the two match, only the label is rewritten.
            refreshCity(!TextUtils.equals(textViewCity.getText(), SharedPreferencesUtil.getRegionName()));
            checkRole();
        }
    }

    @Override
    public void refreshData() {
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        // Unlike refreshData, this hides the spinner before loading. Both paths send the same
        // requests: initData never reads isMore, and both list callbacks pass false to their
        // adapters, so a "more" load replaces the lists instead of appending to them.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(boolean isMore) {
        // Passing false only rewrites the city label. Passing true here would call refreshData,
        // which calls initData again without end.
        refreshCity(false);
        //获取banner
        GetBannerListRequestBean requestBean = new GetBannerListRequestBean();
        requestBean.setType(1);
        RetrofitClient.getInstance().GetBannerList(context, new HttpRequest<>(requestBean), new OnHttpResultListener<HttpResult<List<BannerListBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<BannerListBean>>> call, HttpResult<List<BannerListBean>> responseBean) {
                List<BannerListBean> bannerListBeans = responseBean.getResult();
                convenientBanner.setPages(new CBViewHolderCreator<ImageHolderBanner>() {
                    @Override
                    public ImageHolderBanner createHolder() {
                        return new ImageHolderBanner();
                    }
                }, bannerListBeans);
                // Pages change every 3000 ms. Each reload calls setPages and startTurning again on
                // the same banner object rather than building a new one.
                convenientBanner.startTurning(3000);
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<BannerListBean>>> call, HttpResult<List<BannerListBean>> responseBean, Throwable t) {
                return false;
            }
        });
        //获取推荐新闻列表
        GetNewsListRequestBean newsRequestBean = new GetNewsListRequestBean();
        // At most five headlines are requested for the switcher.
        newsRequestBean.setPageSize(5);
        RetrofitClient.getInstance().GetNewsList(context, new HttpRequest<>(newsRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<NewsBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<RecordsBean<NewsBean>>> call, HttpResult<RecordsBean<NewsBean>> responseBean) {
                List<NewsBean> newsBeans = responseBean.getResult().getRecords();
                // The switcher rotates the bound headlines every 5000 ms with the given in and out
                // animations. onViewClicked later asks it for the headline on screen, so a tap on
                // the news row opens whichever one is showing at that moment.
                customTextSwitcher.setInAnimation(R.anim.animation_down_up_in_animation)
                        .setOutAnimation(R.anim.animation_down_up_out_animation)
                        .bindData(newsBeans)
                        .startSwitch(5000);
            }

            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<NewsBean>>> call, HttpResult<RecordsBean<NewsBean>> responseBean, Throwable t) {
                return false;
            }
        });
        //获取工作列表
        MPermissionUtil.requestPermissionsResult(this, 0
                , new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}
                , new MPermissionUtil.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // Location starts only after permission is granted, and both nearby lists
                        // are requested from inside onLocation. Without permission or a fix, the
                        // lists keep what they showed before, or stay empty on the first load.
                        baseApplication.startLocation(new BaseApplication.OnLocationResultListener() {
                            @Override
                            public void onCity(String city) {
                            }

                            @Override
                            public void onLocation(LatLng latLng) {
                                GetWorkListRequestBean requestBean = new GetWorkListRequestBean();
                                // At most three work orders are requested, the same count as the
                                // driver request below.
                                requestBean.setPageSize(3);
                                // Longitude comes first: a fix at latitude 45.75, longitude 126.63
                                // is sent as "126.63,45.75".
                                requestBean.setLongLat(latLng.longitude + "," + latLng.latitude);
                                // Only the role string "operator" sets display to 0; every other
                                // role, an empty one included, leaves it null. The driver request
                                // below does the same for "peasant".
                                requestBean.setDisplay(TextUtils.equals("operator", SharedPreferencesUtil.getUserRole()) ? 0 : null);
                                RetrofitClient.getInstance().GetWorkList(context, new HttpRequest<>(requestBean), new OnHttpResultListener<HttpResult<RecordsBean<WorkBean>>>() {
                                    @Override
                                    public void onResponse(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> responseBean) {
                                        // Only this request, the location error and a denied
                                        // permission clear the spinner that refreshData turned on.
                                        // The banner, news and driver responses leave it alone.
                                        swipeRefreshLayout.setRefreshing(false);
                                        List<WorkBean> farmingTaskBeans = responseBean.getResult().getRecords();
                                        // The first response creates the adapter and attaches it
                                        // to the ListView. Later responses keep that adapter and
                                        // pass false, so its list is replaced rather than
                                        // extended, and a reload shows only the latest page
                                        // instead of stacking pages.
                                        if (adapterWork == null) {
                                            adapterWork = new MyAdapterWork(farmingTaskBeans);
                                            listViewWork.setAdapter(adapterWork);
                                        } else {
                                            adapterWork.setFarmingTaskBeans(farmingTaskBeans, false);
                                        }
                                    }

                                    @Override
                                    public boolean onFailure(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> responseBean, Throwable t) {
                                        swipeRefreshLayout.setRefreshing(false);
                                        return false;
                                    }
                                });
                                //获取驾手推荐
                                GetDriverListRequestBean driverRequestBean = new GetDriverListRequestBean();
                                // Sent from the same location callback right after the work
                                // request, without waiting for it, so the two list responses can
                                // arrive in either order.
                                driverRequestBean.setPageSize(3);
                                driverRequestBean.setLongLat(latLng.longitude + "," + latLng.latitude);
                                driverRequestBean.setDisplay(TextUtils.equals("peasant", SharedPreferencesUtil.getUserRole()) ? 0 : null);
                                RetrofitClient.getInstance().GetDriverList(context, new HttpRequest<>(driverRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<DriverBean>>>() {
                                    @Override
                                    public void onResponse(Call<HttpResult<RecordsBean<DriverBean>>> call, HttpResult<RecordsBean<DriverBean>> responseBean) {
                                        List<DriverBean> driverBeans = responseBean.getResult().getRecords();
                                        // Same create-once, replace-afterwards pattern as the work
                                        // adapter.
                                        if (adapterDriver == null) {
                                            adapterDriver = new MyAdapterDriver(driverBeans);
                                            listViewDriver.setAdapter(adapterDriver);
                                        } else {
                                            adapterDriver.setDriverBeans(driverBeans, false);
                                        }
                                    }

                                    @Override
                                    public boolean onFailure(Call<HttpResult<RecordsBean<DriverBean>>> call, HttpResult<RecordsBean<DriverBean>> responseBean, Throwable t) {
                                        return false;
                                    }
                                });
                            }

                            @Override
                            public void onAddress(String address) {
                            }


                            @Override
                            public void onError() {
                                // A failed location attempt ends the refresh and shows an alert
                                // saying the current location could not be obtained, with one
                                // confirm button. Nothing is retried automatically.
                                swipeRefreshLayout.setRefreshing(false);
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
                        // Without permission only the spinner is cleared; no location or list
                        // request is made.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });

    }

    private void checkRole() {

    }

    @Override
    public void refreshCity(boolean isRefreshData) {
        // Callers decide whether to reload. initData passes false, the city picker result passes
        // true, and onHiddenChanged passes whether the stored region differs from the label.
        textViewCity.setText(SharedPreferencesUtil.getRegionName());
        if (isRefreshData) {
            refreshData();
        }
    }

    /**
     * ButterKnife sends clicks on any of these fourteen ids to onViewClicked, and each id has its
     * own case in the switch below.
     */
    @OnClick({R.id.relativeLayout_find_work_title, R.id.relativeLayout_find_driver_title
            , R.id.textView_city
            , R.id.linearLayout_find_repair, R.id.linearLayout_find_subsidy
            , R.id.linearLayout_find_machine, R.id.linearLayout_find_news
            , R.id.linearLayout_find_used, R.id.linearLayout_find_driver
            , R.id.linearLayout_find_work
            , R.id.linearLayout_store, R.id.linearLayout_news
            , R.id.linearLayout_join_farm, R.id.linearLayout_join_driver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_news:
                //跳转新闻详情
                NewsBean currentNewsBean = customTextSwitcher.getCurrentNewsBean();
                // When getCurrentNewsBean returns null, the tap does nothing.
                if (currentNewsBean != null) {
                    NewsIntent intent = new NewsIntent();
                    intent.setId(currentNewsBean.getId());
                    goActivity(NewsDetailActivity.class, intent);
                }
                break;
            // Request code 4441 has to match the check in onActivityResult. Only a RESULT_OK
            // return from CityChooseActivity then triggers refreshCity(true).
            case R.id.textView_city:
                //修改区域
                goActivityForResult(CityChooseActivity.class, 4441);
                break;
            //找服务商
            case R.id.linearLayout_find_repair:
                //修理服务点
                goActivity(FindRepairActivity.class);
                break;
            case R.id.linearLayout_find_machine:
                goActivity(FindMachineActivity.class);
                break;
            case R.id.linearLayout_find_news:
                goActivity(FindNewsActivity.class);
                break;
            case R.id.linearLayout_find_used:
                //二手农机
                goActivity(FindUsedActivity.class);
                break;
            case R.id.linearLayout_store:
                //农用百货
                goActivity(StoreActivity.class);
                break;
            case R.id.linearLayout_find_subsidy:
                //查询补贴
                goActivity(FindSubsidyActivity.class);
                break;
            //查找农户、驾手
            case R.id.linearLayout_find_driver:
                goActivity(FindDriverActivity.class);
                break;
            case R.id.linearLayout_find_work:
                // This entry opens no activity. It switches MainActivity to the tab of
                // radioButton_find, and does nothing if the fragment is hosted by another
                // activity.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).changeIndex(R.id.radioButton_find);
                }
                break;
            //选择农户、驾手
            case R.id.relativeLayout_find_driver_title:
                // The two title tabs only restyle the titles and swap which list is visible.
                // Neither sends a request, and the hidden list keeps its data.
                onFindDriverClick();
                break;
            case R.id.relativeLayout_find_work_title:
                onfindWorkClick();
                break;

            //加入农户、驾手
            case R.id.linearLayout_join_driver:
                //请先登录
                if (!SharedPreferencesUtil.isLogin()) {
                    // Without a login the user goes to LoginActivity, and return leaves the
                    // handler before any status lookup.
                    goActivity(LoginActivity.class);
                    return;
                }
                // The first record of the returned list picks the screen. A null or empty list
                // opens DriverJoinActivity, status "0" opens DriverJoinCheckPassActivity, and "1"
                // opens DriverJoinCheckRejectActivity with the intent. Any other value, for
                // example "2", opens DriverJoinCheckingActivity.
                RetrofitClient.getInstance().GetDriverJoinStatus(context, new OnHttpResultListener<HttpResult<RecordsBean<DriverBean>>>() {
                    @Override
                    public void onResponse(Call<HttpResult<RecordsBean<DriverBean>>> call, HttpResult<RecordsBean<DriverBean>> responseBean) {
                        List<DriverBean> driverBeanList = responseBean.getResult().getRecords();
                        if (driverBeanList == null || driverBeanList.isEmpty()) {
                            goActivity(DriverJoinActivity.class);
                        } else {
                            DriverBean driverBean = driverBeanList.get(0);
                            DriverIntent intent = new DriverIntent();
                            intent.setId(driverBean.getId());
                            // The intent carries the record's id and opinion but is passed only to
                            // the reject screen; the other screens are opened without it.
                            intent.setOpinion(driverBean.getOpinion());
                            switch (driverBean.getStatus()) {
                                case "0":
                                    goActivity(DriverJoinCheckPassActivity.class);
                                    break;
                                case "1":
                                    goActivity(DriverJoinCheckRejectActivity.class, intent);
                                    break;
                                default:
                                    goActivity(DriverJoinCheckingActivity.class);
                                    break;
                            }
                        }
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<RecordsBean<DriverBean>>> call, HttpResult<RecordsBean<DriverBean>> responseBean, Throwable t) {
                        return false;
                    }
                });
                break;
            case R.id.linearLayout_join_farm:
                //请先登录
                if (!SharedPreferencesUtil.isLogin()) {
                    goActivity(LoginActivity.class);
                    return;
                }
                // Same decision as the driver branch, using the farmer status list and the
                // FarmerJoin screens.
                RetrofitClient.getInstance().GetFarmerJoinStatus(context, new OnHttpResultListener<HttpResult<RecordsBean<FarmerBean>>>() {
                    @Override
                    public void onResponse(Call<HttpResult<RecordsBean<FarmerBean>>> call, HttpResult<RecordsBean<FarmerBean>> responseBean) {
                        List<FarmerBean> farmerBeanList = responseBean.getResult().getRecords();
                        if (farmerBeanList == null || farmerBeanList.isEmpty()) {
                            goActivity(FarmerJoinActivity.class);
                        } else {
                            FarmerBean farmerBean = farmerBeanList.get(0);
                            FarmerIntent intent = new FarmerIntent();
                            intent.setId(farmerBean.getId());
                            intent.setOpinion(farmerBean.getOpinion());
                            switch (farmerBean.getStatus()) {
                                case "0":
                                    goActivity(FarmerJoinCheckPassActivity.class);
                                    break;
                                case "1":
                                    goActivity(FarmerJoinCheckRejectActivity.class, intent);
                                    break;
                                default:
                                    goActivity(FarmerJoinCheckingActivity.class);
                                    break;
                            }
                        }
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<RecordsBean<FarmerBean>>> call, HttpResult<RecordsBean<FarmerBean>> responseBean, Throwable t) {
                        return false;
                    }
                });
                break;
        }
    }

    private void onFindDriverClick() {
        // The selected title gets green_deep text at 18 sp and a green_deep underline; the other
        // gets text_black_333 at 14 sp and a transparent underline. onfindWorkClick applies the
        // mirror image, so any style change has to be made in both.
        textViewFindWorkTitle.setTextColor(getResources().getColor(R.color.text_black_333));
        textViewFindWorkTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textViewFindDriverTitle.setTextColor(getResources().getColor(R.color.green_deep));
        textViewFindDriverTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        viewFindWorkTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
        viewFindDriverTitle.setBackgroundColor(getResources().getColor(R.color.green_deep));
        listViewWork.setVisibility(View.GONE);
        listViewDriver.setVisibility(View.VISIBLE);
    }

    private void onfindWorkClick() {
        textViewFindWorkTitle.setTextColor(getResources().getColor(R.color.green_deep));
        textViewFindWorkTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textViewFindDriverTitle.setTextColor(getResources().getColor(R.color.text_black_333));
        textViewFindDriverTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        viewFindWorkTitle.setBackgroundColor(getResources().getColor(R.color.green_deep));
        viewFindDriverTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
        listViewWork.setVisibility(View.VISIBLE);
        listViewDriver.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4441 is the code the city label uses to open CityChooseActivity. A cancelled pick leaves
        // both the label and the lists as they are.
        if (requestCode == 4441 && resultCode == Activity.RESULT_OK) {
            refreshCity(true);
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
    public void onDestroy() {
        super.onDestroy();
        // Stops the location updates that onPermissionGranted started through baseApplication.
        baseApplication.stopLocation();
    }

    /**
     * An inner rather than static class, because it inflates rows and tag views with the
     * fragment's context.
     */
    public class MyAdapterWork extends BaseAdapter {
        /**
         * May be null when built from a response whose records are null; getCount treats that as
         * an empty list.
         */
        private List<WorkBean> workBeans = null;

        public MyAdapterWork(List<WorkBean> workBeans) {
            this.workBeans = workBeans;
        }

        public List<WorkBean> getWorkBeans() {
            return workBeans;
        }

        /**
         * With isMore false, the list is swapped for a new ArrayList holding a copy of the given
         * items; with true, the items are appended to the current list. Example: 3 rows plus 2 new
         * items give 2 rows for false and 5 for true.
         */
        public void setFarmingTaskBeans(List<WorkBean> farmingTaskBeans, boolean isMore) {
            if (!isMore) {
                this.workBeans = new ArrayList<>();
            }
            this.workBeans.addAll(farmingTaskBeans);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return workBeans == null ? 0 : workBeans.size();
        }

        @Override
        public WorkBean getItem(int position) {
            // Has no bounds or null check; the ListView asks only for positions below getCount.
            return workBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so callers look items up by position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // New rows inflate item_find_work and keep their holder in the view tag. Recycled rows
            // take the holder back from the tag, so ButterKnife binds each row view only once.
            HomeFragment.MyAdapterWork.ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_find_work, null);
                viewHolder = new HomeFragment.MyAdapterWork.ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (HomeFragment.MyAdapterWork.ViewHolder) convertView.getTag();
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

            ViewHolder(View view) {
                // ButterKnife.bind finds HomeFragment$MyAdapterWork$ViewHolder_ViewBinding from
                // this class's name and fills the fields through it.
                ButterKnife.bind(this, view);
            }

            void setData(WorkBean workBean) {
                textViewName.setText(workBean.getName());
                textViewType.setText(workBean.getType_dictText());
                // A price of exactly 0 shows the word for "negotiable" and hides the unit. A null
                // or nonzero price goes to formatDouble with the unit shown. Example: 0.0 shows
                // the text, while 120.0 shows formatDouble's output followed by the unit.
                if (workBean.getPrice() != null && workBean.getPrice() == 0) {
                    textViewPrice.setText("面议");
                    textViewUnit.setVisibility(View.GONE);
                } else {
                    textViewPrice.setText(ParameterUtil.formatDouble(workBean.getPrice()));
                    textViewUnit.setVisibility(View.VISIBLE);
                }
                String[] strings = ParameterUtil.formatStringWithSymbol(workBean.getDemand_dictText());
                // Cleared first because rows are recycled. Without it, a reused row would keep the
                // previous item's tags and add the new ones after them.
                linearLayoutDemand.removeAllViews();
                for (String string : strings) {
                    View demandView = View.inflate(context, R.layout.view_farming_task_tag, null);
                    TextView textView = demandView.findViewById(R.id.textView_tag);
                    textView.setText(string);
                    linearLayoutDemand.addView(demandView);
                }
                // Only the month and day of the creation time are shown.
                textViewTime.setText(ParameterUtil.formatFullDateToMonthDay(workBean.getCreateTime()));
                textViewVarieties.setText(workBean.getVarieties());
                // The area is shown with the unit 亩 appended.
                textViewMeasure.setText(workBean.getMeasure() + "亩");
                // Shows the full region name and the detail address, separated by one space.
                textViewDetailsAddress.setText(workBean.getRegionNameAll() + " " + workBean.getDetailsAddress());
            }
        }
    }

    /**
     * Same structure as MyAdapterWork, for driver rows inflated from item_driver.
     */
    public class MyAdapterDriver extends BaseAdapter {
        private List<DriverBean> driverBeans = null;

        public MyAdapterDriver(List<DriverBean> driverBeans) {
            this.driverBeans = driverBeans;
        }

        public List<DriverBean> getDriverBeans() {
            return driverBeans;
        }

        /**
         * Same replace-or-append rule as setFarmingTaskBeans: false starts a fresh list, and true
         * appends to the current one.
         */
        public void setDriverBeans(List<DriverBean> newDriverBeans, boolean isMore) {
            if (!isMore) {
                this.driverBeans = new ArrayList<>();
            }
            this.driverBeans.addAll(newDriverBeans);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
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
            // Same inflate-once, reuse-by-tag pattern; ViewHolder here resolves to
            // MyAdapterDriver.ViewHolder.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_driver, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.setData(getItem(position));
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

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            void setData(DriverBean driverBean) {
                // Picasso fetches the avatar from the URL that UrlUtil.getImageUrl builds. Loading
                // into an ImageView cancels any earlier request for it, so a recycled row does not
                // end up with the previous driver's picture.
                Picasso.get().load(UrlUtil.getImageUrl(driverBean.getHeadUrl())).into(imageViewHeadUrl);
                textViewName.setText(driverBean.getName());
                // Null or empty years hide the label and clear its text, so a recycled row shows
                // nothing stale. A value of "5" becomes "从业5年", five years in the trade.
                if (TextUtils.isEmpty(driverBean.getYearEmployment())) {
                    textViewYearEmployment.setVisibility(View.GONE);
                    textViewYearEmployment.setText(null);
                } else {
                    textViewYearEmployment.setVisibility(View.VISIBLE);
                    textViewYearEmployment.setText("从业" + driverBean.getYearEmployment() + "年");
                }
                // The score goes through ParameterUtil.formatDouble with the suffix argument "分".
                textViewScore.setText(ParameterUtil.formatDouble(driverBean.getScore(), null, "分"));
                textViewScopeBusiness.setText(driverBean.getScopeBusinessDictText());
                textViewIsMachine.setText(driverBean.getIsMachine_dictText());
                // The distance from getJuli is shown with "公里" (kilometres) appended.
                textViewJuli.setText(driverBean.getJuli() + "公里");
                textViewRegionCode.setText(driverBean.getRegionName());
            }
        }
    }
}
