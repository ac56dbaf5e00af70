/*
 * Holds a paged machine list query, adding six String filters to the paging fields it inherits.
 * For the price, brand and center filters it also keeps the option lists and the selected index on
 * the same object. Those fields are marked @RequestParametersIgnore, so the chosen state travels
 * with the query without being sent. The String filters must be set from the chosen option
 * separately, because no code here links an index to its String.
 */
package com.beldetec.farmingworkhelp.http.request_bean.machine;

import com.beldetec.farmingworkhelp.annotation.RequestParametersIgnore;
import com.beldetec.farmingworkhelp.http.bean.common.FilterItemBean;
import com.beldetec.farmingworkhelp.http.request_bean.BasePagingRequestBean;

import java.util.List;

/**
 * 获取农机列表. 筛选列表和下标只留在本地, 不随请求发送
 */
public class GetMachineListRequestBean extends BasePagingRequestBean {

    private String type;
    private String name;
    /**
     * longLat is a single String; its format is whatever the caller builds, since nothing here
     * checks or formats it.
     */
    private String longLat;
    private String price;
    private String brand;
    private String isCenter;
    /**
     * Each index refers to the matching list below, and the two are not kept in step. Set them
     * together and keep the index within the list's size.
     */
    @RequestParametersIgnore
    private int priceIndex;
    @RequestParametersIgnore
    private List<FilterItemBean> princeFilterItemBeans;
    @RequestParametersIgnore
    private int brandIndex;
    @RequestParametersIgnore
    private List<FilterItemBean> brandFilterItemBeans;
    @RequestParametersIgnore
    private int isCenterIndex;
    @RequestParametersIgnore
    private List<FilterItemBean> isCenterFilterItemBeans;

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLongLat(String longLat) {
        this.longLat = longLat;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setIsCenter(String isCenter) {
        this.isCenter = isCenter;
    }

    public int getPriceIndex() {
        return priceIndex;
    }

    public void setPriceIndex(int priceIndex) {
        this.priceIndex = priceIndex;
    }

    public List<FilterItemBean> getPrinceFilterItemBeans() {
        return princeFilterItemBeans;
    }

    public void setPrinceFilterItemBeans(List<FilterItemBean> princeFilterItemBeans) {
        this.princeFilterItemBeans = princeFilterItemBeans;
    }

    public int getBrandIndex() {
        return brandIndex;
    }

    public void setBrandIndex(int brandIndex) {
        this.brandIndex = brandIndex;
    }

    public List<FilterItemBean> getBrandFilterItemBeans() {
        return brandFilterItemBeans;
    }

    public void setBrandFilterItemBeans(List<FilterItemBean> brandFilterItemBeans) {
        this.brandFilterItemBeans = brandFilterItemBeans;
    }

    public int getIsCenterIndex() {
        return isCenterIndex;
    }

    public void setIsCenterIndex(int isCenterIndex) {
        this.isCenterIndex = isCenterIndex;
    }

    public List<FilterItemBean> getIsCenterFilterItemBeans() {
        return isCenterFilterItemBeans;
    }

    public void setIsCenterFilterItemBeans(List<FilterItemBean> isCenterFilterItemBeans) {
        this.isCenterFilterItemBeans = isCenterFilterItemBeans;
    }
}
