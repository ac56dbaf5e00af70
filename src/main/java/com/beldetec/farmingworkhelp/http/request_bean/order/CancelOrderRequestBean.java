/*
 * Carries one order id, which can be set but has no getter.
 */
package com.beldetec.farmingworkhelp.http.request_bean.order;

/**
 * 取消订单
 */
public class CancelOrderRequestBean {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
