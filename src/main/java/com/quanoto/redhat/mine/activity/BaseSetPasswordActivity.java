/*
 * Handles the password step that follows the code check: two masked fields, and a confirm button
 * enabled only while both hold at least 6 characters. A final check runs before the password is
 * handed to the subclass. The uuid and mobile extras put by BaseCheckCodeActivity are read first
 * and kept for the subclass, which supplies initSubViews and onPasswordConfirmed.
 */
package com.quanoto.redhat.mine.activity;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.quanoto.android.common.utils.NetUtil;
import com.quanoto.redhat.R;
import com.quanoto.redhat.base.BaseActivity;
import com.quanoto.redhat.utils.CommonUtils;
import com.view.CleanableEditText;

/**
 * 密码设定第二步
 */
public abstract class BaseSetPasswordActivity extends BaseActivity {

    CleanableEditText passwordInput;
    CleanableEditText confirmInput;
    TextView confirmButton;

    /**
     * Read from the "uuid" and "mobile" extras in initView; either is null if the starting intent
     * lacked it.
     */
    String uuid;
    String mobile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist_step_two;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    public void initView() {
        // Extras, view fields and masking are all set up before initSubViews, so the subclass sees
        // them in place.
        uuid = getIntent().getStringExtra("uuid");
        mobile = getIntent().getStringExtra("mobile");
        bindViews();
        passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmInput.setTransformationMethod(PasswordTransformationMethod.getInstance());

        initSubViews();
        CommonUtils.openSoftKeyBoard(this);
    }

    @Override
    public void initData() {

    }

    @OnTextChanged(value = R.id.pass_word,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPasswordTextChanged(Editable s) {
        // Each watcher checks its own text plus the other field, so the button follows the latest
        // edit. Example: a 6-character password with a 5-character confirm stays disabled, and
        // typing a sixth confirm character enables it.
        if (s.length() <= 5) {
            confirmButton.setEnabled(false);
        } else if (confirmInput.getText().length() > 5) {
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setEnabled(false);
        }
    }

    @OnTextChanged(value = R.id.affirm_word,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterConfirmTextChanged(Editable s) {
        if (s.length() <= 5) {
            confirmButton.setEnabled(false);
        } else if (passwordInput.getText().length() > 5) {
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setEnabled(false);
        }
    }

    @OnClick(R.id.confirm)
    public void confirm() {
        String pass = passwordInput.getText().toString();
        String affirm = confirmInput.getText().toString();
        // The length range of 6 to 20 is checked only here, since the button rule alone allows
        // longer entries. Example: "abc123" with "abc124" passes the length check and shows the
        // mismatch toast.
        if (pass.length() < 6 || pass.length() > 20) {
            CommonUtils.showToast("密码格式错误",Gravity.CENTER);
        } else if (!pass.equals(affirm)) {
            CommonUtils.showToast("两次输入的密码不相同请重新输入",Gravity.CENTER);
        } else if (!NetUtil.isNetworkConnected(this)) {
            CommonUtils.showToast(getString(R.string.net_state_error),Gravity.CENTER);
        } else {
            // Reached only with a password of valid length that matches the confirm field, and
            // with a network connection.
            onPasswordConfirmed(pass);
        }
    }

    /**
     * The subclass performs the actual request with the password, with uuid and mobile available
     * in the fields.
     */
    protected abstract void onPasswordConfirmed(String password);

    protected abstract void initSubViews();

    @Override
    public void onPause() {
        CommonUtils.hideSoftInput(this);
        super.onPause();
    }

    private void bindViews() {
        passwordInput = findViewById(R.id.pass_word);
        confirmInput = findViewById(R.id.affirm_word);
        confirmButton = findViewById(R.id.confirm);
    }
}
