/*
 * Serializable snapshot of one order's full detail: address, owner contact, status codes and
 * description, contract and payment amounts, timestamps, worker info, and lists of notes, SKU
 * entries and construction strings. It is a passive holder: every method reads or writes one
 * field, with no validation, conversion or observer notification. Fields and accessors are
 * interleaved, so some fields are declared below the methods that use them; Java resolves members
 * across the whole class regardless of order.
 */
package com.quanoto.redhat.ui.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization walks every non-null field, so CheckOrderNotesBean and SkuInfoVRListBean must
 * themselves be Serializable, or writing an instance with populated lists throws
 * NotSerializableException. With no serialVersionUID declared, the default is computed from the
 * class shape and changes whenever fields are added.
 */
public class OrderDetailBean implements Serializable {


    private String addressDetail;

    /**
     * Status and flag fields here are raw ints that default to 0 until set; their values are not
     * checked, so any int is accepted.
     */
    private int acceptanceStatus;

    private int receiveMoney;

    private boolean upload;

    private String contractId;
    private String completeAt;
    private String createAt;
    /**
     * Prices and amounts are strings, not numbers: no arithmetic or formatting happens here, and
     * the getters return exactly what was stored, null included.
     */
    private String estimatedPrice;
    private String houseAreaRange;
    private String launchMoneyAt;
    private String mobile;
    private String num;
    private int orderStatus;
    private String orderStatusDesc;
    private String ownerName;
    private String professionId;

    private String refuseReason;

    public String getShouldAmount() {
        return shouldAmount;
    }

    public void setShouldAmount(String shouldAmount) {
        this.shouldAmount = shouldAmount;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    /**
     * shouldAmount and actualAmount are independent; nothing derives one from the other or checks
     * that they agree.
     */
    private String shouldAmount;
    private String actualAmount;
    private String wokerImage;
    private String wokerType;
    private String id;
    private String orderId;
    /**
     * Declared as concrete ArrayList, which is itself Serializable, so the list container never
     * blocks serialization; only its elements can.
     */
    private ArrayList<CheckOrderNotesBean> checkOrderNotes;


    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getCompleteAt() {
        return completeAt;
    }

    public void setCompleteAt(String completeAt) {
        this.completeAt = completeAt;
    }

    public int getAcceptanceStatus() {
        return acceptanceStatus;
    }

    public void setAcceptanceStatus(int acceptanceStatus) {
        this.acceptanceStatus = acceptanceStatus;
    }

    public int getReceiveMoney() {
        return receiveMoney;
    }

    public void setReceiveMoney(int receiveMoney) {
        this.receiveMoney = receiveMoney;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public String getWokerImage() {
        return wokerImage;
    }

    public void setWokerImage(String wokerImage) {
        this.wokerImage = wokerImage;
    }

    public String getWokerType() {
        return wokerType;
    }

    public void setWokerType(String wokerType) {
        this.wokerType = wokerType;
    }


    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getHouseAreaRange() {
        return houseAreaRange;
    }

    public void setHouseAreaRange(String houseAreaRange) {
        this.houseAreaRange = houseAreaRange;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getEstimatedPrice() {
        return estimatedPrice;
    }

    public void setEstimatedPrice(String estimatedPrice) {
        this.estimatedPrice = estimatedPrice;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getLaunchMoneyAt() {
        return launchMoneyAt;
    }

    public void setLaunchMoneyAt(String launchMoneyAt) {
        this.launchMoneyAt = launchMoneyAt;
    }


    /**
     * Returns the live list, not a copy, so callers that add or remove items change this bean's
     * state directly.
     */
    public ArrayList<SkuInfoVRListBean> getSkuInfoVRList() {
        return skuInfoVRList;
    }

    public void setSkuInfoVRList(ArrayList<SkuInfoVRListBean> skuInfoVRList) {
        this.skuInfoVRList = skuInfoVRList;
    }

    public ArrayList<CheckOrderNotesBean> getCheckOrderNotes() {
        return checkOrderNotes;
    }

    public void setCheckOrderNotes(ArrayList<CheckOrderNotesBean> checkOrderNotes) {
        this.checkOrderNotes = checkOrderNotes;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public ArrayList<String> getConstructionInfo() {
        return constructionInfo;
    }

    public void setConstructionInfo(ArrayList<String> constructionInfo) {
        this.constructionInfo = constructionInfo;
    }

    /**
     * These two lists stay null until their setters run; callers iterating them must handle null.
     */
    private ArrayList<SkuInfoVRListBean> skuInfoVRList;
    private ArrayList<String> constructionInfo;

    public String getMobile() {
        return mobile;
    }


    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProfessionId() {
        return professionId;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getInitiatePaymented() {
        return initiatePaymented;
    }

    public void setInitiatePaymented(int initiatePaymented) {
        this.initiatePaymented = initiatePaymented;
    }

    /**
     * initiatePaymented, isContract and isAdditionalContract are int flags, not booleans, so
     * callers compare them with specific values; all start at 0.
     */
    private int initiatePaymented;
    private int isContract;
    private int isAdditionalContract;

    public int getIsContract() {
        return isContract;
    }

    public void setIsContract(int isContract) {
        this.isContract = isContract;
    }

    public int getIsAdditionalContract() {
        return isAdditionalContract;
    }

    public void setIsAdditionalContract(int isAdditionalContract) {
        this.isAdditionalContract = isAdditionalContract;
    }

    /**
     * contractTotalAmount is stored separately from contractAmount and additionalContractAmount;
     * no method sums the parts, so a caller setting either part must also update the total if it
     * should match.
     */
    public String getContractTotalAmount() {
        return contractTotalAmount;
    }

    public void setContractTotalAmount(String contractTotalAmount) {
        this.contractTotalAmount = contractTotalAmount;
    }

    public String getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(String contractAmount) {
        this.contractAmount = contractAmount;
    }

    public String getAdditionalContractAmount() {
        return additionalContractAmount;
    }

    public void setAdditionalContractAmount(String additionalContractAmount) {
        this.additionalContractAmount = additionalContractAmount;
    }

    private String contractTotalAmount;
    private String contractAmount;
    private String additionalContractAmount;
}
