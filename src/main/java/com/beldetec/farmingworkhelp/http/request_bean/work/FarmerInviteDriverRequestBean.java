/*
 * Pairs a job with the operator being invited to it. Both ids are plain strings set through
 * setters only.
 */
package com.beldetec.farmingworkhelp.http.request_bean.work;

/**
 * 农户邀请机手接单, id 为农活id, operatorId 为机手id
 */
public class FarmerInviteDriverRequestBean {

    private String id;
    private String operatorId;

    public void setId(String id) {
        this.id = id;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }
}
