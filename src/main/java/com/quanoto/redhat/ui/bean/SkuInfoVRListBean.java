/*
 * Holds one measured SKU row as an observable, serializable item: its id, project name, measured
 * value, overrun amount and count, and a unit. Each bindable setter stores its value and then
 * raises a change under a fixed id. getMeasureResult and getOverdoseWithUnit build display text by
 * appending the unit to the raw value.
 */
package com.quanoto.redhat.ui.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

/**
 * 量房的数据
 */

public class SkuInfoVRListBean extends BaseObservable implements Serializable{

    private String measuringResult;//skuInfo量房数据
    private String overMoney;//超支版的钱
//    超支数量
    private String overdose;
//    量房单位
    private String professionSkillUnit ;
   private String projectName;

    private String skuId;

    public SkuInfoVRListBean() {

    }

    @Bindable
    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
        notifyPropertyChanged(83);
    }

    @Bindable
    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
        notifyPropertyChanged(73);
    }

    @Bindable
    public String getMeasuringResult() {
        return measuringResult;
    }

    public void setMeasuringResult(String measuringResult) {
        this.measuringResult = measuringResult;
        notifyPropertyChanged(49);
    }

    /**
     * Plain string concatenation: a measuringResult of "12" with a unit of "m" gives "12m". A null
     * part shows up as the text "null".
     */
    public String getMeasureResult() {
        return measuringResult + professionSkillUnit;
    }

    public String getOverdoseWithUnit() {
        return overdose + professionSkillUnit;
    }
    @Bindable
    public String getOverdose() {
        return overdose;
    }

    public void setOverdose(String overdose) {
        this.overdose = overdose;
        notifyPropertyChanged(60);
    }
    @Bindable
    public String getOverMoney() {
        return overMoney;
    }

    public void setOverMoney(String overMoney) {
        this.overMoney = overMoney;
        notifyPropertyChanged(59);
    }

    public String getProfessionSkillUnit() {
        return professionSkillUnit;
    }

    /**
     * This setter raises no change, so a view showing text from getMeasureResult is not refreshed
     * by a unit change alone.
     */
    public void setProfessionSkillUnit(String professionSkillUnit) {
        this.professionSkillUnit = professionSkillUnit;
    }
}
