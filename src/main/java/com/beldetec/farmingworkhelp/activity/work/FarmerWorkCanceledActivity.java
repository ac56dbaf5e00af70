/*
 * Shows the outcome of a cancelled work order. initData reads the WorkIntent from the "obj" extra
 * and fetches the order's details by its id. It then fills the cancel time, name and type views
 * from the first returned record. FarmerWorkCancelActivity opens this screen from its confirm
 * path, passing the same intent.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.work.WorkBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.work.GetWorkDetailRequestBean;
import com.beldetec.farmingworkhelp.intent.WorkIntent;

import java.util.List;

import retrofit2.Call;

public class FarmerWorkCanceledActivity extends BaseActivity {
    @BindView(R.id.textView_cancelTime)
    TextView textViewCancelTime;
    @BindView(R.id.textView_name)
    TextView textViewName;
    @BindView(R.id.textView_type)
    TextView textViewType;
    private WorkIntent workIntent = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_farmer_work_canceled;
    }

    @Override
    public void initView() {
        // Sets the screen title to the cancelled-order heading.
        setTitle("订单取消");
    }

    @Override
    public void initData() {
        // The cast expects a WorkIntent under "obj", as FarmerWorkCancelActivity passes; only its
        // id is used.
        workIntent= (WorkIntent) getIntent().getSerializableExtra("obj");
        GetWorkDetailRequestBean requestBean=new GetWorkDetailRequestBean();
        requestBean.setId(workIntent.getId());
        RetrofitClient.getInstance().GetWorkDetail(context, new HttpRequest<>(requestBean), new OnHttpResultListener<HttpResult<RecordsBean<WorkBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> result) {
                // Only the first record is displayed; a null or empty list leaves all three views
                // with their layout defaults.
                List<WorkBean> beans = result.getResult().getRecords();
                if(beans!=null&&!beans.isEmpty()){
                    WorkBean bean = beans.get(0);
                    // The cancel time view is filled from the record's update time field rather
                    // than a separate cancel field.
                    textViewCancelTime.setText(bean.getUpdateTime());
                    textViewName.setText(bean.getName());
                    textViewType.setText(bean.getType_dictText());
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> data, Throwable t) {
                return false;
            }
        });
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }
}
