/*
 * Adds null-safe shortcuts over the inherited worker object: each getter returns null when
 * getWorker() is null instead of throwing.
 */
package com.quanoto.redhat.account;

import com.quanoto.redhat.ui.bean.WorkerBean;

/**
 * The worker's profile as getWorkerInfo returns it (the WorkerBean JSON: {"worker": {...},
 * "professionJsons": [...], "state": n}), read by the Me page for the avatar and the name.
 */
public class LoginInfo extends WorkerBean {

    /** The worker's avatar url, or null. */
    public String getHeadPortrait() {
        return getWorker() == null ? null : getWorker().getHeadPortrait();
    }

    /** The worker's name, or null. */
    public String getWorkerName() {
        return getWorker() == null ? null : getWorker().getWorkerName();
    }
}
