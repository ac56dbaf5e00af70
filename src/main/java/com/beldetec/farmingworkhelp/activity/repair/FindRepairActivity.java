/*
 * Shows a paged list of repair businesses, requested with the user's current coordinates, and
 * sends the user on to the join or detail screens. Pull-to-refresh and the list's load-more hook
 * both end in initData. It moves the request bean's page, asks for location permission, gets a
 * position from the application, and only then sends the list request. The response either builds
 * MyAdapter or replaces or extends its rows. The request bean and loadedMorePages are shared by
 * all these callbacks, which keeps the bean's page in step with the rows shown. The join button
 * checks login, asks the server for the user's join record, and opens the screen for its review
 * status.
 */
package com.beldetec.farmingworkhelp.activity.repair;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseApplication;
import com.beldetec.farmingworkhelp.BaseRefreshActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.activity.user.LoginActivity;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.repair.RepairBusinessBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.repair.GetRepairBusinessListRequestBean;
import com.beldetec.farmingworkhelp.intent.RepairIntent;
import com.beldetec.farmingworkhelp.utils.MPermissionUtil;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class FindRepairActivity extends BaseRefreshActivity {
    /**
     * The list shows this in place of rows while the adapter is unset or empty.
     */
    @BindView(R.id.linearLayout_empty)
    LinearLayout linearLayoutEmpty;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    ListViewWithLoadMore listView;
    /**
     * Stays null until the first successful list response builds it. Later responses reuse it
     * through setRepairBeans.
     */
    private MyAdapter adapter = null;
    /**
     * Holds the page and the "longitude,latitude" string for the list request. It is created once
     * in initView and reused by every load, so its page carries over between calls.
     */
    private GetRepairBusinessListRequestBean getRepairBusinessListRequestBean = null;
    /**
     * Pages loaded past the first one, used to restore the page counter when a load-more fails.
     */
    private int loadedMorePages = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("维修商");
        // The activity itself handles refresh, item taps and load-more, through onRefresh,
        // onItemClick and onMore below.
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnAdapterViewMoreListener(this);
        listView.setEmptyView(linearLayoutEmpty);

        // This must exist before any refresh or load-more, because initData changes its page at
        // once.
        getRepairBusinessListRequestBean = new GetRepairBusinessListRequestBean();
    }

    @OnClick({R.id.textView_join, R.id.textView_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_join:
                // Without a saved login the join status can't be asked for, so the login screen
                // opens instead.
                if (!SharedPreferencesUtil.isLogin()) {
                    goActivity(LoginActivity.class);
                } else {
                    RetrofitClient.getInstance().GetRepairJoinStatus(context, new OnHttpResultListener<HttpResult<RecordsBean<RepairBusinessBean>>>() {
                        @Override
                        public void onResponse(Call<HttpResult<RecordsBean<RepairBusinessBean>>> call, HttpResult<RecordsBean<RepairBusinessBean>> result) {
                            List<RepairBusinessBean> repairBusinessBeanList = result.getResult().getRecords();
                            // A null or empty record list means there is no join record yet, so
                            // the join form opens.
                            if (repairBusinessBeanList == null || repairBusinessBeanList.isEmpty()) {
                                goActivity(RepairJoinActivity.class);
                            } else {
                                // Only the first record is read. Its id and opinion go into the
                                // intent, which only the reject screen receives.
                                RepairBusinessBean repairBusinessBean = repairBusinessBeanList.get(0);
                                RepairIntent repairIntent = new RepairIntent();
                                repairIntent.setId(repairBusinessBean.getId());
                                repairIntent.setOpinion(repairBusinessBean.getOpinion());
                                String status = repairBusinessBean.getStatus();
                                // Status 0 opens the passed screen, 1 the rejected screen, and 2
                                // or any other value the under-review screen.
                                switch (status) {
                                    case "0":// 通过
                                        goActivity(RepairJoinCheckPassActivity.class);
                                        break;
                                    case "1":// 拒绝
                                        goActivity(RepairJoinCheckRejectActivity.class, repairIntent);
                                        break;
                                    case "2":// 审核中
                                    default:
                                        goActivity(RepairJoinCheckingActivity.class);
                                        break;
                                }
                            }
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<RecordsBean<RepairBusinessBean>>> call, HttpResult<RecordsBean<RepairBusinessBean>> result, Throwable t) {
                            // A failed status request opens no screen.
                            return false;
                        }
                    });
                }
                break;
            case R.id.textView_search:
                goActivity(RepairSearchActivity.class);
                break;
        }
    }

    @Override
    public void refreshData() {
        // Turns the spinner on and loads page one, replacing all rows.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        // Load-more keeps the pull spinner off and appends the next page to the rows already
        // shown.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(boolean isMore) {
        // The page changes before permission and location are known. A denied permission, a
        // location error or a failed request moves it back.
        if (!isMore) {
            // A fresh load resets both the bean's page and the count of appended pages, so a later
            // rollback starts from page one again.
            getRepairBusinessListRequestBean.toFirstPage();
            loadedMorePages = 0;
        } else {
            getRepairBusinessListRequestBean.addPage();
        }
        // Asks for fine and coarse location with request code 0. The outcome arrives in exactly
        // one of the two callbacks below.
        MPermissionUtil.requestPermissionsResult(this, 0, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, new MPermissionUtil.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                baseApplication.startLocation(new BaseApplication.OnLocationResultListener() {
                    @Override
                    public void onLocation(LatLng latLng) {
                        // Longitude goes first in the sent string, e.g. a position at latitude
                        // 39.9, longitude 116.4 is sent as "116.4,39.9".
                        getRepairBusinessListRequestBean.setLongLat(latLng.longitude + "," + latLng.latitude);
                        // The bean is wrapped as it stands, so the page set at the top of initData
                        // and the fresh coordinates go out together.
                        RetrofitClient.getInstance().GetRepairBusinessList(context, new HttpRequest<>(getRepairBusinessListRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<RepairBusinessBean>>>() {
                            @Override
                            public void onResponse(Call<HttpResult<RecordsBean<RepairBusinessBean>>> call, HttpResult<RecordsBean<RepairBusinessBean>> result) {
                                // Every request path ends by clearing the spinner: success,
                                // failure, location error and denied permission.
                                swipeRefreshLayout.setRefreshing(false);
                                if (isMore) {
                                    // Counted only after success, so loadedMorePages tracks pages
                                    // actually appended.
                                    loadedMorePages++;
                                }
                                RecordsBean<RepairBusinessBean> recordsBean = result.getResult();
                                List<RepairBusinessBean> recordsBeanList = recordsBean.getRecords();
                                // The first response hands its list to a new adapter. Later
                                // responses go through setRepairBeans, which replaces rows on
                                // refresh and appends them on load-more.
                                if (adapter == null) {
                                    adapter = new MyAdapter(recordsBeanList);
                                    listView.setAdapter(adapter);
                                } else {
                                    adapter.setRepairBeans(recordsBeanList, isMore);
                                }
                                // Passes the server's last-page flag to the list, which uses it
                                // for its load-more handling.
                                listView.setLastPage(recordsBean.isLastPage());
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<RecordsBean<RepairBusinessBean>>> call, HttpResult<RecordsBean<RepairBusinessBean>> result, Throwable t) {
                                swipeRefreshLayout.setRefreshing(false);
                                // Example: after a refresh and two successful load-mores,
                                // loadedMorePages is 2. If the third load-more fails,
                                // toLoadedPage(2) is called to put the bean's page back to match
                                // the rows shown.
                                if (isMore) {
                                    getRepairBusinessListRequestBean.toLoadedPage(loadedMorePages);
                                }
                                return false;
                            }
                        });
                    }

                    // Only the coordinates are used. The city and address callbacks do nothing.
                    @Override
                    public void onCity(String city) {

                    }

                    @Override
                    public void onAddress(String address) {

                    }

                    @Override
                    public void onError() {
                        // No request is sent without a location. A failed load-more puts the
                        // page back, so the next load-more asks for the same page again.
                        swipeRefreshLayout.setRefreshing(false);
                        if (isMore) {
                            getRepairBusinessListRequestBean.toLoadedPage(loadedMorePages);
                        }
                        // The dialog appears after the rollback, and its OK button only closes it.
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("提示");
                        builder.setMessage("无法获得当前位置信息，请稍后重试");
                        builder.setPositiveButton("确定", null);
                        builder.show();
                    }
                });
            }

            @Override
            public void onPermissionDenied() {
                // Does the same cleanup as a location error, then shows a tip dialog whose
                // dismissal does nothing more.
                swipeRefreshLayout.setRefreshing(false);
                if (isMore) {
                    getRepairBusinessListRequestBean.toLoadedPage(loadedMorePages);
                }
                MPermissionUtil.showTipsDialog(context, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position maps straight into the adapter's list. Only the business id is passed to
        // the detail screen.
        RepairBusinessBean repairBusinessBean = adapter.getItem(position);
        RepairIntent repairIntent = new RepairIntent();
        repairIntent.setId(repairBusinessBean.getId());
        goActivity(RepairDetailActivity.class, repairIntent);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from page one.
        refreshData();
    }

    @Override
    public void onMore() {
        // Called by the list's load-more hook.
        refreshMore();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_find_repair;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    /**
     * Keeps the rows in one list, which setRepairBeans either replaces or extends. getCount treats
     * a null list as empty.
     */
    public class MyAdapter extends BaseAdapter {
        private List<RepairBusinessBean> repairBusinessBeans = null;

        public MyAdapter(List<RepairBusinessBean> repairBusinessBeans) {
            // Keeps the given list itself, so later appends go into the list from the first
            // response.
            this.repairBusinessBeans = repairBusinessBeans;
        }

        public List<RepairBusinessBean> getRepairBusinessBeans() {
            return repairBusinessBeans;
        }

        public void setRepairBeans(List<RepairBusinessBean> records, boolean isMore) {
            if (!isMore) {
                // A refresh starts a new list; with isMore the records are added to the current
                // list. Example: 10 rows plus a load-more page of 10 gives 20, while a refresh
                // returning 10 gives 10.
                repairBusinessBeans = new ArrayList<>();
            }
            repairBusinessBeans.addAll(records);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return repairBusinessBeans == null ? 0 : repairBusinessBeans.size();
        }

        @Override
        public RepairBusinessBean getItem(int position) {
            return repairBusinessBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so item clicks rely on the position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are recycled. A new row is inflated and its holder stored as the tag only when
            // no old row is passed in; a reused row brings its holder back from the tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_find_repair, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.setData(getItem(position));
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.imageView_logoUrl)
            RoundedImageView imageViewLogoUrl;
            @BindView(R.id.textView_enterpriseName)
            TextView textViewEnterpriseName;
            @BindView(R.id.textView_detailedAddress)
            TextView textViewDetailedAddress;
            @BindView(R.id.textView_juli)
            TextView textViewJuli;
            @BindView(R.id.textView_natureBusiness)
            TextView textViewNatureBusiness;

            ViewHolder(View view) {
                // Binds the five annotated fields from the row view.
                ButterKnife.bind(this, view);
            }

            void setData(RepairBusinessBean repairBusinessBean) {
                // UrlUtil turns the logo path into the image URL, which Picasso loads into the
                // rounded view.
                Picasso.get().load(UrlUtil.getImageUrl(repairBusinessBean.getLogoUrl())).into(imageViewLogoUrl);
                textViewEnterpriseName.setText(repairBusinessBean.getEnterpriseName());
                // The region text is followed directly by the detailed address, with no separator.
                textViewDetailedAddress.setText(repairBusinessBean.getRegionCode_dictText() + repairBusinessBean.getDetailedAddress());
                textViewJuli.setText(repairBusinessBean.getJuli());
                // The business scope text gets a fixed label in front of it.
                textViewNatureBusiness.setText("业务范围：" + repairBusinessBean.getNatureBusiness());
            }
        }
    }
}
