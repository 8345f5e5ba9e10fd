/*
 * Models a site's staffing as a list of WorkerInfoVR. Each entry pairs a profession name with an
 * optional WorkerDetailVR holding the worker's name, portrait, phone and cancel reason. Callers
 * walk the list and test each detail for null before reading it. All accessors store and return
 * values unchanged.
 */
package com.quanoto.redhat.ui.bean;

import java.util.List;

/**
 * The workers of one construction site, one entry per profession. An entry whose
 * workerDetailVR is null has no worker yet.
 */
public class WorkerListItemBean {
    /**
     * Null until set; no empty list is supplied in its place.
     */
    private List<WorkerInfoVR> workerInfoVOS;

    public List<WorkerInfoVR> getWorkerInfoVOS() {
        return workerInfoVOS;
    }

    public void setWorkerInfoVOS(List<WorkerInfoVR> workerInfoVOS) {
        this.workerInfoVOS = workerInfoVOS;
    }

    public static class WorkerInfoVR {
        private String professionName;
        /**
         * Every reader must test this for null before calling its getters, or it throws
         * NullPointerException.
         */
        private WorkerDetailVR workerDetailVR;

        public String getProfessionName() {
            return professionName;
        }

        public void setProfessionName(String professionName) {
            this.professionName = professionName;
        }

        public WorkerDetailVR getWorkerDetailVR() {
            return workerDetailVR;
        }

        public void setWorkerDetailVR(WorkerDetailVR workerDetailVR) {
            this.workerDetailVR = workerDetailVR;
        }
    }

    /**
     * cancelReason is empty unless the worker was taken off the site.
     */
    public static class WorkerDetailVR {
        private String workerName;
        /**
         * Kept as given; nothing here loads or checks the image.
         */
        private String headPortrait;
        /**
         * Stored as text, so leading zeros and any separators are kept.
         */
        private String mobilePhone;
        private String cancelReason;

        public String getWorkerName() {
            return workerName;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }
    }
}
