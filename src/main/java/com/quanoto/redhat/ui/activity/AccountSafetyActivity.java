/*
 * Shows the account security screen. initView wires the logout button and the password row and
 * reports a page view, and initData fills the phone row from the stored user. Logout first asks
 * for confirmation through a ConfirmDialog. Only the confirm click acts: it clears the user info
 * in BaseContext and then restarts at the splash screen, in that order.
 */
package com.quanoto.redhat.ui.activity;

import android.content.Intent;
import android.view.View;

import com.quanoto.redhat.R;
import com.quanoto.redhat.databinding.ActivityAccountSafetyBinding;
import com.quanoto.redhat.account.UserInfo;
import com.quanoto.redhat.base.BaseActivity;
import com.quanoto.redhat.base.BaseContext;
import com.quanoto.redhat.mine.activity.ChangePasswordActivity;
import com.quanoto.redhat.utils.DialogManager;
import com.view.ConfirmDialog;
import com.wbtech.ums.UmsAgent;

public class AccountSafetyActivity extends BaseActivity<ActivityAccountSafetyBinding> {


    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safety;
    }

    @Override
    public void initView() {

        binding.titleView.showDivider(true);
        binding.exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog dlg = DialogManager.getInstance().creatConfirmDialog(AccountSafetyActivity.this, "确定要退出登录吗？");
                dlg.setConfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseContext.getInstance().clearUserInfo();
                        BaseContext.getInstance().restartToSplash();
                    }
                });
                dlg.show();
            }
        });
        binding.passwordItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Password changes happen in ChangePasswordActivity; this screen only launches it
                // and expects no result back.
                Intent intent = new Intent(AccountSafetyActivity.this, ChangePasswordActivity.class);
                startActivity(intent);

            }
        });

        UmsAgent.postWebPage("AN_XHM_ZHAQ_PAGE");
    }

    @Override
    public void initData() {

        UserInfo userInfo = BaseContext.getInstance().getUserInfo();
        // With no stored user the phone row is left as the layout set it.
        if(userInfo != null){
            binding.phoneItem.setRightText(userInfo.getResponseBody().getMobile());
        }

    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }
}
