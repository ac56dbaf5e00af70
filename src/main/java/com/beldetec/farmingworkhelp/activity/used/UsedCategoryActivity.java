/*
 * Shows machine categories from the server in two grids, and opens the used-machine list filtered
 * by whichever category is tapped. initData requests the "machineType" filter items and splits the
 * first 29 of them between gridView1 and gridView2, each backed by its own MyAdapter. initView
 * makes each grid's taps read the item back from that grid's adapter. MyAdapter keeps a reference
 * to the list it is given, and its ViewHolder picks an icon from each item's value and shows the
 * item's title.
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

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.FilterItemBean;
import com.beldetec.farmingworkhelp.intent.UsedIntent;
import com.beldetec.farmingworkhelp.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class UsedCategoryActivity extends BaseActivity {

    /**
     * Holds the first 17 categories of the response, indices 0 to 16.
     */
    @BindView(R.id.gridView1)
    MyGridView gridView1;
    /**
     * Holds the next 12 categories, response indices 17 to 28.
     */
    @BindView(R.id.gridView2)
    MyGridView gridView2;

    /**
     * Both adapters stay null until the first usable response, and later responses reuse them.
     */
    private MyAdapter adapter1 = null;
    private MyAdapter adapter2 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_used_category;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public void initView() {
        setTitle("分类");
        // A tap builds a UsedIntent whose type is the item's value and opens UsedListActivity with
        // it. adapter1 is set by the time a tap can happen, because the grid has no items before
        // initData attaches it.
        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                FilterItemBean itemBean = adapter1.getItem(i);
                UsedIntent intent = new UsedIntent();
                intent.setType(itemBean.getValue());
                goActivity(UsedListActivity.class, intent);
            }
        });
        // Positions here count from the start of the second list, so position 3 is response index
        // 20.
        gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                FilterItemBean itemBean = adapter2.getItem(i);
                UsedIntent intent = new UsedIntent();
                intent.setType(itemBean.getValue());
                goActivity(UsedListActivity.class, intent);
            }
        });
    }

    @Override
    public void initData() {
        // Only onResponse touches the grids. Nothing is shown until that callback runs.
        RetrofitClient.getInstance().GetFilterItems(context, "machineType", new OnHttpResultListener<HttpResult<List<FilterItemBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> response) {
                List<FilterItemBean> itemBeans = response.getResult();
                // A null result or fewer than 29 items leaves both grids unchanged. Items after
                // index 28 are never shown.
                if (itemBeans == null || itemBeans.size() < 29) {
                    return;
                }
                // First 17 categories go to the first grid, the next 12 to the second
                List<FilterItemBean> filterItemBeans1 = new ArrayList<>();
                List<FilterItemBean> filterItemBeans2 = new ArrayList<>();

                // On the first pass adapter1 is created around filterItemBeans1 itself, so the
                // items added in later passes appear through the same list, and each later pass
                // notifies the grid again. If a previous response already created adapter1, every
                // pass swaps in this new list instead.
                for (int i = 0; i < 17; i++) {
                    filterItemBeans1.add(itemBeans.get(i));
                    if (adapter1 == null) {
                        adapter1 = new MyAdapter(filterItemBeans1);
                        gridView1.setAdapter(adapter1);
                    } else {
                        adapter1.setFilterItemBeans(filterItemBeans1);
                    }
                }
                // The same pattern covers indices 17 to 28, which gives gridView2 twelve items.
                for (int i = 17; i < 29; i++) {
                    filterItemBeans2.add(itemBeans.get(i));
                    if (adapter2 == null) {
                        adapter2 = new MyAdapter(filterItemBeans2);
                        gridView2.setAdapter(adapter2);
                    } else {
                        adapter2.setFilterItemBeans(filterItemBeans2);
                    }
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> response, Throwable throwable) {
                // On failure the grids keep whatever they showed, which is nothing on a first
                // load.
                return false;
            }
        });
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    /**
     * Grid adapter over a list of FilterItemBean that it holds by reference. Changes to that list
     * reach the grid only after setFilterItemBeans or another notifyDataSetChanged call.
     */
    public class MyAdapter extends BaseAdapter {

        public List<FilterItemBean> getFilterItemBeans() {
            return filterItemBeans;
        }

        /**
         * Notifying makes the grid re-query its count and redraw its items with the new list.
         */
        public void setFilterItemBeans(List<FilterItemBean> filterItemBeans) {
            this.filterItemBeans = filterItemBeans;
            this.notifyDataSetChanged();
        }

        private List<FilterItemBean> filterItemBeans = null;

        public MyAdapter(List<FilterItemBean> itemBeans) {
            filterItemBeans = itemBeans;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so a grid with such an adapter shows no items.
            return filterItemBeans == null ? 0 : filterItemBeans.size();
        }

        @Override
        public FilterItemBean getItem(int position) {
            // The list is indexed directly, so the position must be below getCount.
            return filterItemBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0, so ids cannot tell items apart. The click listeners use the
            // position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row already carries its ViewHolder as its tag, so only new rows are
            // inflated and bound. The tag set here is what the else branch reads back.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_machine_category, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // setData runs for new and recycled rows alike, so a reused view never keeps the
            // previous item's icon or title.
            viewHolder.setData(getItem(position));
            return convertView;
        }

        /**
         * Caches the icon and title views of one item_machine_category row. The constructor binds
         * them through ButterKnife.
         */
        class ViewHolder {
            @BindView(R.id.imageView_category)
            ImageView imageViewCategory;
            @BindView(R.id.textView_category)
            TextView textViewCategory;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            void setData(FilterItemBean itemBean) {
                // TextUtils.isEmpty is true for null as well as for an empty string, so the string
                // switch below never receives null. An item with no value gets the
                // ic_category_gengduo icon.
                if (!TextUtils.isEmpty(itemBean.getValue())) {
                    // Values "1" through "29" each pick their own drawable. Any other non-empty
                    // value, such as "30" or " 1", falls to ic_image_default.
                    switch (itemBean.getValue()) {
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
                // The title is set on every path, including the default and empty-value ones.
                textViewCategory.setText(itemBean.getTitle());
            }
        }
    }
}
