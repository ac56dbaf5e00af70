/*
 * Searches machines by keyword near the device's current location and shows the results in a paged
 * grid, with the user's search history in their place while the grid is empty. Search triggers,
 * pull-to-refresh and load-more all go through initData. Each call reloads the history. After the
 * very first call, it moves the page on the shared request bean, asks for location permission,
 * gets a location, then asks for the machine list. A response either replaces the grid's list or
 * appends to it. A failure at any step moves a load-more's page back to the count of pages already
 * loaded.
 */
package com.beldetec.farmingworkhelp.activity.machine;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import android.widget.Toast;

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
import com.beldetec.farmingworkhelp.http.bean.common.SearchHistoryBean;
import com.beldetec.farmingworkhelp.http.bean.machine.MachineBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.machine.GetMachineListRequestBean;
import com.beldetec.farmingworkhelp.intent.MachineIntent;
import com.beldetec.farmingworkhelp.utils.MPermissionUtil;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;
import com.beldetec.farmingworkhelp.view.GridViewWithLoadMore;
import com.beldetec.farmingworkhelp.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Passes itself as the refresh, load-more and item-click listener, so onRefresh, onMore and
 * onItemClick below are the entry points for those gestures.
 */
public class MachineSearchActivity extends BaseRefreshActivity {

