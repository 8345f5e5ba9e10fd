/*
 * Observable place of origin split into province, city and county, each with an id and a name. A
 * notifying setter stores the value first and then notifies its binding id, so bound views
 * refresh. The @Bindable field annotations mark these properties for the data-binding processor.
 */
package com.quanoto.redhat.ui.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * 籍贯. The name setters notify with ids 75, 15 and 29, which the personal info binding listens
 * to; provinceId notifies 74 as in OrderArea. setCityId and setCountyId store without notifying.
 */
public class OriginPlace extends BaseObservable {
    @Bindable
    private String provinceId;
    @Bindable
    private String provinceName;
    private String cityId;
    @Bindable
    private String cityName;
    private String countyId;
    @Bindable
    private String countyName;

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
        notifyPropertyChanged(74);
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
        notifyPropertyChanged(75);
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * Setting a new city does not clear the county. Callers that change the city must set the
     * county name themselves.
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
        notifyPropertyChanged(15);
    }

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
        notifyPropertyChanged(29);
    }
}
