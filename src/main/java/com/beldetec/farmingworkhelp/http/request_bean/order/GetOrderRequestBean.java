/*
 * Carries one order id, which can be set but has no getter.
 */
package com.beldetec.farmingworkhelp.http.request_bean.order;

/**
 * 获取订单详情
 */
public class GetOrderRequestBean {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
