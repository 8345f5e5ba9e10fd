/*
 * Holds the new user's type, mobile number, password and source as public strings.
 */
package com.quanoto.redhat.mine.bean;

/**
 * 添加用户实体类
 */
public class AddUserBean {
    public String userType;
    public String mobile;
    public String password;
    public String source;
}
