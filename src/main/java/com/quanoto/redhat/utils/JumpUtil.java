/*
 * Turns a jump request into a WebViewActivity launch and passes the decoded URL as an extra under
 * Constants.STRING_TAG. fpRule, skuId and groupId only go into the log line.
 */
package com.quanoto.redhat.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.redhat.index.WebViewActivity;

/**
 * Follows a jump a web page asks for with the parameters fpRule, URL, skuId and groupId: the
 * page named by URL (URL-encoded or plain) opens in a new WebViewActivity. A jump without URL
 * names no page this app has, and is only logged.
 */
public class JumpUtil {

    public static void jump(Activity activity, int fpRule, String url, String skuId, String groupId) {
        if (activity == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            LogUtils.e("JumpUtil", "no page for fpRule=" + fpRule + " skuId=" + skuId + " groupId=" + groupId);
            return;
        }
        Intent intent = new Intent(activity, WebViewActivity.class);
        // Uri.decode undoes %-escapes, so an encoded URL and its plain form open the same page.
        intent.putExtra(Constants.STRING_TAG, Uri.decode(url));
        activity.startActivity(intent);
    }
}
