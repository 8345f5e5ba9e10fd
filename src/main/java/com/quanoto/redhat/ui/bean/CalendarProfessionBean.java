/*
 * Observable pair of a profession's id and name. Each setter stores the value and then notifies
 * its property id, so bound views read the getter again.
 */
package com.quanoto.redhat.ui.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * One profession of the worker's construction calendar. The setters notify with ids 63 and 65,
 * the same ids PriceProfession uses for these names.
 */
public class CalendarProfessionBean extends BaseObservable {
    @Bindable
    private String professionId;
    @Bindable
    private String professionName;

    public String getProfessionId() {
        return professionId;
    }

    /**
     * The notify comes after the store, so listeners read the new id.
     */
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
}
