/*
 * Observable wrapper around a list of ContractListBean, each of which wraps a list of
 * ContractListItemBean. No property notifies.
 */
package com.quanoto.redhat.ui.bean;

import android.databinding.BaseObservable;

import java.util.List;

public class ContractBean extends BaseObservable {
    private List<ContractListBean> beans;

    public List<ContractListBean> getBeans() {
        return beans;
    }

    public void setBeans(List<ContractListBean> beans) {
        this.beans = beans;
    }
}
