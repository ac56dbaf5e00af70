/*
 * Shows a cancelled work order passed under the "obj" extra. It requests that order's details from
 * the server with the order's task id and the stored user id. It then fills the cancel time, name
 * and type views from the first record returned.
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
import com.beldetec.farmingworkhelp.http.request_bean.work.GetWorkOrderDetailRequestBean;
import com.beldetec.farmingworkhelp.intent.WorkOrderIntent;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;

import java.util.List;

import retrofit2.Call;

public class WorkCanceledActivity extends BaseActivity {
  @BindView(R.id.textView_cancelTime)
  TextView textViewCancelTime;
  @BindView(R.id.textView_name)
  TextView textViewName;
  @BindView(R.id.textView_type)
  TextView textViewType;
  /**
   * Read from the intent in initData before the request is built.
   */
  private WorkOrderIntent workOrderIntent = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void initView() {
    setTitle("订单取消");
  }

  @Override
  public void initData() {
    // The lookup uses the passed order's getTaskId, not the getId the cancel screen sends.
    workOrderIntent = (WorkOrderIntent) getIntent().getSerializableExtra("obj");
    GetWorkOrderDetailRequestBean getWorkOrderDetailRequestBean = new GetWorkOrderDetailRequestBean();
    getWorkOrderDetailRequestBean.setId(workOrderIntent.getTaskId());
    // The user id is read from SharedPreferencesUtil at request time.
    getWorkOrderDetailRequestBean.setUserId(SharedPreferencesUtil.getUserId());
    RetrofitClient.getInstance().GetWorkOrderDetail(context, new HttpRequest<>(getWorkOrderDetailRequestBean)
      , new OnHttpResultListener<HttpResult<RecordsBean<WorkBean>>>() {
        public void onResponse(Call<HttpResult<RecordsBean<WorkBean>>> call
          , HttpResult<RecordsBean<WorkBean>> response) {
          // The result is a list of records and only the first is shown; a null or empty list
          // leaves the three views as the layout defines them.
          List<WorkBean> workBeanList = response.getResult().getRecords();
          if (workBeanList != null && !workBeanList.isEmpty()) {
            WorkBean workBean = workBeanList.get(0);
            // The cancel time is the record's update time, shown as returned without formatting.
            textViewCancelTime.setText(workBean.getUpdateTime());
            textViewName.setText(workBean.getName());
            textViewType.setText(workBean.getType_dictText());
          }
        }

        public boolean onFailure(Call<HttpResult<RecordsBean<WorkBean>>> call
          , HttpResult<RecordsBean<WorkBean>> response, Throwable tr) {
          // On failure no views change.
          return false;
        }
      });
  }

  @Override
  public int getContentId() {
    return R.layout.activity_work_canceled;
  }

  @Override
  public boolean isBackRefresh() {
    return false;
  }

  @Override
  public boolean isStatusBarLight() {
    return true;
  }
}
