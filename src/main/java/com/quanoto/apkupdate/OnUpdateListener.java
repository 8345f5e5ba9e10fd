/*
 * Callback contract: a boolean storage-permission check and dialog setup from an UpdateInfo.
 */
package com.quanoto.apkupdate;

public interface OnUpdateListener {

    boolean checkSDPermision();
    
    void initDialog(UpdateInfo info);
}
