/*
 * Collects the fields for submitting a contract: order and plant ids, start and end dates, a
 * contract mode, two money strings and a map of measured values. It has no validation or
 * defaulting; each getter returns exactly what was set. Unset strings and the map therefore come
 * back null, and contractMode comes back 0.
 */
package com.quanoto.redhat.ui.bean;

import java.util.HashMap;

public class SubmitContractParam {
    private String  orderId;// 订单id
    private String  startDate;// 合同开始日期
    private String  endDate;// 合同结束日期
    /**
     * As an int this field defaults to 0 when never set, which cannot be told apart from an
     * explicit mode of 0.
     */
    private int     contractMode;// 施工图纸方式
    /**
     * projectMoney and contractAmount carry the same comment but are separate fields, and setting
     * one never changes the other.
     */
    private String  projectMoney;// 合同造价
    private String  contractAmount;// 合同造价
    private String constructionPlantId;
    /**
     * The setter stores the caller's map reference as is, so later changes the caller makes to
     * that map are visible here.
     */
    private HashMap<String, String> measureParam;// 量房实测数据

    public String getConstructionPlantId() {
        return constructionPlantId;
    }

    public void setConstructionPlantId(String constructionPlantId) {
        this.constructionPlantId = constructionPlantId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getContractMode() {
        return contractMode;
    }

    public void setContractMode(int contractMode) {
        this.contractMode = contractMode;
    }

    public String getProjectMoney() {
        return projectMoney;
    }

    public void setProjectMoney(String projectMoney) {
        this.projectMoney = projectMoney;
    }

    public String getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(String contractAmount) {
        this.contractAmount = contractAmount;
    }

    public HashMap<String, String> getMeasureParam() {
        return measureParam;
    }

    public void setMeasureParam(HashMap<String, String> measureParam) {
        this.measureParam = measureParam;
    }
}
