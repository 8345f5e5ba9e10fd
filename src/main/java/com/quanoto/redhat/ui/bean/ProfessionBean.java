/*
 * Plain holder of a profession's id, name, certificate URLs and order area, with unchecked
 * accessors.
 */
package com.quanoto.redhat.ui.bean;

import java.util.List;

/**
 * One profession (工种) of the catalog or of a worker. certificates holds the certificate photo
 * URLs and is null when none were uploaded; orderArea is the area the worker takes orders in.
 */
public class ProfessionBean {
    private String professionId;
    private String professionName;
    /**
     * Stored as given, and no empty list replaces a null. Callers must check for null before
     * iterating.
     */
    private List<String> certificates;
    /**
     * Held by reference and null until set.
     */
    private OrderArea orderArea;

    public String getProfessionId() {
        return professionId;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public String getProfessionName() {
        return professionName;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    public List<String> getCertificates() {
        return certificates;
    }

    /**
     * Keeps the caller's list, not a copy.
     */
    public void setCertificates(List<String> certificates) {
        this.certificates = certificates;
    }

    public OrderArea getOrderArea() {
        return orderArea;
    }

    public void setOrderArea(OrderArea orderArea) {
        this.orderArea = orderArea;
    }
}
