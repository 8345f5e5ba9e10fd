/*
 * Turns a raw push payload into a broadcast that tells NotificationReceiver which screen to open.
 * handleMessage parses the JSON, unwraps a nested "redhatType" string if one is present, copies
 * type, constructionPlantId and url into a Bundle, and passes it to sendBundle. An empty or
 * unparseable message still broadcasts, with type "2". The single instance keeps no state between
 * calls.
 */
package com.quanoto.redhat.JPush;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.redhat.base.BaseContext;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushMessageDispatcher {
    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static JPushMessageDispatcher instance = new JPushMessageDispatcher();

    private JPushMessageDispatcher() {

    }

    public static JPushMessageDispatcher getInstance() {
        return instance;
    }

    public void handleMessage(String message) {
        LogUtils.e("Message",message);
        Bundle bundle = new Bundle();
        // Type "2" has no case in NotificationReceiver, so it yields no target screen and only
        // brings the app forward.
        if (TextUtils.isEmpty(message)) {
            bundle.putString("type", "2");
            sendBundle(bundle);
        } else {
            try {
                JSONObject jsonObject = new JSONObject(message);
                // The payload may be nested as a JSON string under "redhatType"
                String redhatType = jsonObject.optString("redhatType");
                // optString returns "" for a missing key, so without "redhatType" the outer object
                // is used, and missing fields go into the Bundle as "".
                if (!TextUtils.isEmpty(redhatType)) {
                    jsonObject = new JSONObject(redhatType);
                }
                String type = jsonObject.optString("type");
                String constructionSiteId = jsonObject.optString("constructionPlantId");
                String url = jsonObject.optString("url");
                bundle.putString("type", type);
                bundle.putString("constructionPlantId", constructionSiteId);
                bundle.putString("url", url);
                sendBundle(bundle);
            } catch (JSONException e) {
                e.printStackTrace();
                bundle.putString("type", "2");
                sendBundle(bundle);
            }
        }
    }

    private void sendBundle(Bundle bundle) {
        // The explicit component means only NotificationReceiver receives this broadcast, whatever
        // the action string is.
        Intent intent = new Intent(BaseContext.getInstance(),NotificationReceiver.class);
        intent.putExtras(bundle);
        intent.setAction("com.redhat.send");
        BaseContext.getInstance().sendBroadcast(intent);
    }
}
