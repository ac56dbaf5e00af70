/*
 * Bundles what a job screen needs about one job and the operator's order on it. That is the job id
 * and its status code with display text, the operator's id, order id and order status, a user id,
 * and an arrival status. Every value is a String, so the whole object can be passed as a
 * Serializable extra. No field is computed from another.
 */
package com.beldetec.farmingworkhelp.intent;

import java.io.Serializable;

/**
 * 农活与接单信息
 */
public class WorkIntent implements Serializable {

    private String id;
    private String driverId;
    private String driverOrderId;
    private String driverOrderStatus;
    private String userId;
    /**
     * workStatus is the code and workStatusDictText is its display text. The sender must keep the
     * two in step, because this class never derives one from the other.
     */
    private String workStatus;
    private String workStatusDictText;
    /**
     * The arrival status is a separate string from driverOrderStatus, and neither is computed from
     * the other.
     */
    private String taskOrderArriveStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverOrderId() {
        return driverOrderId;
    }

    public void setDriverOrderId(String driverOrderId) {
        this.driverOrderId = driverOrderId;
    }

    public void setDriverOrderStatus(String driverOrderStatus) {
        this.driverOrderStatus = driverOrderStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getWorkStatusDictText() {
        return workStatusDictText;
    }

    public void setWorkStatusDictText(String workStatusDictText) {
        this.workStatusDictText = workStatusDictText;
    }

    public String getTaskOrderArriveStatus() {
        return taskOrderArriveStatus;
    }

    public void setTaskOrderArriveStatus(String taskOrderArriveStatus) {
        this.taskOrderArriveStatus = taskOrderArriveStatus;
    }
}
