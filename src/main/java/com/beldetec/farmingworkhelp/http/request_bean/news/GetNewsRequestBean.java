/*
 * Carries one news id, which can be set but has no getter.
 */
package com.beldetec.farmingworkhelp.http.request_bean.news;

/**
 * 获取资讯详情
 */
public class GetNewsRequestBean {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
