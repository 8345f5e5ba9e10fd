/*
 * Plain holder of a registration reply's login name, password and flag, filled through setters and
 * read back unchanged.
 */
package com.quanoto.redhat.ui.bean;

/**
 * Registration reply, and the credentials handed to login afterwards. A non-empty password means
 * the account was made; otherwise flag holds the reason.
 */
public class RegisteBean {
    private String loginName;
    private String password;
    /**
     * Text, not a number, so it is compared with equals.
     */
    private String flag;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
