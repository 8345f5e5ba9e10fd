/*
 * Generic page wrapper that carries one page's items as T, the total item count and per-tab badge
 * counts.
 */
package com.quanoto.redhat.ui.bean;

import java.util.List;

/**
 * One page of a list. T is the page's item list. redHotMap holds one badge count per order tab.
 */
public class SuperListBean<T> {
    private T data;
    private int totalCount;
    /**
     * Holds boxed Integers, so an entry can be null, and the list itself is null when not set.
     */
    private List<Integer> redHotMap;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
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
