/*
 * Runs the phone-and-password sign-in screen: field edits drive updateLoginButton, which gates the
 * login button, and a click runs validateAndLogin and then doLogin, whose subscriber either stores
 * the user and opens MainActivity or, on one server error code, turns on the image check code. The
 * checkCodeRequired flag is shared by the button rule, the validation, the error handler and
 * onDataEvent, which also flips it from bus events. Registration results, event 34 and the
 * pendingPasswordClear flag feed credentials back into the same fields or the same login path.
 */
package com.quanoto.redhat.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.android.common.utils.ImageLoadedrManager;
import com.quanoto.android.common.utils.MyDeviceInfo;
import com.quanoto.redhat.R;
import com.quanoto.redhat.account.UserInfo;
import com.quanoto.redhat.account.UserManger;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.api.network.ApiError;
import com.quanoto.redhat.base.BaseActivity;
import com.quanoto.redhat.base.BaseContext;
import com.quanoto.redhat.index.MainActivity;
import com.quanoto.redhat.mine.activity.FindPasswordStepOneActivity;
import com.quanoto.redhat.mine.activity.RegistStepOneActivity;
import com.quanoto.redhat.ui.bean.RegisteBean;
import com.quanoto.redhat.utils.ApkUpdateManager;
import com.quanoto.redhat.utils.CommonUtils;
import com.quanoto.redhat.utils.Constants;
import com.quanoto.android.common.utils.NetUtil;
import com.quanoto.android.common.utils.UIUtil;
import com.view.CleanableEditText;
import com.wbtech.ums.UmsAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.user_name)
    CleanableEditText userName;
    @BindView(R.id.pass_word)
    CleanableEditText passWord;
    @BindView(R.id.hint_or_show)
    ImageView hintOrShow;
    @BindView(R.id.iv_check_code)
    ImageView ivCheckCode;
    @BindView(R.id.et_check_code)
    EditText et_check_code;
    @BindView(R.id.ll_check_code)
    LinearLayout llCheckCode;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.forget_password)
    TextView forgetPassword;
    @BindView(R.id.regist)
    TextView regist;
    /**
     * When true the check-code row is in use: the button also needs a code of at least 4
     * characters and validation refuses an empty code; set by event 32 or the server error,
     * cleared by event 33.
     */
    boolean checkCodeRequired = false;
    /**
     * Tracks whether the password is shown as plain text; starts false, matching a masked field.
     */
    private boolean passwordVisible;
    /**
     * Request code for the registration screen; onActivityResult reads the returned name and
     * password on RESULT_OK.
     */
    public static final int REQUEST_CODE_REGIST = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        initPresenter();
        UmsAgent.postWebPage("AN_XHM_DR_PAGE");// 统计页面

        // Clears the password only the first time the field gains focus after onDataEvent has set
        // pendingPasswordClear, then resets the flag so later focus changes keep the text.
        passWord.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && pendingPasswordClear) {
                    pendingPasswordClear = false;
                    passWord.setText("");
                }
            }
        });
        ApkUpdateManager.getInstance().checkVersion(this, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // If a signed-in user is already stored, a new intent to this screen just closes it
        // instead of showing the form again.
        if (BaseContext.getInstance().getUserInfo() != null) {
            finish();
        }
    }

    @Override
    public void initData() {
        // Prefills the username saved under key "name" in the LAST_USERNAME preferences and puts
        // the cursor at its end; updateLoginButton runs afterwards in every case so the button
        // matches whatever text is now in the fields.
        SharedPreferences sp = BaseContext.getInstance().getSharedPreferences("LAST_USERNAME", MODE_PRIVATE);
        if (sp != null && sp.contains("name")) {
            userName.setText(sp.getString("name", ""));
            userName.setSelection(userName.getText().length());
        }
        updateLoginButton();
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @OnClick({R.id.hint_or_show, R.id.login, R.id.regist, R.id.forget_password, R.id.iv_check_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hint_or_show:
                togglePasswordVisibility();
                break;
            case R.id.iv_check_code:
                refreshCheckCode();
                break;
            case R.id.login:
                // The keyboard is hidden whatever happens next, and while offline no validation or
                // request runs; only a toast is shown.
                UIUtil.ShowOrHideSoftInput(this, false);

                if (!NetUtil.isNetworkConnected(this)) {
                    UIUtil.showToast("网络连接失败", Gravity.CENTER);
                } else {
                    validateAndLogin();
                    UmsAgent.onEvent(this, "AN_XHM_DR_001");// 统计页面
                }
                break;
            case R.id.forget_password:
                Intent intent = new Intent(this, FindPasswordStepOneActivity.class);
                // Passes the typed phone so the recovery screen can prefill it; the + "" turns the
                // Editable into a String.
                if (userName.getText() != null) {
                    intent.putExtra("loginPhone", userName.getText() + "");
                }
                startActivity(intent);
                UmsAgent.onEvent(this, "AN_XHM_DR_003");// 统计页面
                break;
            case R.id.regist:
                Intent intent1 = new Intent(this, RegistStepOneActivity.class);
                // Started for a result so that a finished registration can hand the new
                // credentials back to onActivityResult.
                startActivityForResult(intent1, REQUEST_CODE_REGIST);
                UmsAgent.onEvent(this, "AN_XHM_DR_002");// 统计页面
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked; on RESULT_OK the returned user_name and password fill
        // the fields and the button state is recomputed, but the user still has to press login.
        switch (resultCode) {
            case Activity.RESULT_OK:
                String name = data.getStringExtra("user_name");
                String password = data.getStringExtra("password");
                userName.setText(name);
                passWord.setText(password);
                updateLoginButton();
                break;
            default:
                break;
        }
    }

    /**
     * 验证用户名和密码
     */
    private void validateAndLogin() {
        // Checks run in order: both fields non-empty, password at least 6 characters, then a code
        // when one is required; the first failure shows a toast and stops. The length is measured
        // on the untrimmed password, and name and password are trimmed only when handed to
        // doLogin.
        String name = userName.getText().toString();
        String passwordString = passWord.getText().toString();
        // Stays empty when no code is required, so doLogin then sends an empty check code.
        String checkCode = "";
        if (!"".equals(name) && !"".equals(passwordString)) {
            if (passwordString.length() < 6) {
                UIUtil.showToast("至少要输入6位以上密码", Gravity.CENTER);
            } else {
                if (checkCodeRequired) {
                    checkCode = et_check_code.getText().toString();
                    if (TextUtils.isEmpty(checkCode)) {
                        UIUtil.showToast("请输入验证码", Gravity.CENTER);
                        return;
                    }
                }
                doLogin(name.trim(), passwordString.trim(), checkCode);
            }
        } else {
            UIUtil.showToast("账号或者密码不能为空", Gravity.CENTER);
        }
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    private void initPresenter() {

    }

    @Override
    public void onDataEvent(EventMessage event) {
        if (event != null) {
            // Event 32 forces check-code mode: the button is disabled until updateLoginButton sees
            // a code, and a fresh image is requested before the row is shown.
            if (event.getCode() == 32) {
                checkCodeRequired = true;
                login.setEnabled(false);
                refreshCheckCode();
                llCheckCode.setVisibility(View.VISIBLE);
            } else if (event.getCode() == 33) {
                llCheckCode.setVisibility(View.GONE);
                checkCodeRequired = false;
            } else if (event.getCode() == 34) {
                registeBean = (RegisteBean) event.getData();
                if (registeBean != null) {
                    doLogin(registeBean.getLoginName(), registeBean.getPassword(), "");
                }
            } else if (event.getCode() == 64) {
                pendingPasswordClear = true;
            }
        }
    }

    /**
     * Set by event 64 and consumed, once, by the password focus listener.
     */
    private boolean pendingPasswordClear;
    /**
     * Holds the credentials last received through event 34.
     */
    private RegisteBean registeBean;

    private void togglePasswordVisibility() {
        // Icon and transformation flip together: masked text shows icon_eye, plain text shows
        // icon_eye_disable.
        if (passwordVisible) {
            passwordVisible = false;
            hintOrShow.setImageResource(R.mipmap.icon_eye);
            passWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            passwordVisible = true;
            hintOrShow.setImageResource(R.mipmap.icon_eye_disable);
            passWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // The cursor is put back at the end of the password after the transformation changes, in
        // both branches.
        passWord.setSelection(passWord.getText().length());
    }

    @OnTextChanged(value = R.id.user_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterNameTextChanged(Editable s) {
        // An empty username disables the button at once; any other text defers to the full rule in
        // updateLoginButton.
        if (s.length() == 0) {
            login.setEnabled(false);
        } else {
            updateLoginButton();
        }
    }

    @OnTextChanged(value = R.id.pass_word, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterPassTextChanged(Editable s) {
        if (s.length() == 0) {
            login.setEnabled(false);
        } else {
            updateLoginButton();
        }
    }

    @OnTextChanged(value = R.id.et_check_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterCodeTextChanged(Editable s) {
        // Code edits are ignored while no code is required, so leftover text in a hidden row never
        // changes the button.
        if (!checkCodeRequired) {
            return;
        }
        if (s.length() == 0) {
            login.setEnabled(false);
        } else {
            updateLoginButton();
        }
    }

    private void updateLoginButton() {
        // Enabled only when the password has at least 6 characters, the username exactly 11, and
        // either no code is required or the code has at least 4. Example: an 11-digit phone and
        // "abc123" enable it with no code required; once a code is required, typing "123" keeps it
        // disabled until a fourth character is added.
        if (passWord.getText().length() > 5 && userName.getText().length() == 11 && (et_check_code.getText().length() > 3 || !checkCodeRequired)) {
            login.setEnabled(true);
        } else {
            login.setEnabled(false);
        }
    }

    private void refreshCheckCode() {
        // The image address carries the device id and the current time in milliseconds, so each
        // refresh asks for a different URL and a new picture is loaded into ivCheckCode.
        String url = "https://app.homeservice.example/user-api/v1/authcenter/app/randomImage?uuid=" + MyDeviceInfo.getDeviceId(this) + "&time="
                + System.currentTimeMillis();
        ImageLoadedrManager.getInstance().display(this, url, ivCheckCode);

    }

    public void doLogin(final String username , String password, String checkCode) {
        // The device id is sent in two argument positions and the app version is converted to a
        // string; results are observed on the main thread so the subscriber can change views.
        RetrofitClient.apiService.login(username, password, MyDeviceInfo.getDeviceId(this),
                "" + MyDeviceInfo.getLocalVersion(this), "xhm_worker", MyDeviceInfo.getDeviceId(this), checkCode)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(createLoginSubscriber(username));

    }

    private ProgressSubscriber<UserInfo> createLoginSubscriber(final String username) {
        // Captures the username given to doLogin, so a success stores exactly the name that was
        // sent.
        return new ProgressSubscriber<UserInfo>(this, true) {
            @Override
            public void onResponse(UserInfo userInfo) {
                saveLastUser(userInfo);
            }

            public void saveLastUser(UserInfo userInfo) {
                // The name is saved before onLoginSuccess, which finishes this screen.
                UserManger.setLastUsername(LoginActivity.this, username);
                onLoginSuccess(userInfo);
            }

            @Override
            protected String getProgressDialogMessage() {
                return "登录中...";
            }

            @Override
            public boolean onError(ApiError error) {
                // Only this server code turns on the check-code row and loads a new image; every
                // error, this one included, then goes through the base class handling and returns
                // its result.
                if ("400001039".equals(error.code)) {
                    llCheckCode.setVisibility(View.VISIBLE);
                    checkCodeRequired = true;
                    refreshCheckCode();
                }
                return super.onError(error);
            }
        };
    }

    private void onLoginSuccess(UserInfo userInfo) {
        // The user info is stored in BaseContext before MainActivity starts and before
        // updatePushAlias runs; finish then removes the login screen from the back stack.
        CommonUtils.hideSoftInput(this);
        BaseContext.getInstance().setUserInfo(userInfo);
        startActivity(new Intent(LoginActivity.this, MainActivity.class)
                .putExtra(Constants.STRING_TAG,
                        true));
        BaseContext.getInstance().updatePushAlias();
        finish();
    }
}
