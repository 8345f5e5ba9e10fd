/*
 * First step of registration. It runs the code-check flow of BaseCheckCodeActivity with type 0,
 * while the recovery flow uses 1. It links the user-agreement text to an in-app web page and names
 * RegistStepTwoActivity as the next screen. It closes when the second step posts event 34.
 */
package com.quanoto.redhat.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.redhat.R;
import com.quanoto.redhat.index.WebViewActivity;
import com.quanoto.redhat.utils.Constants;
import com.wbtech.ums.UmsAgent;

public class RegistStepOneActivity extends BaseCheckCodeActivity {
    TextView agreementTextView;
    TextView userAgreementView;

    @Override
    protected void initSubViews() {
        type = 0;
        bindViews();
        UmsAgent.postWebPage("AN_XHM_ZC_PAGE");
    }

    private void bindViews() {
        agreementTextView = findViewById(R.id.regist_greement);
        userAgreementView = findViewById(R.id.userAgreement);
        // Tapping the agreement text opens the page on top of this screen, so the registration
        // flow is still there when the user comes back.
        userAgreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserAgreement();
            }
        });
    }

    @Override
    protected Class<?> getNextActivityClass() {
        return RegistStepTwoActivity.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist_step_one;
    }

    @Override
    public void onDataEvent(EventMessage event) {
        if (event != null) {
            // 34: registration finished in the next step
            if (event.getCode() == 34) {
                finish();
            }
        }
    }

    /**
     * WebViewActivity receives the page address under Constants.STRING_TAG and the page title
     * under Constants.STRING_TAG_ANOTHER.
     */
    public void openUserAgreement() {
        Intent agreementIntent = new Intent(this, WebViewActivity.class);
        agreementIntent.putExtra(Constants.STRING_TAG, "https://m.company.example/app/mp/app/rules/worker/");
        agreementIntent.putExtra(Constants.STRING_TAG_ANOTHER, "小红帽用户服务协议");
        startActivity(agreementIntent);
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }
}
