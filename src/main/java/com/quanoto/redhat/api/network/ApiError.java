/*
 * A plain value pair passed from the converter and errorOf to ProgressSubscriber. Both fields are
 * public and mutable, and either may be null.
 */
package com.quanoto.redhat.api.network;

/**
 * A refusal from the server: its code (for example "400001039", the login check code is needed)
 * and the message to show.
 */
public class ApiError {
    public String code;
    public String message;

    public ApiError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
