/*
 * Serializable holder of one order's payment figures: status codes, two amounts and a time, all as
 * plain fields with no binding notification.
 */
package com.quanoto.redhat.ui.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or renaming
 * members changes it, and older serialized instances stop deserializing.
 */
public class FragmentCollectMoneyBean implements Serializable {
    private int orderStatus;

    /**
     * Amounts are kept as strings exactly as received; no parsing or arithmetic happens here, so
     * callers must parse them before comparing.
     */
    private String actualAmount;

    private String shouldAmount;

    private String launchMoneyAt;

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getShouldAmount() {
        return shouldAmount;
    }

    public void setShouldAmount(String shouldAmount) {
        this.shouldAmount = shouldAmount;
    }

    public String getLaunchMoneyAt() {
        return launchMoneyAt;
    }

    public void setLaunchMoneyAt(String launchMoneyAt) {
        this.launchMoneyAt = launchMoneyAt;
    }

    public int getAcceptanceStatus() {
        return acceptanceStatus;
    }

    public void setAcceptanceStatus(int acceptanceStatus) {
        this.acceptanceStatus = acceptanceStatus;
    }

    public String getEstimatedPrice() {
        return estimatedPrice;
    }

    public void setEstimatedPrice(String estimatedPrice) {
        this.estimatedPrice = estimatedPrice;
    }

    private int acceptanceStatus;
    private String estimatedPrice;
}
