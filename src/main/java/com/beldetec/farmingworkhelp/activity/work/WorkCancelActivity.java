/*
 * Screen where the user confirms cancelling a work order passed in under the "obj" extra. The
 * overrides set the title and read that order. A click on confirm sends a cancel request with the
 * order's id. On a response it opens the cancelled-order screen, returns RESULT_OK and closes.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.activity.common.OrderCancelExplainActivity;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.work.CancelWorkRequestBean;
import com.beldetec.farmingworkhelp.intent.WorkOrderIntent;

import retrofit2.Call;

public class WorkCancelActivity extends BaseActivity {
  /**
   * Null until initData runs; the confirm branch reads getId from it.
   */
  private WorkOrderIntent workOrderIntent = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void initView() {
    setTitle("取消订单");
  }

  @Override
  public void initData() {
    // Cast from the serializable extra; if the caller passed no extra this stays null.
    workOrderIntent = (WorkOrderIntent) getIntent().getSerializableExtra("obj");
  }

  @Override
  public int getContentId() {
    return R.layout.activity_work_cancel;
  }

  @Override
  public boolean isBackRefresh() {
    return false;
  }

  @Override
  public boolean isStatusBarLight() {
    return true;
  }

  /**
   * The view binding attaches these three ids to this method, and each is handled by a case below.
   */
  @OnClick({R.id.textView_explain, R.id.textView_cancel, R.id.textView_confirm})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.textView_explain:
        goActivity(OrderCancelExplainActivity.class);
        break;
      // Leaves without sending a request or setting a result code.
      case R.id.textView_cancel:
        finish();
        break;
      case R.id.textView_confirm:
        CancelWorkRequestBean cancelWorkRequestBean = new CancelWorkRequestBean();
        cancelWorkRequestBean.setId(workOrderIntent.getId());
        // The request body wraps only the order id, and the activity's context is handed to the
        // client.
        RetrofitClient.getInstance().CancelWork(context, new HttpRequest<>(cancelWorkRequestBean)
          , new OnHttpResultListener<HttpResult<java.lang.Object>>() {
            public void onResponse(Call<HttpResult<java.lang.Object>> call
              , HttpResult<java.lang.Object> response) {
              // Opens the cancelled screen with the same order, then reports RESULT_OK with the
              // original intent and finishes, so the caller learns of the success.
              goActivity(WorkCanceledActivity.class, workOrderIntent);
              setResult(RESULT_OK, getIntent());
              finish();
            }

            public boolean onFailure(Call<HttpResult<java.lang.Object>> call
              , HttpResult<java.lang.Object> response, Throwable tr) {
              // This listener takes no action on failure and does not finish the screen.
              return false;
            }
          });
        break;
    }
  }
}
