// Stand-in for the JPush SDK's CustomMessage: a custom (in-app) message, which shows no notification.
package cn.jpush.android.api;

public class CustomMessage {
    /** The message's content. */
    public String message;
}
