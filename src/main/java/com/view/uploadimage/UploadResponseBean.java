/*
 * Plain holder with no logic of its own: three fields with getters and setters. They stay unset
 * (false and null) until something fills them, and setData keeps the very list it is given.
 */
package com.view.uploadimage;

import java.util.List;

/**
 * Reply of the file upload: flag tells success, data holds the URLs of the uploaded files in the
 * order they were sent, msg the server's message.
 */
public class UploadResponseBean {
    private boolean flag;
    private String msg;
    private List<String> data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
