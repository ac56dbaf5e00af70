/*
 * Adds one status filter to the inherited paging fields; if it is never set, the status stays
 * null.
 */
package com.beldetec.farmingworkhelp.http.request_bean.order;

import com.beldetec.farmingworkhelp.http.request_bean.BasePagingRequestBean;

/**
 * 获取订单列表, orderStatus 为空时查全部
 */
public class GetOrderListRequestBean extends BasePagingRequestBean {

    private String orderStatus;

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
