/*
 * Carries one order id whose refund is withdrawn; it can be set but not read.
 */
package com.beldetec.farmingworkhelp.http.request_bean.order;

/**
 * 取消退款
 */
public class RefundCancelOrderRequestBean {

    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
