/*
 * Carries the order id, the job id, a star level and a comment for the farmer's rating of the
 * operator.
 */
package com.beldetec.farmingworkhelp.http.request_bean.work;

/**
 * 农户评价机手, level 为 "1"-"5" 星
 */
public class FarmerEvaluateWorkRequestBean {

    private String id;
    private String taskId;
    /**
     * level is a digit string, not a number, so it is passed on as set with no conversion.
     */
    private String level;
    private String evaluate;

    public void setId(String id) {
        this.id = id;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }
}
