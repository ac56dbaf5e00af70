/*
 * Carries only the job id, as taskId; no amount is sent with it.
 */
package com.beldetec.farmingworkhelp.http.request_bean.work;

/**
 * 农活支付, taskId 为农活id
 */
public class PayWorkRequestBean {

    private String taskId;

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
