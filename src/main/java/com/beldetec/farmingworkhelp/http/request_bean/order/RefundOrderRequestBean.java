/*
 * Request body for refunding an order: orderId picks the order and refund carries its value as a
 * string, unchecked here.
 */
package com.beldetec.farmingworkhelp.http.request_bean.order;

/**
 * 退订订单
 */
public class RefundOrderRequestBean {

    private String orderId;
    private String refund;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }
}
