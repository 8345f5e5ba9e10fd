/*
 * Plain data holder for one push message: its title, target alias and message text.
 */
package com.quanoto.redhat.JPush.payload;

public class PushPayload {

    public String title;//消息标题
    public String alias;//别名
    public String message;//消息内容

}
