/*
 * Holds one order's summary for list display: ids, status codes, owner and worker names, address,
 * area, price and contract flags. It extends BaseObservable, but no getter or field is @Bindable
 * and no setter calls notifyPropertyChanged, so changing a value after binding does not refresh
 * views by itself; the caller must rebind or call notifyChange. Unlike OrderDetailBean it is not
 * Serializable, so it cannot be passed directly as a Serializable extra.
 */
package com.quanoto.redhat.ui.bean;

import android.databinding.BaseObservable;

public class OrderItemBean extends BaseObservable {


    /**
     * Int status fields default to 0 and accept any value; nothing here checks them against a
     * known set.
     */
    private int acceptanceStatus;

    private String createAt;

    private boolean upload;
    private String num;
    private String addressDetail;
    /**
     * estimatedPrice, houseAreaRange and floorSpace are strings held as received; none is parsed
     * or derived from another.
     */
    private String estimatedPrice;
    private String houseAreaRange;

    private String ownerName;

    private String wokerType;

    private String wokerImage;

    /**
     * userId and floorSpace exist here but not in OrderDetailBean, so copying values from this
     * bean into that one drops them.
     */
    private String userId;

    private String orderId;

    private int orderStatus;

    private String id;

    public int getInitiatePaymented() {
        return initiatePaymented;
    }

    public void setInitiatePaymented(int initiatePaymented) {
        this.initiatePaymented = initiatePaymented;
    }

    /**
     * Declared after its accessors; Java allows this, and the field still starts at 0 before any
     * setter runs.
     */
    private int initiatePaymented;

    public int getAcceptanceStatus() {
        return acceptanceStatus;
    }

    public void setAcceptanceStatus(int acceptanceStatus) {
        this.acceptanceStatus = acceptanceStatus;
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

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getEstimatedPrice() {
        return estimatedPrice;
    }

    public void setEstimatedPrice(String estimatedPrice) {
        this.estimatedPrice = estimatedPrice;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public String getProfessionId() {
        return professionId;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    private String professionId;

    public String getFloorSpace() {
        return floorSpace;
    }

    public void setFloorSpace(String floorSpace) {
        this.floorSpace = floorSpace;
    }

    private String floorSpace;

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
     * isContract and isAdditionalContract are int flags that default to 0, matching the same-named
     * fields in OrderDetailBean.
     */
    private int isContract;
    private int isAdditionalContract;
}
