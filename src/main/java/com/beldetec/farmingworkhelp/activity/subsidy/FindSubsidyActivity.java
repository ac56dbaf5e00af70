/*
 * Collects subsidy search filters (tab, region, machinery type and year) into one SubsidyIntent
 * and then opens either the subsidy list or the product catalogue list with it. Every click
 * handler writes into the subsidyIntent object that initData creates, so that object must exist
 * before the first click. Each picker shows its choice in a TextView and stores the same choice in
 * subsidyIntent. Region options are cached on baseApplication after the first fetch, and type
 * options are cached in a field, so later taps reopen a picker without a network call. The picked
 * wheel index is kept as a view tag so that reopening a picker restores the earlier choice.
 */
package com.beldetec.farmingworkhelp.activity.subsidy;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.FilterItemBean;
import com.beldetec.farmingworkhelp.http.bean.common.RegionBean;
import com.beldetec.farmingworkhelp.http.bean.common.RegionBeanFirst;
import com.beldetec.farmingworkhelp.http.bean.common.RegionBeanSecond;
import com.beldetec.farmingworkhelp.intent.SubsidyIntent;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

/**
 * 名称: 查补贴
 */
public class FindSubsidyActivity extends BaseActivity {

    @BindView(R.id.textView_subsidy)
    TextView textViewSubsidy;
    @BindView(R.id.textView_catalogue)
    TextView textViewCatalogue;
    @BindView(R.id.textView_regionCode)
    TextView textViewRegionCode;
    @BindView(R.id.textView_type)
    TextView textViewType;
    @BindView(R.id.textView_year)
    TextView textViewYear;

    /**
     * Holds every chosen filter and is handed unchanged to the list screen on search. It stays
     * null until initData runs, and any click before that throws NullPointerException.
     */
    private SubsidyIntent subsidyIntent = null;     // 页面传递参数

