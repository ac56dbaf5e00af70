/*
 * Shows the second-hand entry screen: a ten-cell category grid and a grid of listings. Each grid
 * is filled from its own network request in initData and drawn by an inner BaseAdapter whose
 * ViewHolder is bound through Butter Knife. initView attaches the grid click handlers, which open
 * a filtered list, the full category screen or a listing's detail page. onViewClicked handles the
 * publish, search and more views. Both adapters are created on the first successful response and
 * refreshed in place on later ones.
 */
package com.beldetec.farmingworkhelp.activity.used;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.activity.user.LoginActivity;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.FilterItemBean;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.used.UsedBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.used.GetUsedListRequestBean;
import com.beldetec.farmingworkhelp.intent.UsedIntent;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;
import com.beldetec.farmingworkhelp.view.MyGridView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

/*
* 找二手
* */
public class FindUsedActivity extends BaseActivity {
    /**
     * Grid of individual listings, backed by adapter.
     */
    @BindView(R.id.gridView)
    MyGridView gridView;
    /**
     * Grid of category shortcuts, backed by categoryAdapter.
     */
    @BindView(R.id.gridView_category)
    MyGridView gridViewCategory;

    /**
     * Stays null until the first category response arrives; later responses reuse it through
     * setFilterItemBeans instead of replacing the grid's adapter.
     */
    private MyCategoryAdapter categoryAdapter = null;
    /**
     * Stays null until the first listing response arrives; later responses reuse it through
     * setUsedBeans.
     */
    private MyAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        setTitle("找二手");
        // Category cells have a value, except the last one, which initData appends with a null
        // value. A non-empty value opens the list filtered by that value as its type. The appended
        // cell opens the full category screen instead.
        gridViewCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // categoryAdapter is set before the grid has any cells, so it is non-null whenever
                // a cell can be clicked.
                FilterItemBean filterItemBean = categoryAdapter.getItem(position);
                String value = filterItemBean.getValue();
                if (!TextUtils.isEmpty(value)) {
                    UsedIntent usedIntent = new UsedIntent();
                    usedIntent.setType(filterItemBean.getValue());
                    goActivity(UsedListActivity.class, usedIntent);
                } else
                    goActivity(UsedCategoryActivity.class);
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the listing's id is passed on, so the detail screen must look up the rest
                // itself.
                UsedBean usedBean = adapter.getItem(position);
                UsedIntent usedIntent = new UsedIntent();
                usedIntent.setId(usedBean.getId());
                goActivity(UsedDetailActivity.class, usedIntent);
            }
        });
    }

    /**
     * The ids are told apart here because the binding routes clicks on all four views to this one
     * method.
     */
    @OnClick({R.id.imageView_publish, R.id.textView_publish, R.id.textView_search, R.id.linearLayout_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_publish:
            case R.id.textView_publish:
                // Publishing needs a signed-in user. Otherwise the login screen opens and the
                // publish screen is not started, so the user has to tap publish again after
                // logging in.
                if (!SharedPreferencesUtil.isLogin()) {
                    LoginActivity.start(context);
                    return;
                }
                goActivity(UsedPublishFirstActivity.class);
                break;
            case R.id.textView_search:
                goActivity(UsedSearchActivity.class);
                break;
            case R.id.linearLayout_more:
                goActivity(UsedListActivity.class);
                break;
        }
    }

    @Override
    public void initData() {
        // Two requests are started here, one after the other, but their callbacks can arrive in
        // either order, and each one touches only its own grid and adapter.
        RetrofitClient.getInstance().GetFilterItems(context, "machineType", new OnHttpResultListener<HttpResult<List<FilterItemBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> response) {
                List<FilterItemBean> filterItemBeans = response.getResult();
                // A response with fewer than nine items changes nothing, so the grid keeps
                // whatever it showed before, or stays empty on the first load.
                if (filterItemBeans == null || filterItemBeans.size() < 9)
                    return;
                List<FilterItemBean> list = new ArrayList<>();
                // Only the first nine items are kept. For example, thirty returned items give nine
                // cells, and the extra entry added below makes ten.
                for (int i = 0; i < 9; i++)
                    list.add(filterItemBeans.get(i));
                // This extra entry stands for the full category list. Its null value is what both
                // the click handler and MyCategoryAdapter.ViewHolder.setData test to treat it
                // differently from the real categories.
                FilterItemBean filterItemBean = new FilterItemBean();
                filterItemBean.setTitle("更多");
                filterItemBean.setText("更多");
                filterItemBean.setValue(null);
                list.add(filterItemBean);
                if (categoryAdapter == null) {
                    categoryAdapter = new MyCategoryAdapter(list);
                    gridViewCategory.setAdapter(categoryAdapter);
                } else
                    categoryAdapter.setFilterItemBeans(list);
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> response, Throwable t) {
                return false;
            }
        });
        // The request is sent with a freshly constructed request bean, with no filter fields set
        // on it here.
        HttpRequest<GetUsedListRequestBean> httpRequest = new HttpRequest<>(new GetUsedListRequestBean());
        RetrofitClient.getInstance().GetUsedList(context, httpRequest, new OnHttpResultListener<HttpResult<RecordsBean<UsedBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<RecordsBean<UsedBean>>> call, HttpResult<RecordsBean<UsedBean>> response) {
                // The records list is handed to the adapter as is, without a copy, so the adapter
                // reads the same list object the response holds.
                List<UsedBean> usedBeans = response.getResult().getRecords();
                if (adapter == null) {
                    adapter = new MyAdapter(usedBeans);
                    gridView.setAdapter(adapter);
                } else
                    adapter.setUsedBeans(usedBeans);
            }

            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<UsedBean>>> call, HttpResult<RecordsBean<UsedBean>> response, Throwable t) {
                return false;
            }
        });
    }

    @Override
    public int getContentId() {
        return R.layout.activity_find_used;
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    /**
     * Adapter for the listings grid. Its list may be null, and getCount then reports zero cells.
     */
    public class MyAdapter extends BaseAdapter {
        private List<UsedBean> usedBeans = null;

        public MyAdapter(List<UsedBean> usedBeans) {
            this.usedBeans = usedBeans;
        }

        public List<UsedBean> getUsedBeans() {
            return usedBeans;
        }

        /**
         * Replaces the whole list and asks the grid to redraw. No merge is made with the previous
         * items.
         */
        public void setUsedBeans(List<UsedBean> usedBeans) {
            this.usedBeans = usedBeans;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return usedBeans == null ? 0 : usedBeans.size();
        }

        @Override
        public UsedBean getItem(int position) {
            // Reads straight from the list with no bounds or null check, so callers must pass a
            // position below getCount.
            return usedBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every position reports id 0. The click handler uses the position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled row views carry their holder in the view tag, so inflation and view lookup
            // happen only for new rows, and each call just refills the holder.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_used, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else
                viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.setData(getItem(position));
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.imageView_coverUrl)
            RoundedImageView imageViewCoverUrl;
            @BindView(R.id.textView_name)
            TextView textViewName;
            @BindView(R.id.textView_price)
            TextView textViewPrice;
            @BindView(R.id.textView_year)
            TextView textViewYear;
            @BindView(R.id.textView_createTime)
            TextView textViewCreateTime;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            /**
             * The cover prefers the first entry that formatStringWithSymbol yields from
             * detailsUrl, and falls back to coverUrl only when that yields no entries.
             */
            void setData(UsedBean usedBean) {
                String[] images = ParameterUtil.formatStringWithSymbol(usedBean.getDetailsUrl());
                if (images.length > 0)
                    Picasso.get().load(UrlUtil.getImageUrl(images[0])).into(imageViewCoverUrl);
                else
                    Picasso.get().load(UrlUtil.getImageUrl(usedBean.getCoverUrl())).into(imageViewCoverUrl);
                textViewName.setText(usedBean.getName());
                // The price is passed through formatDouble with its flag set to true, and the
                // result is shown as text.
                textViewPrice.setText(ParameterUtil.formatDouble(usedBean.getPrice() , true));
                textViewYear.setText(usedBean.getYear());
                // The creation time is parsed from its full string form, then shown as year, month
                // and day only.
                Date date = ParameterUtil.getDateFromFullString(usedBean.getCreateTime());
                textViewCreateTime.setText(ParameterUtil.getYearMonthDayStringFromDate(date));
            }
        }
    }

    /**
     * Adapter for the category grid. It has the same null-list, id and holder-reuse rules as
     * MyAdapter.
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
            return filterItemBeans == null ? 0 : filterItemBeans.size();
        }

        @Override
        public FilterItemBean getItem(int position) {
            return filterItemBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                // Category cells inflate their own layout, whose views are bound by
                // MyCategoryAdapter.ViewHolder.
                convertView = View.inflate(context, R.layout.item_machine_category, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else
                viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.setData(getItem(position));
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.textView_category)
            TextView textViewCategory;
            @BindView(R.id.imageView_category)
            ImageView imageViewCategory;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            /**
             * The emptiness check comes first because switching on a null String throws. It also
             * routes the appended extra cell to its own icon below.
             */
            void setData(FilterItemBean filterItemBean) {
                if (!TextUtils.isEmpty(filterItemBean.getValue())) {
                    // Values "1" to "29" each pick one category drawable. For example, "10" shows
                    // ic_category_yumishou, while any other non-empty value, such as "30", falls
                    // to ic_image_default.
                    switch (filterItemBean.getValue()) {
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
                    // Reached by the extra cell added in initData, whose value is null.
                    imageViewCategory.setImageResource(R.drawable.ic_category_gengduo);
                }
                // The title is set for every cell, including the extra one, whose title was set in
                // initData.
                textViewCategory.setText(filterItemBean.getTitle());
            }
        }
    }
}
