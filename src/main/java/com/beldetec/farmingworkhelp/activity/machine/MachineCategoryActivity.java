/*
 * Shows machine categories in two grids and opens the machine list for the tapped category.
 * initData asks RetrofitClient for the "machineType" filter items. On a response with at least 29
 * items, items 0 to 16 fill gridView1 and 17 to 28 fill gridView2, each through its own MyAdapter.
 * The listeners set in initView read the tapped item back from those adapters and pass its value
 * as the type in a MachineIntent. MyAdapter reuses cell views via ViewHolder, which picks an icon
 * from the item value and shows its title.
 */
package com.beldetec.farmingworkhelp.activity.machine;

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
import com.beldetec.farmingworkhelp.intent.MachineIntent;
import com.beldetec.farmingworkhelp.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MachineCategoryActivity extends BaseActivity {

    /**
     * gridView1 shows the first 17 filter items and gridView2 the next 12, as split in initData.
     */
    @BindView(R.id.gridView1)
    MyGridView gridView1;
    @BindView(R.id.gridView2)
    MyGridView gridView2;

    /**
     * Both adapters stay null until a response with at least 29 items arrives; the click listeners
     * read items back from them.
     */
    private MyAdapter adapter1 = null;
    private MyAdapter adapter2 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_machine_category;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public void initView() {
        setTitle("分类");

        // Only the item's value is copied into the MachineIntent; the title shown in the cell is
        // not passed to MachineListActivity.
        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FilterItemBean filterItemBean = adapter1.getItem(position);
                MachineIntent machineIntent = new MachineIntent();
                machineIntent.setType(filterItemBean.getValue());
                goActivity(MachineListActivity.class, machineIntent);
            }
        });

        // Works the same as gridView1 but reads from adapter2, whose position 0 is item 17 of the
        // response.
        gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FilterItemBean filterItemBean = adapter2.getItem(position);
                MachineIntent machineIntent = new MachineIntent();
                machineIntent.setType(filterItemBean.getValue());
                goActivity(MachineListActivity.class, machineIntent);
            }
        });
    }

    @Override
    public void initData() {
        //获取机器类型筛选项
        RetrofitClient.getInstance().GetFilterItems(context, "machineType", new OnHttpResultListener<HttpResult<List<FilterItemBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> response) {
                // getResult may be null; the size check below covers that as well as a short list.
                List<FilterItemBean> filterItemBeans = response.getResult();
                // At least 29 items are required because the loops index 0 to 28 directly. A list
                // of 28 would make get(28) throw, so such a response leaves the grids untouched.
                // Items past index 28 are ignored.
                if (filterItemBeans != null && filterItemBeans.size() >= 29) {
                    List<FilterItemBean> filterItemBeans1 = new ArrayList<>();
                    List<FilterItemBean> filterItemBeans2 = new ArrayList<>();

                    // Indices 0 to 16, 17 items, go to the first grid.
                    for (int i = 0; i < 17; i++) {
                        FilterItemBean filterItemBean = filterItemBeans.get(i);
                        filterItemBeans1.add(filterItemBean);
                        // The first pass creates adapter1 around filterItemBeans1 while it still
                        // holds one item. Because the adapter keeps that list, later appends show
                        // up, and the else branch sets the same list again and calls
                        // notifyDataSetChanged, so by the end of the loop the grid shows all 17.
                        // If initData runs again, adapter1 already exists and gets the new list on
                        // every pass.
                        if (adapter1 == null) {
                            adapter1 = new MyAdapter(filterItemBeans1);
                            gridView1.setAdapter(adapter1);
                        } else {
                            adapter1.setFilterItemBeans(filterItemBeans1);
                        }
                    }
                    // Indices 17 to 28, 12 items, go to the second grid in the same way.
                    for (int i = 17; i < 29; i++) {
                        FilterItemBean filterItemBean = filterItemBeans.get(i);
                        filterItemBeans2.add(filterItemBean);
                        if (adapter2 == null) {
                            adapter2 = new MyAdapter(filterItemBeans2);
                            gridView2.setAdapter(adapter2);
                        } else {
                            adapter2.setFilterItemBeans(filterItemBeans2);
                        }
                    }
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> response, Throwable t) {
                // Nothing is changed on failure, so the grids keep what they already show, which
                // is nothing on the first load.
                return false;
            }
        });
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    /**
     * List adapter used by both grids; each instance wraps one list and reuses cell views through
     * ViewHolder.
     */
    public class MyAdapter extends BaseAdapter {
        private List<FilterItemBean> filterItemBeans = null;

        public MyAdapter(List<FilterItemBean> filterItemBeans) {
            this.filterItemBeans = filterItemBeans;
        }

        public List<FilterItemBean> getFilterItemBeans() {
            return filterItemBeans;
        }

        /**
         * Replacing the list also calls notifyDataSetChanged so the grid redraws; passing the same
         * list again still forces a redraw.
         */
        public void setFilterItemBeans(List<FilterItemBean> filterItemBeans) {
            this.filterItemBeans = filterItemBeans;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the grid then asks for no views and getItem is not
            // reached.
            return filterItemBeans == null ? 0 : filterItemBeans.size();
        }

        @Override
        public FilterItemBean getItem(int position) {
            return filterItemBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0; onItemClick in initView uses the position, not the id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder = null;

            // A new cell is inflated only when there is no view to recycle. Its ViewHolder is
            // stored as the tag, so a recycled view gets its holder back without new lookups.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_machine_category, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            FilterItemBean filterItemBean = getItem(position);

            viewHolder.setData(filterItemBean);

            return convertView;
        }

        /**
         * ButterKnife.bind fills the two fields through the generated ViewHolder binding, so the
         * cell layout must contain both ids.
         */
        class ViewHolder {

            @BindView(R.id.imageView_category)
            ImageView imageViewCategory;
            @BindView(R.id.textView_category)
            TextView textViewCategory;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            void setData(FilterItemBean filterItemBean) {
                // TextUtils.isEmpty is true for null and for an empty string; both show the
                // ic_category_gengduo icon instead of going through the switch.
                if (!TextUtils.isEmpty(filterItemBean.getValue())) {
                    //根据类型配置图片
                    switch (filterItemBean.getValue()) {
                        // Values "1" through "29" each pick their own drawable. The switch
                        // compares whole strings, so "01" or " 1" fall to default.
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
                        // Any other non-empty value gets the generic ic_image_default image.
                        default:
                            imageViewCategory.setImageResource(R.drawable.ic_image_default);
                            break;
                    }
                } else {
                    imageViewCategory.setImageResource(R.drawable.ic_category_gengduo);
                }
                // The title is set in every case, after the image, whatever the value was.
                textViewCategory.setText(filterItemBean.getTitle());
            }
        }
    }

}