    /**
     * Machinery type options from the server. Null means not fetched yet; the type branch of
     * onViewClicked tests only for null.
     */
    private List<FilterItemBean> filterItemBeans = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("查补贴");
    }

    @Override
    public void initData() {
        // A fresh object per screen, so filters picked on an earlier visit are not carried over.
        subsidyIntent = new SubsidyIntent();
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
     * One handler serves six views. The two tab texts swap styles so that only one looks selected,
     * the three filter rows open pickers, and the search text navigates.
     */
    @OnClick({R.id.textView_subsidy, R.id.textView_catalogue, R.id.linearLayout_regionCode, R.id.linearLayout_type, R.id.linearLayout_year, R.id.textView_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_subsidy:
                // The selected tab gets 16sp green text on a transparent background. The other tab
                // drops to 14sp grey with its rounded-corner background, and the catalogue flag is
                // cleared so search goes to the subsidy list.
                textViewSubsidy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textViewSubsidy.setTextColor(getResources().getColor(R.color.green_deep));
                textViewSubsidy.setBackgroundColor(getResources().getColor(R.color.transparent));
                textViewCatalogue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textViewCatalogue.setTextColor(getResources().getColor(R.color.text_black_666));
                textViewCatalogue.setBackgroundResource(R.drawable.bg_corners_top_right_bg);
                subsidyIntent.setCatalogue(false);
                break;
            case R.id.textView_catalogue:
                // This is the mirror of the subsidy tab styling; setting the catalogue flag to
                // true sends search to the catalogue list instead.
                textViewSubsidy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textViewSubsidy.setTextColor(getResources().getColor(R.color.text_black_666));
                textViewSubsidy.setBackgroundResource(R.drawable.bg_corners_top_left_bg);
                textViewCatalogue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textViewCatalogue.setTextColor(getResources().getColor(R.color.green_deep));
                textViewCatalogue.setBackgroundColor(getResources().getColor(R.color.transparent));
                subsidyIntent.setCatalogue(true);
                break;
            case R.id.linearLayout_regionCode:
                // The regions are fetched when any one of the three cached levels is missing.
                // Otherwise the cached lists go straight to the picker.
                if (baseApplication.getOptions1Items() == null || baseApplication.getOptions2Items() == null || baseApplication.getOptions3Items() == null) {
                    // 获取行政区域
                    RetrofitClient.getInstance().GetRegionListFull(context, new OnHttpResultListener<HttpResult<List<RegionBeanFirst>>>() {
                        @Override
                        public void onResponse(Call<HttpResult<List<RegionBeanFirst>>> call, HttpResult<List<RegionBeanFirst>> result) {
                            List<RegionBeanFirst> regionList = result.getResult();
                            List<RegionBean> options1Items = new ArrayList<>();
                            List<List<RegionBean>> options2Items = new ArrayList<>();
                            List<List<List<RegionBean>>> options3Items = new ArrayList<>();

                            // Builds three lists that line up by top-level position. options1
                            // holds one RegionBean per top-level region, options2 holds that
                            // region's own region list, and options3 holds one list per
                            // second-level entry. For example, a region at index 0 with two
                            // second-level entries yields options1[0], options2[0] and a
                            // two-element options3[0].
                            for (RegionBeanFirst regionFirst : regionList) {
                                List<List<RegionBean>> districtList = new ArrayList<>();

                                if (regionFirst.getDistrictCodeAllDtos() != null && !regionFirst.getDistrictCodeAllDtos().isEmpty()) {
                                    List<RegionBean> districtDtosList;
                                    for (RegionBeanSecond regionSecond : regionFirst.getDistrictCodeAllDtos()) {
                                        districtDtosList = regionSecond.getRegionList();
                                        districtList.add(districtDtosList);
                                    }
                                } else {
                                    // 无下级地区数据时，避免 districtList 为空
                                    List<RegionBean> emptyList = new ArrayList<>();
                                    // The placeholder wraps the top-level region itself, so
                                    // options3 still gets one inner list at this index.
                                    emptyList.add(new RegionBean(regionFirst));
                                    districtList.add(emptyList);
                                }

                                options3Items.add(districtList);
                                options2Items.add(regionFirst.getRegionList());
                                options1Items.add(new RegionBean(regionFirst));
                            }

                            // Cached on the application object so that the next tap on the region
                            // row takes the else branch and skips the request.
                            baseApplication.setOptions1Items(options1Items);
                            baseApplication.setOptions2Items(options2Items);
                            baseApplication.setOptions3Items(options3Items);

                            // The lists are read back from baseApplication, which is where the
                            // else branch also reads them from.
                            showRegion(baseApplication.getOptions1Items(), baseApplication.getOptions2Items(), baseApplication.getOptions3Items());
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<List<RegionBeanFirst>>> call, HttpResult<List<RegionBeanFirst>> result, Throwable t) {
                            return false;
                        }
                    });
                } else {
                    showRegion(baseApplication.getOptions1Items(), baseApplication.getOptions2Items(), baseApplication.getOptions3Items());
                }
                break;
            case R.id.linearLayout_type:
                // Only null triggers a request. An empty list from the server is kept as the
                // cache, and showTypeDialog then shows an empty wheel; a null result causes a new
                // request on the next tap.
                if (filterItemBeans == null) {
                    RetrofitClient.getInstance().GetFilterItems(context, "toolsType", new OnHttpResultListener<HttpResult<List<FilterItemBean>>>() {
                        @Override
                        public void onResponse(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> result) {
                            // The result is stored before the dialog opens because showTypeDialog
                            // and its selection callback both index into this field.
                            filterItemBeans = result.getResult();
                            showTypeDialog();
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> result, Throwable t) {
                            return false;
                        }
                    });
                } else {
                    showTypeDialog();
                }
                break;
            case R.id.linearLayout_year:
                // A new year-only picker is built on each tap. Its callback turns the chosen date
                // into a year string and writes that string to both the label and subsidyIntent.
                TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) { // 选中事件回调
                        String year = ParameterUtil.getYearStringFromDate(date);
                        textViewYear.setText(year);
                        subsidyIntent.setYear(year);
                    }
                })
                        .setType(new boolean[]{true, false, false, false, false, false})// 只显示年
                        .setSubmitText("确定")//确定按钮文字
                        .setCancelText("取消")//取消按钮文字
                        .setTitleText("年份")//标题
                        .setSubCalSize(17)//确定和取消文字大小
                        .setTitleSize(18)//标题文字大小
                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setDividerColor(getResources().getColor(R.color.line))// 设置分割线的颜色
                        .setSubmitColor(getResources().getColor(R.color.green))//确定按钮文字颜色
                        .setCancelColor(getResources().getColor(R.color.green))//取消按钮文字颜色
                        .setTitleBgColor(getResources().getColor(R.color.bg))//标题背景颜色
                        .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                        .setContentTextSize(18)// 设置滚轮文字大小
                        .isDialog(false)// 是否显示为对话框样式
                        .build();
                // Preselects the year chosen earlier. If there is none, or it cannot be turned
                // back into a date, the wheel starts at the current date.
                Calendar selectedDate = Calendar.getInstance();
                if (!TextUtils.isEmpty(subsidyIntent.getYear())) {
                    Date date = ParameterUtil.getDateFromYearString(subsidyIntent.getYear());
                    if (date != null) {
                        selectedDate.setTime(date);
                    }
                }
                pvTime.setDate(selectedDate);
                pvTime.show(textViewYear);
                hideKeyboard(textViewYear);
                break;
            case R.id.textView_search:
                // The catalogue flag set by the tab clicks decides which list screen receives
                // subsidyIntent.
                if (!subsidyIntent.isCatalogue()) {     // 补贴列表
                    goActivity(SubsidyListActivity.class, subsidyIntent);
                } else {        // 产品目录列表
                    goActivity(CatalogueListActivity.class, subsidyIntent);
                }
                break;
        }
    }

    /**
     * Shows a single-wheel picker over filterItemBeans, which must already be non-null. Only
     * options1 is used: the title goes to the label and the value goes to subsidyIntent. For
     * example, picking the third item sets the tag to 2, and the next opening preselects index 2.
     */
    private void showTypeDialog() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                FilterItemBean bean = filterItemBeans.get(options1);
                textViewType.setText(bean.getTitle());
                // The tag is stored as an Integer and read back through toString and parseInt, so
                // it must stay numeric.
                textViewType.setTag(options1);
                subsidyIntent.setType(bean.getValue());
            }
        }).setSelectOptions(textViewType.getTag() == null ? 0 : Integer.parseInt(textViewType.getTag().toString())).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("机具类别")//标题
                .setSubCalSize(17)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setDividerColor(getResources().getColor(R.color.line))// 设置分割线的颜色
                .setSubmitColor(getResources().getColor(R.color.green))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.green))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.bg))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setContentTextSize(18)// 设置滚轮文字大小
                .isDialog(false)// 是否显示为对话框样式
                .build();
        // The same list is indexed in the selection callback, so the wheel positions match list
        // indices.
        pickerView.setPicker(filterItemBeans);
        pickerView.show(textViewRegionCode);
        hideKeyboard(textViewRegionCode);
    }

    /**
     * Opens the region picker over the top-level list only. The chosen region's name fills the
     * label and its code goes into subsidyIntent.
     */
    private void showRegion(List<RegionBean> options1Items, List<List<RegionBean>> options2Items, List<List<List<RegionBean>>> options3Items) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                RegionBean regionBean = options1Items.get(options1);
                textViewRegionCode.setText(regionBean.getName());
                // A keyed tag under R.id.options1 is used, so the stored index lives under its own
                // id rather than the view's plain tag.
                textViewRegionCode.setTag(R.id.options1, options1);
                subsidyIntent.setRegionCode(regionBean.getCode());
            }
        }).setSelectOptions(textViewRegionCode.getTag(R.id.options1) == null ? 0 : Integer.parseInt(textViewRegionCode.getTag(R.id.options1).toString())).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("地区")//标题
                .setSubCalSize(17)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setDividerColor(getResources().getColor(R.color.line))// 设置分割线的颜色
                .setSubmitColor(getResources().getColor(R.color.green))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.green))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.bg))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setContentTextSize(18)// 设置滚轮文字大小
                .isDialog(false)// 是否显示为对话框样式
                .build();
        pickerView.setPicker(options1Items);
        pickerView.show(textViewRegionCode);
        hideKeyboard(textViewRegionCode);
    }

    @Override
    public int getContentId() {
        // Layout that must contain every id bound by the companion binding class.
        return R.layout.activity_find_subsidy;
    }

}
