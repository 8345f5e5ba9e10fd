/*
 * Drives the phone-and-code step of registration or password reset: the user types a phone number,
 * asks for an SMS code, types the code and moves on. A code request first asks the server whether
 * the number is registered. It sends the code only when that answer fits type, meaning new numbers
 * for type 0 and registered ones for type 1, and then starts a 60-second countdown. Next verifies
 * the code and opens the subclass's next screen with the returned uuid and the phone as extras,
 * which BaseSetPasswordActivity reads back. Button states are recomputed from field lengths and
 * the codeSent flag on each text change and when the countdown ends.
 */
package com.quanoto.redhat.mine.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.quanoto.android.common.utils.NetUtil;
import com.quanoto.redhat.R;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.base.BaseActivity;
import com.quanoto.redhat.mine.bean.ValidCodeBean;
import com.quanoto.redhat.utils.CommonUtils;
import com.view.CleanableEditText;
import com.wbtech.ums.UmsAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * @description 注册/忘记密码第一步：填写电话号码
 */
public abstract class BaseCheckCodeActivity extends BaseActivity {

    /**
     * Looked up by id in bindViews; the ButterKnife annotations in this class bind listeners only,
     * not these fields.
     */
    CleanableEditText phoneInput;
    CleanableEditText codeInput;
    TextView getCodeButton;
    TextView nextButton;

    protected int type;//0-注册、1-修改密码
    /**
     * True from a successful send until the countdown finishes; while it is set, the get-code
     * button stays disabled whatever the phone field holds.
     */
    private boolean codeSent;
    CountDownTimer countDownTimer;

    @Override
    protected View getContentView() {
        return null;
    }

    /**
     * Views are bound before initSubViews so subclasses can use them, and the timer is created
     * here because onDestroy cancels it unconditionally.
     */
    @Override
    public void initView() {
        CommonUtils.openSoftKeyBoard(this);
        bindViews();
        initSubViews();

        // Caps the code at 6 characters, so with the length check in updateButtonStates, Next
        // accepts codes of 4 to 6 characters.
        codeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        // Runs 60 s in total with 1 s ticks; it is started only from sendValidCode.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // Example: with 42,300 ms left the label reads 重新发送(42s), because integer division
                // drops the fraction.
                getCodeButton.setText("重新发送(" + l / 1000 + "s)");
                getCodeButton.setEnabled(false);
            }

