/*
 * Holds one driver's record as plain fields with getters and setters, and lets that record serve
 * as an IChatOrCallRecord. Most getters return the stored field unchanged, so unset values come
 * back as null. getStatus and getTaskOrderStatus instead turn null or empty into "", so callers
 * can compare them without a null check. For the IChatOrCallRecord methods, phone supplies the
 * record phone, createBy supplies the target user id, and the source user id is always null.
 * Because the class is Serializable, any value assigned to the Object-typed update fields must
 * also be serializable for the whole bean to serialize.
 */
package com.beldetec.farmingworkhelp.http.bean.driver;

import android.text.TextUtils;

import com.beldetec.farmingworkhelp.utils.IChatOrCallRecord;

import java.io.Serializable;

//司机bean
public class DriverBean implements Serializable, IChatOrCallRecord {
    /**
     * Every string field starts as null and stays null until its setter is called. Fields ending
     * in _dictText sit beside a field with the same base name, for example sex and sex_dictText.
     * The two are stored independently, and nothing here keeps them in step.
     */
    private String cooperative, regionCodes, createBy, createTime,
            id,name,phone,workUrl,headUrl, status, juli,taskOrderStatus, taskOrderId,taskOrderArriveStatus,
    scopeBusinessDictText, scopeBusiness,isMachine,sex,cumulative,isMachine_dictText,sex_dictText,idCard,
            regionName,longLat,status_dictText,positiveUrl,sideUrl,machineUrl,yearEmployment;
    /**
     * Boxed Integer rather than int, so an unset value reads as null, not 0. Unboxing it into an
     * int without a check throws NullPointerException.
     */
    private Integer dayCancel;
    /**
     * Both are boxed Double, so null stands for a missing score. Nothing here links score to
     * addScore or limits their range.
     */
    private Double score, addScore;
    /**
     * Typed Object, so the setters accept a value of any class. Callers get back exactly what was
     * set and must cast it themselves.
     */
    private Object updateBy, updateTime;
    private String opinion,business;

    public String getIsMachine_dictText() {
        return isMachine_dictText;
    }

    public void setIsMachine_dictText(String isMachine_dictText) {
        this.isMachine_dictText = isMachine_dictText;
    }

    public String getSex_dictText() {
        return sex_dictText;
    }

    public void setSex_dictText(String sex_dictText) {
        this.sex_dictText = sex_dictText;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public Integer getDayCancel() {
        return dayCancel;
    }

    public void setDayCancel(Integer dayCancel) {
        this.dayCancel = dayCancel;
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

    public String getYearEmployment() {
        return yearEmployment;
    }

    public void setYearEmployment(String yearEmployment) {
        this.yearEmployment = yearEmployment;
    }

    public String getCumulative() {
        return cumulative;
    }

    public void setCumulative(String cumulative) {
        this.cumulative = cumulative;
    }

    public String getMachineUrl() {
        return machineUrl;
    }

    public void setMachineUrl(String machineUrl) {
        this.machineUrl = machineUrl;
    }

    public String getPositiveUrl() {
        return positiveUrl;
    }

    public void setPositiveUrl(String positiveUrl) {
        this.positiveUrl = positiveUrl;
    }

    public String getSideUrl() {
        return sideUrl;
    }

    public void setSideUrl(String sideUrl) {
        this.sideUrl = sideUrl;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public Double getAddScore() {
        return addScore;
    }

    public void setAddScore(Double addScore) {
        this.addScore = addScore;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScopeBusinessDictText() {
        return scopeBusinessDictText;
    }

    public void setScopeBusinessDictText(String scopeBusinessDictText) {
        this.scopeBusinessDictText = scopeBusinessDictText;
    }

    public String getIsMachine() {
        return isMachine;
    }

    public void setIsMachine(String isMachine) {
        this.isMachine = isMachine;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }


    public String getScopeBusiness() {
        return scopeBusiness;
    }

    public void setScopeBusiness(String scopeBusiness) {
        this.scopeBusiness = scopeBusiness;
    }

    public String getCooperative() {
        return cooperative;
    }

    public void setCooperative(String cooperative) {
        this.cooperative = cooperative;
    }

    public String getRegionCodes() {
        return regionCodes;
    }

    public void setRegionCodes(String regionCodes) {
        this.regionCodes = regionCodes;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWorkUrl() {
        return workUrl;
    }

    public void setWorkUrl(String workUrl) {
        this.workUrl = workUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }


    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    /**
     * Maps both null and "" to "", so the result is never null. For example, a driver whose status
     * was never set returns "", and calling equals on the result is safe. The stored field itself
     * keeps the null.
     */
    public String getStatus() {
        return TextUtils.isEmpty(status) ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTaskOrderId() {
        return taskOrderId;
    }

    public void setTaskOrderId(String taskOrderId) {
        this.taskOrderId = taskOrderId;
    }

    /**
     * Follows the same null-to-empty rule as getStatus, so an unset or empty taskOrderStatus reads
     * as "". getTaskOrderArriveStatus below has no such guard and can return null.
     */
    public String getTaskOrderStatus() {
        return  TextUtils.isEmpty(taskOrderStatus) ? "" : taskOrderStatus;
    }

    public void setTaskOrderStatus(String taskOrderStatus) {
        this.taskOrderStatus = taskOrderStatus;
    }

    public String getTaskOrderArriveStatus() {
        return taskOrderArriveStatus;
    }

    public void setTaskOrderArriveStatus(String taskOrderArriveStatus) {
        this.taskOrderArriveStatus = taskOrderArriveStatus;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    /**
     * Returns the same field as getPhone, so a call to setPhone also changes the number this
     * record offers for chat or calls.
     */
    @Override
    public String getRecordPhone() {
        return phone;
    }

    /**
     * Always null for a driver, since no field here is offered as the source user. Callers of
     * IChatOrCallRecord must accept a null source id.
     */
    @Override
    public String getFromUserId() {
        return null;
    }

    /**
     * Uses createBy as the target user id, so a record with no createBy set yields null here even
     * when a phone is present.
     */
    @Override
    public String getToUserId() {
        return createBy;
    }
}
