/*
 * Adds a type and a name filter to the paged request. type can be read back, but name can only be
 * set. Both stay null until set.
 */
package com.beldetec.farmingworkhelp.http.request_bean.news;

import com.beldetec.farmingworkhelp.http.request_bean.BasePagingRequestBean;

/**
 * 获取资讯列表
 */
public class GetNewsListRequestBean extends BasePagingRequestBean {

    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }
}
