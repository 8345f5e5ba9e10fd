/*
 * Holds the money figures, house area range, SKU measurement rows and contract ids shown when
 * collecting payment. Six amount getters (estimated price, should amount, actual amount, contract
 * total, contract amount and additional contract amount) never return null or empty text; they
 * substitute "0". The other getters return exactly what was set, so they can be null.
 */
package com.quanoto.redhat.ui.bean;

import android.text.TextUtils;

import java.util.List;

public class ReceiveMoneyBean {

    /**
     * Fields keep whatever was set, including null; the "0" fallback exists only in the amount
     * getters, so code inside this class that reads a field directly still sees the raw value.
     */
    private String estimatedPrice;
    private String shouldAmount;
    private String houseAreaRange;

    /**
     * No default here: getSkuInfoList returns null until a list is set, so callers must check
     * before iterating.
     */
    private List<SkuInfoVRListBean> skuInfoList;

    private String actualAmount;

    private String contractTotalAmount;  //合同总价
    private String contractAmount;
    /**
     * Unlike the amount fields, this and createAdditionalContract have no fallback, so their
     * getters can return null.
     */
    private String createContract;
    private String additionalContractAmount;
    private String createAdditionalContract;
    /**
     * id, contractId and additionalContractId are stored and returned as is, with no default.
     */
    private String id;
    private String contractId;
    private String additionalContractId;

    public ReceiveMoneyBean() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHouseAreaRange() {
        return houseAreaRange;
    }

    public void setHouseAreaRange(String houseAreaRange) {
        this.houseAreaRange = houseAreaRange;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either reads back as "0"; a value of " "
     * is not empty and is returned unchanged.
     */
    public String getEstimatedPrice() {
        return TextUtils.isEmpty(estimatedPrice) ? "0" : estimatedPrice;
    }

    public void setEstimatedPrice(String estimatedPrice) {
        this.estimatedPrice = estimatedPrice;
    }

    public String getShouldAmount() {
        return TextUtils.isEmpty(shouldAmount) ? "0" : shouldAmount;
    }

    public void setShouldAmount(String shouldAmount) {
        this.shouldAmount = shouldAmount;
    }

    public List<SkuInfoVRListBean> getSkuInfoList() {
        return skuInfoList;
    }

    public void setSkuInfoList(List<SkuInfoVRListBean> skuInfoList) {
        this.skuInfoList = skuInfoList;
    }

    public String getActualAmount() {
        return TextUtils.isEmpty(actualAmount) ? "0" : actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getContractTotalAmount() {
        return TextUtils.isEmpty(contractTotalAmount) ? "0" : contractTotalAmount;
    }

    public void setContractTotalAmount(String contractTotalAmount) {
        this.contractTotalAmount = contractTotalAmount;
    }

    public String getContractAmount() {
        return TextUtils.isEmpty(contractAmount) ? "0" : contractAmount;
    }

    public void setContractAmount(String contractAmount) {
        this.contractAmount = contractAmount;
    }

    public String getCreateContract() {
        return createContract;
    }

    public void setCreateContract(String createContract) {
        this.createContract = createContract;
    }

    public String getAdditionalContractAmount() {
        return TextUtils.isEmpty(additionalContractAmount) ? "0" : additionalContractAmount;
    }

    public void setAdditionalContractAmount(String additionalContractAmount) {
        this.additionalContractAmount = additionalContractAmount;
    }

    public String getCreateAdditionalContract() {
        return createAdditionalContract;
    }

    public void setCreateAdditionalContract(String createAdditionalContract) {
        this.createAdditionalContract = createAdditionalContract;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getAdditionalContractId() {
        return additionalContractId;
    }

    public void setAdditionalContractId(String additionalContractId) {
        this.additionalContractId = additionalContractId;
    }
}
