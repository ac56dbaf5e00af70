/*
 * Carries the order id, the job id and the operator's rating of the farmer, split into tags and
 * free text.
 */
package com.beldetec.farmingworkhelp.http.request_bean.work;

/**
 * 机手评价农户
 */
public class EvaluateWorkRequestBean {

    private String id;
    private String taskId;
    /**
     * tags is a single String, so several chosen tags must be joined before it is set.
     */
    private String tags;
    private String evaluatePeasant;

    public void setId(String id) {
        this.id = id;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setEvaluatePeasant(String evaluatePeasant) {
        this.evaluatePeasant = evaluatePeasant;
    }
}
