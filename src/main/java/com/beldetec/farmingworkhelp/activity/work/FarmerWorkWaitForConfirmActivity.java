/*
 * Shows a farmer one work order awaiting confirmation: the driver's profile, the job details and a
 * fixed map pin at the job's location. Buttons let the farmer chat with or call the driver, cancel
 * the order, or confirm that the driver has arrived. initView reads the WorkIntent passed as the
 * "obj" extra. initData then sends two independent requests keyed by that intent's ids, and each
 * response fills its own views when it returns. The map view exists only once the detail response
 * carries a two-part coordinate, so every lifecycle hook checks it for null first.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.driver.DriverBean;
import com.beldetec.farmingworkhelp.http.bean.work.WorkBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.driver.GetDriverRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.FarmerConfirmArriveWorkRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.GetWorkDetailRequestBean;
import com.beldetec.farmingworkhelp.intent.WorkIntent;
import com.beldetec.farmingworkhelp.utils.ChatOrCallUtil;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;

import java.util.List;

import retrofit2.Call;

/**
 * 农户端 作业 确认订单页面
 */
public class FarmerWorkWaitForConfirmActivity extends BaseActivity {
    @BindView(R.id.frameLayout_map)
    FrameLayout frameLayoutMap;
    @BindView(R.id.imageView_driver_avatar)
    ImageView imageViewDriverAvatar;
    @BindView(R.id.textView_driver_name)
    TextView textViewDriverName;
    @BindView(R.id.textView_driver_score)
    TextView textViewDriverScore;
    @BindView(R.id.textView_driver_phone)
    TextView textViewDriverPhone;
    @BindView(R.id.textView_name)
    TextView textViewName;
    @BindView(R.id.textView_type)
    TextView textViewType;
    @BindView(R.id.textView_varieties)
    TextView textViewVarieties;
    @BindView(R.id.textView_time)
    TextView textViewTime;
    @BindView(R.id.textView_detailsAddress)
    TextView textViewDetailsAddress;
    @BindView(R.id.textView_confirm)
    TextView textViewConfirm;
    /**
     * Set from the intent in initView; initData and the click handler read its ids, so both depend
     * on initView having run first.
     */
    private WorkIntent workIntent = null;
    /**
     * Stays null until the driver request returns a record, which is why chat and call check it
     * before use.
     */
    private DriverBean driverBean = null;
    /**
     * Built in code and added to frameLayoutMap rather than taken from the layout, and only when
     * the work detail has a two-part coordinate; null before that and after onDestroy.
     */
    private MapView mapView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume to the map so it follows the page's lifecycle; skipped while no map has
        // been built yet.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Destroyed and then cleared, so a later lifecycle call cannot reach a released map.
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_farmer_work_wait_for_confirm;
    }

    @Override
    public void initView() {
        setTitle("确认订单");
        workIntent = (WorkIntent) getIntent().getSerializableExtra("obj");
        // The confirm button shows only when the arrive status is exactly the string "0"; a null
        // status or any other value, for example "1", hides it.
        if (TextUtils.equals("0", workIntent.getTaskOrderArriveStatus())) {
            textViewConfirm.setVisibility(View.VISIBLE);
        } else {
            textViewConfirm.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public void initData() {
        // Looks up the driver by the order's driver id; only the first record is used, and a null
        // or empty list leaves driverBean and the driver views unchanged.
        GetDriverRequestBean driverRequestBean = new GetDriverRequestBean();
        driverRequestBean.setId(workIntent.getDriverId());
        RetrofitClient.getInstance().GetDriver(context, new HttpRequest<>(driverRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<DriverBean>>>() {

            @Override
            public void onResponse(Call<HttpResult<RecordsBean<DriverBean>>> call, HttpResult<RecordsBean<DriverBean>> httpResult) {
                List<DriverBean> records = httpResult.getResult().getRecords();
                if (records != null && !records.isEmpty()) {
                    driverBean = records.get(0);
                    Picasso.get().load(UrlUtil.getImageUrl(driverBean.getHeadUrl())).into(imageViewDriverAvatar);
                    textViewDriverName.setText(driverBean.getName());
                    // The score is passed through the shared formatter rather than shown with
                    // plain string conversion.
                    textViewDriverScore.setText(ParameterUtil.formatDouble(driverBean.getScore()));
                    textViewDriverPhone.setText(driverBean.getPhone());
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<DriverBean>>> call, HttpResult<RecordsBean<DriverBean>> httpResult, Throwable t) {
                return false;
            }
        });
        // The detail request is sent without waiting for the driver request, so the two groups of
        // views may fill in either order.
        GetWorkDetailRequestBean getWorkDetailRequestBean = new GetWorkDetailRequestBean();
        getWorkDetailRequestBean.setId(workIntent.getId());
        RetrofitClient.getInstance().GetWorkDetail(context, new HttpRequest<>(getWorkDetailRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<WorkBean>>>() {

            @Override
            public void onResponse(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> httpResult) {
                List<WorkBean> records = httpResult.getResult().getRecords();
                if (records != null && !records.isEmpty()) {
                    WorkBean workBean = records.get(0);
                    textViewName.setText(workBean.getName());
                    textViewType.setText(workBean.getType_dictText());
                    textViewVarieties.setText(workBean.getVarieties());
                    textViewTime.setText(workBean.getTime());
                    textViewDetailsAddress.setText(workBean.getRegionNameAll() + " " + workBean.getDetailsAddress());
                    // Expects the coordinate as longitude then latitude; any part count other than
                    // two skips the map entirely. For example, parts {"120.1", "30.2"} become
                    // LatLng(30.2, 120.1), because LatLng takes latitude first.
                    String[] longLat = ParameterUtil.formatStringWithSymbol(workBean.getLongLat());
                    if (longLat.length == 2) {
                        MapStatus.Builder builder = new MapStatus.Builder();
                        LatLng point = new LatLng(Double.parseDouble(longLat[1]), Double.parseDouble(longLat[0]));
                        builder.target(point);
                        builder.zoom(16.0f);
                        // Every control and gesture is turned off, so the map acts as a fixed
                        // preview centred on the job point at zoom 16.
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
                        // Applies the same centre and zoom again, this time on the live map
                        // object.
                        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                        BitmapDescriptor icon = BitmapDescriptorFactory
                                .fromResource(R.drawable.ic_map_marka);
                        // A single marker with the app's pin icon marks the job location at the
                        // map centre.
                        Marker marker = (Marker) (baiduMap.addOverlay(new MarkerOptions()
                                .position(point)
                                .icon(icon)));
                    }
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> httpResult, Throwable t) {
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from request 30600 closes this page.
        if (requestCode == 30600 && resultCode == RESULT_OK) {
            finish();
        }
        // Request 17815 is the cancel screen started from the click handler; if it reports
        // RESULT_OK, this page closes as well.
        if (requestCode == 17815 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * A single handler serves the four clickable views, which it tells apart by view id.
     */
    @OnClick({R.id.imageView_driver_chat, R.id.imageView_driver_call, R.id.textView_cancel, R.id.textView_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_driver_chat:
                // Ignored until the driver request has returned a record.
                if (driverBean != null) {
                    ChatOrCallUtil.chat(context, driverBean);
                }
                break;
            case R.id.imageView_driver_call:
                if (driverBean != null) {
                    ChatOrCallUtil.call(context, driverBean);
                }
                break;
            case R.id.textView_cancel: {
                // Passes the whole WorkIntent on to the cancel screen under request code 17815.
                goActivityForResult(FarmerWorkCancelActivity.class, 17815, workIntent);
            }
            break;
            case R.id.textView_confirm: {
                FarmerConfirmArriveWorkRequestBean farmerConfirmArriveWorkRequestBean = new FarmerConfirmArriveWorkRequestBean();
                // Confirmation is keyed by the driver order id, not by the work id used for the
                // detail request.
                farmerConfirmArriveWorkRequestBean.setId(workIntent.getDriverOrderId());
                RetrofitClient.getInstance().FarmerConfirmArriveWork(context, new HttpRequest<>(farmerConfirmArriveWorkRequestBean), new OnHttpResultListener<HttpResult<Object>>() {

                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> httpResult) {
                        // On success the page closes at once; the failure handler here does not
                        // close it.
                        Toast.makeText(context, "确认成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> httpResult, Throwable t) {
                        return false;
                    }
                });
            }
            break;
        }
    }
}
