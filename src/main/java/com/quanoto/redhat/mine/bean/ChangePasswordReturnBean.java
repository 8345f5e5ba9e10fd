/*
 * Carries a returned password string and an update flag as public fields.
 */
package com.quanoto.redhat.mine.bean;

/**
 * 设置密码成功的返回
 */
public class ChangePasswordReturnBean {
    public String password;
    public String updateFlag;
}
