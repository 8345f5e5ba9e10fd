/*
 * Plain data holder for update details; all fields are public, mutable and unvalidated.
 */
package com.quanoto.apkupdate;

public class UpdateInfo {
    public String version;
    public String updateUrl;
    public int forceUpdate;
    public String appSize;
    public String versionName;
    public String versionCode;
    public String versionInfo;
}
