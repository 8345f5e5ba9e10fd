/*
 * Observable wrapper for one list of ContractListItemBean, stored by reference, with no bindable
 * properties or change notifications.
 */
package com.quanoto.redhat.ui.bean;

import android.databinding.BaseObservable;

import java.util.List;

public class ContractListBean extends BaseObservable {
    private List<ContractListItemBean> beans;

    public List<ContractListItemBean> getBeans() {
        return beans;
    }

    public void setBeans(List<ContractListItemBean> beans) {
        this.beans = beans;
    }
}
