/*
 * Holds the login reply's body. RetrofitClient reads the token from responseBody and BaseContext
 * reads the user id from it, and both treat a null responseBody as no user data.
 */
package com.quanoto.redhat.account;

import com.quanoto.redhat.ui.bean.ResponseBodyBean;

/**
 * The logged-in user, as the login call returns it: {"responseBody": {...}}. Kept across
 * restarts by BaseContext.
 */
public class UserInfo {
    private ResponseBodyBean responseBody;

    public ResponseBodyBean getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(ResponseBodyBean responseBody) {
        this.responseBody = responseBody;
    }
}
