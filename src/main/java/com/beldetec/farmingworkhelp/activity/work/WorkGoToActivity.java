/*
 * Guides the worker to a farmer's location for a work order. It loads the order details and shows
 * name, address, contact and phone, plus a static map centred on the point with a marker when the
 * order carries a two-part coordinate. The MapView is built in code only after the detail response
 * arrives, so the lifecycle overrides forward to it only once it exists. The loaded WorkBean is
 * kept in a field and backs the navigate, chat and call buttons, which do nothing until it is set.
 * Cancelling opens WorkCancelActivity for a result and closes this screen when that screen reports
 * success; marking arrival posts to the server and moves on to WorkWaitForConfirmActivity.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.dialog.NavigationDialogFragment;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.work.WorkBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.work.ArriveWorkRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.GetWorkOrderDetailRequestBean;
import com.beldetec.farmingworkhelp.intent.WorkOrderIntent;
import com.beldetec.farmingworkhelp.utils.ChatOrCallUtil;
import com.beldetec.farmingworkhelp.utils.NavigateUtil;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;

import java.util.List;

import retrofit2.Call;

/**
 * 前往农户地点 Activity
 */
public class WorkGoToActivity extends BaseActivity {

    @BindView(R.id.frameLayout_map)
    FrameLayout frameLayoutMap;
    @BindView(R.id.textView_name)
    TextView textViewName;
    @BindView(R.id.textView_detailsAddress)
    TextView textViewDetailsAddress;
    @BindView(R.id.textView_contacts)
    TextView textViewContacts;
    @BindView(R.id.textView_phone)
    TextView textViewPhone;

    private WorkOrderIntent workOrderIntent = null;
    /**
     * Null until the detail request returns at least one record; every action that needs the
     * farmer's data checks it first.
     */
    private WorkBean workBean = null;
    /**
     * Created and attached to frameLayoutMap inside the detail callback, so it stays null when the
     * order has no usable coordinate.
     */
    private MapView mapView = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // mapView is null until the details load with a valid coordinate, hence this check here
        // and in onPause.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The map is torn down before the activity's own destroy, and the field is cleared so the
        // other lifecycle checks see no map.
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroy();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_work_go_to;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public void initView() {
        setTitle("前往农户地点");
    }

    @Override
    public void initData() {
        workOrderIntent = (WorkOrderIntent) getIntent().getSerializableExtra("obj");

        //获取工单信息
        GetWorkOrderDetailRequestBean getWorkOrderDetailRequestBean = new GetWorkOrderDetailRequestBean();
        // The lookup is keyed by the task id, together with the stored user id.
        getWorkOrderDetailRequestBean.setId(workOrderIntent.getTaskId());
        getWorkOrderDetailRequestBean.setUserId(SharedPreferencesUtil.getUserId());

        RetrofitClient.getInstance().GetWorkOrderDetail(context, new HttpRequest<>(getWorkOrderDetailRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<WorkBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> httpResult) {
                List<WorkBean> recordBeanList = httpResult.getResult().getRecords();

                if (recordBeanList != null && !recordBeanList.isEmpty()) {
                    workBean = recordBeanList.get(0);

                    textViewName.setText(workBean.getName());
                    // Region name and detailed address are joined with one space.
                    textViewDetailsAddress.setText(workBean.getRegionNameAll() + " " + workBean.getDetailsAddress());
                    textViewContacts.setText(workBean.getContacts());
                    textViewPhone.setText(workBean.getPhone());

                    // The stored coordinate lists longitude first: for parts "116.40" and "39.91",
                    // the LatLng below gets latitude 39.91 and longitude 116.40. Anything other
                    // than exactly two parts skips the map, and a non-numeric part makes
                    // parseDouble throw NumberFormatException.
                    String[] longLatArray = ParameterUtil.formatStringWithSymbol(workBean.getLongLat());
                    if (longLatArray.length == 2) {
                        //设置地图
                        MapStatus.Builder builder = new MapStatus.Builder();
                        LatLng latLng = new LatLng(Double.parseDouble(longLatArray[1]), Double.parseDouble(longLatArray[0]));
                        builder.target(latLng).zoom(16.0f);

                        // Every gesture and control is turned off, so the map is a fixed preview
                        // at zoom 16 rather than an interactive map.
                        BaiduMapOptions baiduMapOptions = new BaiduMapOptions()
                                .mapStatus(builder.build())
                                .compassEnabled(false)
                                .scaleControlEnabled(false)
                                .zoomControlsEnabled(false)
                                .zoomGesturesEnabled(false)
                                .scrollGesturesEnabled(false)
                                .overlookingGesturesEnabled(false)
                                .rotateGesturesEnabled(false);

                        mapView = new MapView(context, baiduMapOptions);
                        frameLayoutMap.addView(mapView);
                        BaiduMap baiduMap = mapView.getMap();
                        // The same status built above is applied again on the BaiduMap once the
                        // view is attached.
                        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                        //创建BitmapDescriptor对象
                        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marka);

                        //创建MarkerOptions对象
                        MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(bitmapDescriptor);

                        //添加Marker覆盖物
                        baiduMap.addOverlay(markerOptions);
                    }
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> httpResult, Throwable t) {
                return false;
            }
        });
    }

    @OnClick({R.id.textView_navigate, R.id.imageView_chat, R.id.imageView_call, R.id.textView_cancel, R.id.textView_arrived})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_navigate:
                //导航
                NavigationDialogFragment navigationDialogFragment = new NavigationDialogFragment();

                navigationDialogFragment.setOnNavigationClickListener(new NavigationDialogFragment.OnNavigationClickListener() {
                    @Override
                    public void onNavigation(String tag) {
                        // Only the tags baidu and gaode start navigation; any other tag, or a
                        // choice made before the details load, does nothing.
                        if (workBean != null) {
                            switch (tag) {
                                case "baidu":
                                    NavigateUtil.navigateBaidu(context, workBean);
                                    break;
                                case "gaode":
                                    NavigateUtil.navigateGaode(context, workBean);
                                    break;
                            }
                        }
                    }
                });
                navigationDialogFragment.show(getSupportFragmentManager(), "navigateDialog");
                break;
            case R.id.imageView_chat:
                if (workBean != null) {
                    ChatOrCallUtil.chat(context, workBean);
                }
                break;
            case R.id.imageView_call:
                if (workBean != null) {
                    ChatOrCallUtil.call(context, workBean);
                }
                break;
            case R.id.textView_cancel:
                // Request code 30600 ties this launch to the check in onActivityResult.
                goActivityForResult(WorkCancelActivity.class, 30600, workOrderIntent);
                break;
            case R.id.textView_arrived:
                //到达地点
                ArriveWorkRequestBean arriveWorkRequestBean = new ArriveWorkRequestBean();
                // Arrival is reported by the order id, while the details were fetched by the task
                // id.
                arriveWorkRequestBean.setId(workOrderIntent.getId());

                RetrofitClient.getInstance().ArriveWork(context, new HttpRequest<>(arriveWorkRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> httpResult) {
                        // The same WorkOrderIntent is passed on, and this screen finishes so going
                        // back skips it.
                        goActivity(WorkWaitForConfirmActivity.class, workOrderIntent);
                        finish();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> httpResult, Throwable t) {
                        return false;
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Closes this screen only when the cancel screen returns RESULT_OK; any other result keeps
        // it open.
        if (requestCode == 30600 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
