/*
 * Observable, Serializable record of one check note: its number, status text, time and an int num.
 * The three string getters are @Bindable, num is not, and no setter raises a change notification.
 */
package com.quanoto.redhat.ui.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

public class CheckOrderNotesBean extends BaseObservable implements Serializable {

    private String checkNum;
    private String checkStatusDesc;
    private String checkTime;
    /**
     * Plain int, so it reads 0 until setNum is called, and it is not exposed to binding.
     */
    private int num;

    @Bindable
    public String getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(String checkNum) {
        this.checkNum = checkNum;
    }

    @Bindable
    public String getCheckStatusDesc() {
        return checkStatusDesc;
    }

    public void setCheckStatusDesc(String checkStatusDesc) {
        this.checkStatusDesc = checkStatusDesc;
    }

    @Bindable
    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
