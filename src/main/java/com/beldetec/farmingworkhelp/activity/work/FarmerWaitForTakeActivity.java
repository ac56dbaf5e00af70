/*
 * Shows a published work order while it waits to be taken. A radar image spins continuously, and
 * the order's details are fetched by id and written into five text views. The WorkIntent read from
 * the "obj" extra in initData is kept in a field because both click paths reuse its id. Cancel
 * asks for confirmation, posts a cancel request and closes the screen on success. Edit opens
 * PublishWorkActivity with request code 4424, and a RESULT_OK return makes onActivityResult rerun
 * initData to refetch the details.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.work.WorkBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.work.FarmerCancelWorkRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.GetWorkDetailRequestBean;
import com.beldetec.farmingworkhelp.intent.WorkIntent;

import java.util.List;

import retrofit2.Call;

public class FarmerWaitForTakeActivity extends BaseActivity {

    @BindView(R.id.imageView_radar)
    ImageView imageViewRadar;
    @BindView(R.id.textView_name)
    TextView textViewName;
    @BindView(R.id.textView_type)
    TextView textViewType;
    @BindView(R.id.textView_measure)
    TextView textViewMeasure;
    @BindView(R.id.textView_varieties)
    TextView textViewVarieties;
    @BindView(R.id.textView_time)
    TextView textViewTime;
    /**
     * Set by initData from the "obj" extra; both click handlers call getId on it, so they rely on
     * initData having stored it first.
     */
    private WorkIntent workIntent=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_farmer_wait_for_take;
    }

    @Override
    public void initView() {
        setTitle("等待接单");
        //加载动画
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_radar);
        //设置匀速插值器，把动画添加到控件中并开启
        animation.setInterpolator(new LinearInterpolator());
        imageViewRadar.startAnimation(animation);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the radar rotation when the screen is torn down, since the animation was started
        // in initView with no end.
        imageViewRadar.clearAnimation();
    }

    @Override
    public void initData() {
        // The cast expects the caller to have put a WorkIntent under "obj"; its id selects which
        // order's details to request.
        workIntent= (WorkIntent) getIntent().getSerializableExtra("obj");
        GetWorkDetailRequestBean requestBean=new GetWorkDetailRequestBean();
        requestBean.setId(workIntent.getId());
        RetrofitClient.getInstance().GetWorkDetail(context, new HttpRequest<>(requestBean), new OnHttpResultListener<HttpResult<RecordsBean<WorkBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> result) {
                // Only the first record is shown; a null or empty list leaves the views as they
                // were, so after an edit refresh they keep the earlier details.
                List<WorkBean> beans = result.getResult().getRecords();
                if(beans!=null&&!beans.isEmpty()){
                    WorkBean bean = beans.get(0);
                    textViewName.setText(bean.getName());
                    textViewType.setText(bean.getType_dictText());
                    // The area gets the 亩 unit appended by string concatenation, so a measure of 5
                    // shows as "5亩".
                    textViewMeasure.setText(bean.getMeasure()+"亩");
                    textViewVarieties.setText(bean.getVarieties());
                    textViewTime.setText(bean.getTime());
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> data, Throwable t) {
                return false;
            }
        });
    }  @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }
    @OnClick({R.id.textView_edit, R.id.textView_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_cancel:
                // Cancellation needs explicit confirmation: only the positive button sends the
                // request, and the negative button has no listener and just dismisses.
                AlertDialog.Builder dialog=new AlertDialog.Builder(context);
                dialog.setTitle("提示");
                dialog.setMessage("确定要取消订单吗？");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FarmerCancelWorkRequestBean requestBean=new FarmerCancelWorkRequestBean();
                        requestBean.setId(workIntent.getId());
                        RetrofitClient.getInstance().FarmerCancelWork(context, new HttpRequest<>(requestBean), new OnHttpResultListener<HttpResult<Object>>() {
                            @Override
                            public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
                                // On success it shows a toast and closes this screen without
                                // setting a result code.
                                Toast.makeText(context,"取消成功",Toast.LENGTH_SHORT).show();
                                finish();
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> data, Throwable t) {
                                return false;
                            }
                        });
                    }
                });
                dialog.setNegativeButton("取消",null);
                dialog.show();
                break;
            case R.id.textView_edit:
                // Request code 4424 is matched in onActivityResult to trigger a refresh, and the
                // current WorkIntent is handed on as the extra.
                goActivityForResult(PublishWorkActivity.class, 4424,workIntent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the edit screen refetches; any other return leaves the
        // shown details untouched.
        if(requestCode==4424&&resultCode==RESULT_OK){
            initData();
        }
    }
}
