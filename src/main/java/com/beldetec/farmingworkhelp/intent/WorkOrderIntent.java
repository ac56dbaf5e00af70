/*
 * Passes an operator's order together with the job it belongs to, keeping both ids so the next
 * screen can refer to either one.
 */
package com.beldetec.farmingworkhelp.intent;

import java.io.Serializable;

/**
 * 接单信息, id 为接单id, taskId 为农活id
 */
public class WorkOrderIntent implements Serializable {

    private String id;
    private String taskId;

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
}
