/*
 * Observable pair of an acceptance state code and its description for UI binding. Each setter
 * stores its value and then notifies listeners under a fixed property id.
 */
package com.quanoto.redhat.ui.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * 验收对应Ｕｉ状态
 */

public class WorkVerifyState extends BaseObservable {
    @Bindable
    private int state;
    @Bindable
    private String statusDesc;

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
        notifyPropertyChanged(86);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        // The id 84 here is the same one WorkerBean.setState and WorkerInfo.setState pass.
        notifyPropertyChanged(84);
    }
}
