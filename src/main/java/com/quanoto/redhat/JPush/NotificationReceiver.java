/*
 * Opens the screen named by the dispatcher's broadcast. Type "1" opens the scheduling screen with
 * constructionPlantId, type "3" opens the web view with url, and any other type has no target. How
 * the screen opens depends on app state. In the foreground the target starts directly. A live
 * background process restarts MainActivity with the target on top. A dead process starts the
 * package launch intent carrying the original extras.
 */
package com.quanoto.redhat.JPush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.quanoto.redhat.base.BaseContext;
import com.quanoto.redhat.index.MainActivity;
import com.quanoto.redhat.index.WebViewActivity;
import com.quanoto.redhat.ui.activity.IntelligentSchedulingActivity;
import com.quanoto.redhat.utils.CommonUtils;
import com.quanoto.redhat.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class NotificationReceiver extends BroadcastReceiver {
    /**
     * Created on the first background delivery, then appended to: the launch intent first, then
     * the optional target.
     */
    private List<Intent> pendingIntents;
    public static String TYPE_KEY = "type";
    public static final String TAG = NotificationReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Intent targetIntent = null;
        if (bundle != null) {
            // The default "" means a missing type falls through the switch, leaving targetIntent
            // null.
            String type = bundle.getString(TYPE_KEY, "");
            switch (type) {
                case "1":
                    targetIntent = new Intent(context, IntelligentSchedulingActivity.class);
                    targetIntent.putExtra(Constants.CONSTRUCTIONSITE_ID_TAG,bundle.getString("constructionPlantId"));
                    break;
                case "3":
                    targetIntent = new Intent(context, WebViewActivity.class);
                    targetIntent.putExtra(Constants.STRING_TAG,bundle.getString("url"));
                    break;
            }
        }
        // In the foreground, a broadcast with no matching type does nothing.
        if (BaseContext.getInstance().isForeground) {
            // NEW_TASK is needed because this is a receiver context, not an activity.
            if (targetIntent != null)
                context.startActivity(targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            if (CommonUtils.isAppAlive(context, context.getPackageName())) {
                Log.i(TAG, "the app process is alive");
                // Bring the main screen back first so the target screen opens on top of it
                Intent launchIntent = new Intent(context, MainActivity.class);
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                launchIntent.setAction(Intent.ACTION_MAIN);
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                if (pendingIntents==null) {
                    pendingIntents = new ArrayList<>();
                }
                pendingIntents.add(launchIntent);
                if (targetIntent != null) {
                    pendingIntents.add(targetIntent);
                }
                // startActivities stacks the intents in array order, so the target sits above
                // MainActivity and Back returns to it.
                context.startActivities(pendingIntents.toArray(new Intent[pendingIntents.size()]));
            } else {
                Log.i(TAG, "the app process is dead");
                // targetIntent is not used on this path, so any navigation has to come from the
                // forwarded extras.
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                if (bundle != null) {
                    launchIntent.putExtras(bundle);
                }
                context.startActivity(launchIntent);
            }
        }
    }
}
