/*
 * Observable profession price entry with an id, a name, a numeric state, state text and a reason;
 * each setter stores the value and then notifies observers with a fixed property id.
 */
package com.quanoto.redhat.ui.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class PriceProfession extends BaseObservable {
    @Bindable
    private String professionId;

    public String getProfessionId() {
        return professionId;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
        notifyPropertyChanged(63);
    }

    public String getProfessionName() {
        return professionName;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
        notifyPropertyChanged(65);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        // The ids sent for state, stateDesc and reason equal those ProfessionDeatilsBean sends for
        // its same-named properties, since binding ids are assigned per property name, not per
        // class.
        notifyPropertyChanged(84);
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
        notifyPropertyChanged(85);
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
        notifyPropertyChanged(78);
    }

    @Bindable
    private String professionName;
    @Bindable
    private int state;
    @Bindable
    private String stateDesc;
    @Bindable
    private String reason;
}
