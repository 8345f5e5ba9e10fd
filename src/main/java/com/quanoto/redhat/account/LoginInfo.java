package com.quanoto.redhat.account;

/**
 * The worker's public profile shown on the Me page: {"headPortrait": url, "workerName": name}.
 */
public class LoginInfo {
    private String headPortrait;
    private String workerName;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }
}
