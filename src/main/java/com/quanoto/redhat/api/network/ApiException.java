/*
 * Extends IOException so a Retrofit converter may throw it. ProgressSubscriber checks for it
 * before its general IOException branch.
 */
package com.quanoto.redhat.api.network;

import java.io.IOException;

/**
 * Carries an {@link ApiError} through the error path of a call when a reply body itself holds a
 * refusal.
 */
public class ApiException extends IOException {
    public final ApiError error;

    public ApiException(ApiError error) {
        super(error.message);
        this.error = error;
    }
}
