package com.quanoto.redhat.ui.bean;

/**
 * One page of a list that reports its page count. T is the page's item list.
 */
public class SuperListBean1<T> {
    private T data;
    private int totalPage;

    public T getDate() {
        return data;
    }

    public void setDate(T date) {
        this.data = date;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
