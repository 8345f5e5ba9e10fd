/*
 * Plain holder of a county's id and name, read and written through unchecked accessors. Both are
 * null until set.
 */
package com.quanoto.redhat.ui.bean;

/**
 * One county of an order area.
 */
public class Country {
    private String countyId;
    private String countyName;

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }
}
