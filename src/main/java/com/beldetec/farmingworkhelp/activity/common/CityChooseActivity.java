/*
 * Lets the user pick a region and saves it. initData loads the opened-city list and hot-city grid
 * with GetRegionList. Alongside that, it asks for location permission, locates the device, and
 * turns the city name into a region through GetRegionByLocation for the one-tap current-city row.
 * Picking a city from the list, grid or location row saves its code and name through
 * SharedPreferencesUtil, sets RESULT_OK on the launching intent and finishes. The # and A–Z labels
 * scroll the list to the first city with that first letter, and back is ignored until some region
 * code has been saved.
 */
package com.beldetec.farmingworkhelp.activity.common;

import android.Manifest;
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

import com.baidu.mapapi.model.LatLng;
import com.beldetec.farmingworkhelp.BaseApplication;
import com.beldetec.farmingworkhelp.BaseRefreshActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RegionForChooseBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.common.GetRegionByLocationRequestBean;
import com.beldetec.farmingworkhelp.utils.MPermissionUtil;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;
import com.beldetec.farmingworkhelp.view.MyGridView;

import java.util.List;

import retrofit2.Call;

/**
 * 选择城市
 */
public class CityChooseActivity extends BaseRefreshActivity {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.textView_city_location)
    TextView textViewCityLocation;

    /**
     * 热门城市
     */
    private MyGridViewAdapter gridViewAdapter = null;
    /**
     * 开通城市
     */
    private MyAdapter adapter = null;
    /**
     * 当前定位的城市
     */
    private RegionForChooseBean.CityBean currentLocationCity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("选择城市");
        // The activity itself is the refresh listener (onRefresh) and the list click listener
        // (onItemClick); the grid gets its own listener below because it has a separate adapter.
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the hot-city adapter, which exists by then because the grid
                // can only show cells after GetRegionList has filled it.
                RegionForChooseBean.CityBean bean = gridViewAdapter.getItem(position);

                //保存地区编号
                SharedPreferencesUtil.setRegionCode(bean.getCode());
                //保存当前选择的城市
                SharedPreferencesUtil.setRegionName(bean.getName());
                // The chosen region travels back through SharedPreferencesUtil, not through the
                // intent; the intent passed is the one that started this activity, unchanged.
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });
    }

    @OnClick({R.id.linearLayout_city_location, R.id.textView_symbol, R.id.textView_A, R.id.textView_B, R.id.textView_C,
            R.id.textView_D, R.id.textView_E, R.id.textView_F, R.id.textView_G, R.id.textView_H, R.id.textView_I,
            R.id.textView_J, R.id.textView_K, R.id.textView_L, R.id.textView_M, R.id.textView_N, R.id.textView_O,
            R.id.textView_P, R.id.textView_Q, R.id.textView_R, R.id.textView_S, R.id.textView_T, R.id.textView_U,
            R.id.textView_V, R.id.textView_W, R.id.textView_X, R.id.textView_Y, R.id.textView_Z})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The location row does nothing until GetRegionByLocation has returned a city, so
            // tapping it while locating or after a failure leaves the screen open.
            case R.id.linearLayout_city_location:
                if (currentLocationCity != null) {
                    //保存地区编号
                    SharedPreferencesUtil.setRegionCode(currentLocationCity.getCode());
                    //保存当前选择的城市
                    SharedPreferencesUtil.setRegionName(currentLocationCity.getName());
                    setResult(RESULT_OK, getIntent());
                    finish();
                }
                break;
            case R.id.textView_symbol:
                // "#" is compared to getFirstLetter exactly like the letters, so it only jumps if
                // some city's first letter is that symbol.
                moveToIndex("#");
                break;
            case R.id.textView_A:
                moveToIndex("A");
                break;
            case R.id.textView_B:
                moveToIndex("B");
                break;
            case R.id.textView_C:
                moveToIndex("C");
                break;
            case R.id.textView_D:
                moveToIndex("D");
                break;
            case R.id.textView_E:
                moveToIndex("E");
                break;
            case R.id.textView_F:
                moveToIndex("F");
                break;
            case R.id.textView_G:
                moveToIndex("G");
                break;
            case R.id.textView_H:
                moveToIndex("H");
                break;
            case R.id.textView_I:
                moveToIndex("I");
                break;
            case R.id.textView_J:
                moveToIndex("J");
                break;
            case R.id.textView_K:
                moveToIndex("K");
                break;
            case R.id.textView_L:
                moveToIndex("L");
                break;
            case R.id.textView_M:
                moveToIndex("M");
                break;
            case R.id.textView_N:
                moveToIndex("N");
                break;
            case R.id.textView_O:
                moveToIndex("O");
                break;
            case R.id.textView_P:
                moveToIndex("P");
                break;
            case R.id.textView_Q:
                moveToIndex("Q");
                break;
            case R.id.textView_R:
                moveToIndex("R");
                break;
            case R.id.textView_S:
                moveToIndex("S");
                break;
            case R.id.textView_T:
                moveToIndex("T");
                break;
            case R.id.textView_U:
                moveToIndex("U");
                break;
            case R.id.textView_V:
                moveToIndex("V");
                break;
            case R.id.textView_W:
                moveToIndex("W");
                break;
            case R.id.textView_X:
                moveToIndex("X");
                break;
            case R.id.textView_Y:
                moveToIndex("Y");
                break;
            case R.id.textView_Z:
                moveToIndex("Z");
                break;
        }
    }

    /**
     * Scans from the top and selects the first row whose first letter equals index, which is also
     * the row showing that letter's header. It does nothing if the list has not loaded yet or no
     * city starts with that letter; for example, with cities [Anshan(A), Beijing(B)],
     * moveToIndex("B") selects row 1 and moveToIndex("C") does nothing.
     */
    private void moveToIndex(String index) {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            if (TextUtils.equals(index, adapter.getItem(i).getFirstLetter())) {
                listView.setSelection(i);
                break;
            }
        }
    }

    @Override
    public void refreshData() {
        // Shows the spinner explicitly, so the programmatic refresh looks the same as a user pull;
        // GetRegionList's callbacks hide it again.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        swipeRefreshLayout.setRefreshing(false);
        // initData does not read loadMore, so this reloads the same full list as refreshData, just
        // without turning the spinner on first.
        initData(true);
    }

    /**
     * Each call, including every pull-to-refresh, requests permission and starts a fresh location
     * lookup. The permission/location path and the GetRegionList request run independently, and
     * their callbacks can arrive in either order.
     */
    @Override
    public void initData(boolean loadMore) {
        //申请定位权限
        MPermissionUtil.requestPermissionsResult(this, 1, new String[]{
                        //定位权限
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        //定位权限
                        Manifest.permission.ACCESS_COARSE_LOCATION
                },
                new MPermissionUtil.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // Only onCity and onError change the screen; the coordinate and address
                        // callbacks are left empty.
                        baseApplication.startLocation(new BaseApplication.OnLocationResultListener() {
                            @Override
                            public void onLocation(LatLng latLng) {

                            }

                            @Override
                            public void onError() {
                                // setHint is only visible while the TextView's text is empty, so a
                                // city name already shown from an earlier lookup stays visible
                                // after a later failure.
                                textViewCityLocation.setHint("定位失败...");
                            }

                            @Override
                            public void onCity(String city) {
                                // The city name from the location service is sent as-is, and the
                                // server maps it to a region bean with the code and name used by
                                // the location row.
                                GetRegionByLocationRequestBean requestBean = new GetRegionByLocationRequestBean();
                                requestBean.setName(city);
                                RetrofitClient.getInstance().GetRegionByLocation(context, new HttpRequest<>(requestBean),
                                        new OnHttpResultListener<HttpResult<RegionForChooseBean.CityBean>>() {
                                            @Override
                                            public void onResponse(Call<HttpResult<RegionForChooseBean.CityBean>> call,
                                                                   HttpResult<RegionForChooseBean.CityBean> response) {
                                                // Stores the resolved city before displaying it;
                                                // this field is what enables the location row's
                                                // click.
                                                currentLocationCity = response.getResult();
                                                textViewCityLocation.setText(currentLocationCity.getName());
                                            }

                                            @Override
                                            public boolean onFailure(Call<HttpResult<RegionForChooseBean.CityBean>> call,
                                                                     HttpResult<RegionForChooseBean.CityBean> response, Throwable t) {
                                                // Like onError, this hint only shows while no city
                                                // name has been set.
                                                textViewCityLocation.setHint("定位当前城市失败...");
                                                return true;
                                            }
                                        });
                            }

                            @Override
                            public void onAddress(String address) {
                            }
                        });
                    }

                    @Override
                    public void onPermissionDenied() {
                    }
                });

        // Runs whether or not location permission is granted, so the list and grid always load
        // even if the location row never resolves.
        RetrofitClient.getInstance().GetRegionList(context, new OnHttpResultListener<HttpResult<RegionForChooseBean>>() {
            @Override
            public void onResponse(Call<HttpResult<RegionForChooseBean>> call,
                                   HttpResult<RegionForChooseBean> response) {
                // Stopping the spinner in both onResponse and onFailure keeps it from spinning
                // forever after either outcome.
                swipeRefreshLayout.setRefreshing(false);
                RegionForChooseBean regionBean = response.getResult();
                //开通城市
                List<RegionForChooseBean.CityBean> citys = regionBean.getCitys();
                //热门城市
                List<RegionForChooseBean.CityBean> hotCitys = regionBean.getHotCitys();

                //开通城市
                if (adapter == null) {
                    // The first load creates and attaches the adapter; later loads swap the list
                    // through setCityBeans, which calls notifyDataSetChanged, so the ListView
                    // keeps the same adapter instance.
                    adapter = new MyAdapter(citys);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setCityBeans(citys);
                }
                //热门城市
                if (gridViewAdapter == null) {
                    // Same create-once, update-later pattern for the hot-city grid.
                    gridViewAdapter = new MyGridViewAdapter(hotCitys);
                    gridView.setAdapter(gridViewAdapter);
                } else {
                    gridViewAdapter.setCityBeans(hotCitys);
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<RegionForChooseBean>> call,
                                     HttpResult<RegionForChooseBean> response, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                return false;
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position maps straight onto the adapter's list, since the ListView here adds no
        // header rows before the cities.
        RegionForChooseBean.CityBean bean = adapter.getItem(position);
        //保存地区编号
        SharedPreferencesUtil.setRegionCode(bean.getCode());
        //保存当前选择的城市
        SharedPreferencesUtil.setRegionName(bean.getName());
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * 未选择城市时不允许返回
     */
    @Override
    public void onBackPressed() {
        //这样至少选择了一个城市
        if (! TextUtils.isEmpty(SharedPreferencesUtil.getRegionCode())) {
            // No setResult is called on this path, so the caller gets the default RESULT_CANCELED.
            // super.onBackPressed is never called, so when no region code is saved the back press
            // has no effect.
            finish();
        }
    }

    /**
     * Called by SwipeRefreshLayout after a user pull; the spinner is already showing, and
     * refreshData sets it again harmlessly.
     */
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
        // This layout must contain every id used in @BindView and @OnClick, or ButterKnife binding
        // fails when the views are bound.
        return R.layout.activity_city_choose;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    /**
     * Adapter for the opened-city list; a row shows a letter header only when it is the first city
     * with that first letter.
     */
    public class MyAdapter extends BaseAdapter {

        private List<RegionForChooseBean.CityBean> cityBeans = null;

        public MyAdapter(List<RegionForChooseBean.CityBean> cityBeans) {
            this.cityBeans = cityBeans;
        }

        public List<RegionForChooseBean.CityBean> getCityBeans() {
            return cityBeans;
        }

        public void setCityBeans(List<RegionForChooseBean.CityBean> cityBeans) {
            this.cityBeans = cityBeans;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the ListView shows nothing rather than failing
            // before data arrives.
            return cityBeans == null ? 0 : cityBeans.size();
        }

        @Override
        public RegionForChooseBean.CityBean getItem(int position) {
            return cityBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the click handlers here use position, not id.
            return 0;
        }

        /**
         * Row views are reused: a new one is inflated only when there is none to recycle, and its
         * ViewHolder rides in the view's tag so later reuse skips the lookups.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_city, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Every reused row is fully rebound, including the header's visibility, so a header
            // from an old position does not carry over.
            viewHolder.setData(position);
            return convertView;
        }

        class ViewHolder {

            @BindView(R.id.textView_index)
            TextView textViewIndex;
            @BindView(R.id.textView_name)
            TextView textViewName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            /**
             * Worked example: for [Anshan(A), Anyang(A), Beijing(B)], getPositionForSection gives
             * 0 for A and 2 for B, so rows 0 and 2 show headers and row 1 hides its header. If the
             * list is not grouped by letter, a letter that appears again later gets no second
             * header.
             */
            void setData(int position) {
                RegionForChooseBean.CityBean bean = getItem(position);
                String firstLetter = bean.getFirstLetter();
                //当前位置
                int currentIndex = position;
                //当前首字母索引
                int showIndex = getPositionForSection(firstLetter);
                //当且仅当当前遍历索引为当前首字母索引的时候显示首字母
                if (currentIndex == showIndex) {
                    //显示首字母
                    textViewIndex.setVisibility(View.VISIBLE);
                    textViewIndex.setText(firstLetter);
                } else {
                    //不显示
                    textViewIndex.setVisibility(View.GONE);
                }
                textViewName.setText(bean.getName());
            }

            /**
             * Linear scan from the top, so each row bind costs up to one pass over the list. It
             * returns -1 only for a letter no city has, which cannot happen for a letter taken
             * from the row itself.
             */
            public int getPositionForSection(String sectionIndex) {
                for (int i = 0; i < getCount(); i++) {
                    if (TextUtils.equals(sectionIndex, getItem(i).getFirstLetter())) {
                        return i;
                    }
                }
                return -1;
            }
        }
    }

    /**
     * Adapter for the hot-city grid: one name cell per city, no headers, with the same
     * null-as-empty count and view reuse as MyAdapter.
     */
    public class MyGridViewAdapter extends BaseAdapter {

        private List<RegionForChooseBean.CityBean> cityBeans = null;

        public MyGridViewAdapter(List<RegionForChooseBean.CityBean> cityBeans) {
            this.cityBeans = cityBeans;
        }

        public List<RegionForChooseBean.CityBean> getCityBeans() {
            return cityBeans;
        }

        public void setCityBeans(List<RegionForChooseBean.CityBean> cityBeans) {
            this.cityBeans = cityBeans;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return cityBeans == null ? 0 : cityBeans.size();
        }

        @Override
        public RegionForChooseBean.CityBean getItem(int position) {
            return cityBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_city_hot, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Passes the bean itself rather than the position, since a cell needs only the city
            // name.
            viewHolder.setData(getItem(position));
            return convertView;
        }

        class ViewHolder {

            @BindView(R.id.textView_name)
            TextView textViewName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            void setData(RegionForChooseBean.CityBean bean) {
                textViewName.setText(bean.getName());
            }
        }
    }
}
