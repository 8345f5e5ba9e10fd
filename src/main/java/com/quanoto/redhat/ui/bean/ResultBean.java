/*
 * Holds a result flag, a message and a state flag.
 */
package com.quanoto.redhat.ui.bean;

public class ResultBean {

    /**
     "result":true,
     "message":""
     "state"
     **/
    public boolean result;
    public String message;
    public boolean state;
}
