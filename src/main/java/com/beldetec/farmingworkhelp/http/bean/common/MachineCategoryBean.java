/*
 * Holds machine category option lists that init builds in memory. Only completeMachineCategoryBean
 * is assigned there; it gets 17 entries that are all alike, each with text and title 综合排序 and a
 * null value. Code that reads the list must run after init, and init does not assign
 * unitMachineCategoryBean.
 */
package com.beldetec.farmingworkhelp.http.bean.common;

import java.util.ArrayList;
import java.util.List;

public class MachineCategoryBean {
    /**
     * Filled by init with 17 FilterItemBean objects; since every value is null, an entry's index
     * is the only thing that tells it apart from the others.
     */
    public static List<FilterItemBean> completeMachineCategoryBean;
    /**
     * Public static and not touched by init, so it keeps whatever value was last assigned to it,
     * which is null by default.
     */
    public static List<FilterItemBean> unitMachineCategoryBean;

    /**
     * Each call replaces completeMachineCategoryBean with a new ArrayList, so references taken
     * before a repeat call still point at the old list and its entries.
     */
    public static void init() {
        completeMachineCategoryBean = new ArrayList<>();
        // Each block makes a new FilterItemBean before setting its fields, so the 17 list slots
        // hold distinct objects, and changing one entry's text later affects only that slot.
        FilterItemBean filterItemBean = new FilterItemBean();
        filterItemBean.setText("综合排序");
        filterItemBean.setTitle("综合排序");
        filterItemBean.setValue(null);
        completeMachineCategoryBean.add(filterItemBean);
        // Reusing the local variable only changes which object the next setters touch; the object
        // already added stays in the list unchanged.
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("综合排序");
        filterItemBean.setTitle("综合排序");
        filterItemBean.setValue(null);
        completeMachineCategoryBean.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("综合排序");
        filterItemBean.setTitle("综合排序");
        filterItemBean.setValue(null);
        completeMachineCategoryBean.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("综合排序");
        filterItemBean.setTitle("综合排序");
        filterItemBean.setValue(null);
        completeMachineCategoryBean.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("综合排序");
        filterItemBean.setTitle("综合排序");
        filterItemBean.setValue(null);
        completeMachineCategoryBean.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("综合排序");
        filterItemBean.setTitle("综合排序");
        filterItemBean.setValue(null);
        completeMachineCategoryBean.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("综合排序");
        filterItemBean.setTitle("综合排序");
        filterItemBean.setValue(null);
        completeMachineCategoryBean.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("综合排序");
        filterItemBean.setTitle("综合排序");
        filterItemBean.setValue(null);
        completeMachineCategoryBean.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("综合排序");
        filterItemBean.setTitle("综合排序");
        filterItemBean.setValue(null);
        completeMachineCategoryBean.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("综合排序");
        filterItemBean.setTitle("综合排序");
        filterItemBean.setValue(null);
        completeMachineCategoryBean.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("综合排序");
        filterItemBean.setTitle("综合排序");
        filterItemBean.setValue(null);
        completeMachineCategoryBean.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("综合排序");
        filterItemBean.setTitle("综合排序");
        filterItemBean.setValue(null);
        completeMachineCategoryBean.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("综合排序");
        filterItemBean.setTitle("综合排序");
        filterItemBean.setValue(null);
        completeMachineCategoryBean.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("综合排序");
        filterItemBean.setTitle("综合排序");
        filterItemBean.setValue(null);
        completeMachineCategoryBean.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("综合排序");
        filterItemBean.setTitle("综合排序");
        filterItemBean.setValue(null);
        completeMachineCategoryBean.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("综合排序");
        filterItemBean.setTitle("综合排序");
        filterItemBean.setValue(null);
        completeMachineCategoryBean.add(filterItemBean);
        filterItemBean = new FilterItemBean();
        filterItemBean.setText("综合排序");
        filterItemBean.setTitle("综合排序");
        filterItemBean.setValue(null);
        // The list ends with 17 entries, so indices 0 to 16 are valid after init.
        completeMachineCategoryBean.add(filterItemBean);
    }
}
