/*
 * Identifies an order by its job id plus the operator's user id, not by an order id of its own.
 */
package com.beldetec.farmingworkhelp.http.request_bean.work;

/**
 * 获取接单详情, id 为农活id, userId 为机手用户id
 */
public class GetWorkOrderDetailRequestBean {

    private String id;
    private String userId;

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
