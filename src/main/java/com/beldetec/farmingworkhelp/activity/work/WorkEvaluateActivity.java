/*
 * Shows a screen where the user rates a finished work order: it loads the order's contact name and
 * phone and a list of selectable rating tags, then submits the chosen tags with a free-text note.
 * initData reads the WorkOrderIntent passed under the key obj and starts two independent requests.
 * One fetches the order details and the other the tags filter list; their responses fill the views
 * and create the tag adapter. On the submit click, the selected tag positions are mapped back
 * through that adapter to their values, joined with commas and sent with the order ids. On success
 * the screen returns RESULT_OK and closes.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.FilterItemBean;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.work.WorkBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.work.EvaluateWorkRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.GetWorkOrderDetailRequestBean;
import com.beldetec.farmingworkhelp.intent.WorkOrderIntent;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import retrofit2.Call;

/**
 * 订单评价 Activity
 */
public class WorkEvaluateActivity extends BaseActivity {

    @BindView(R.id.textView_contacts)
    TextView textViewContacts;
    @BindView(R.id.textView_phone)
    TextView textViewPhone;
    @BindView(R.id.flowLayout_tag)
    TagFlowLayout flowLayoutTag;
    @BindView(R.id.editText_evaluatePeasant)
    EditText editTextEvaluatePeasant;

    /**
     * Created only when the tags list arrives; the submit handler reads items from it by the
     * positions the flow layout reports as selected.
     */
    private MyFilterTagAdapter myFilterTagAdapter = null;
    /**
     * Read from the launching intent in initData and reused at submit time for both the order id
     * and the task id.
     */
    private WorkOrderIntent workOrderIntent = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getContentId() {
        return R.layout.activity_work_evaluate;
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
        setTitle("订单评价");
    }

    @Override
    public void initData() {
        // The caller must put a WorkOrderIntent under the key obj; the lines below use it with no
        // null check.
        workOrderIntent = (WorkOrderIntent) getIntent().getSerializableExtra("obj");

        //获取工单信息
        GetWorkOrderDetailRequestBean getCompletedWorkOrderListRequestBean = new GetWorkOrderDetailRequestBean();
        // The detail lookup is keyed by the task id, not the order id, together with the stored
        // user id.
        getCompletedWorkOrderListRequestBean.setId(workOrderIntent.getTaskId());
        getCompletedWorkOrderListRequestBean.setUserId(SharedPreferencesUtil.getUserId());

        RetrofitClient.getInstance().GetWorkOrderDetail(context, new HttpRequest<>(getCompletedWorkOrderListRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<WorkBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> httpResult) {
                List<WorkBean> recordBeanList = httpResult.getResult().getRecords();

                // Only the first record is shown; a null or empty list leaves the contact and
                // phone views unchanged.
                if (recordBeanList != null && !recordBeanList.isEmpty()) {
                    WorkBean workBean = recordBeanList.get(0);

                    textViewContacts.setText(workBean.getContacts());
                    textViewPhone.setText(workBean.getPhone());
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> httpResult, Throwable t) {
                return false;
            }
        });

        //获取评价内容
        RetrofitClient.getInstance().GetFilterItems(context, "tags", new OnHttpResultListener<HttpResult<List<FilterItemBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> httpResult) {
                List<FilterItemBean> filterItemBeanList = httpResult.getResult();

                // The adapter wraps the returned list as is; each tag shows the item's text, while
                // the item's value is what gets submitted.
                myFilterTagAdapter = new MyFilterTagAdapter(filterItemBeanList);
                flowLayoutTag.setAdapter(myFilterTagAdapter);
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> httpResult, Throwable t) {
                return false;
            }
        });
    }

    @OnClick({R.id.textView_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_evaluate:
                EvaluateWorkRequestBean evaluateWorkRequestBean = new EvaluateWorkRequestBean();
                evaluateWorkRequestBean.setId(workOrderIntent.getId());
                evaluateWorkRequestBean.setTaskId(workOrderIntent.getTaskId());

                //评价内容
                StringBuilder tag = new StringBuilder();
                // Worked example: if positions 0 and 2 are selected with values A and C, the
                // builder becomes "A,C," and the trailing comma is cut off below, giving "A,C".
                for (Integer position : flowLayoutTag.getSelectedList()) {
                    FilterItemBean filterItemBean = myFilterTagAdapter.getItem(position);
                    tag.append(filterItemBean.getValue()).append(",");
                }
                // With no selection the builder stays empty and setTags is skipped, which the
                // emptiness check below then catches.
                if (tag.length() > 0) {
                    evaluateWorkRequestBean.setTags(tag.substring(0, tag.length() - 1));
                }

                //评价简述
                evaluateWorkRequestBean.setEvaluatePeasant(editTextEvaluatePeasant.getText().toString());

                //未选择标签时提示
                if (TextUtils.isEmpty(evaluateWorkRequestBean.getTags())) {
                    Toast.makeText(context, "请选择评价标签", Toast.LENGTH_SHORT).show();
                    return;
                }

                //数据提交
                RetrofitClient.getInstance().EvaluateWork(context, evaluateWorkRequestBean, new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> httpResult) {
                        Toast.makeText(context, "评价成功", Toast.LENGTH_SHORT).show();
                        // Hands the original intent back with RESULT_OK so the opening screen can
                        // tell the rating went through.
                        setResult(RESULT_OK, getIntent());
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

    private class MyFilterTagAdapter extends TagAdapter<FilterItemBean> {

        public MyFilterTagAdapter(List<FilterItemBean> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, FilterItemBean o) {
            // A new tag view is inflated for every position, with no view reuse.
            View view = View.inflate(context, R.layout.view_evaluate_tag, null);
            TextView textViewTag = view.findViewById(R.id.textView_tag);

            textViewTag.setText(o.getText());

            return view;
        }
    }
}
