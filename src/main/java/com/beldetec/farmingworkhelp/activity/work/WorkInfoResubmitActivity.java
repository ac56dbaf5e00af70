/*
 * Lets the user enter a new measured area for an existing work order and send it to the server.
 * initView reads the WorkOrderIntent passed under the "obj" extra and seeds a
 * SubmitWorkRequestBean with its id. The submit click copies the text field into the bean, rejects
 * empty input with a toast, and calls RetrofitClient.SubmitWork. On a response the activity
 * returns RESULT_OK with its starting intent and closes, so the caller can react.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.request_bean.work.SubmitWorkRequestBean;
import com.beldetec.farmingworkhelp.intent.WorkOrderIntent;

import retrofit2.Call;

public class WorkInfoResubmitActivity extends BaseActivity {
    @BindView(R.id.editText_measure)
    EditText editTextMeasure;

    private WorkOrderIntent workOrderIntent = null;
    /**
     * Created once in initView and reused across clicks; measure is overwritten on each submit, so
     * a repeated tap sends the latest text with the same id.
     */
    private SubmitWorkRequestBean submitWorkRequestBean = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("作业信息");

        // The launching intent must carry a WorkOrderIntent under "obj"; getSerializableExtra
        // returns null when it is missing, and getId on the next line would then throw.
        workOrderIntent = (WorkOrderIntent) getIntent().getSerializableExtra("obj");
        submitWorkRequestBean = new SubmitWorkRequestBean();
        // Only the id is set here, whereas WorkInfoSubmitActivity also sets taskId.
        submitWorkRequestBean.setId(workOrderIntent.getId());
    }

    @Override
    public void initData() {

    }


    @Override
    public int getContentId() {
        return R.layout.activity_work_info_resubmit;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }


    @OnClick(R.id.textView_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_submit:

                submitWorkRequestBean.setMeasure(editTextMeasure.getText().toString());

                // The check runs on the bean after it is set, so an empty field (an empty string)
                // stops the request before any network call.
                if (TextUtils.isEmpty(submitWorkRequestBean.getMeasure())) {
                    Toast.makeText(context, "请输入你本次的作业面积", Toast.LENGTH_SHORT).show();
                    return;
                }

                RetrofitClient.getInstance().SubmitWork(context, submitWorkRequestBean, new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> responseBody, Throwable t) {
                        return false;
                    }

                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> responseBody) {
                        Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                        // Hands back the same intent the activity was started with, so the caller
                        // gets its "obj" extra unchanged along with RESULT_OK.
                        setResult(Activity.RESULT_OK, getIntent());
                        finish();
                    }
                });


                break;
        }
    }
}