            @Override
            public void onFinish() {
                getCodeButton.setText("重新发送");
                // Clearing the flag before updateButtonStates lets the button enable again if the
                // phone field still holds 11 characters.
                codeSent = false;
                updateButtonStates();
            }
        };
    }

    private void bindViews() {
        phoneInput = findViewById(R.id.user_name);
        codeInput = findViewById(R.id.et_check_code);
        getCodeButton = findViewById(R.id.tv_check_code);
        nextButton = findViewById(R.id.tv_next);
    }


    /**
     * Subclass hook that runs after bindViews, so the four view fields are already set.
     */
    protected abstract void initSubViews();

    @Override
    public void initData() {
    }

    /**
     * Checks for an empty phone and for no network before any request; the analytics event fires
     * once the check has been started, whatever its result.
     */
    @OnClick(R.id.tv_check_code)
    public void onGetCodeClick(View view) {
        final String phone = phoneInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            CommonUtils.showToast("请输入手机号", Gravity.CENTER);
        } else if (!NetUtil.isNetworkConnected(this)) {
            CommonUtils.showToast("网络连接失败，请检查您的网络",Gravity.CENTER);
        } else {
            checkPhoneRegistered(phone);
            if (type == 0) {
                UmsAgent.onEvent(this, "AN_XHM_ZC_001");
            } else {
                UmsAgent.onEvent(this, "AN_XHM_ZHMM_001");
            }
        }
    }

    private void checkPhoneRegistered(final String phone) {
        RetrofitClient.apiService.checkMobile(phone, "1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<String>(this, false) {
                    @Override
                    public void onResponse(String registered) {
                        checkResult(registered);
                    }

                    // The response is compared to the string "true": for type 0 a registered
                    // number is refused, and for type 1 an unregistered one; an empty response or
                    // any other type sends nothing.
                    public void checkResult(String registered) {
                        if (!TextUtils.isEmpty(registered)) {
                            if (type == 0) {//注册
                                if ("true".equals(registered)) {
                                    CommonUtils.showToast("手机号已注册，请直接登录",Gravity.CENTER);
                                } else {
                                    sendValidCode(phone);
                                }
                            } else if (type == 1) {//修改密码
                                if ("true".equals(registered)) {
                                    sendValidCode(phone);
                                } else {
                                    CommonUtils.showToast("手机号未注册，快去注册吧！",Gravity.CENTER);
                                }
                            }

                        }
                    }
                });
    }

    private void sendValidCode(final String phone) {
        RetrofitClient.apiService.sendCheckCode(phone, "15")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<String>(this, false) {
                    @Override
                    public void onResponse(String result) {
                        onCodeSent(result);
                    }

                    // The countdown and codeSent are set only here; each onTick disables the
                    // get-code button rather than this method doing so.
                    public void onCodeSent(String result) {
                        countDownTimer.start();
                        codeSent = true;
                        CommonUtils.showToast("验证码已发送",Gravity.CENTER);
                    }
                });
    }

    @OnTextChanged(value = {R.id.user_name, R.id.et_check_code},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterInputTextChanged(Editable s) {
        updateButtonStates();
    }

    /**
     * Both buttons need a phone length of exactly 11. Example: 11 digits plus code 1234 enables
     * Next, while with codeSent true the get-code button stays off until onFinish.
     */
    private void updateButtonStates() {
        if (phoneInput.getText().length() == 11 && !codeSent) {
            getCodeButton.setEnabled(true);
        } else {
            getCodeButton.setEnabled(false);
        }
        if (phoneInput.getText().length() == 11 && codeInput.getText().length() > 3) {
            nextButton.setEnabled(true);
            // The hook is called on every update, even when validity has not changed.
            onInputValidChanged(true);
        } else {
            nextButton.setEnabled(false);
            onInputValidChanged(false);
        }
    }

    /**
     * Does nothing by default; subclasses override it to react when the inputs become valid or
     * invalid.
     */
    protected void onInputValidChanged(boolean isValid){

    }

    /**
     * Sends the phone and code for verification; a non-null result opens getNextActivityClass with
     * the "uuid" and "mobile" extras, the keys BaseSetPasswordActivity reads in initView.
     */
    @OnClick(R.id.tv_next)
    public void onNextClick(View view) {
        if (!NetUtil.isNetworkConnected(this)) {
            CommonUtils.showToast(getString(R.string.net_state_error),Gravity.CENTER);
        } else {
            final String phone = phoneInput.getText().toString();
            final String code = codeInput.getText().toString();
            if (!NetUtil.isNetworkConnected(this)) {
                CommonUtils.showToast(getString(R.string.net_state_error),Gravity.CENTER);
            } else {
                if (type == 0) {
                    UmsAgent.onEvent(this, "AN_XHM_ZC_002");
                } else {
                    UmsAgent.onEvent(this, "AN_XHM_ZHMM_002");
                }
                RetrofitClient.apiService.verifyCheckCode(phone, code)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressSubscriber<ValidCodeBean>(this, false) {
                            @Override
                            public void onResponse(ValidCodeBean codeBean) {
                                onValidCodeReceived(codeBean);
                            }

                            public void onValidCodeReceived(ValidCodeBean codeBean) {
                                if (codeBean != null) {
                                    try {
                                        Intent intent = new Intent(BaseCheckCodeActivity.this, getNextActivityClass());
                                        intent.putExtra("uuid", codeBean.uuid);
                                        intent.putExtra("mobile", phone);
                                        startActivity(intent);
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        });
            }
        }
    }

    /**
     * Screen opened after a successful verification; it receives the uuid and mobile extras.
     */
    protected abstract Class<?> getNextActivityClass();

    @Override
    public void onPause() {
        CommonUtils.hideSoftInput(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops pending ticks from updating the button after the activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
