/*
 * Second step of registration. When BaseSetPasswordActivity reports a confirmed password, it
 * builds an AddUserBean from the inherited mobile and that password and sends it with the
 * inherited uuid. A reply carrying a non-empty password counts as success. It then posts event 34
 * with the entered mobile and password, which RegistStepOneActivity answers by finishing, and
 * finishes itself. Any other reply shows the server's flag text as a toast.
 */
package com.quanoto.redhat.mine.activity;

import android.text.TextUtils;
import android.view.Gravity;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.android.common.utils.NetUtil;
import com.quanoto.redhat.R;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.mine.bean.AddUserBean;
import com.quanoto.redhat.ui.bean.RegisteBean;
import com.quanoto.redhat.utils.CommonUtils;
import com.quanoto.redhat.utils.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class RegistStepTwoActivity extends BaseSetPasswordActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist_step_two;
    }

    @Override
    protected void initSubViews() {
    }

    @Override
    protected void onPasswordConfirmed(String password) {
        // With no connection nothing is sent, and the user stays on this screen to retry.
        if (!NetUtil.isNetworkConnected(this)) {
            CommonUtils.showToast(getString(R.string.net_state_error), Gravity.CENTER);
            return;
        } else {
            // source and userType are fixed values, sent with every registration made from this
            // screen.
            AddUserBean addUserBean = new AddUserBean();
            addUserBean.mobile = mobile;
            addUserBean.password = password;
            addUserBean.source = "Android";
            addUserBean.userType = "1";
            RetrofitClient.apiService.register(addUserBean, uuid).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(this,
                    false) {

                @Override
                public void onResponse(Object o) {
                    handleResult((RegisteBean) o);
                }


                // The reply's own password is only checked for being non-empty. The event below
                // carries the password the user typed, not the returned one.
                public void handleResult(RegisteBean result) {
                    try {
                        if (!TextUtils.isEmpty(result.getPassword())) {
                            CommonUtils.closeSoftKeyBoard(RegistStepTwoActivity.this.getWindow(), RegistStepTwoActivity.this);
                            CommonUtils.showToast("注册成功", Gravity.CENTER);
                            RegisteBean bean = new RegisteBean();
                            bean.setPassword(password);
                            bean.setLoginName(mobile);
                            // 34: tells the first step to close and hands over the new credentials
                            EventBus.getDefault().post(new EventMessage<RegisteBean>(34, bean));
                            CommonUtils.closeSoftKeyBoard(RegistStepTwoActivity.this.getWindow(), RegistStepTwoActivity.this);
                            RegistStepTwoActivity.this.finish();
                        } else {
                            // On failure the reply's flag field becomes the toast text, so the
                            // wording comes from the server.
                            CommonUtils.showToast(result.getFlag(), Gravity.CENTER);
                        }
                    } catch (Exception e) {
                        // Any exception here, such as one from a null result, is only logged. The
                        // user sees no toast and the screen stays open.
                        LogUtils.e(e.getMessage());

                    }
                }

                // While the request runs, the progress dialog shows this registering message
                // instead of its default text.
                @Override
                protected String getProgressDialogMessage() {
                    return "正在注册...";
                }
            });
        }
    }



    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public void onDataEvent(EventMessage event) {

    }




}
