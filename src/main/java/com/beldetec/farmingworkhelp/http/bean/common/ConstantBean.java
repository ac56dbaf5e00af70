/*
 * Builds the fixed option lists used by list filters: sort orders, crop varieties, work types and
 * whether the worker brings machinery. init must run before any list is read, since each field is
 * null until then; calling it again replaces every list with new objects. In every list the first
 * entry has a null value and each later entry has a non-null string code.
 */
package com.beldetec.farmingworkhelp.http.bean.common;

import java.util.ArrayList;
import java.util.List;

public class ConstantBean {
    /**
     * Sort options in order: comprehensive with null, distance "1", price "2", time "3".
     */
    public static List<FilterItemBean> comprehensiveFilterItemBeans;
    /**
     * Second sort list: the first two codes are the same, but here "2" means rating rather than
     * price, so a code's meaning depends on the list it came from.
     */
    public static List<FilterItemBean> typeComprehensiveFilterItemBeans;
    /**
     * Crop varieties; after the first entry the value is the crop's Chinese name itself, e.g. corn
     * carries "玉米" rather than a numeric code.
     */
    public static List<FilterItemBean> varietiesFilterItemBeans;
    /**
     * Work types such as transplanting seedlings or ploughing; as with varieties, each later value
     * repeats its label text.
     */
    public static List<FilterItemBean> typeFilterItemBeans;
    /**
     * Own-machinery filter: "0" is has machinery and "1" is none.
     */
    public static List<FilterItemBean> isMachineFilterItemBeans;

    /**
     * Fills the five lists in field order; one local variable is reassigned throughout, but each
     * add receives a freshly built FilterItemBean, so no entry object is shared between lists or
     * slots.
     */
    public static void init() {
        comprehensiveFilterItemBeans = new ArrayList<>();
        FilterItemBean filterItemBean = new FilterItemBean();
        // For sort entries, text and title hold the same label.
        filterItemBean.setText("综合排序");
        filterItemBean.setTitle("综合排序");
        filterItemBean.setValue(null);
        comprehensiveFilterItemBeans.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("距离优先");
        filterItemBean.setTitle("距离优先");
        filterItemBean.setValue("1");
        comprehensiveFilterItemBeans.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("价格优先");
        filterItemBean.setTitle("价格优先");
        filterItemBean.setValue("2");
        comprehensiveFilterItemBeans.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("时间优先");
        filterItemBean.setTitle("时间优先");
        filterItemBean.setValue("3");
        comprehensiveFilterItemBeans.add(filterItemBean);

        typeComprehensiveFilterItemBeans = new ArrayList<>();
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("综合排序");
        filterItemBean.setTitle("综合排序");
        filterItemBean.setValue(null);
        typeComprehensiveFilterItemBeans.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("距离优先");
        filterItemBean.setTitle("距离优先");
        filterItemBean.setValue("1");
        typeComprehensiveFilterItemBeans.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("评分优先");
        filterItemBean.setTitle("评分优先");
        filterItemBean.setValue("2");
        typeComprehensiveFilterItemBeans.add(filterItemBean);

        varietiesFilterItemBeans = new ArrayList<>();
        filterItemBean = new FilterItemBean();
        // Only the leading 不限 (any) entries split text and title: text shows 不限 while title names
        // the category, here 品种 (variety); later entries repeat one label in both.
        filterItemBean.setText("不限");
        filterItemBean.setTitle("品种");
        filterItemBean.setValue(null);
        varietiesFilterItemBeans.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("玉米");
        filterItemBean.setTitle("玉米");
        filterItemBean.setValue("玉米");
        varietiesFilterItemBeans.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("小麦");
        filterItemBean.setTitle("小麦");
        filterItemBean.setValue("小麦");
        varietiesFilterItemBeans.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("水稻");
        filterItemBean.setTitle("水稻");
        filterItemBean.setValue("水稻");
        varietiesFilterItemBeans.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("苹果");
        filterItemBean.setTitle("苹果");
        filterItemBean.setValue("苹果");
        varietiesFilterItemBeans.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("橘子");
        filterItemBean.setTitle("橘子");
        filterItemBean.setValue("橘子");
        varietiesFilterItemBeans.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("香蕉");
        filterItemBean.setTitle("香蕉");
        filterItemBean.setValue("香蕉");
        varietiesFilterItemBeans.add(filterItemBean);

        typeFilterItemBeans = new ArrayList<>();
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("不限");
        // Title 作业 (work) names the category for this list's any entry.
        filterItemBean.setTitle("作业");
        filterItemBean.setValue(null);
        typeFilterItemBeans.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("插秧");
        filterItemBean.setTitle("插秧");
        filterItemBean.setValue("插秧");
        typeFilterItemBeans.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("耕地");
        filterItemBean.setTitle("耕地");
        filterItemBean.setValue("耕地");
        typeFilterItemBeans.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("除草");
        filterItemBean.setTitle("除草");
        filterItemBean.setValue("除草");
        typeFilterItemBeans.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("杀虫");
        filterItemBean.setTitle("杀虫");
        filterItemBean.setValue("杀虫");
        typeFilterItemBeans.add(filterItemBean);

        isMachineFilterItemBeans = new ArrayList<>();
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("不限");
        // Title 自备农机 (own machinery) names the category; the value codes below are not the labels,
        // unlike in the crop and work lists.
        filterItemBean.setTitle("自备农机");
        filterItemBean.setValue(null);
        isMachineFilterItemBeans.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("有农机");
        filterItemBean.setTitle("有农机");
        filterItemBean.setValue("0");
        isMachineFilterItemBeans.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("无农机");
        filterItemBean.setTitle("无农机");
        filterItemBean.setValue("1");
        isMachineFilterItemBeans.add(filterItemBean);
    }
}
