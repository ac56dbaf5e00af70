/*
 * Holds one work order as parsed from the server, with plain accessors. The getters for the order
 * status, arrive status and level turn null or empty into "". A static helper converts an order
 * status code into the Chinese label shown to users.
 */
package com.beldetec.farmingworkhelp.http.bean.work;

import android.text.TextUtils;

/**
 * A driver's order on one work (JSON field farmingTaskOrder of WorkBean).
 * orderStatus: "5" taken (then arriveStatus "1" not yet set off, "2" on the way, "0" arrived and waiting
 * for the farmer's confirmation), "3" working, "1" waiting for payment, "0" finished, "2" evaluated, "4" cancelled.
 */
public class WorkOrderBean {
    private String id;
    private String taskId;
    private String orderStatus;
    private String arriveStatus;
    private String measure;
    // comma-separated image paths
    private String url;
    private String detailed;
    // the farmer's stars for the driver, "1" to "5"
    private String level;
    private String evaluate;
    // comma-separated tag codes, see TagsBean
    private String tags;
    private String evaluatePeasant;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getOrderStatus() {
        // Returning "" instead of null lets the result go straight into getWorkOrderStatus or
        // equals without a null check.
        return TextUtils.isEmpty(orderStatus) ? "" : orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getArriveStatus() {
        return TextUtils.isEmpty(arriveStatus) ? "" : arriveStatus;
    }

    public void setArriveStatus(String arriveStatus) {
        this.arriveStatus = arriveStatus;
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

    public String getLevel() {
        // The level getter also maps a missing value to "", so an order that has no stars reads as
        // "" rather than null.
        return TextUtils.isEmpty(level) ? "" : level;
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

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getEvaluatePeasant() {
        return evaluatePeasant;
    }

    public void setEvaluatePeasant(String evaluatePeasant) {
        this.evaluatePeasant = evaluatePeasant;
    }

    /**
     * Returns the label for a status code. Codes other than "0" to "5", and an empty code, give
     * "". For example, "3" gives 作业中, "4" gives 已取消 and "6" gives "".
     */
    public static String getWorkOrderStatus(String orderStatus) {
        // A switch on a null String throws NullPointerException, so null must be turned away
        // before the switch.
        if (orderStatus == null) {
            return "";
        }
        switch (orderStatus) {
            case "0":
                return "已完成";
            case "1":
                return "待支付";
            case "2":
                return "已评价";
            case "3":
                return "作业中";
            case "4":
                return "已取消";
            case "5":
                return "已接单";
        }
        return "";
    }
}
