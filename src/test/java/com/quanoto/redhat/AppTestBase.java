/*
 * Base for the app tests. Before each test it starts a stub server and points the app's Retrofit
 * client at it; after the test it tears down every screen opened through open, then stops the
 * server. Tests drive screens with the helpers here, which pump the main looper because network
 * replies arrive on other threads and are posted back. settle and waitFor mix real sleeps with
 * looper time for that reason. The view helpers search the shown view tree by text or class, and
 * nextStarted, toast and answerAlbum read what the screens did.
 */
package com.quanoto.redhat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.base.BaseContext;
import com.quanoto.redhat.server.StubServer;
import com.quanoto.android.common.utils.MyDeviceInfo;
import com.yanzhenjie.album.Album;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Every test runs the app under Robolectric against a fresh stub server of its own. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Phone and password of the seeded worker account on the stub server, used by login and by
     * tests that type them.
     */
    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "123456";

    protected StubServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        // The client is pointed at this server before any screen opens, so every call a test
        // triggers reaches it.
        RetrofitClient.setBaseUrl(server.getBaseUrl());
    }

    /** Closes the screens a test opened, so that none of them hears the next test's events. */
    @After
    public void stopServer() {
        for (ActivityController<?> controller : opened) {
            try {
                // Screens the app already finished may throw on these lifecycle steps. Catching
                // that lets the remaining screens close and the server stop.
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished by the app
            }
        }
        // Stopped only after all the screens are destroyed.
        server.stop();
    }

    /** Logs the seeded worker in through the app's own login call, as LoginActivity does. */
    protected static void login() {
        loginAs(PHONE, PASSWORD);
    }

    protected static void loginAs(String mobile, String password) {
        BaseContext app = BaseContext.getInstance();
        // blockingFirst waits on the test thread for the login reply and stores its body as the
        // app's user. The next screen opened therefore already sees a logged-in worker.
        app.setUserInfo(RetrofitClient.apiService.login(mobile, password, MyDeviceInfo.getDeviceId(app),
                "" + MyDeviceInfo.getLocalVersion(app), "xhm_worker", MyDeviceInfo.getDeviceId(app), "")
                .blockingFirst().body());
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs create, start and resume, so the screen is in the foreground before settle
        // lets its first requests complete.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        T activity = controller.get();
        settle();
        return activity;
    }

    /** Runs the main looper (1.5 s of its clock) while the server's answers arrive. */
    protected static void settle() {
        for (int i = 0; i < 3; i++) {
            // Each round moves the looper clock 500 ms, then sleeps 60 ms of real time so reply
            // threads can post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            sleep(60);
        }
        // A last idle runs whatever the final sleep let through.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        // The deadline is real time, not looper time. Each loop moves the looper 50 ms but sleeps
        // only 30 ms, so looper time runs ahead of real time.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                sleep(30);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity started last, or fails. */
    protected static Intent nextStarted(Activity activity) {
        // Removes the intent from Robolectric's list, so each call sees a different intent or
        // fails when none is left.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            fail("no screen was started by " + activity.getClass().getSimpleName());
        }
        return intent;
    }

    protected static String toast() {
        // Text of the latest toast, or null when none has been shown since the last reset.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts that the view shows, in tree order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The shown view under view whose text is text, or null. */
    protected static View find(View view, String text) {
        // A hidden view hides its whole subtree, so nothing under it is searched.
        if (!view.isShown()) {
            return null;
        }
        // The whole text must match exactly. The search is depth-first in child order, so the
        // first match in tree order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of that class under view, itself included, or null. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T first(View view, Class<T> type) {
        // Unlike find, this does not check isShown, so it can return hidden views.
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The fragment of that class among the activity's fragments and their children. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T child(FragmentActivity activity, Class<T> type) {
        List<Fragment> todo = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            // Breadth-first: the activity's own fragments are checked before any child fragments.
            Fragment f = todo.remove(0);
            if (type.isInstance(f)) {
                return (T) f;
            }
            todo.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The main screen's bottom tabs (the sites page in its pager holds tabs of the same id). */
    protected static TabLayout mainTabs(Activity main) {
        // Searches only the pager's siblings, so a tab strip with the same id inside a page is
        // never returned, though findViewById could pick that one first.
        ViewGroup root = (ViewGroup) main.findViewById(R.id.viewPagerMain).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.bottomNavigation) {
                return (TabLayout) root.getChildAt(i);
            }
        }
        throw new AssertionError("no tabs on the main screen");
    }

    /** A tap on the view, or on the nearest ancestor that takes it, as a finger does; then the main looper runs what it posted. */
    protected static void click(View view) {
        // performClick returns false when the view has no click listener. The tap then moves to
        // the parent, as with a row whose text view takes no clicks.
        while (!view.performClick()) {
            // Reaching the root, whose parent is not a View, fails the test.
            assertTrue("nothing takes the tap", view.getParent() instanceof View);
            view = (View) view.getParent();
        }
        // Only idle, not settle: work posted by the click runs, but no looper time passes. Network
        // replies then need settle or waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown text under root, or the row holding it. */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("'" + text + "' is not shown in " + texts(root), view);
        click(view);
        // Unlike click, tap also settles, for taps that start requests.
        settle();
    }

    /** A finger pulls the list down from its top and lets go. */
    protected static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        // Half the width. A layout that was never measured has width 0, so x is then 0.
        float x = layout.getWidth() / 2f;
        // Down at y 100, moves to 140, 400 and 900 in 20 ms steps, and up at 900 after 100 ms: an
        // 800 px pull.
        int[] ys = {100, 140, 400, 900};
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, ys[i], 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, ys[ys.length - 1], 0));
    }

    /** Answers the album the screen started last with the picked pictures, as the album returns them. */
    protected static void answerAlbum(Activity screen, String... paths) {
        Intent pick = nextStarted(screen);
        // Fails if the last started screen was not a content pick, so a wrong intent is never
        // answered.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The paths go in a new ArrayList under the album's output-path key.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(Album.KEY_OUTPUT_IMAGE_PATH_LIST, new ArrayList<>(Arrays.asList(paths))));
        settle();
    }

    /** A real small picture in the app's cache, as the album hands it back; its colour follows its name. */
    protected static String picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // The name's hash sets the colour bits and the OR forces full alpha, so different names
        // usually give different colours. A negative hash already has the top byte set.
        bitmap.eraseColor(0xff000000 | name.hashCode());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90. The try block closes the stream even when writing fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped, so the list holds only text that is actually visible.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping it, so later sleeps in a waiting
            // loop end at once.
            Thread.currentThread().interrupt();
        }
    }
}
