/*
 * Declares a single no-argument callback, onFinished, for implementers.
 */
package com.quanoto.redhat.ui.order;

public interface OrderCallback {

    void onFinished();

}
