/*
 * Generic page wrapper. data holds one page's items in whatever type T the caller picks, and
 * totalPage holds the page count, which is 0 until set.
 */
package com.quanoto.redhat.ui.bean;

/**
 * One page of a list that reports its page count. T is the page's item list.
 */
public class PageCountListBean<T> {
    private T data;
    private int totalPage;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
