// The host's start of the app (stands in for a device launching it): runs under Robolectric.
package com.quanoto.redhat.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.base.BaseContext;
import com.quanoto.redhat.index.SplashActivity;
import com.quanoto.redhat.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app from its launcher activity against the server named by -Dserver (or a stub
 * server of its own), follows the routing to the screen reached and prints that screen's class
 * and visible texts; a picture of it goes to target/start-screen.png. The app's preferences are
 * kept in target/app-start-state.json between runs, as a device keeps them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Only these three preference files are carried over to the next run; any other file the app
     * writes starts empty each time, unlike a device, which keeps all of them.
     */
    private static final String[] PREFS = {"config", "USER_INFO", "LAST_USERNAME"};
    private static final File STATE = new File(System.getProperty("state", "target/app-start-state.json"));

    /** The app's application, with the preferences that the previous run left restored first. */
    public static class HostApplication extends BaseContext {
        @Override
        public void onCreate() {
            Map<String, Map<String, String>> saved = new LinkedHashMap<>();
            if (STATE.exists()) {
                try (FileReader in = new FileReader(STATE)) {
                    saved = new Gson().fromJson(in, new TypeToken<Map<String, Map<String, String>>>() {
                    }.getType());
                } catch (Exception e) {
                    System.out.println("[start] cannot read " + STATE + ": " + e);
                }
            }
            for (Map.Entry<String, Map<String, String>> file : saved.entrySet()) {
                SharedPreferences.Editor editor = getSharedPreferences(file.getKey(), Context.MODE_PRIVATE).edit();
                for (Map.Entry<String, String> entry : file.getValue().entrySet()) {
                    // Every value comes back through putString because saveState wrote each one
                    // with String.valueOf; unlike a device, which keeps a preference's type
                    // between runs, an int or boolean stored by the app returns here as a string,
                    // so reading it with getInt or getBoolean throws ClassCastException.
                    editor.putString(entry.getKey(), entry.getValue());
                }
                editor.commit();
            }
            super.onCreate();
        }
    }

    @Test
    public void start() throws Exception {
        String server = System.getProperty("server", "");
        StubServer own = null;
        if (server.isEmpty()) {
            own = StubServer.start(0);
            server = own.getBaseUrl();
        }
        RetrofitClient.setBaseUrl(server);
        System.out.println("[start] server " + server);

        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int hops = 0; hops < 5; hops++) {
            System.out.println("[start] " + screen.getClass().getName());
            settle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(cls, next).setup().get();
        }
        settle();
        System.out.println("[start] screen reached: " + screen.getClass().getName());
        StringBuilder texts = new StringBuilder();
        collectTexts(screen.getWindow().getDecorView(), texts);
        System.out.print(texts);
        savePicture(screen);
        saveState(screen);
        if (own != null) {
            own.stop();
        }
    }

    /** Lets the routing delays pass and the answers of the server arrive. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                out.append("  ").append(text).append('\n');
            } else if (hint != null && hint.length() > 0) {
                out.append("  [").append(hint).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    private static void savePicture(Activity screen) {
        try {
            View root = screen.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[start] picture: " + png.getPath());
        } catch (Throwable e) {
            System.out.println("[start] no picture: " + e);
        }
    }

    private static void saveState(Context context) throws Exception {
        Map<String, Map<String, String>> state = new LinkedHashMap<>();
        for (String name : PREFS) {
            Map<String, String> values = new LinkedHashMap<>();
            for (Map.Entry<String, ?> entry : context.getSharedPreferences(name, Context.MODE_PRIVATE).getAll().entrySet()) {
                values.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
            state.put(name, values);
        }
        STATE.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(STATE)) {
            new Gson().toJson(state, out);
        }
    }
}
