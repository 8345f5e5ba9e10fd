/*
 * Holds one amount as text, passed through its accessors unchanged, with no parsing or rounding.
 */
package com.quanoto.redhat.ui.bean;

/**
 * Project money worked out from the measurements. totalMoney is decimal text, e.g. "12000.00".
 */
public class ProjectMoneyBean {
    private String totalMoney;

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }
}
