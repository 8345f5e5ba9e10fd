/*
 * Drives the app's account journeys end to end against the stub server: the guide pages, login
 * with a check-code image after failures, registration and password reset through SMS codes,
 * password change, log out, the Me page, the about and web pages, app updates and push messages.
 * Each test opens real screens with open, types into fields, taps with click, and waits with
 * waitFor until the server's reply shows on screen or in the server's data. Server state is read
 * and changed through server.data() and account. Inside waits, peekNextStartedActivity looks at
 * started screens without taking them, so nextStarted can still check them.
 */
package com.quanoto.redhat.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quanoto.android.common.utils.MyDeviceInfo;
import com.quanoto.redhat.AppTestBase;
import com.quanoto.redhat.R;
import com.quanoto.redhat.base.BaseContext;
import com.quanoto.redhat.index.GuideActivity;
import com.quanoto.apkupdate.ApkDownloadService;
import com.quanoto.redhat.index.MainActivity;
import com.quanoto.redhat.index.SplashActivity;
import com.quanoto.redhat.index.WebViewActivity;
import com.quanoto.redhat.index.WebViewFragment;
import com.quanoto.redhat.index.fragment.MeFragment;
import com.quanoto.redhat.mine.activity.ChangePasswordActivity;
import com.quanoto.redhat.mine.activity.FindPasswordStepOneActivity;
import com.quanoto.redhat.mine.activity.FindPasswordStepTwoActivity;
import com.quanoto.redhat.mine.activity.RegistStepOneActivity;
import com.quanoto.redhat.mine.activity.RegistStepTwoActivity;
import com.quanoto.redhat.ui.activity.AboutActivity;
import com.quanoto.redhat.ui.activity.AccountSafetyActivity;
import com.quanoto.redhat.ui.activity.IntelligentSchedulingActivity;
import com.quanoto.redhat.ui.activity.LoginActivity;
import com.quanoto.redhat.ui.activity.MyPriceAcitvity;
import com.quanoto.redhat.ui.activity.PersonalInfoVerifyActivity;
import com.quanoto.redhat.utils.Constants;
import com.quanoto.redhat.utils.SharePrefUtil;
import com.view.MenuItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import cn.jpush.android.service.JPushMessageReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2..J12: guide, account (login, register, passwords, log out), Me, about, web page, update, push. */
public class AccountJobsTest extends AppTestBase {

    // ---------------------------------------------------------------- J2 guide

