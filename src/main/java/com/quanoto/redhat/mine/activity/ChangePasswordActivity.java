/*
 * Lets a signed-in user change their password. Three input fields feed afterTextChanged, which
 * enables the confirm button once each field holds six or more characters. A confirm click runs
 * clickToChanged, which validates the input locally before changePassword sends the request with
 * the mobile number taken from the user info held by BaseContext. When the reply's update flag is
 * "true", the returned password is written back into that same user info and the screen closes.
 * The field references come from initViews, so initView must run before any text or click callback
 * reads them.
 */
package com.quanoto.redhat.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.redhat.R;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.base.BaseActivity;
import com.quanoto.redhat.base.BaseContext;
import com.quanoto.redhat.mine.bean.ChangePasswordReturnBean;
import com.quanoto.redhat.utils.CommonUtils;
import com.view.CleanableEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ChangePasswordActivity extends BaseActivity {

    /**
     * These are found by id in initViews rather than by field binding; the click and text
     * callbacks below are wired by ChangePasswordActivity_ViewBinding.
     */
    CleanableEditText et_old_pwd,pass_word,affirm_word;
    TextView confirm;

    /**
     * Opens this screen with no extras; none are needed because the mobile number is read from
     * BaseContext at submit time.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ChangePasswordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public void initView() {
        initViews();
    }

    private void initViews() {
        et_old_pwd = findViewById(R.id.et_old_pwd);
        pass_word = findViewById(R.id.pass_word);
        affirm_word = findViewById(R.id.affirm_word);
        confirm = findViewById(R.id.confirm);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDataEvent(EventMessage event) {

    }

    // the confirm button is enabled only when all three fields hold at least 6 characters
    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = {R.id.et_old_pwd, R.id.pass_word, R.id.affirm_word})
    public void afterTextChanged(Editable editable){
        if(et_old_pwd.getText().length()>5&&pass_word.getText().length()>5&&affirm_word.getText().length()>5){
            confirm.setEnabled(true);
        }else{
            confirm.setEnabled(false);
        }
    }

    /**
     * Only the first failing check shows a toast, and they run in a fixed order. First the new
     * password's length must be 6 to 20, so a 21-character password fails here. Then it must match
     * the confirmation: "abcdef" against "abcdeg" fails. Last, neither the new nor the old
     * password may be empty. The request is sent only when all three pass.
     */
    @OnClick(R.id.confirm)
    public void clickToChanged(){
        String password = pass_word.getText().toString();
        String affirm_password = affirm_word.getText().toString();
        String old_password = et_old_pwd.getText().toString();
        if(password.length()<6||password.length()>20){
            CommonUtils.showToast("密码格式错误", Gravity.CENTER);
        }else if(!password.equals(affirm_password)){
            CommonUtils.showToast("两次输入的密码不相同请重新输入", Gravity.CENTER);
        }
        else if(TextUtils.isEmpty(password) || TextUtils.isEmpty(old_password)){
            CommonUtils.showToast("密码不能为空", Gravity.CENTER);
        }

        else{
            changePassword(password,old_password);
        }
    }

    /**
     * This method takes (new, old), but the API call passes mobile, then old, then new, so the
     * arguments must keep that order.
     */
    private void changePassword(String password,String oldPassword){
        // Results are observed on the main thread because handleResult shows toasts and finishes
        // the activity.
        RetrofitClient.apiService.changePassword(
                BaseContext.getInstance().getUserInfo().getResponseBody().getMobile(),oldPassword, password)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(this,false) {
            @Override
            public void onResponse(Object o) {
                handleResult((ChangePasswordReturnBean) o);
            }

            // Success needs a non-null bean whose updateFlag is exactly the string "true". A null
            // bean, an empty flag or any other value gives the same failure toast, and the screen
            // stays open.
            public void handleResult(ChangePasswordReturnBean bean) {
                if (bean != null && !TextUtils.isEmpty(bean.updateFlag)) {
                    if("true".equals(bean.updateFlag)){
                        CommonUtils.showToast("修改成功",  Gravity.CENTER);
                        if(!TextUtils.isEmpty(bean.password)){
                            // The password from the response is stored in the cached user info,
                            // and that same object is then passed to setUserInfo. An empty
                            // returned password skips both steps but still counts as success.
                            BaseContext.getInstance().getUserInfo().getResponseBody().setPassword(bean.password);
                            BaseContext.getInstance().setUserInfo(BaseContext.getInstance().getUserInfo());
                        }
                        ChangePasswordActivity.this.finish();
                    }else {
                        CommonUtils.showToast("修改失败", Gravity.CENTER);
                    }
                } else{
                    CommonUtils.showToast("修改失败", Gravity.CENTER);
                }
            }
        });
    }
}
