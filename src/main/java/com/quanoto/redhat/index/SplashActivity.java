/*
 * Shows a splash screen in immersive full screen, waits one second, and then routes the user. The
 * first launch goes to the guide; later launches go to the main screen or to login, depending on
 * the stored session.
 */
package com.quanoto.redhat.index;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.quanoto.redhat.R;
import com.quanoto.redhat.account.UserInfo;
import com.quanoto.redhat.base.BaseActivity;
import com.quanoto.redhat.base.BaseContext;
import com.quanoto.redhat.ui.activity.LoginActivity;
import com.quanoto.redhat.utils.SharePrefUtil;

public class SplashActivity extends BaseActivity {

    public static String startCount = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        hideSystemUi();
    }

    @Override
    public void initData() {

        // The stored START_COUNT is "0" until the guide has been opened once, after which it is
        // "1". A missing key also reads as "0".
        startCount = SharePrefUtil.getString(this, "START_COUNT", "0");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if ("0".equals(startCount)) {
                    openGuide();
                    // Saved after the guide is started, so later launches skip the guide.
                    SharePrefUtil.saveString(SplashActivity.this, "START_COUNT", "1");
                } else {
                    openMainOrLogin();
                }
            }
        }, 1000);
    }

    private void openGuide() {
        startActivity(new Intent(this, GuideActivity.class));
        finish();
    }

    private void openMainOrLogin() {
        UserInfo userInfo = BaseContext.getInstance().getUserInfo();
        // The push alias is updated on every routed launch, before either screen opens.
        BaseContext.getInstance().updatePushAlias();
        // Login is required when there is no user, no response body, or an empty token id. Only a
        // non-empty token opens the main screen.
        if (userInfo == null || userInfo.getResponseBody() == null || TextUtils.isEmpty(userInfo.getResponseBody().getTokenid())) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();

    }

    @Override
    protected View getContentView() {
        return null;
    }


    protected void hideSystemUi() {
        // Above Honeycomb but below KitKat a numeric flag is set. At Honeycomb itself and below,
        // neither branch runs.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(8);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
