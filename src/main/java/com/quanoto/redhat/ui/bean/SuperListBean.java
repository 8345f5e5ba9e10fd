package com.quanoto.redhat.ui.bean;

import java.util.List;

/**
 * One page of a list. T is the page's item list. redHotMap holds one badge count per order tab.
 */
public class SuperListBean<T> {
    private T data;
    private int totalCount;
    private List<Integer> redHotMap;

    public T getDate() {
        return data;
    }

    public void setDate(T date) {
        this.data = date;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<Integer> getRedHotMap() {
        return redHotMap;
    }

    public void setRedHotMap(List<Integer> redHotMap) {
        this.redHotMap = redHotMap;
    }
}
