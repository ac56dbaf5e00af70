/*
 * Adds name, type and year filters, all Strings, to the inherited paging fields. Each stays null
 * until it is set, and none of them can be read back.
 */
package com.beldetec.farmingworkhelp.http.request_bean.subsidy;

import com.beldetec.farmingworkhelp.http.request_bean.BasePagingRequestBean;

/**
 * 获取产品目录列表
 */
public class GetCatalogueListRequestBean extends BasePagingRequestBean {

    private String name;
    private String type;
    private String year;

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
