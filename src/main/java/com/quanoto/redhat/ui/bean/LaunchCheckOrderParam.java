/*
 * Plain request holder whose fields are filled by setters before sending; nothing is validated.
 */
package com.quanoto.redhat.ui.bean;

import java.util.List;

/**
 * Request body for applying for a check: the order, the uploaded image URLs and a comment.
 */
public class LaunchCheckOrderParam {
    private String orderId;
    private List<String> urls;
    private String comment;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public List<String> getUrls() {
        return urls;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getUrls.
     */
    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
