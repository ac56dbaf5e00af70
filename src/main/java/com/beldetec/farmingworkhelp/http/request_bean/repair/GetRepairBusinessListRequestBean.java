/*
 * Extends BasePagingRequestBean with two string fields, longLat and enterpriseName, for a
 * repair-business list request; both stay null until their setters run.
 */
package com.beldetec.farmingworkhelp.http.request_bean.repair;

import com.beldetec.farmingworkhelp.http.request_bean.BasePagingRequestBean;

public class GetRepairBusinessListRequestBean extends BasePagingRequestBean {

    private String longLat;
    private String enterpriseName;

    public String getLongLat() {
        return longLat;
    }

    public void setLongLat(String longLat) {
        this.longLat = longLat;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }
}
