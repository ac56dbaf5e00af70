/*
 * Carries one order id to pay, which can be set but has no getter.
 */
package com.beldetec.farmingworkhelp.http.request_bean.order;

/**
 * 订单支付
 */
public class PayRequestBean {

    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
