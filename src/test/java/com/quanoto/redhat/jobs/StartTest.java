/*
 * Drives the splash screen three times on the same app state: the first open must start the guide
 * and store a START_COUNT of "1", the second must start login, and after login() the third must
 * start main.
 */
package com.quanoto.redhat.jobs;

import com.quanoto.redhat.AppTestBase;
import com.quanoto.redhat.index.GuideActivity;
import com.quanoto.redhat.index.MainActivity;
import com.quanoto.redhat.index.SplashActivity;
import com.quanoto.redhat.ui.activity.LoginActivity;
import com.quanoto.redhat.utils.SharePrefUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** J1: the splash screen routes to the guide once, then to login or main. */
public class StartTest extends AppTestBase {

    @Test
    public void firstRunOpensGuideThenLoginThenMainWhenLoggedIn() throws Exception {
        SplashActivity splash = open(SplashActivity.class);
        assertEquals(GuideActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertEquals("1", SharePrefUtil.getString(splash, "START_COUNT", "0"));

        splash = open(SplashActivity.class);
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());

        // Only this call separates the second open from the third, so the switch from login to
        // main rests on what login() leaves stored.
        login();
        splash = open(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
