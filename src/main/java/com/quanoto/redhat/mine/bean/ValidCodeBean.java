/*
 * Carries a single public uuid string for the verification code.
 */
package com.quanoto.redhat.mine.bean;

/**
 * 验证码实体类
 */
public class ValidCodeBean {
    public String uuid;
}
