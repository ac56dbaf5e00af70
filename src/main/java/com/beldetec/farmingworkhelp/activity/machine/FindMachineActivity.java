/*
 * Builds the machine landing screen: a looping image banner, a category grid and a grid of nearby
 * machines, each filled by its own asynchronous request started from initData. initView creates
 * the banner and wires the grid clicks, which read items back from the two adapter fields. Those
 * fields stay null until their first successful response, and later responses swap a new list into
 * the same adapter. The nearby machine request runs only after location permission is granted and
 * a position fix arrives. Row views are recycled through ViewHolder objects stored as view tags
 * and filled with ButterKnife.
 */
package com.beldetec.farmingworkhelp.activity.machine;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.BaseApplication;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.BannerListBean;
import com.beldetec.farmingworkhelp.http.bean.common.FilterItemBean;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.machine.MachineBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.common.GetBannerListRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.machine.GetMachineListRequestBean;
import com.beldetec.farmingworkhelp.intent.MachineIntent;
import com.beldetec.farmingworkhelp.utils.ImageHolderBanner;
import com.beldetec.farmingworkhelp.utils.MPermissionUtil;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;
import com.beldetec.farmingworkhelp.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class FindMachineActivity extends BaseActivity {

    @BindView(R.id.gridView_category)
    MyGridView gridViewCategory;
    @BindView(R.id.relativeLayout_banner)
    RelativeLayout relativeLayoutBanner;
    @BindView(R.id.gridView)
    MyGridView gridView;


    /**
     * Created in initView and filled in the banner response. That callback dereferences it, so
     * initView has to have run before the response arrives.
     */
    private ConvenientBanner<BannerListBean> convenientBanner = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_find_machine;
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
    public void initView() {
        // Built in code and inserted at child index 0, so the other children of
        // relativeLayoutBanner are drawn over it.
        convenientBanner = new ConvenientBanner<>(context);
        convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        convenientBanner.setCanLoop(true);
        // All three callbacks are empty, so page changes trigger nothing on this screen.
        convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        relativeLayoutBanner.addView(convenientBanner, 0);

        gridViewCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is looked up by grid position, because getItemId returns 0 for every
                // row. An empty or null value marks the appended tenth cell and opens the full
                // category screen; any other value is passed as the type to the machine list.
                FilterItemBean item = categoryAdapter.getItem(position);
                if (!TextUtils.isEmpty(item.getValue())) {
                    MachineIntent intent = new MachineIntent();
                    intent.setType(item.getValue());
                    goActivity(MachineListActivity.class, intent);
                } else {
                    goActivity(MachineCategoryActivity.class);
                }
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped machine's id is the only thing handed to the detail screen.
                MachineBean item = adapter.getItem(position);
                MachineIntent intent = new MachineIntent();
                intent.setId(item.getId());
                goActivity(MachineDetailActivity.class, intent);
            }
        });
    }

    @OnClick({R.id.textView_search, R.id.linearLayout_more})
    public void onViewClicked(View view) {
        // The more link opens the machine list with no intent, so no type is set there, unlike a
        // category tap.
        switch (view.getId()) {
            case R.id.textView_search:
                goActivity(MachineSearchActivity.class);
                break;
            case R.id.linearLayout_more:
                goActivity(MachineListActivity.class);
                break;
        }
    }

    @Override
    public void initData() {
        // The three requests below are independent. Their responses can arrive in any order, and
        // each one touches only its own view and adapter.
        GetBannerListRequestBean bannerListRequestBean = new GetBannerListRequestBean();
        bannerListRequestBean.setType(2);
        RetrofitClient.getInstance().GetBannerList(context, new HttpRequest<GetBannerListRequestBean>(bannerListRequestBean),
                new OnHttpResultListener<HttpResult<List<BannerListBean>>>() {

                    @Override
                    public void onResponse(Call<HttpResult<List<BannerListBean>>> call, HttpResult<List<BannerListBean>> response) {
                        // The result list goes to the banner as it is, and a new ImageHolderBanner
                        // from the creator draws each page.
                        final List<BannerListBean> bannerLists = response.getResult();
                        convenientBanner.setPages(new CBViewHolderCreator<ImageHolderBanner>() {
                            @Override
                            public ImageHolderBanner createHolder() {
                                return new ImageHolderBanner();
                            }
                        }, bannerLists);

                        // Advances one page every 3000 ms, and because looping is on, the last
                        // page turns to the first.
                        convenientBanner.startTurning(3000);
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<List<BannerListBean>>> call, HttpResult<List<BannerListBean>> response, Throwable t) {
                        return false;
                    }
                });

        RetrofitClient.getInstance().GetFilterItems(context, "machineType", new OnHttpResultListener<HttpResult<List<FilterItemBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> response) {
                List<FilterItemBean> list = response.getResult();
                // Cells are filled only when the server sends at least 9 types. With a null list
                // or fewer entries the grid is left as it was, which is empty on first load.
                if (list != null && list.size() >= 9) {
                    List<FilterItemBean> listTemp = new ArrayList<>();
                    // Copies indices 0 through 8, so exactly 9 server entries are kept. For
                    // example, a list of 14 shows its first 9 and drops the other 5.
                    for (int i = 0; i <= 8; i++) {
                        listTemp.add(list.get(i));
                    }

                    FilterItemBean moreBean = new FilterItemBean();
                    moreBean.setTitle("更多");
                    moreBean.setText("更多");
                    // The null value is how the grid click and setData recognise this cell: it
                    // opens the category screen and shows ic_category_gengduo.
                    moreBean.setValue(null);

                    // The grid now holds 10 cells.
                    listTemp.add(moreBean);
                    // The first response creates and attaches the adapter. Later responses swap
                    // the list through setFilterItemBeans, which also triggers the redraw.
                    if (categoryAdapter == null) {
                        categoryAdapter = new MyCategoryAdapter(listTemp);
                        gridViewCategory.setAdapter(categoryAdapter);
                    } else {
                        categoryAdapter.setFilterItemBeans(listTemp);
                    }
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> response, Throwable t) {
                return false;
            }
        });

        String[] permissionArr = new String[]{Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.ACCESS_COARSE_LOCATION};
        // Requests fine and coarse location under request code 0; the machine list is loaded only
        // on the granted path.
        MPermissionUtil.requestPermissionsResult(this, 0, permissionArr, new MPermissionUtil.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // The machine request waits for a position fix from the application object. onCity
                // and onAddress are ignored here.
                baseApplication.startLocation(new BaseApplication.OnLocationResultListener() {
                    @Override
                    public void onLocation(LatLng latLng) {
                        GetMachineListRequestBean machineListRequestBean = new GetMachineListRequestBean();
                        // Longitude comes first: a fix at latitude 39.9 and longitude 116.4 is
                        // sent as "116.4,39.9".
                        machineListRequestBean.setLongLat(latLng.longitude + "," + latLng.latitude);
                        RetrofitClient.getInstance().GetMachineList(context, new HttpRequest<GetMachineListRequestBean>(machineListRequestBean),
                                new OnHttpResultListener<HttpResult<RecordsBean<MachineBean>>>() {

                                    @Override
                                    public void onResponse(Call<HttpResult<RecordsBean<MachineBean>>> call, HttpResult<RecordsBean<MachineBean>> response) {
                                        // The machine list is the records of the paged result. The
                                        // first response creates the adapter, and later ones
                                        // replace its list.
                                        List<MachineBean> beans = response.getResult().getRecords();
                                        if (adapter == null) {
                                            adapter = new MyAdapter(beans);
                                            gridView.setAdapter(adapter);
                                        } else {
                                            adapter.setMachineBeans(beans);
                                        }
                                    }

                                    @Override
                                    public boolean onFailure(Call<HttpResult<RecordsBean<MachineBean>>> call, HttpResult<RecordsBean<MachineBean>> response, Throwable t) {
                                        return false;
                                    }
                                });
                    }

                    @Override
                    public void onError() {
                        // A failed fix shows a one-button dialog and leaves the machine grid
                        // empty. With a null click listener, the button only dismisses the dialog.
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("提示");
                        builder.setMessage("无法获得当前位置信息，请稍后重试");
                        builder.setPositiveButton("确定", null);
                        builder.show();
                    }

                    @Override
                    public void onCity(String city) {
                    }

                    @Override
                    public void onAddress(String addr) {
                    }
                });
            }

            @Override
            public void onPermissionDenied() {
                // On denial only a tips dialog is shown. Its dismiss listener does nothing, so no
                // machine list is requested.
                MPermissionUtil.showTipsDialog(context, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
            }
        });
    }

    /**
     * Both adapters stay null until their first successful response. The grid click handlers read
     * from them, and a grid cannot be tapped before an adapter is attached.
     */
    private MyCategoryAdapter categoryAdapter = null;
    private MyAdapter adapter = null;

    /**
     * Adapter for the category grid. It keeps the list by reference, and setFilterItemBeans both
     * replaces the list and asks the grid to redraw.
     */
    public class MyCategoryAdapter extends BaseAdapter {

        private List<FilterItemBean> filterItemBeans = null;

        public MyCategoryAdapter(List<FilterItemBean> filterItemBeans) {
            this.filterItemBeans = filterItemBeans;
        }

        public List<FilterItemBean> getFilterItemBeans() {
            return filterItemBeans;
        }

        public void setFilterItemBeans(List<FilterItemBean> filterItemBeans) {
            this.filterItemBeans = filterItemBeans;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as 0 cells, so getItem is never asked for a row before data
            // exists.
            return filterItemBeans == null ? 0 : filterItemBeans.size();
        }

        @Override
        public FilterItemBean getItem(int position) {
            return filterItemBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so the click handlers work from position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row inflates item_machine_category and stores its holder as the tag. A
            // recycled row reuses that holder, so setData has to reset every view it touches.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_machine_category, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.setData(getItem(position));
            return convertView;
        }

        class ViewHolder {

            @BindView(R.id.imageView_category)
            ImageView imageViewCategory;
            @BindView(R.id.textView_category)
            TextView textViewCategory;

            ViewHolder(View view) {
                // Fills the two fields through the matching _ViewBinding class, which is found by
                // this class's name.
                ButterKnife.bind(this, view);
            }

            void setData(FilterItemBean data) {
                // Values "1" to "29" each pick one icon; for example, "3" gives
                // ic_category_shensongji. Any other non-empty value, such as "30", gets
                // ic_image_default, and an empty or null value (the appended tenth cell) gets
                // ic_category_gengduo. Every branch sets an image, so recycled cells never keep an
                // old icon.
                if (!TextUtils.isEmpty(data.getValue())) {
                    switch (data.getValue()) {
                        case "1":
                            imageViewCategory.setImageResource(R.drawable.ic_category_tuolaji);
                            break;
                        case "2":
                            imageViewCategory.setImageResource(R.drawable.ic_category_xuangengji);
                            break;
                        case "3":
                            imageViewCategory.setImageResource(R.drawable.ic_category_shensongji);
                            break;
                        case "4":
                            imageViewCategory.setImageResource(R.drawable.ic_category_chayangji);
                            break;
                        case "5":
                            imageViewCategory.setImageResource(R.drawable.ic_category_bozhongji);
                            break;
                        case "6":
                            imageViewCategory.setImageResource(R.drawable.ic_category_fanzhuanli);
                            break;
                        case "7":
                            imageViewCategory.setImageResource(R.drawable.ic_category_zhibaoji);
                            break;
                        case "8":
                            imageViewCategory.setImageResource(R.drawable.ic_category_hongganji);
                            break;
                        case "9":
                            imageViewCategory.setImageResource(R.drawable.ic_category_gushouji);
                            break;
                        case "10":
                            imageViewCategory.setImageResource(R.drawable.ic_category_yumishou);
                            break;
                        case "11":
                            imageViewCategory.setImageResource(R.drawable.ic_category_paiguanji);
                            break;
                        case "12":
                            imageViewCategory.setImageResource(R.drawable.ic_category_qingzhuji);
                            break;
                        case "13":
                            imageViewCategory.setImageResource(R.drawable.ic_category_dakunji);
                            break;
                        case "14":
                            imageViewCategory.setImageResource(R.drawable.ic_category_ganzheji);
                            break;
                        case "15":
                            imageViewCategory.setImageResource(R.drawable.ic_category_caimianji);
                            break;
                        case "16":
                            imageViewCategory.setImageResource(R.drawable.ic_category_huashnegshou);
                            break;
                        case "17":
                            imageViewCategory.setImageResource(R.drawable.ic_category_malingshushou);
                            break;
                        case "18":
                            imageViewCategory.setImageResource(R.drawable.ic_category_fadongji);
                            break;
                        case "19":
                            imageViewCategory.setImageResource(R.drawable.ic_category_qiaoxiang);
                            break;
                        case "20":
                            imageViewCategory.setImageResource(R.drawable.ic_category_yeyajian);
                            break;
                        case "21":
                            imageViewCategory.setImageResource(R.drawable.ic_category_runhuayou);
                            break;
                        case "22":
                            imageViewCategory.setImageResource(R.drawable.ic_category_luntai);
                            break;
                        case "23":
                            imageViewCategory.setImageResource(R.drawable.ic_category_lvdai);
                            break;
                        case "24":
                            imageViewCategory.setImageResource(R.drawable.ic_category_xiansu);
                            break;
                        case "25":
                            imageViewCategory.setImageResource(R.drawable.ic_category_dianqijian);
                            break;
                        case "26":
                            imageViewCategory.setImageResource(R.drawable.ic_category_liantiao);
                            break;
                        case "27":
                            imageViewCategory.setImageResource(R.drawable.ic_category_xiangjiaodai);
                            break;
                        case "28":
                            imageViewCategory.setImageResource(R.drawable.ic_category_getai);
                            break;
                        case "29":
                            imageViewCategory.setImageResource(R.drawable.ic_category_daopian);
                            break;
                        default:
                            imageViewCategory.setImageResource(R.drawable.ic_image_default);
                            break;
                    }
                } else {
                    imageViewCategory.setImageResource(R.drawable.ic_category_gengduo);
                }
                // The label shows the title, not the text field.
                textViewCategory.setText(data.getTitle());
            }
        }
    }

    /**
     * Adapter for the nearby machine grid, built like the category adapter: a null list means zero
     * rows, every id is 0, and rows are recycled with a tagged ViewHolder.
     */
    public class MyAdapter extends BaseAdapter {

        private List<MachineBean> machineBeans = null;

        public MyAdapter(List<MachineBean> machineBeans) {
            this.machineBeans = machineBeans;
        }

        public List<MachineBean> getMachineBeans() {
            return machineBeans;
        }

        public void setMachineBeans(List<MachineBean> machineBeans) {
            this.machineBeans = machineBeans;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return machineBeans == null ? 0 : machineBeans.size();
        }

        @Override
        public MachineBean getItem(int position) {
            return machineBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_machine, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.setData(getItem(position));
            return convertView;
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

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            void setData(MachineBean data) {
                // Picasso loads the cover from the path passed through UrlUtil.getImageUrl.
                // Because the same view is the target, a new load replaces any earlier pending
                // load for a recycled row.
                Picasso.get().load(UrlUtil.getImageUrl(data.getCoverUrl())).into(imageViewCoverUrl);
                textViewName.setText(data.getName());
                // An isCoupon of "0" shows the coupon price, formatted with flag false and unit
                // "元". Any other value, null included, shows the regular price, formatted with
                // flag true and unit "万".
                if (TextUtils.equals("0", data.getIsCoupon())) {
                    // A null or zero price hides the normal price block and shows the zero-price
                    // block; for example, a coupon price of 0.0 shows only linearLayoutPriceZero.
                    // Both visibilities are set in every branch because rows are recycled.
                    if (data.getCouponPrice() == null || data.getCouponPrice() == 0) {
                        linearLayoutPriceNormal.setVisibility(View.GONE);
                        linearLayoutPriceZero.setVisibility(View.VISIBLE);
                    } else {
                        linearLayoutPriceNormal.setVisibility(View.VISIBLE);
                        linearLayoutPriceZero.setVisibility(View.GONE);
                    }
                    // The price text is set even when its block is hidden.
                    textViewPrice.setText(ParameterUtil.formatDouble(data.getCouponPrice(), false));
                    textViewUnit.setText("元");
                } else {
                    if (data.getPrice() == null || data.getPrice() == 0) {
                        linearLayoutPriceNormal.setVisibility(View.GONE);
                        linearLayoutPriceZero.setVisibility(View.VISIBLE);
                    } else {
                        linearLayoutPriceNormal.setVisibility(View.VISIBLE);
                        linearLayoutPriceZero.setVisibility(View.GONE);
                    }
                    textViewPrice.setText(ParameterUtil.formatDouble(data.getPrice(), true));
                    textViewUnit.setText("万");
                }

                // Only an exact "0" shows the isCenter label. Null or any other string hides it,
                // since TextUtils.equals accepts null.
                if (TextUtils.equals("0", data.getIsCenter())) {
                    textViewIsCenter.setVisibility(View.VISIBLE);
                } else {
                    textViewIsCenter.setVisibility(View.GONE);
                }
            }
        }
    }
}
