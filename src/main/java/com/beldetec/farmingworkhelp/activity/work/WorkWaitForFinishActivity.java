/*
 * Shows one work order fetched from the server and lets the user contact the order's owner or go
 * on to submitting work. initData reads the order from the launching intent and requests its
 * details. It then fills the text fields from the first returned record and, when the location
 * splits into two parts, builds a fixed map centered on that point with a marker. The loaded
 * record is held in workBean, which the click handler needs before chat or call can act. The map
 * view is created late, so the lifecycle overrides check it for null, and a successful return from
 * the submit screen closes this one.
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
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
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

/**
 * 待完成订单
 *
 */
public class WorkWaitForFinishActivity extends BaseActivity {

	@BindView(R.id.frameLayout_map)
	FrameLayout			   frameLayoutMap;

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

	@BindView(R.id.textView_measure)
	TextView textViewMeasure;

	@BindView(R.id.textView_price)
	TextView textViewPrice;

	/**
	 * Read from the "obj" extra in initData and passed on unchanged to the submit screen.
	 */
	private WorkOrderIntent workOrderIntent = null;

	/**
	 * Stays null until the detail request returns a non-empty list, and the chat and call buttons
	 * do nothing while it is null.
	 */
	private WorkBean workBean = null;

	/**
	 * Created only inside the response callback, so it stays null before the response arrives,
	 * when the request fails, or when the location does not split into exactly two parts.
	 */
	private MapView mapView = null;

	@Override
	public boolean isBackRefresh() {
		return false;
	}

	@Override
	public boolean isStatusBarLight() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Forwards resume and pause to the map so that it follows the activity's lifecycle.
		if (mapView != null) mapView.onResume();
	}

	@Override
	protected void onPause() {
		if (mapView != null) mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The map is destroyed before super.onDestroy, and the field is cleared so that later
		// lifecycle calls skip the released map.
		if (mapView != null) {
			mapView.onDestroy();
			mapView = null;
		}
		super.onDestroy();
	}

	@Override
	public int getContentId() {
		return R.layout.activity_wait_for_finish;
	}

	@Override
	public void initView() {
		setTitle("订单详情");
	}

	@Override
	public void initData() {
		// Precondition: the launching intent must carry a WorkOrderIntent under "obj", because its
		// task id, together with the stored user id, forms the request.
		workOrderIntent = (WorkOrderIntent) getIntent().getSerializableExtra("obj");


		GetWorkOrderDetailRequestBean requestBean = new GetWorkOrderDetailRequestBean();
		requestBean.setId(workOrderIntent.getTaskId());
		requestBean.setUserId(SharedPreferencesUtil.getUserId());
		RetrofitClient.getInstance().GetWorkOrderDetail(context, new HttpRequest<>(requestBean), new OnHttpResultListener<HttpResult<RecordsBean<WorkBean>>>() {
			@Override
			public void onResponse(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> response) {
				// Only the first record is shown, and a null or empty list leaves the views as the
				// layout defines them.
				List<WorkBean> records = response.getResult().getRecords();

				if (records != null && !records.isEmpty()) {
					workBean = records.get(0);

					textViewContacts.setText(workBean.getContacts());
					textViewPhone.setText(workBean.getPhone());
					textViewName.setText(workBean.getName());
					textViewType.setText(workBean.getType_dictText());
					textViewVarieties.setText(workBean.getVarieties());
					textViewMeasure.setText(workBean.getMeasure() + "亩");

					// The formatted total is shown first, then replaced with the negotiable-price
					// text when the total is exactly zero. The null check comes first because
					// comparing a null Double with 0 would throw on unboxing.
					Double workTotalPrice = ParameterUtil.getWorkTotalPrice(workBean.getMeasure(), workBean.getPrice());
					textViewPrice.setText(ParameterUtil.formatDouble(workTotalPrice, null, "元"));
					if (workTotalPrice != null && workTotalPrice == 0) {
						textViewPrice.setText("面议");
					}


					String[] split = ParameterUtil.formatStringWithSymbol(workBean.getLongLat());
					if (split.length == 2) {
						MapStatus.Builder builder = new MapStatus.Builder();
						// LatLng takes latitude first, so the second part is used as latitude and
						// the first as longitude; for parts ["116.4", "39.9"] the point becomes
						// LatLng(39.9, 116.4). A part that is not a number makes parseDouble
						// throw.
						final LatLng latLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
						builder.target(latLng);
						builder.zoom(16.0f);
						// Every control and gesture is turned off, so the map is a fixed preview
						// at zoom 16.
						BaiduMapOptions mapOptions = new BaiduMapOptions().mapStatus(builder.build())
								.compassEnabled(false)      // 关闭指南针
								.scaleControlEnabled(false) // 关闭比例尺
								.zoomControlsEnabled(false)   // 关闭缩放按钮
								.zoomGesturesEnabled(false)   // 关闭手势缩放
								.scrollGesturesEnabled(false) // 关闭手势拖动
								.overlookingGesturesEnabled(false)  // 关闭俯视
								.rotateGesturesEnabled(false); // 关闭旋转
						mapView = new MapView(context, mapOptions);
						// The map is added to the placeholder frame only now, because its options
						// depend on the loaded location.
						frameLayoutMap.addView(mapView);
						BaiduMap baiduMap = mapView.getMap();
						baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

						BitmapDescriptor markerLocation = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marka);
						Marker ym_start = (Marker) baiduMap.addOverlay(new MarkerOptions().position(latLng).icon(markerLocation));
					}


				}
			}

			@Override
			public boolean onFailure(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> response, Throwable t) {
				return false;
			}
		});


	}

	@OnClick({R.id.imageView_chat, R.id.imageView_call, R.id.textView_submit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.imageView_chat:
				if (workBean != null) ChatOrCallUtil.chat(context, workBean);
				break;
			case R.id.imageView_call:
				if (workBean != null) ChatOrCallUtil.call(context, workBean);
				break;
			case R.id.textView_submit:
				// The request code must match the one checked in onActivityResult, otherwise the
				// finish below never fires.
				goActivityForResult(WorkInfoSubmitActivity.class, 34969, workOrderIntent);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK from the submit screen closes this screen, so backing out of it returns
		// here with the order still shown.
		if (requestCode == 34969 && resultCode == RESULT_OK) {
			finish();
		}
	}
}
