/*
 * Holds one work record as plain fields with accessors, including a nested WorkOrderBean, a list
 * of DriverBean entries and a set of fixed status codes. Values flow in through the setters and
 * out through getters that mostly return them unchanged; getStatus alone normalises its result.
 * The overrides at the end reuse stored fields for contact and navigation: phone as the record
 * phone, createBy as the receiving user id, detailsAddress as the address and longLat as the
 * coordinate text. No setter checks or copies its argument.
 */
package com.beldetec.farmingworkhelp.http.bean.work;

import android.text.TextUtils;

import com.beldetec.farmingworkhelp.http.bean.driver.DriverBean;
import com.beldetec.farmingworkhelp.utils.IChatOrCallRecord;
import com.beldetec.farmingworkhelp.utils.INavigateRecord;

import java.util.List;

public class WorkBean implements IChatOrCallRecord, INavigateRecord {
    /**
     * Status codes are the digits 0 to 6 as strings, matching the String type of status; because
     * getStatus never returns null, getStatus().equals(STATUS_1) cannot throw.
     */
    public static final String STATUS_0 = "0";
    public static final String STATUS_1 = "1";
    public static final String STATUS_2 = "2";
    public static final String STATUS_3 = "3";
    public static final String STATUS_4 = "4";
    public static final String STATUS_5 = "5";
    public static final String STATUS_6 = "6";
    /**
     * Like every *_dictText field here, stored and returned unchanged and separate from the
     * isMachine code field; setting one does not update the other.
     */
    private String isMachine_dictText;

    private String level_dictText;

    public String getIsMachine_dictText() {
        return isMachine_dictText;
    }

    public void setIsMachine_dictText(String isMachine_dictText) {
        this.isMachine_dictText = isMachine_dictText;
    }

    public String getLevel_dictText() {
        return level_dictText;
    }

    public void setLevel_dictText(String level_dictText) {
        this.level_dictText = level_dictText;
    }

    /**
     * The getter returns the same list reference that was assigned, so changes callers make to it
     * show up here; it is null until set.
     */
    private List<DriverBean> operatorExamines;
    private String demand_dictText;
    private String demand;
    private String updateTime;
    /**
     * Held as one string that both getLongLat and getLongLatAddress read.
     */
    private String longLat;
    /**
     * Read by both getDetailsAddress and getAddress.
     */
    private String detailsAddress;
    private String level;
    /**
     * Null until assigned, since nothing here creates one; callers reading it must handle null.
     */
    private WorkOrderBean farmingTaskOrder;
    private String taskId;
    private String id;
    private String terrain_dictText;
    private String terrain;
    private String isMachine;
    private String status_dictText;
    private String type;
    private String type_dictText;
    private String distribution;
    private String distribution_dictText;
    private String number;
    private String regionCode;
    private String regionCode_dictText;
    /**
     * Typed Object, so any assigned value is kept as is and must be checked before use as text.
     */
    private Object updateBy;
    /**
     * Boxed Double, so an unset price is null and unboxing it to a double throws
     * NullPointerException.
     */
    private Double price;
    private String scienceUrl;
    /**
     * Typed String here, unlike the Object used for updateBy; getToUserId returns it.
     */
    private String createBy;
    private String varieties;
    private String measure;
    private String createTime;
    private String phone;
    private String detailed;
    private String name;
    /**
     * Kept as raw text; unlike RepairBusinessBean.getJuli, getJuli here adds no unit and returns
     * null or empty values as they are.
     */
    private String juli;
    private String time;
    private String contacts;
    /**
     * May be stored as null or empty; getStatus hides that by returning an empty string.
     */
    private String status;
    private String matching;
    private String regionName;
    private String regionNameAll;

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionCode_dictText() {
        return regionCode_dictText;
    }

    public void setRegionCode_dictText(String regionCode_dictText) {
        this.regionCode_dictText = regionCode_dictText;
    }

    public String getRegionNameAll() {
        return regionNameAll;
    }

    public void setRegionNameAll(String regionNameAll) {
        this.regionNameAll = regionNameAll;
    }

    /**
     * Returns detailsAddress alone, with no region text, so it matches getDetailsAddress exactly.
     */
    @Override
    public String getAddress() {
        return detailsAddress;
    }

    /**
     * Returns the same longLat string as getLongLat, unparsed, so its format is whatever was set.
     */
    @Override
    public String getLongLatAddress() {
        return longLat;
    }

    public String getLongLat() {
        return longLat;
    }

    public void setLongLat(String longLat) {
        this.longLat = longLat;
    }

    public String getStatus_dictText() {
        return status_dictText;
    }

    public void setStatus_dictText(String status_dictText) {
        this.status_dictText = status_dictText;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_dictText() {
        return type_dictText;
    }

    public void setType_dictText(String type_dictText) {
        this.type_dictText = type_dictText;
    }

    public String getDistribution() {
        return distribution;
    }

    public void setDistribution(String distribution) {
        this.distribution = distribution;
    }

    public String getDistribution_dictText() {
        return distribution_dictText;
    }

    public void setDistribution_dictText(String distribution_dictText) {
        this.distribution_dictText = distribution_dictText;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getScienceUrl() {
        return scienceUrl;
    }

    public void setScienceUrl(String scienceUrl) {
        this.scienceUrl = scienceUrl;
    }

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

    public String getTerrain() {
        return terrain;
    }

    public void setTerrain(String terrain) {
        this.terrain = terrain;
    }

    public String getIsMachine() {
        return isMachine;
    }

    public void setIsMachine(String isMachine) {
        this.isMachine = isMachine;
    }

    public String getDetailsAddress() {
        return detailsAddress;
    }

    public void setDetailsAddress(String detailsAddress) {
        this.detailsAddress = detailsAddress;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public WorkOrderBean getFarmingTaskOrder() {
        return farmingTaskOrder;
    }

    public void setFarmingTaskOrder(WorkOrderBean farmingTaskOrder) {
        this.farmingTaskOrder = farmingTaskOrder;
    }

    public List<DriverBean> getOperatorExamines() {
        return operatorExamines;
    }

    public void setOperatorExamines(List<DriverBean> operatorExamines) {
        this.operatorExamines = operatorExamines;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getDemand() {
        return demand;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }

    public String getDemand_dictText() {
        return demand_dictText;
    }

    public void setDemand_dictText(String demand_dictText) {
        this.demand_dictText = demand_dictText;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getVarieties() {
        return varieties;
    }

    public void setVarieties(String varieties) {
        this.varieties = varieties;
    }

    public String getMeasure() {
        return measure;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDetailed() {
        return detailed;
    }

    public void setDetailed(String detailed) {
        this.detailed = detailed;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public String getTerrain_dictText() {
        return terrain_dictText;
    }

    public void setTerrain_dictText(String terrain_dictText) {
        this.terrain_dictText = terrain_dictText;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    /**
     * Converts a null or empty status to an empty string and returns any other value unchanged, so
     * a missing status never equals STATUS_0 through STATUS_6.
     */
    public String getStatus() {
        return TextUtils.isEmpty(status) ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMatching() {
        return matching;
    }

    public void setMatching(String matching) {
        this.matching = matching;
    }

    /**
     * Reuses phone, so setPhone changes this value too.
     */
    @Override
    public String getRecordPhone() {
        return phone;
    }

    /**
     * Always null, as the record stores no sender id.
     */
    @Override
    public String getFromUserId() {
        return null;
    }

    /**
     * Returns createBy as the receiving user id; null until setCreateBy is called.
     */
    @Override
    public String getToUserId() {
        return createBy;
    }
}
