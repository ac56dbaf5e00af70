/*
 * Shows an order that is awaiting confirmation. It reads the order passed in under the extra key
 * obj, requests its details by task id and stored user id, and fills the text views from the first
 * record returned. When the record's coordinate splits into two parts, it adds a fixed map with a
 * marker at that point. The map view is created only in that case, so the lifecycle callbacks
 * forward to it only when it exists. Chat and call act on the loaded record and do nothing before
 * it arrives.
 */
package com.beldetec.farmingworkhelp.activity.work;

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
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.work.WorkBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.work.GetWorkOrderDetailRequestBean;
import com.beldetec.farmingworkhelp.intent.WorkOrderIntent;
import com.beldetec.farmingworkhelp.utils.ChatOrCallUtil;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;

import java.util.List;

import retrofit2.Call;

//待确认
public class WorkWaitForConfirmActivity extends BaseActivity {
    /**
     * Holds the map view added in code after a reply with usable coordinates; it stays empty if
     * there is none.
     */
    @BindView(R.id.frameLayout_map)
    FrameLayout frameLayoutMap;
    @BindView(R.id.textView_contacts)
    TextView textViewContacts;
    @BindView(R.id.textView_phone)
    TextView textViewPhone;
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

    /**
     * Taken from the launching intent in initData; only its task id is used here, as the key of
     * the detail request.
     */
    private WorkOrderIntent workOrderIntent = null;
    /**
     * Stays null until a reply with at least one record arrives, which is what the click handler
     * checks.
     */
    private WorkBean workBean = null;

    /**
     * The map view added once the details arrive, or null before that.
     */
    private MapView mapView = null;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is forwarded before the detail reply has created the map.
        if (mapView != null) mapView.onResume();
    }

    @Override
    protected void onPause() {
        if (mapView != null) mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed and the reference cleared ahead of the activity's own teardown.
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        setTitle("订单详情");
    }

    @Override
    public void initData() {
        // The launcher must supply a WorkOrderIntent under the key obj, because its task id is
        // read right away.
        workOrderIntent = (WorkOrderIntent) getIntent().getSerializableExtra(
                "obj");

        GetWorkOrderDetailRequestBean bean = new GetWorkOrderDetailRequestBean();
        bean.setId(workOrderIntent.getTaskId());
        bean.setUserId(SharedPreferencesUtil.getUserId());

        RetrofitClient.getInstance().GetWorkOrderDetail(context, new HttpRequest<>(bean), new OnHttpResultListener<HttpResult<RecordsBean<WorkBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> response) {
                HttpResult<RecordsBean<WorkBean>> body = response;
                List<WorkBean> records = body.getResult().getRecords();
                // With no records, every field stays blank and chat and call stay inactive.
                if(records == null || records.isEmpty()) return;

                // Only the first record is displayed.
                workBean = records.get(0);
                textViewContacts.setText(workBean.getContacts());
                textViewPhone.setText(workBean.getPhone());
                textViewName.setText(workBean.getName());
                textViewType.setText(workBean.getType_dictText());
                textViewVarieties.setText(workBean.getVarieties());
                textViewTime.setText(workBean.getTime());

                textViewDetailsAddress.setText(workBean.getRegionNameAll() + " " + workBean.getDetailsAddress());

                //初始化经纬度
                String[] longLat = ParameterUtil.formatStringWithSymbol(workBean.getLongLat());
                // The text fields are filled before this check, so a coordinate that is not
                // exactly two parts only drops the map.
                if(longLat.length != 2) return;

                //标注地图
                MapStatus.Builder builder = new MapStatus.Builder();
                // The first part is treated as longitude and the second as latitude: ["120.1",
                // "30.2"] gives LatLng(30.2, 120.1).
                LatLng mapLatLng = new LatLng(Double.parseDouble(longLat[1]),Double.parseDouble(longLat[0]));
                builder.target(mapLatLng);
                builder.zoom(16.0f);

                // With all controls and gestures disabled, the map cannot be moved from the
                // zoom-16 view centred on the order.
                BaiduMapOptions options = new BaiduMapOptions()
                        .mapStatus(builder.build())
                        .compassEnabled(false)
                        .scaleControlEnabled(false)
                        .zoomControlsEnabled(false)
                        .zoomGesturesEnabled(false)
                        .scrollGesturesEnabled(false)
                        .overlookingGesturesEnabled(false)
                        .rotateGesturesEnabled(false);

                // The map is built here rather than in the layout, which is why the lifecycle
                // methods check it for null.
                mapView = new MapView(context,options);
                frameLayoutMap.addView(mapView);

                BaiduMap mBaiduMap = mapView.getMap();
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                BitmapDescriptor marker = BitmapDescriptorFactory
                        .fromResource(R.drawable.ic_map_marka);
                OverlayOptions option = new MarkerOptions()
                        .position(mapLatLng)
                        .icon(marker);

                // The marker is placed on the map's centre point.
                Marker moverlay = (Marker) mBaiduMap.addOverlay(option);
            }

            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> response, Throwable throwable) {
                return false;
            }
        });
    }

    @Override
    public int getContentId() {
        return R.layout.activity_work_wait_for_confirm;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;//白色背景，黑色状态栏
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    /**
     * Only chat and call are handled here; this screen has no cancel or go action.
     */
    @OnClick({R.id.imageView_chat, R.id.imageView_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_chat:
                if(workBean != null)
                    ChatOrCallUtil.chat(context,workBean);
                break;
            case R.id.imageView_call:
                if(workBean != null)
                    ChatOrCallUtil.call(context,workBean);
                break;
        }
    }
}
