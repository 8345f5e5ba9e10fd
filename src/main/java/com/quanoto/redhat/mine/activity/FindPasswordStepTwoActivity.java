/*
 * Second step of password recovery. It takes the confirmed password handed over by
 * BaseSetPasswordActivity and sends it with the inherited mobile and uuid fields, neither of which
 * it sets itself. On a "true" reply it posts event 37, which FindPasswordStepOneActivity handles
 * by finishing. It then finishes itself, so both steps leave the back stack together.
 */
package com.quanoto.redhat.mine.activity;

import android.text.TextUtils;
import android.view.Gravity;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.android.common.utils.NetUtil;
import com.quanoto.redhat.R;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.utils.CommonUtils;
import com.quanoto.redhat.utils.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class FindPasswordStepTwoActivity extends BaseSetPasswordActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_findpassword_step_two;
    }

    @Override
    protected void initSubViews() {
    }

    @Override
    protected void onPasswordConfirmed(String password) {
        // With no connection the request is never made; the screen stays open so the user can try
        // again.
        if(!NetUtil.isNetworkConnected(this)){
            CommonUtils.showToast(getString(R.string.net_state_error),Gravity.CENTER);
            return;
        }else {
            // The reply is observed on the main thread because handleResult shows toasts, posts
            // the event and finishes the activity.
            RetrofitClient.apiService.resetPassword(mobile,password,uuid).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(this,false) {
                @Override
                public void onResponse(Object o) {
                    handleResult((String) o);
                }

                public void handleResult(String result) {
                    // Only the exact string "true" counts as success. An empty reply, or any other
                    // text, shows the failure toast and leaves the screen open.
                    if (!TextUtils.isEmpty(result)&&"true".equals(result)) {
                        CommonUtils.showToast("修改密码成功", Gravity.CENTER);
                        // 37: tells the first step to close as well
                        EventBus.getDefault().post(new EventMessage<Object>(37));
                        FindPasswordStepTwoActivity.this.finish();
                    } else {
                        CommonUtils.showToast("修改密码失败", Gravity.CENTER);
                    }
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
