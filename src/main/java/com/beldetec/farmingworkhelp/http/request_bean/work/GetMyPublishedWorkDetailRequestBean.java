/*
 * Carries the one id of the farmer's own published job to load.
 */
package com.beldetec.farmingworkhelp.http.request_bean.work;

/**
 * 获取我发布的农活详情
 */
public class GetMyPublishedWorkDetailRequestBean {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
