/*
 * Gives each acceptance state an int code from 0 to 3. getValue and getEnum both return that same
 * code.
 */
package com.quanoto.redhat.ui.bean;

/**
 * 验收状态
 */

public enum VerifyState {
    ISVERIFYING(0),//正在验收
    ISPASS(1),//合格
    ISREGECT(2),//不合格
    UNVERIFY(3),//未验收
    ;

    public int state;

    VerifyState(int state) {
        this.state = state;
    }

    public final int getValue() {
        return state;
    }

    public int getEnum() {
        return state;
    }
}
