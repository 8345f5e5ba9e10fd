/*
 * Plain value holder for one contract row. Every accessor only reads or writes its field, with no
 * checks, trimming or conversion.
 */
package com.quanoto.redhat.ui.bean;

import android.databinding.BaseObservable;

/**
 * One contract row. Its binding redraws only on a whole-bean change, so the setters notify
 * nothing. contractState is text: "1" and "3" are shown highlighted, "3" opens the contract for
 * editing.
 */
public class ContractListItemBean extends BaseObservable {
    private String contractId;
    private String orderId;
    /**
     * An int while the other codes are strings, so it is compared with == rather than equals.
     */
    private int contractType;
    private String contractTypeDesc;
    /**
     * Compared as text, so "3" must be matched with equals, not as a number. A null state matches
     * neither highlighted value.
     */
    private String contractState;
    private String contractStateDesc;
    private String contractModeDesc;
    private String ownerName;
    private String professionName;
    /**
     * Stored as text in whatever form it arrives; nothing here parses it.
     */
    private String createTime;
    /**
     * The amount as text; no rounding or number formatting happens here.
     */
    private String contractAmount;

    public String getContractId() {
        return contractId;
    }

    /**
     * Setters accept any value, null included, and getters return what was last stored.
     */
    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getContractType() {
        return contractType;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public String getContractTypeDesc() {
        return contractTypeDesc;
    }

    public void setContractTypeDesc(String contractTypeDesc) {
        this.contractTypeDesc = contractTypeDesc;
    }

    public String getContractState() {
        return contractState;
    }

    public void setContractState(String contractState) {
        this.contractState = contractState;
    }

    public String getContractStateDesc() {
        return contractStateDesc;
    }

    public void setContractStateDesc(String contractStateDesc) {
        this.contractStateDesc = contractStateDesc;
    }

    public String getContractModeDesc() {
        return contractModeDesc;
    }

    public void setContractModeDesc(String contractModeDesc) {
        this.contractModeDesc = contractModeDesc;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getProfessionName() {
        return professionName;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(String contractAmount) {
        this.contractAmount = contractAmount;
    }
}