    @Test
    public void guideDotsThenLastPageButtonOpenLogin() {
        // The guide has three pages. Tapping the third dot turns the pager to the last page, where
        // the start button shows.
        GuideActivity guide = open(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewPager);
        LinearLayout dots = guide.findViewById(R.id.ll_container);
        assertEquals(3, pager.getAdapter().getCount());
        click(dots.getChildAt(2));
        // The tap only starts the page change; settle gives the looper time for the pager to reach
        // the page.
        settle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("立即体验", ((TextView) shownStartButton(pager)).getText().toString());
        // The current page's dot is disabled and the others are enabled.
        assertFalse(dots.getChildAt(2).isEnabled());
        assertTrue(dots.getChildAt(0).isEnabled());

        click(shownStartButton(pager));
        // With no user logged in, the start button leads to the login screen and the guide
        // finishes.
        assertEquals(LoginActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void guideLeftSwipeOnLastPageOpensMainWhenLoggedIn() throws Exception {
        // Logging in first makes the left swipe on the last page open the main screen instead of
        // login.
        login();
        GuideActivity guide = open(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewPager);
        swipeLeft(pager);
        // getNextStartedActivity takes the intent off the list, so nothing from this first swipe
        // is left over for the later assertion.
        assertNull("a swipe before the last page opens nothing", shadowOf(guide).getNextStartedActivity());
        click(((LinearLayout) guide.findViewById(R.id.ll_container)).getChildAt(2));
        settle();
        swipeLeft(pager);
        assertEquals(MainActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
    }

    private static View shownStartButton(ViewPager pager) {
        // The pager keeps neighbouring pages as children, so the shown button is found by its
        // visibility, not by child index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.tv_guide);
            if (button.getVisibility() == View.VISIBLE) {
                return button;
            }
        }
        throw new AssertionError("no page shows the start button");
    }

    private static void swipeLeft(View view) {
        long t = SystemClock.uptimeMillis();
        // A 180 px drag from x 280 to x 100 at one height, over 100 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 280, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 200, 0));
        settle();
    }

    // ---------------------------------------------------------------- J3 login

    @Test
    public void loginStoresUserAndLastNameAndOpensMain() {
        LoginActivity screen = open(LoginActivity.class);
        TextView button = screen.findViewById(R.id.login);
        type(screen, R.id.user_name, "1380013800");
        type(screen, R.id.pass_word, PASSWORD);
        assertFalse("a 10-digit phone keeps login off", button.isEnabled());
        // setText replaces the short number with the full one, and the button turns on as the text
        // changes.
        type(screen, R.id.user_name, PHONE);
        assertTrue(button.isEnabled());
        click(button);
        // peek leaves the intent in place for nextStarted to check next.
        waitFor("main screen", () -> shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // The stored user carries the server's token, and the alias requested from the push
        // manager is the same id.
        assertEquals("token-10001", BaseContext.getInstance().getUserInfo().getResponseBody().getTokenid());
        assertEquals("10001", com.quanoto.redhat.JPush.PushManager.getInstance().getRequestedAlias());

        // A second login screen shows the phone saved by the earlier login.
        LoginActivity again = open(LoginActivity.class);
        assertEquals(PHONE, ((TextView) again.findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsServerMessageThenCheckCodeRowWithServerImage() {
        LoginActivity screen = open(LoginActivity.class);
        type(screen, R.id.user_name, PHONE);
        type(screen, R.id.pass_word, "654321");
        View row = screen.findViewById(R.id.ll_check_code);
        // The first two wrong passwords only give the server's refusal toast, and the check-code
        // row stays hidden.
        for (int i = 0; i < 2; i++) {
            click(screen.findViewById(R.id.login));
            waitFor("the refusal", () -> "账号或密码错误".equals(toast()));
            assertEquals(View.GONE, row.getVisibility());
            // Cleared so that the next round's wait sees a new toast, not this one.
            org.robolectric.shadows.ShadowToast.reset();
        }
        click(screen.findViewById(R.id.login));
        // The third failure shows the check-code row.
        waitFor("the check-code row", () -> row.getVisibility() == View.VISIBLE);
        String uuid = MyDeviceInfo.getDeviceId(screen);
        ImageView image = screen.findViewById(R.id.iv_check_code);
        // The device id the app sends as uuid selects the server's image code. The wait also needs
        // the image loaded into the view.
        waitFor("the check-code image", () -> server.imageCode(uuid) != null && image.getDrawable() != null);
        // No user is stored while the login keeps failing.
        assertNull(BaseContext.getInstance().getUserInfo());

        type(screen, R.id.pass_word, PASSWORD);
        // With the row shown, login stays off until the code field is filled.
        assertFalse("the code must be filled", screen.findViewById(R.id.login).isEnabled());
        String shown = server.imageCode(uuid);
        // A code that is surely wrong: its first character becomes 2 if it was 1, otherwise 1. So
        // 1234 turns into 2234 and 5678 into 1678.
        type(screen, R.id.et_check_code, (shown.charAt(0) == '1' ? "2" : "1") + shown.substring(1));
        click(screen.findViewById(R.id.login));
        // A wrong code gives its own toast, and the server issues a new code, different from the
        // one just tried.
        waitFor("a new image after a wrong code", () -> "请输入正确的图形验证码".equals(toast())
                && server.imageCode(uuid) != null && !shown.equals(server.imageCode(uuid)));
        assertNull(BaseContext.getInstance().getUserInfo());
        // The current code, read after the refresh, lets the login through.
        type(screen, R.id.et_check_code, server.imageCode(uuid));
        click(screen.findViewById(R.id.login));
        waitFor("main screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    // ---------------------------------------------------------------- J4 register

    @Test
    public void registerNewPhoneThenLoginWithIt() {
        // A phone absent from the seeded accounts.
        String phone = "13900139000";
        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.regist));
        Intent toStepOne = nextStarted(login);
        // Each step is opened from the intent the previous screen started, so its extras carry
        // over.
        RegistStepOneActivity one = open(RegistStepOneActivity.class, toStepOne);
        Intent toStepTwo = passCodeStep(one, phone);
        assertEquals(RegistStepTwoActivity.class.getName(), toStepTwo.getComponent().getClassName());

        RegistStepTwoActivity two = open(RegistStepTwoActivity.class, toStepTwo);
        type(two, R.id.pass_word, "abc12345");
        type(two, R.id.affirm_word, "abc12345");
        click(two.findViewById(R.id.confirm));
        // Waits for the screen opened after the new account logs in.
        waitFor("the new account logs in", () -> shadowOf(login).peekNextStartedActivity() != null);

        assertTrue(two.isFinishing());
        assertTrue("event 34 closes step one", one.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals(phone, BaseContext.getInstance().getUserInfo().getResponseBody().getMobile());
        // The server's stored account holds the password chosen in step two.
        assertEquals("abc12345", account(phone).get("password").getAsString());
    }

    @Test
    public void registerRefusesARegisteredPhoneAndAWrongCode() {
        RegistStepOneActivity one = open(RegistStepOneActivity.class);
        // The seeded phone is already registered, so asking for a code is refused and the server
        // creates none.
        type(one, R.id.user_name, PHONE);
        click(one.findViewById(R.id.tv_check_code));
        waitFor("the refusal", () -> "手机号已注册，请直接登录".equals(toast()));
        assertNull(server.smsCode(PHONE));

        // A new phone gets a code. Then 0000 is typed into the code field, next is refused, and no
        // screen starts.
        type(one, R.id.user_name, "13900139001");
        click(one.findViewById(R.id.tv_check_code));
        waitFor("the code", () -> server.smsCode("13900139001") != null && "验证码已发送".equals(toast()));
        type(one, R.id.et_check_code, "0000");
        click(one.findViewById(R.id.tv_next));
        waitFor("the refusal", () -> "验证码错误".equals(toast()));
        assertNull(shadowOf(one).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- J5 find password

    @Test
    public void findPasswordResetsItAndClosesBothSteps() {
        LoginActivity login = open(LoginActivity.class);
        // The phone typed on the login screen is carried into step one.
        type(login, R.id.user_name, PHONE);
        click(login.findViewById(R.id.forget_password));
        FindPasswordStepOneActivity one = open(FindPasswordStepOneActivity.class, nextStarted(login));
        assertEquals(PHONE, ((TextView) one.findViewById(R.id.user_name)).getText().toString());
        Intent toStepTwo = passCodeStep(one, PHONE);
        assertEquals(FindPasswordStepTwoActivity.class.getName(), toStepTwo.getComponent().getClassName());

        FindPasswordStepTwoActivity two = open(FindPasswordStepTwoActivity.class, toStepTwo);
        type(two, R.id.pass_word, "newpass1");
        type(two, R.id.affirm_word, "newpass2");
        click(two.findViewById(R.id.confirm));
        // Unequal passwords are refused on the device without a request, so the toast is read at
        // once, with no wait.
        assertEquals("两次输入的密码不相同请重新输入", toast());
        type(two, R.id.affirm_word, "newpass1");
        click(two.findViewById(R.id.confirm));
        // The matching pair is sent, and the step closes once the server agrees.
        waitFor("the reset", () -> two.isFinishing());

        assertEquals("修改密码成功", toast());
        assertTrue("event 37 closes step one", one.isFinishing());
        // The server's account now holds the new password.
        assertEquals("newpass1", account(PHONE).get("password").getAsString());
    }

    @Test
    public void findPasswordRefusesAnUnregisteredPhone() {
        // A phone unknown to the server is refused before any code is sent.
        FindPasswordStepOneActivity one = open(FindPasswordStepOneActivity.class);
        type(one, R.id.user_name, "13900139002");
        click(one.findViewById(R.id.tv_check_code));
        waitFor("the refusal", () -> "手机号未注册，快去注册吧！".equals(toast()));
        assertNull(server.smsCode("13900139002"));
    }

    /** Fills the phone, gets and types the SMS code and goes on; returns the next screen's intent. */
    private Intent passCodeStep(Activity step, String phone) {
        TextView getCode = step.findViewById(R.id.tv_check_code);
        type(step, R.id.user_name, phone);
        // The code button turns on once the typed phone is valid.
        assertTrue(getCode.isEnabled());
        click(getCode);
        waitFor("the SMS code", () -> server.smsCode(phone) != null && "验证码已发送".equals(toast()));
        // After sending, the button counts down while disabled and shows a resend label.
        assertFalse("counting down", getCode.isEnabled());
        assertTrue(getCode.getText().toString().startsWith("重新发送("));
        type(step, R.id.et_check_code, server.smsCode(phone));
        click(step.findViewById(R.id.tv_next));
        waitFor("the next step", () -> shadowOf(step).peekNextStartedActivity() != null);
        Intent next = nextStarted(step);
        // The next step gets a uuid and the phone as extras.
        assertNotNull(next.getStringExtra("uuid"));
        assertEquals(phone, next.getStringExtra("mobile"));
        return next;
    }

    // ---------------------------------------------------------------- J6 change password

    @Test
    public void changePasswordFromAccountSafety() throws Exception {
        login();
        AccountSafetyActivity safety = open(AccountSafetyActivity.class);
        click(safety.findViewById(R.id.upadate_password));
        ChangePasswordActivity change = open(ChangePasswordActivity.class, nextStarted(safety));
        // A wrong old password: the server refuses, the screen stays open and the stored password
        // stays unchanged.
        type(change, R.id.et_old_pwd, "999999");
        type(change, R.id.pass_word, "abcdef");
        type(change, R.id.affirm_word, "abcdef");
        click(change.findViewById(R.id.confirm));
        waitFor("the refusal", () -> "修改失败".equals(toast()));
        assertFalse(change.isFinishing());
        assertEquals(PASSWORD, account(PHONE).get("password").getAsString());

        // Only the old password is retyped; the new and confirm fields still hold abcdef from the
        // first try.
        type(change, R.id.et_old_pwd, PASSWORD);
        click(change.findViewById(R.id.confirm));
        waitFor("the change", change::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("abcdef", account(PHONE).get("password").getAsString());
    }

    // ---------------------------------------------------------------- J7 log out

    @Test
    public void logOutClearsUserAndRestartsAtLogin() throws Exception {
        login();
        AccountSafetyActivity safety = open(AccountSafetyActivity.class);
        // The settings screen shows the logged-in phone.
        assertTrue(texts(safety).contains(PHONE));
        click(safety.findViewById(R.id.exit));
        // The first confirm dialog is cancelled, which keeps the user.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        assertNotNull("cancel keeps the user", BaseContext.getInstance().getUserInfo());
        click(safety.findViewById(R.id.exit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定要退出登录吗？"));
        // Confirming clears the user and the requested push alias, and restarts the app at the
        // splash screen from the application context.
        click(confirm.findViewById(R.id.confirm));

        assertNull(BaseContext.getInstance().getUserInfo());
        assertNull(com.quanoto.redhat.JPush.PushManager.getInstance().getRequestedAlias());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        SharePrefUtil.saveString(safety, "START_COUNT", "1"); // not the first run: no guide
        SplashActivity splash = open(SplashActivity.class, restart);
        // With no user stored, the splash leads to login.
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    // ---------------------------------------------------------------- J8 Me page

    @Test
    public void mePageShowsWorkerAndOpensItsEntries() throws Exception {
        login();
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(Constants.STRING_TAG, true));
        View me = openMeTab(main);
        MenuItem verify = me.findViewById(R.id.personal_info);
        // Waits for the server's worker name and for the verified label in the verify row's right
        // text.
        waitFor("name and verify state", () -> texts(me).contains("张建国") && "已认证".equals(verify.getRightText().getText().toString()));
        ImageView head = me.findViewById(R.id.head);
        // The wait ends once the head view has a drawable.
        waitFor("the avatar", () -> head.getDrawable() != null);

        // Each entry starts its own screen. nextStarted takes each intent off in turn, so every
        // check sees only the screen from the latest tap.
        click(verify);
        assertEquals(PersonalInfoVerifyActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(me.findViewById(R.id.my_price));
        assertEquals(MyPriceAcitvity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(me.findViewById(R.id.about));
        assertEquals(AboutActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(me.findViewById(R.id.settings));
        assertEquals(AccountSafetyActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // Granted before the tap, so confirming the dialog places the call directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(me.findViewById(R.id.service_call));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        Intent call = nextStarted(main);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertTrue(call.getData().toString().startsWith("tel:"));
    }

    @Test
    public void mePageRefusesGatedEntriesUntilVerified() throws Exception {
        login();
        // verifyState 3 is written into the server's account before main opens, and the page then
        // shows the unverified label.
        account(PHONE).addProperty("verifyState", 3);
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(Constants.STRING_TAG, true));
        View me = openMeTab(main);
        MenuItem verify = me.findViewById(R.id.personal_info);
        waitFor("the verify state", () -> "未认证".equals(verify.getRightText().getText().toString()));
        // Each gated entry gives the same toast and starts nothing. The toast is reset first, so
        // each check sees only its own tap's toast.
        for (int id : new int[]{R.id.my_price, R.id.my_calendar, R.id.order_setting}) {
            org.robolectric.shadows.ShadowToast.reset();
            click(me.findViewById(id));
            assertEquals("请先认证个人资料", toast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    /** Taps the main screen's "我" tab and returns the page. */
    private static View openMeTab(MainActivity main) {
        // The TabLayout's first child is the tab strip, and its child 2 is the third tab.
        click(((ViewGroup) mainTabs(main).getChildAt(0)).getChildAt(2));
        // child searches all nested fragments, so it does not matter which fragment holds the
        // page.
        return child(main, MeFragment.class).getView();
    }

    // ---------------------------------------------------------------- J9 about

    @Test
    public void aboutShowsTheVersionName() {
        AboutActivity about = open(AboutActivity.class);
        // When the version label is missing, the assertion message lists every shown text.
        assertTrue(texts(about).toString(), texts(about).contains("小红帽家装v1.0"));
    }

    // ---------------------------------------------------------------- J10 web page

    @Test
    public void webPageLoadsWithAppParametersAndClosesOnCloseWindow() {
        String page = server.getBaseUrl() + "pages/guarantee/O10001";
        WebViewActivity web = open(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(Constants.STRING_TAG, page).putExtra(Constants.STRING_TAG_ANOTHER, "质保协议"));
        WebView view = web.findViewById(R.id.webView);
        String loaded = shadowOf(view).getLastLoadedUrl();
        // The page loads with source=app and the device id appended to the given URL.
        assertTrue(loaded, loaded.startsWith(page + "?source=app&deviceid="));
        // The second extra shows as the page title.
        assertTrue(texts(web).contains("质保协议"));

        WebViewClient client = shadowOf(view).getWebViewClient();
        // A link with a URL parameter opens that parameter's decoded value in a new web screen.
        // The other parameter and the fragment are dropped.
        assertTrue(client.shouldOverrideUrlLoading(view, page + "?URL=" + Uri.encode(page + "?id=1") + "&fpRule=3#top"));
        assertEquals(page + "?id=1", nextStarted(web).getStringExtra(Constants.STRING_TAG));
        // a phone link calls, once the permission it asks for is granted
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:13900000001"));
        // Without the call permission, the first tel: link starts something, but not a call.
        assertFalse("the permission is asked for first", Intent.ACTION_CALL.equals(nextStarted(web).getAction()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The permission result is passed to the page's fragment with the request code it asked
        // with. The fragment then calls the pending number.
        child(web, WebViewFragment.class).onRequestPermissionsResult(2011,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:13900000001", nextStarted(web).getData().toString());
        // With the permission held, a later tel: link calls at once.
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:13900000002"));
        assertEquals("tel:13900000002", nextStarted(web).getData().toString());
        assertFalse(web.isFinishing());
        // The closewindow address finishes the screen.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://closewindow/"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void webPageWithoutNetworkShowsTheErrorState() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the page shows its network error text.
        shadowOf(cm).setActiveNetworkInfo(null);
        WebViewActivity web = open(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(Constants.STRING_TAG, server.getBaseUrl() + "pages/guarantee/O10001"));
        assertTrue(texts(web).toString(), texts(web).contains("网络连接失败，请检查您的网络"));
    }

    // ---------------------------------------------------------------- J11 update

    @Test
    public void newerVersionShowsUpdateDialogAndDownloadWritesTheApk() throws Exception {
        // A server version of 2 is newer than the installed one, so the update dialog appears.
        server.data().getAsJsonObject("appVersion").addProperty("version", "2");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        LoginActivity screen = open(LoginActivity.class);
        // The dialog is a fragment added under the tag manager.
        waitFor("the update dialog", () -> screen.getSupportFragmentManager().findFragmentByTag("manager") != null);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("manager");
        View content = dialog.getDialog().getWindow().getDecorView();
        assertTrue(texts(content).toString(), texts(content).toString().contains("优化接单体验"));
        // A normal update keeps the close button.
        assertEquals(View.VISIBLE, content.findViewById(R.id.negative_btn).getVisibility());

        click(content.findViewById(R.id.positive_btn));
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ApkDownloadService.class.getName(), download.getComponent().getClassName());
        // The recorded intent is run through the download service on the test thread.
        Robolectric.buildIntentService(ApkDownloadService.class, download).create().handleIntent();
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                download.getStringExtra("fileName"));
        assertTrue(apk.getPath(), apk.isFile());
        // The file's bytes, read as UTF-8, must equal the expected text exactly.
        assertEquals("stand-in package xhm_worker.apk", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void forcedUpdateHidesCloseAndSameVersionShowsNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Opened while the server still reports the installed version, so this screen's check
        // finds nothing new.
        LoginActivity same = open(LoginActivity.class);
        server.data().getAsJsonObject("appVersion").addProperty("version", "3");
        // Version 3 with forceUpdate 1 makes the next screen's dialog hide its close button.
        server.data().getAsJsonObject("appVersion").addProperty("forceUpdate", 1);
        LoginActivity screen = open(LoginActivity.class);
        waitFor("the update dialog", () -> screen.getSupportFragmentManager().findFragmentByTag("manager") != null);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("manager");
        assertEquals(View.GONE, dialog.getDialog().findViewById(R.id.negative_btn).getVisibility());
        assertNull("the installed version 1 asked first, and got no dialog",
                same.getSupportFragmentManager().findFragmentByTag("manager"));
    }

    // ---------------------------------------------------------------- J12 push

    @Test
    public void customPushMessagesOpenSchedulingAndWebPage() throws Exception {
        login();
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class).putExtra(Constants.STRING_TAG, true));
        // The app counts itself in the foreground while main is resumed.
        assertTrue(BaseContext.getInstance().isForeground);

        // The message's redhatType field holds the payload as a JSON string, with type 1 and a
        // site id.
        push(app, "{\"redhatType\":\"{\\\"type\\\":\\\"1\\\",\\\"constructionPlantId\\\":\\\"202501001\\\"}\"}");
        Intent scheduling = shadowOf(app).getNextStartedActivity();
        assertEquals(IntelligentSchedulingActivity.class.getName(), scheduling.getComponent().getClassName());
        assertEquals("202501001", scheduling.getStringExtra(Constants.CONSTRUCTIONSITE_ID_TAG));
        assertTrue("started from the receiver's context", (scheduling.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // A flat type 3 message with a url opens the web page.
        push(app, "{\"type\":\"3\",\"url\":\"" + server.getBaseUrl() + "pages/guarantee/O10001\"}");
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.getBaseUrl() + "pages/guarantee/O10001", web.getStringExtra(Constants.STRING_TAG));
        WebViewActivity page = open(WebViewActivity.class, web);
        // Opening the started intent as a screen loads that page.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl().contains("pages/guarantee/O10001"));
    }

    @Test
    public void pushInTheBackgroundBringsMainBackUnderThePage() throws Exception {
        login();
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra(Constants.STRING_TAG, true)).setup();
        settle();
        // Pausing and stopping main puts the app in the background.
        main.pause().stop();
        assertFalse(BaseContext.getInstance().isForeground);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        // The process list shows the app's own process, so the app counts as running even though
        // none of its screens is in front.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));

        // A flat type 1 message in the background starts main and the scheduling screen above it.
        push(app, "{\"type\":\"1\",\"constructionPlantId\":\"202501002\"}");
        Intent top = shadowOf(app).getNextStartedActivity(); // the most recent first
        Intent under = shadowOf(app).getNextStartedActivity();
        assertEquals(IntelligentSchedulingActivity.class.getName(), top.getComponent().getClassName());
        assertEquals("202501002", top.getStringExtra(Constants.CONSTRUCTIONSITE_ID_TAG));
        assertEquals(MainActivity.class.getName(), under.getComponent().getClassName());
    }

    @Test
    public void aliasResultReachesPushManager() {
        Application app = RuntimeEnvironment.getApplication();
        // No alias is stored before a result arrives.
        assertNull(com.quanoto.redhat.JPush.PushManager.getInstance().getAlias());
        // An alias result with error code 0 and alias 10001, sent to this app as a broadcast.
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_ALIAS_RESULT).setPackage(app.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_ERROR_CODE, 0).putExtra(JPushMessageReceiver.EXTRA_ALIAS, "10001"));
        settle();
        assertEquals("10001", com.quanoto.redhat.JPush.PushManager.getInstance().getAlias());
    }


    /** Delivers a custom message as the push service does: a broadcast to the app's receiver of the action. */
    private static void push(Application app, String message) {
        Intent intent = new Intent(JPushMessageReceiver.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName());
        // Fails early if the manifest registers no receiver for the action. Otherwise the
        // broadcast would reach nothing, and later checks would fail without saying why.
        assertFalse("the manifest gives MyJPushMessageReceiver the action " + intent.getAction(),
                app.getPackageManager().queryBroadcastReceivers(intent, 0).isEmpty());
        // setPackage limits the broadcast to this app.
        app.sendBroadcast(intent.putExtra(JPushMessageReceiver.EXTRA_MESSAGE, message));
        settle();
    }

    // ---------------------------------------------------------------- helpers

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private JsonObject account(String mobile) {
        // A linear search of the server's accounts by mobile. The returned JsonObject is the entry
        // itself, and mePageRefusesGatedEntriesUntilVerified writes into it to change what the
        // server reports.
        for (com.google.gson.JsonElement e : server.data().getAsJsonArray("accounts")) {
            if (mobile.equals(e.getAsJsonObject().get("mobile").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no account " + mobile);
    }
}
