/*
 * Shows one work task's name, type and varieties along with the drivers who took it, and lets the
 * farmer open a driver's order or cancel the task. initData is reached from refreshData and
 * refreshMore. It reads the task from the "obj" extra and requests its detail. On success it fills
 * the header, decides whether cancel is shown and hands the first record's drivers to the adapter.
 * A row click writes that driver's ids and statuses into the shared workIntent and opens a screen
 * chosen by the order status. Cancelling goes through FarmerWorkCancelActivity with request code
 * 17815, and a RESULT_OK reply closes this screen.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseRefreshActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.driver.DriverBean;
import com.beldetec.farmingworkhelp.http.bean.work.WorkBean;
import com.beldetec.farmingworkhelp.http.bean.work.WorkOrderBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.work.GetWorkDetailRequestBean;
import com.beldetec.farmingworkhelp.intent.WorkIntent;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;

import java.util.List;

import retrofit2.Call;

public class FarmerHasTakeDriverListActivity extends BaseRefreshActivity {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.textView_name)
    TextView textViewName;

    @BindView(R.id.textView_type)
    TextView textViewType;
    @BindView(R.id.textView_varieties)
    TextView textViewVarieties;
    @BindView(R.id.textView_cancel)
    TextView textViewCancel;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Created on the first response that has a record and reused afterwards, so later loads only
     * swap its list.
     */
    private MyAdapter adapter = null;
    /**
     * Reassigned from the "obj" extra on every load, then written to by onItemClick before being
     * passed to the next screen; it is also what the cancel screen receives.
     */
    private WorkIntent workIntent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("接单机手");
        // The activity itself is both the refresh listener and the item-click listener; a pull
        // calls onRefresh, which goes on to refreshData.
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
    }

    @OnClick(R.id.textView_cancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_cancel:
                // 17815 must match the request code checked in onActivityResult.
                goActivityForResult(FarmerWorkCancelActivity.class, 17815, workIntent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancel screen that returns RESULT_OK closes this list; backing out of it leaves
        // the list as it was.
        if (requestCode == 17815 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void refreshData() {
        // refreshData shows the spinner and refreshMore hides it, but initData ignores isMore, so
        // both send the same request and replace the whole list.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(boolean isMore) {
        workIntent = (WorkIntent) getIntent().getSerializableExtra("obj");
        GetWorkDetailRequestBean getWorkDetailRequestBean = new GetWorkDetailRequestBean();
        // The request carries only the task id, and the reply is a record list of which only the
        // first entry is used.
        getWorkDetailRequestBean.setId(workIntent.getId());
        RetrofitClient.getInstance().GetWorkDetail(context,
                new HttpRequest<GetWorkDetailRequestBean>(getWorkDetailRequestBean),
                new OnHttpResultListener<HttpResult<RecordsBean<WorkBean>>>() {
                    @Override
                    public void onResponse(Call<HttpResult<RecordsBean<WorkBean>>> call,
                            HttpResult<RecordsBean<WorkBean>> response) {
                        // The spinner is stopped before the records are checked, so it also stops
                        // when the reply has no records.
                        swipeRefreshLayout.setRefreshing(false);
                        List<WorkBean> workBeans = response.getResult().getRecords();
                        // A null or empty record list leaves the header, the cancel button and the
                        // list as the previous load left them.
                        if (workBeans != null && !workBeans.isEmpty()) {
                            WorkBean workBean = workBeans.get(0);
                            textViewName.setText(workBean.getName());
                            textViewType.setText(workBean.getType_dictText());
                            textViewVarieties.setText(workBean.getVarieties());
                            // A null driver list skips the status check, so cancel stays visible,
                            // and it gives the adapter a count of zero.
                            List<DriverBean> driverBeans = workBean.getOperatorExamines();
                            textViewCancel.setVisibility(View.VISIBLE);
                            if (driverBeans != null) {
                                for (DriverBean driverBean :
                                        driverBeans) {
                                    //有司机订单状态为0、1、2时隐藏取消按钮
                                    if (TextUtils.equals(driverBean.getTaskOrderStatus(), "0")
                                            || TextUtils.equals(driverBean.getTaskOrderStatus(), "1")
                                            || TextUtils.equals(driverBean.getTaskOrderStatus(), "2")) {
                                        // Each load shows the cancel action first and hides it
                                        // here when a driver is in status 0, 1 or 2.
                                        textViewCancel.setVisibility(View.GONE);
                                        break;
                                    }
                                }
                            }
                            // Example: on the first load the adapter is created and attached; on a
                            // later pull the same instance is kept and setDriverBeans redraws the
                            // rows.
                            if (adapter == null) {
                                adapter = new MyAdapter(driverBeans);
                                listView.setAdapter(adapter);
                            } else {
                                adapter.setDriverBeans(driverBeans);
                            }
                        }
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<RecordsBean<WorkBean>>> call,
                            HttpResult<RecordsBean<WorkBean>> response, Throwable t) {
                        // On failure only the spinner is stopped; the header and list keep their
                        // previous contents.
                        swipeRefreshLayout.setRefreshing(false);
                        return false;
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list shows the adapter's rows in order, so the position indexes straight into the
        // current driver list.
        DriverBean driverBean = adapter.getItem(position);
        // These copies travel with workIntent to whichever screen is opened below.
        workIntent.setDriverId(driverBean.getId());
        workIntent.setDriverOrderId(driverBean.getTaskOrderId());
        workIntent.setDriverOrderStatus(driverBean.getTaskOrderStatus());
        workIntent.setUserId(driverBean.getCreateBy());
        workIntent.setTaskOrderArriveStatus(driverBean.getTaskOrderArriveStatus());
        // Statuses 0 to 3 open the order detail, 5 opens the wait-for-confirm screen and 4 the
        // canceled screen; any other value opens nothing. Example: a driver in status 2 opens
        // FarmerWorkOrderDetailActivity.
        switch (driverBean.getTaskOrderStatus()) {
            case "0":
            case "1":
            case "2":
            case "3":
                goActivity(FarmerWorkOrderDetailActivity.class, workIntent);
                break;
            case "5":
                goActivity(FarmerWorkWaitForConfirmActivity.class, workIntent);
                break;
            case "4":
                goActivity(FarmerWorkCanceledActivity.class, workIntent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onMore() {
        refreshMore();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_farmer_has_take_driver_list;
    }

    @Override
    public boolean isBackRefresh() {
        return true;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    /**
     * Keeps a reference to the list it is given without copying it; a null list is allowed and
     * shows as empty.
     */
    public class MyAdapter extends BaseAdapter {

        private List<DriverBean> driverBeans = null;

        public MyAdapter(List<DriverBean> driverBeans) {
            this.driverBeans = driverBeans;
        }

        public List<DriverBean> getDriverBeans() {
            return driverBeans;
        }

        public void setDriverBeans(List<DriverBean> driverBeans) {
            this.driverBeans = driverBeans;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return driverBeans == null ? 0 : driverBeans.size();
        }

        @Override
        public DriverBean getItem(int position) {
            // Expects a position below getCount; the callers here are getView and onItemClick.
            return driverBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, which is why onItemClick works from the position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row inflates the layout and binds a holder once, storing it in the tag; a
            // recycled row reuses the holder from its tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_has_take_driver, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // setData overwrites every field it shows, because a recycled row still holds the
            // previous driver's content.
            viewHolder.setData(getItem(position));
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.imageView_headUrl)
            RoundedImageView imageViewHeadUrl;
            @BindView(R.id.textView_name)
            TextView textViewName;
            @BindView(R.id.textView_score)
            TextView textViewScore;
            @BindView(R.id.textView_status)
            TextView textViewStatus;
            @BindView(R.id.textView_yearEmployment)
            TextView textViewYearEmployment;
            @BindView(R.id.textView_cumulative)
            TextView textViewCumulative;
            @BindView(R.id.textView_scopeBusiness)
            TextView textViewScopeBusiness;
            @BindView(R.id.textView_isMachine)
            TextView textViewIsMachine;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            void setData(DriverBean driverBean) {
                // The image loads asynchronously into the holder's view, using a URL that UrlUtil
                // builds from the driver's head path.
                Picasso.get().load(UrlUtil.getImageUrl(driverBean.getHeadUrl()))
                        .into(imageViewHeadUrl);
                //显示司机头像
                textViewName.setText(driverBean.getName());
                textViewScore.setText(ParameterUtil
                        .formatDouble(driverBean.getScore(), null, "分"));
                //显示司机名字和分数
                textViewStatus.setText(WorkOrderBean.getWorkOrderStatus(
                        driverBean.getTaskOrderStatus()));
                // The status colour is set in every branch, including default, so a recycled row
                // never keeps another status's colour; for example, status 4 falls to
                // text_black_666.
                switch (driverBean.getTaskOrderStatus()) {
                    case "0":
                    case "2":
                        textViewStatus.setTextColor(getResources().getColor(R.color.green_deep));
                        break;
                    case "1":
                    case "3":
                    case "5":
                        textViewStatus.setTextColor(getResources().getColor(R.color.brown));
                        break;
                    default:
                        textViewStatus.setTextColor(getResources().getColor(R.color.text_black_666));
                }
                // An empty years value both hides the view and clears its text, so a recycled row
                // does not carry another driver's years; "5" shows as 从业5年.
                if (TextUtils.isEmpty(driverBean.getYearEmployment())) {
                    textViewYearEmployment.setVisibility(View.GONE);
                    textViewYearEmployment.setText(null);
                } else {
                    textViewYearEmployment.setVisibility(View.VISIBLE);
                    textViewYearEmployment.setText("从业" + driverBean.getYearEmployment() + "年");
                }
                // An empty or null count shows as 累计0单, and "12" shows as 累计12单.
                textViewCumulative.setText("累计" + (TextUtils.isEmpty(driverBean.getCumulative())
                        ? "0" : driverBean.getCumulative()) + "单");
                textViewScopeBusiness.setText(driverBean.getScopeBusinessDictText());
                textViewIsMachine.setText(driverBean.getIsMachine_dictText());
                //显示司机从业年限、累计单数、经营范围和农机信息
            }
        }
    }
}
