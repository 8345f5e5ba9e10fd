/*
 * First step of password recovery. It reuses the code-check flow of BaseCheckCodeActivity with
 * type 1 and pre-fills the phone field from the "loginPhone" extra when one is present. It names
 * FindPasswordStepTwoActivity as the next screen, and it closes itself when the second step posts
 * event 37.
 */
package com.quanoto.redhat.mine.activity;

import android.text.TextUtils;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.redhat.R;
import com.wbtech.ums.UmsAgent;

public class FindPasswordStepOneActivity extends BaseCheckCodeActivity {
    @Override
    protected void initSubViews() {
        type = 1;
        UmsAgent.postWebPage("AN_XHM_ZHMM_PAGE");
        String loginPhone = getIntent().getStringExtra("loginPhone");
        // A missing or empty extra leaves the field untouched; otherwise the cursor moves to the
        // end of the inserted number, ready for editing.
        if (!TextUtils.isEmpty(loginPhone)) {
            phoneInput.setText(loginPhone);
            phoneInput.setSelection(phoneInput.getText().length());
        }

    }

    @Override
    protected Class<?> getNextActivityClass() {
        return FindPasswordStepTwoActivity.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_findpassword_step_one;
    }

    @Override
    public void onDataEvent(EventMessage event) {
        if (event != null) {
            // 37: password reset finished in the next step
            if (event.getCode() == 37) {
                finish();
            }
        }
    }


    @Override
    public boolean isLazyLoad() {
        return true;
    }
}
