/*
 * Observable record of one check entry: a worker's name and image, text content, update time and a
 * list of URL strings. Every getter is @Bindable, but no setter calls notifyPropertyChanged. A
 * bound view therefore picks up values only when its binding is evaluated, not when a setter runs
 * afterwards.
 */
package com.quanoto.redhat.ui.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.util.ArrayList;

public class CheckOrderDetailBean extends BaseObservable {
    private String workerName;
    private String wokerImage;
    private String content;
    private String updateTime;
    /**
     * Held by reference: the caller's list is stored and returned as is.
     */
    private ArrayList<String> urls;

    @Bindable
    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    @Bindable
    public String getWokerImage() {
        return wokerImage;
    }

    public void setWokerImage(String wokerImage) {
        this.wokerImage = wokerImage;
    }

    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Bindable
    public ArrayList<String> getUrls() {
        return urls;
    }

    public void setUrls(ArrayList<String> urls) {
        this.urls = urls;
    }

    @Bindable
    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
