/*
 * Plain holder for contract items grouped as a list of lists, stored by reference.
 */
package com.quanoto.redhat.ui.bean;

import java.util.List;

public class ContractListFatherBean{
    private List<List<ContractListItemBean>> data;

    public List<List<ContractListItemBean>> getData() {
        return data;
    }

    public void setData(List<List<ContractListItemBean>> data) {
        this.data = data;
    }
}
