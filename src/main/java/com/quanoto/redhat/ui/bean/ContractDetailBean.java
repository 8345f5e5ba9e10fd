/*
 * Describes one contract: id, amount, creation and operation times, a state code with its
 * description, and URLs for the contract and guarantee documents. It also holds infoList, a list
 * of groups of name/value pairs. It extends BaseObservable, yet only getContractId is marked
 * @Bindable and no setter notifies. Bound views therefore see the values that are current when the
 * binding is evaluated.
 */
package com.quanoto.redhat.ui.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.util.List;

public class ContractDetailBean extends BaseObservable {

    /**
     * Amounts and times are strings; nothing here parses or formats them, so callers get them
     * exactly as set.
     */
    private String contractId;
    private String operateContractAt;
    private String contractAmount;
    private String createTime;
    /**
     * contractState and contractStateDesc are set independently, and changing one leaves the other
     * untouched.
     */
    private String contractState;
    private String contractStateDesc;
    private String contractUrl;
    private String guaranteeUrl;

    public String getOperateContractAt() {
        return operateContractAt;
    }

    public void setOperateContractAt(String operateContractAt) {
        this.operateContractAt = operateContractAt;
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

    @Bindable
    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }


    public String getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(String contractAmount) {
        this.contractAmount = contractAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    /**
     * The outer list holds the groups and each inner list holds a group's rows. Either level may
     * be null until set, and both are kept by reference.
     */
    private List<List<InfoListBean>> infoList;

    public List<List<InfoListBean>> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<List<InfoListBean>> infoList) {
        this.infoList = infoList;
    }

    /**
     * A name/value row inside an infoList group; although it extends BaseObservable, it exposes
     * nothing bindable.
     */
    public static class InfoListBean extends BaseObservable {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
