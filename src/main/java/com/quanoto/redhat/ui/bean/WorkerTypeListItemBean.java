/*
 * Plain holder of one profession tab: an id, a name and an unread flag, read and written through
 * unchecked accessors.
 */
package com.quanoto.redhat.ui.bean;

/**
 * One profession tab of a site's decoration records. readState true means there are unread
 * records, shown as a red dot.
 */
public class WorkerTypeListItemBean {
    private String professionId;
    private String professionName;
    /**
     * False by default, so a tab that is never set shows no red dot.
     */
    private boolean readState;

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

    /**
     * A boolean getter named with "is", as the bean convention for booleans expects.
     */
    public boolean isReadState() {
        return readState;
    }

    public void setReadState(boolean readState) {
        this.readState = readState;
    }
}