    @BindView(R.id.editText_search)
    EditText editTextSearch;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.gridView)
    GridViewWithLoadMore gridView;
    @BindView(R.id.linearLayout_history)
    LinearLayout linearLayoutHistory;
    @BindView(R.id.gridViewHistory)
    MyGridView gridViewHistory;

    /**
     * Created from the first history response and reused after that; before then the history grid
     * has no adapter.
     */
    private HistoryAdapter historyAdapter = null;
    /**
     * Stays null until the first machine list response succeeds.
     */
    private MyAdapter adapter = null;
    /**
     * Carries page, name and location from one request to the next. It is created in initView, so
     * initView must run before any initData call that reaches the page steps.
     */
    private GetMachineListRequestBean getMachineListRequestBean = null;
    /**
     * Null until the search text first changes, so a search started before any typing sends a null
     * name.
     */
    private String keyword = null;
    /**
     * Pages loaded past the first one, used to restore the page counter when a load-more fails.
     */
    private int loadedMorePages = 0;

    @Override
    public int getContentId() { return R.layout.activity_machine_search; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);

        gridView.setOnItemClickListener(this);
        gridView.setOnAdapterViewMoreListener(this);

        // The grid shows the history panel instead of itself while it has no adapter or its
        // adapter is empty.
        gridView.setEmptyView(linearLayoutHistory);


        editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false lets the editor go on with its own handling of the action after
                // the search starts.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    MachineSearchActivity.this.refreshData();
                }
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

        gridViewHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                linearLayoutHistory.setVisibility(View.GONE);
                // setText fires afterTextChanged, which stores the history name as the keyword
                // before refreshData starts the new search with it.
                editTextSearch.setText(historyAdapter.getItem(position).getName());
                MachineSearchActivity.this.refreshData();
            }
        });

        getMachineListRequestBean = new GetMachineListRequestBean();
    }

    @OnClick({R.id.linearLayout_history_clear, R.id.textView_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_history_clear:
                // After the server confirms, the history list is set to null, which the history
                // adapter counts as zero items.
                RetrofitClient.getInstance().RemoveSearchHistory(context, new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
                        Toast.makeText(MachineSearchActivity.this.context, "清空成功", Toast.LENGTH_SHORT).show();
                        if (historyAdapter != null) {
                            historyAdapter.setSearchHistoryBeans(null);
                        }
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable t) {
                        return false;
                    }
                });
                break;
            case R.id.textView_search:
                refreshData();
                break;
        }
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public void refreshData() {
        // A new search shows the pull spinner while the first page loads.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        // A load-more does not use the pull spinner.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    /**
     * Makes the first initData call load only the history and no machine list.
     */
    private boolean isFirstIn = true;

    @Override
    public void initData(final boolean isMore) {

        // Sent on every call, for new searches and load-mores alike, and it does not wait on the
        // machine request. On success, the new records replace the history list.
        RetrofitClient.getInstance().GetSearchHistoryList(context, new OnHttpResultListener<HttpResult<RecordsBean<SearchHistoryBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<RecordsBean<SearchHistoryBean>>> call, HttpResult<RecordsBean<SearchHistoryBean>> result) {
                List<SearchHistoryBean> searchHistoryBeans = result.getResult().getRecords();
                if (historyAdapter == null) {
                    historyAdapter = new HistoryAdapter(searchHistoryBeans);
                    gridViewHistory.setAdapter(historyAdapter);
                } else {
                    historyAdapter.setSearchHistoryBeans(searchHistoryBeans);
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<SearchHistoryBean>>> call, HttpResult<RecordsBean<SearchHistoryBean>> result, Throwable t) {
                return false;
            }
        });

        // The first call stops the spinner and returns before touching the page or asking for
        // permission.
        if (isFirstIn) {
            isFirstIn = false;
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        // A new search resets the page, takes the latest keyword and zeroes the counter. A
        // load-more only advances the page and keeps the earlier name. For example, two load-mores
        // that succeed leave the counter at 2. If a third then fails after addPage,
        // toLoadedPage(2) is called.
        if (!isMore) { //第一页
            getMachineListRequestBean.toFirstPage();
            getMachineListRequestBean.setName(keyword);
            loadedMorePages = 0;
        } else {
            getMachineListRequestBean.addPage();
        }

        // Asks for both fine and coarse location with request code 0. Exactly one of the two
        // callbacks below carries on the flow.
        MPermissionUtil.requestPermissionsResult(this, 0, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new MPermissionUtil.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {

                baseApplication.startLocation(new BaseApplication.OnLocationResultListener() {

                    @Override
                    public void onLocation(LatLng latLng) {
                        // Sent as longitude, then latitude, joined by a comma: longitude 116.4 and
                        // latitude 39.9 become "116.4,39.9".
                        getMachineListRequestBean.setLongLat(latLng.longitude + "," + latLng.latitude);

                        RetrofitClient.getInstance().GetMachineList(context, new HttpRequest<>(getMachineListRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<MachineBean>>>() {
                            @Override
                            public void onResponse(Call<HttpResult<RecordsBean<MachineBean>>> call, HttpResult<RecordsBean<MachineBean>> result) {
                                swipeRefreshLayout.setRefreshing(false);
                                // The counter goes up only once a load-more response has arrived,
                                // so it counts pages that really loaded.
                                if (isMore) {
                                    loadedMorePages++;
                                }
                                RecordsBean<MachineBean> recordsBean = result.getResult();
                                List<MachineBean> machineBeans = recordsBean.getRecords();

                                // The first response gives its list straight to the adapter. Later
                                // ones replace the list or append to it, depending on isMore.
                                if (adapter == null) {
                                    adapter = new MyAdapter(machineBeans);
                                    gridView.setAdapter(adapter);
                                } else {
                                    adapter.setMachineBeans(machineBeans, isMore);
                                }
                                // Tells the grid whether any more pages are left for load-more to
                                // fetch.
                                gridView.setLastPage(recordsBean.isLastPage());
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<RecordsBean<MachineBean>>> call, HttpResult<RecordsBean<MachineBean>> result, Throwable t) {
                                // Undoes the addPage from initData, so the next load-more asks for
                                // the same page again.
                                swipeRefreshLayout.setRefreshing(false);
                                if (isMore) {
                                    getMachineListRequestBean.toLoadedPage(loadedMorePages);
                                }
                                return false;
                            }
                        });

                    }

                    @Override
                    public void onAddress(String address) {

                    }

                    @Override
                    public void onCity(String city) {

                    }

                    @Override
                    public void onError() {
                        // The location failed, so no list request was sent: the spinner stops, a
                        // load-more's page moves back, and a dialog explains that no location was
                        // found.
                        swipeRefreshLayout.setRefreshing(false);
                        if (isMore) {
                            getMachineListRequestBean.toLoadedPage(loadedMorePages);
                        }

                        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
                        mBuilder.setTitle("提示");
                        mBuilder.setMessage("无法获得当前位置信息，请稍后重试");
                        mBuilder.setPositiveButton("确定", null);
                        mBuilder.show();
                    }

                });
            }

            @Override
            public void onPermissionDenied() {
                // Without permission the list request never goes out, so the same rollback as a
                // failed request happens here before the tips dialog shows.
                swipeRefreshLayout.setRefreshing(false);
                if (isMore) {
                    getMachineListRequestBean.toLoadedPage(loadedMorePages);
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
        // The grid's positions match the adapter's list one to one. The tapped machine's id is
        // handed to the detail screen.
        MachineBean machineBean = adapter.getItem(position);
        MachineIntent intent = new MachineIntent();
        intent.setId(machineBean.getId());
        goActivity(MachineDetailActivity.class, intent);
    }

    @Override
    public void onRefresh() {
        this.refreshData();
    }

    @Override
    public void onMore() {
        this.refreshMore();
    }

    public class MyAdapter extends BaseAdapter {

        private List<MachineBean> machineBeans = null;

        public MyAdapter(List<MachineBean> machineBeans) {
            this.machineBeans = machineBeans;
        }

        public List<MachineBean> getMachineBeans() {
            return machineBeans;
        }

        /**
         * A new search makes a fresh list instead of clearing the old one. A load-more appends to
         * the current list. For example, 10 items plus a 10-item page gives 20, while a refresh
         * returning 8 gives 8. The first list, passed to the constructor, is the one later appends
         * add to.
         */
        public void setMachineBeans(List<MachineBean> machineBeans, boolean isMore) {
            if (!isMore) this.machineBeans = new ArrayList<>();
            this.machineBeans.addAll(machineBeans);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() { return machineBeans == null ? 0 : machineBeans.size(); }

        @Override
        public MachineBean getItem(int position) { return machineBeans.get(position); }

        @Override
        public long getItemId(int position) { return 0; }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row already carries its holder in its tag, so only new rows are inflated
            // and bound.
            if (view == null) {
                view = View.inflate(context, R.layout.item_machine, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.setData(this.getItem(position));
            return view;
        }


        class ViewHolder {
            @BindView(R.id.imageView_coverUrl)
            RoundedImageView imageViewCoverUrl;
            @BindView(R.id.textView_name)
            TextView textViewName;
            @BindView(R.id.textView_price)
            TextView textViewPrice;
            @BindView(R.id.textView_unit)
            TextView textViewUnit;
            @BindView(R.id.textView_isCenter)
            TextView textViewIsCenter;
            @BindView(R.id.linearLayout_price_normal)
            LinearLayout linearLayoutPriceNormal;
            @BindView(R.id.linearLayout_price_zero)
            LinearLayout linearLayoutPriceZero;

            ViewHolder(View view) { ButterKnife.bind(this, view); }

            void setData(MachineBean machineBean) {
                Picasso.get().load(UrlUtil.getImageUrl(machineBean.getCoverUrl())).into(imageViewCoverUrl);
                textViewName.setText(machineBean.getName());

                // When isCoupon is "0", the coupon price is shown in 元; otherwise the normal price
                // is shown in 万. In either case a null or 0 value hides the normal price layout
                // and shows the zero-price layout. For example, isCoupon "0" with couponPrice 0
                // shows the zero layout.
                if(TextUtils.equals("0", machineBean.getIsCoupon())) {
                    if (machineBean.getCouponPrice() == null || machineBean.getCouponPrice() == 0) {
                        linearLayoutPriceNormal.setVisibility(View.GONE);
                        linearLayoutPriceZero.setVisibility(View.VISIBLE);
                    } else {
                        linearLayoutPriceNormal.setVisibility(View.VISIBLE);
                        linearLayoutPriceZero.setVisibility(View.GONE);
                    }
                    textViewPrice.setText(ParameterUtil.formatDouble(machineBean.getCouponPrice(), false));
                    textViewUnit.setText("元");
                } else {
                    if (machineBean.getPrice() == null || machineBean.getPrice() == 0) {
                        linearLayoutPriceNormal.setVisibility(View.GONE);
                        linearLayoutPriceZero.setVisibility(View.VISIBLE);
                    } else {
                        linearLayoutPriceNormal.setVisibility(View.VISIBLE);
                        linearLayoutPriceZero.setVisibility(View.GONE);
                    }
                    textViewPrice.setText(ParameterUtil.formatDouble(machineBean.getPrice(), true));
                    textViewUnit.setText("万");
                }
                // The center badge shows only when isCenter is exactly "0"; any other value, null
                // included, hides it.
                if (TextUtils.equals("0", machineBean.getIsCenter())) {
                    textViewIsCenter.setVisibility(View.VISIBLE);
                } else {
                    textViewIsCenter.setVisibility(View.GONE);
                }
            }
        }
    }


    public class HistoryAdapter extends BaseAdapter {

        private List<SearchHistoryBean> searchHistoryBeans = null;

        public HistoryAdapter(List<SearchHistoryBean> searchHistoryBeans) {
            this.searchHistoryBeans = searchHistoryBeans;
        }

        public List<SearchHistoryBean> getSearchHistoryBeans() {
            return searchHistoryBeans;
        }

        /**
         * Replaces the list outright. A null list is allowed and gives a count of zero.
         */
        public void setSearchHistoryBeans(List<SearchHistoryBean> searchHistoryBeans) {
            this.searchHistoryBeans = searchHistoryBeans;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() { return searchHistoryBeans == null ? 0 : searchHistoryBeans.size(); }

        @Override
        public SearchHistoryBean getItem(int position) { return searchHistoryBeans.get(position); }

        @Override
        public long getItemId(int position) { return 0; }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // Reuses a recycled row's holder from its tag, and only inflates and binds new rows.
            if (view == null) {
                view = View.inflate(context, R.layout.item_search_history, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.setData(this.getItem(position));
            return view;
        }


        class ViewHolder {
            @BindView(R.id.textView_name)
            TextView textViewName;

            ViewHolder(View view) { ButterKnife.bind(this, view); }

            void setData(SearchHistoryBean searchHistoryBean) {
                textViewName.setText(searchHistoryBean.getName());
            }
        }
    }

}
