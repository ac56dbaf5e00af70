/*
 * Searches repair businesses near the device and lists them page by page. Typing only stores a
 * keyword. The search key, the search button and a swipe-down start a new search, and scrolling to
 * the end asks for the next page; both paths go through initData. That call moves the page
 * counter, gets location permission and a location fix, writes the coordinates into one shared
 * request bean and sends it. The response either builds or updates the adapter, and tapping a row
 * opens that business's detail screen by id. The request bean and the loadedMorePages counter are
 * shared state that every load reads and changes.
 */
package com.beldetec.farmingworkhelp.activity.repair;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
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
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.repair.RepairBusinessBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.repair.GetRepairBusinessListRequestBean;
import com.beldetec.farmingworkhelp.intent.RepairIntent;
import com.beldetec.farmingworkhelp.utils.MPermissionUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 搜索维修点
 */
public class RepairSearchActivity extends BaseRefreshActivity {
    @BindView(R.id.editText_search)
    EditText editTextSearch;
    @BindView(R.id.linearLayout_empty)
    LinearLayout linearLayoutEmpty;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    ListViewWithLoadMore listView;
    /**
     * Created on the first successful response and reused afterwards. Until then the list has no
     * adapter, so the AdapterView shows linearLayoutEmpty in its place.
     */
    private MyAdapter adapter = null;

    /**
     * One bean serves every request and holds the page, the name filter and the coordinates. A
     * load-more therefore sends the name stored at the last new search.
     */
    private GetRepairBusinessListRequestBean getRepairBusinessListRequestBean = null;

    /**
     * Stays null until the user types. It reaches the bean only when a new search starts.
     */
    private String keyword = null;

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
        // The activity itself handles pull-to-refresh, item clicks and load-more; onRefresh,
        // onItemClick and onMore below are those callbacks.
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnAdapterViewMoreListener(this);
        listView.setEmptyView(linearLayoutEmpty);

        editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshData();
                }
                // Returning false leaves the action unconsumed, so the editor's own handling of
                // the search key still runs.
                return false;
            }
        });
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit only stores the keyword. It is applied when a new search starts, and
                // later load-more pages keep the keyword of that search.
                keyword = editTextSearch.getText().toString();
            }
        });
        // The bean is created after the listeners are registered.
        getRepairBusinessListRequestBean = new GetRepairBusinessListRequestBean();
    }

    @OnClick(R.id.textView_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_search:
                refreshData();
                break;
        }
    }


    @Override
    public void refreshData() {
        // A new search shows the swipe spinner. refreshMore turns it off instead, so a load-more
        // runs without it.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(final boolean isMore) {
        // The page counter changes here, before the permission and location checks. A denied
        // permission, failed fix or failed request moves it back.
        if (!isMore) {
            // A new search goes back to the first page, applies the current keyword and resets the
            // count of successful load-mores.
            getRepairBusinessListRequestBean.toFirstPage();
            getRepairBusinessListRequestBean.setEnterpriseName(keyword);
            loadedMorePages = 0;
        } else {
            // Example: after two successful load-mores loadedMorePages is 2. A third call advances
            // the page here, and if it fails, toLoadedPage(2) is passed the last confirmed count.
            getRepairBusinessListRequestBean.addPage();
        }
        // Both fine and coarse location are requested with request code 0, and the listener picks
        // the granted or the denied branch.
        MPermissionUtil.requestPermissionsResult(this, 0, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new MPermissionUtil.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // A fix is sought only after permission is granted. onCity and onAddress do
                // nothing; only onLocation sends the request.
                baseApplication.startLocation(new BaseApplication.OnLocationResultListener() {
                    @Override
                    public void onCity(String city) {

                    }

                    @Override
                    public void onAddress(String address) {

                    }

                    @Override
                    public void onLocation(LatLng location) {
                        // Longitude comes first, so a fix at longitude 116.4 and latitude 39.9
                        // becomes "116.4,39.9". Each load takes a new fix, so every page carries
                        // the latest position.
                        getRepairBusinessListRequestBean.setLongLat(location.longitude + "," + location.latitude);
                        RetrofitClient.getInstance().GetRepairBusinessList(context, new HttpRequest<>(getRepairBusinessListRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<RepairBusinessBean>>>() {
                            @Override
                            public void onResponse(Call<HttpResult<RecordsBean<RepairBusinessBean>>> call, HttpResult<RecordsBean<RepairBusinessBean>> response) {
                                swipeRefreshLayout.setRefreshing(false);
                                if (isMore) {
                                    // The count rises only after a page has actually arrived,
                                    // which keeps it usable as the value to return to on a later
                                    // failure.
                                    loadedMorePages++;
                                }

                                RecordsBean<RepairBusinessBean> recordsBean = response.getResult();
                                List<RepairBusinessBean> repairBusinessBeanList = recordsBean.getRecords();
                                // The first response builds the adapter with the response list
                                // itself. Later responses go through setRepairBeans, which
                                // replaces the rows for a new search and appends them for a
                                // load-more.
                                if (adapter == null) {
                                    adapter = new MyAdapter(repairBusinessBeanList);
                                    listView.setAdapter(adapter);
                                } else {
                                    adapter.setRepairBeans(repairBusinessBeanList, isMore);
                                }

                                // Hands the response's last-page flag to the list view.
                                listView.setLastPage(recordsBean.isLastPage());
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<RecordsBean<RepairBusinessBean>>> call, HttpResult<RecordsBean<RepairBusinessBean>> body, Throwable t) {
                                swipeRefreshLayout.setRefreshing(false);
                                // A failed new search has nothing to undo, because the bean was
                                // only set to the first page.
                                if (isMore) {
                                    getRepairBusinessListRequestBean.toLoadedPage(loadedMorePages);
                                }

                                return false;
                            }
                        });
                    }

                    @Override
                    public void onError() {
                        // A failed location fix sends no request. It stops the spinner, puts a
                        // load-more page back and shows a notice.
                        swipeRefreshLayout.setRefreshing(false);
                        if (isMore) {
                            getRepairBusinessListRequestBean.toLoadedPage(loadedMorePages);
                        }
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
                // A denied permission stops the spinner and undoes a load-more step in the same
                // way as the failure paths. It then shows the tips dialog, whose dismiss handler
                // does nothing, so no retry follows.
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
        // The list position indexes the adapter rows directly, and only the business id is passed
        // on to the detail screen.
        RepairBusinessBean repairBusinessBean = adapter.getItem(position);
        RepairIntent repairIntent = new RepairIntent();
        repairIntent.setId(repairBusinessBean.getId());
        goActivity(RepairDetailActivity.class, repairIntent);
    }


    @Override
    public int getContentId() {
        return R.layout.activity_repair_search;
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
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onMore() {
        refreshMore();
    }

    /**
     * 列表适配器
     */
    public class MyAdapter extends BaseAdapter {
        /**
         * Holds the first response's list as it was given. A new search swaps in a fresh
         * ArrayList, and a load-more appends to whichever list is held.
         */
        private List<RepairBusinessBean> repairBusinessBeans = null;

        public MyAdapter(List<RepairBusinessBean> repairBusinessBeans) {
            this.repairBusinessBeans = repairBusinessBeans;
        }

        public List<RepairBusinessBean> getRepairBusinessBeans() {
            return repairBusinessBeans;
        }

        public void setRepairBeans(List<RepairBusinessBean> repairBusinessBeans, boolean isMore) {
            // Example: with 10 rows shown, a new search returning 5 leaves 5 rows, and a following
            // load-more of 5 brings the total to 10.
            if (!isMore) {
                this.repairBusinessBeans = new ArrayList<>();
            }
            this.repairBusinessBeans.addAll(repairBusinessBeans);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, which lets the empty view show.
            return repairBusinessBeans == null ? 0 : repairBusinessBeans.size();
        }

        @Override
        public RepairBusinessBean getItem(int position) {
            return repairBusinessBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so onItemClick relies on position rather than id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A row view is inflated only when the list has none to recycle. Its holder is kept in
            // the view's tag, so a recycled view reuses its bound fields without another lookup.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_find_repair, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.setData(getItem(position));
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
                ButterKnife.bind(this, view);
            }

            void setData(RepairBusinessBean repairBusinessBean) {
                // The stored logo path goes through UrlUtil.getImageUrl to build the address, and
                // Picasso then loads that image into the rounded view.
                Picasso.get().load(UrlUtil.getImageUrl(repairBusinessBean.getLogoUrl())).into(imageViewLogoUrl);
                textViewEnterpriseName.setText(repairBusinessBean.getEnterpriseName());
                // The region name and the detailed address are joined with no separator between
                // them.
                textViewDetailedAddress.setText(repairBusinessBean.getRegionCode_dictText() + repairBusinessBean.getDetailedAddress());
                textViewJuli.setText(repairBusinessBean.getJuli());
                // The business scope is shown after a fixed Chinese label.
                textViewNatureBusiness.setText("业务范围：" + repairBusinessBean.getNatureBusiness());
            }
        }
    }
}
