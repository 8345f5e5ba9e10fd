/*
 * Plain holder of the logged-in account's fields. Its accessors store and return values unchanged.
 */
package com.quanoto.redhat.ui.bean;

/**
 * The logged-in account. sex is "0" or "1" as text; verifyState holds a VerifyState value.
 */
public class ResponseBodyBean {
    private String userId;
    private String tokenid;
    private String mobile;
    private String password;
    private String name;
    /**
     * Kept as given; nothing here checks that it is a URL.
     */
    private String photo;
    /**
     * Kept as text, so checks must compare with "0" or "1" using equals, not ==.
     */
    private String sex;
    /**
     * 0 when never set.
     */
    private int verifyState;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTokenid() {
        return tokenid;
    }

    public void setTokenid(String tokenid) {
        this.tokenid = tokenid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getVerifyState() {
        return verifyState;
    }

    public void setVerifyState(int verifyState) {
        this.verifyState = verifyState;
    }
}
