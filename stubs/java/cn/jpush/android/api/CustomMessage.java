// Stand-in for the JPush SDK's CustomMessage: a custom (in-app) message, which shows no notification.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String title;
    /** The message's content. */
    public String message;
    /** The extras, as a JSON object text. */
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId=" + messageId + ", title=" + title + ", message=" + message + ", extra=" + extra + "}";
    }
}
