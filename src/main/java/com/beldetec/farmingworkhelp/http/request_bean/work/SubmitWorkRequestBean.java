/*
 * Carries the operator's report for a finished job: order id, job id, measure, an image URL and a
 * description, all as strings.
 */
package com.beldetec.farmingworkhelp.http.request_bean.work;

/**
 * 机手提交作业信息
 */
public class SubmitWorkRequestBean {

    private String id;
    private String taskId;
    /**
     * measure is text, so any number format the page accepts is sent unchanged.
     */
    private String measure;
    private String url;
    private String detailed;

    public void setId(String id) {
        this.id = id;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getMeasure() {
        return measure;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDetailed() {
        return detailed;
    }

    public void setDetailed(String detailed) {
        this.detailed = detailed;
    }
}
