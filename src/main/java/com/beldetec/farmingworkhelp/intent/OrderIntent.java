/*
 * Passes an order's id, its machine id and an order status between screens. orderStatus has no
 * setter, so it can only come from the one-argument constructor. id and machineId are set
 * afterwards through their setters.
 */
package com.beldetec.farmingworkhelp.intent;

import java.io.Serializable;

/**
 * 订单id、农机id与订单状态(用于我的订单的页签)
 */
public class OrderIntent implements Serializable {

    private String id;
    private String machineId;
    private String orderStatus;

    public OrderIntent() {
    }

    public OrderIntent(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }
}
