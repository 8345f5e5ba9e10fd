/*
 * Passes the context from BaseContext.getInstance() to the library's getDeviceId, which is named
 * in full because this class has the same simple name.
 */
package com.quanoto.redhat.utils;

import com.quanoto.redhat.base.BaseContext;

/**
 * The device id for callers without a Context at hand.
 */
public class MyDeviceInfo {

    public static String getDeviceId() {
        return com.quanoto.android.common.utils.MyDeviceInfo.getDeviceId(BaseContext.getInstance());
    }
}
