/*
 * Plain data object for a contract's base details: owner identity and contact, site address and
 * floor space, and the profession. It also holds payment node, ratio and project money, document
 * URLs, status text, timestamps for the A and B launch and operate steps, and a list of measure
 * items. It is not observable, so nothing is notified when values change. Every accessor simply
 * reads or writes its field.
 */
package com.quanoto.redhat.ui.bean;

import java.util.List;

public class ContractBaseInfoBean {
    /**
     * Owner name, mobile and ID card are held as given; no format or length check is applied.
     */
    private String ownerName;
    private String ownerMobile;
    private String address;
    private String floorSpace;
    private String professionId;
    private String professionName;
    /**
     * Payment node, ratio and project money are strings, so any arithmetic on them needs parsing
     * by the caller. An empty or non-numeric value passes through unchanged.
     */
    private String paymentNode;
    private String paymentRatio;
    private String projectMoney;
    /**
     * Links to the contract and guarantee documents; each is null until set.
     */
    private String contractUrl;
    private String guaranteeUrl;
    /**
     * contractAStatusDesc is display text; this bean holds no separate status code beside it.
     */
    private String contractAStatusDesc;
    private String contractId;
    /**
     * Launch and operate times come in A and B pairs, plus a separate launchTime. All are strings,
     * and none is derived from another.
     */
    private String launchContractAAt;
    private String operateContractAAt;
    private String launchContractBAt;
    private String operateContractBAt;
    private String launchTime;
    private String operation;
    private String ownerIdCard;

    /**
     * measure is stored and returned by reference, so edits to the returned list change this
     * bean's data. It stays null when no list was set.
     */
    private List<SkuInfoVRListBean> measure;

    /**
     * contractMode is a primitive int, so it reads 0 before any value is set; this class attaches
     * no meaning to particular values.
     */
    private int contractMode;

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public int getContractMode() {
        return contractMode;
    }

    public void setContractMode(int contractMode) {
        this.contractMode = contractMode;
    }

    public String getOwnerMobile() {
        return ownerMobile;
    }

    public void setOwnerMobile(String ownerMobile) {
        this.ownerMobile = ownerMobile;
    }

    public List<SkuInfoVRListBean> getMeasure() {
        return measure;
    }

    public void setMeasure(List<SkuInfoVRListBean> measure) {
        this.measure = measure;
    }

    public String getOwnerIdCard() {
        return ownerIdCard;
    }

    public void setOwnerIdCard(String ownerIdCard) {
        this.ownerIdCard = ownerIdCard;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFloorSpace() {
        return floorSpace;
    }

    public void setFloorSpace(String floorSpace) {
        this.floorSpace = floorSpace;
    }

    public String getProfessionId() {
        return professionId;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public String getProfessionName() {
        return professionName;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    public String getPaymentNode() {
        return paymentNode;
    }

    public void setPaymentNode(String paymentNode) {
        this.paymentNode = paymentNode;
    }

    public String getPaymentRatio() {
        return paymentRatio;
    }

    public void setPaymentRatio(String paymentRatio) {
        this.paymentRatio = paymentRatio;
    }

    public String getProjectMoney() {
        return projectMoney;
    }

    public void setProjectMoney(String projectMoney) {
        this.projectMoney = projectMoney;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public String getGuaranteeUrl() {
        return guaranteeUrl;
    }

    public void setGuaranteeUrl(String guaranteeUrl) {
        this.guaranteeUrl = guaranteeUrl;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getLaunchContractAAt() {
        return launchContractAAt;
    }

    public void setLaunchContractAAt(String launchContractAAt) {
        this.launchContractAAt = launchContractAAt;
    }

    public String getOperateContractAAt() {
        return operateContractAAt;
    }

    public void setOperateContractAAt(String operateContractAAt) {
        this.operateContractAAt = operateContractAAt;
    }

    public String getLaunchContractBAt() {
        return launchContractBAt;
    }

    public void setLaunchContractBAt(String launchContractBAt) {
        this.launchContractBAt = launchContractBAt;
    }

    public String getOperateContractBAt() {
        return operateContractBAt;
    }

    public void setOperateContractBAt(String operateContractBAt) {
        this.operateContractBAt = operateContractBAt;
    }

    public String getLaunchTime() {
        return launchTime;
    }

    public void setLaunchTime(String launchTime) {
        this.launchTime = launchTime;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getContractAStatusDesc() {
        return contractAStatusDesc;
    }

    public void setContractAStatusDesc(String contractAStatusDesc) {
        this.contractAStatusDesc = contractAStatusDesc;
    }
}
