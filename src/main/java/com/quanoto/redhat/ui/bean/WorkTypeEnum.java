/*
 * Gives each trade a two-digit string code from "01" to "06". getValue and getEnum both return
 * that code.
 */
package com.quanoto.redhat.ui.bean;

public enum WorkTypeEnum {
    PLUMWORKER("01"),//水
    ELECTWORKER("02"),//电
    WOODWORKER("03"),//木
    TILEWORKER("04"),//瓦
    PAINERWORKER("05"),//漆
    MODIFYWORKER("06");//改造

    /**
     * Codes are zero-padded strings, so under equals "01" matches PLUMWORKER but "1" does not.
     */
    public String state;

    WorkTypeEnum(String state) {
        this.state = state;
    }

    public final String getValue() {
        return state;
    }

    public String getEnum() {
        return state;
    }
}
