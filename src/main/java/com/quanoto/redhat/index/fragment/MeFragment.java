/*
 * Runs the signed-in worker's personal centre: each time it resumes it refreshes the header and
 * verification badge with two server calls, and it sends taps on the menu rows to their screens.
 * Both loads start from the user object held by BaseContext and update the view binding on the
 * main thread. Each then writes the new name, photo or verify state back into that same object and
 * stores it again with setUserInfo. The verify state saved this way is what isVerified checks
 * before opening the price, calendar and order-setting screens.
 */
package com.quanoto.redhat.index.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.android.common.utils.ImageLoadedrManager;
import com.quanoto.android.common.utils.UIUtil;
import com.quanoto.redhat.R;
import com.quanoto.redhat.account.LoginInfo;
import com.quanoto.redhat.account.UserInfo;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ApiError;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.base.BaseContext;
import com.quanoto.redhat.base.BaseFragment;
import com.quanoto.redhat.databinding.FragmentLayoutMeBinding;
import com.quanoto.redhat.ui.activity.AboutActivity;
import com.quanoto.redhat.ui.activity.AccountSafetyActivity;
import com.quanoto.redhat.ui.activity.ConstructionCalendarActivity;
import com.quanoto.redhat.ui.activity.MyPriceAcitvity;
import com.quanoto.redhat.ui.activity.OrderSettingActivity;
import com.quanoto.redhat.ui.activity.PersonalInfoVerifyActivity;
import com.quanoto.redhat.ui.bean.VerifyState;
import com.quanoto.redhat.ui.bean.WorkVerifyState;
import com.quanoto.redhat.utils.CommonUtils;
import com.quanoto.redhat.utils.DialogManager;
import com.wbtech.ums.UmsAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 个人中心
 */

public class MeFragment extends BaseFragment<FragmentLayoutMeBinding> implements View.OnClickListener {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_me;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    public void initView() {
        // Every clickable row sends its taps to onClick, which tells them apart by view id.
        binding.reUser.setOnClickListener(this);
        binding.myCalendar.setOnClickListener(this);
        binding.menuVerify.setOnClickListener(this);
        binding.settings.setOnClickListener(this);
        binding.myCalendar.setOnClickListener(this);
        binding.myPrice.setOnClickListener(this);
        binding.orderSetting.setOnClickListener(this);
        binding.about.setOnClickListener(this);
        binding.serviceCall.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Reloads on every resume rather than once in initData, so changes made in other screens show
     * up when this fragment is shown again; with no stored user nothing is requested and the
     * header keeps what it showed before.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Page-view analytics event, sent on every resume and on every reload triggered from
        // onDataEvent.
        UmsAgent.postWebPage("AN_XHM_W_PAGE");
        final UserInfo userInfo = BaseContext.getInstance().getUserInfo();
        if (userInfo != null) {
            // The two requests run independently and may finish in either order; each changes only
            // its own fields on the shared userInfo object before saving it.
            loadUserInfo(userInfo);
            loadVerifyState(userInfo);
        }
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    /**
     * Fetches the worker's verification state by user id, binds it to the layout, and copies its
     * state value into the stored user, which isVerified reads later.
     */
    private void loadVerifyState(final UserInfo userInfo) {
        RetrofitClient.apiService.getWorkVerifyState(userInfo.getResponseBody().getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<WorkVerifyState>(getContext(), false) {
                    @Override
                    public void onResponse(WorkVerifyState workVerifyState) {
                        updateVerifyState(workVerifyState);
                    }

                    public void updateVerifyState(WorkVerifyState workVerifyState) {
                        binding.setWorkVerifyState(workVerifyState);
                        // Saving the state here lets isVerified unlock the gated menu rows without
                        // another request.
                        userInfo.getResponseBody().setVerifyState(workVerifyState.getState());
                        BaseContext.getInstance().setUserInfo(userInfo);//更新认证信息
                    }

                    @Override
                    public boolean onError(ApiError error) {
                        return super.onError(error);
                    }
                });
    }

    /**
     * Fetches the worker profile on the IO scheduler and applies it on the main thread, where the
     * binding views can be touched.
     */
    private void loadUserInfo(final UserInfo userInfo) {
        RetrofitClient.apiService.getWorkerInfo(userInfo.getResponseBody().getUserId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<LoginInfo>(getContext(), false) {
                    @Override
                    public void onResponse(LoginInfo loginInfo) {
                        applyLoginInfo(loginInfo);
                    }

                    public void applyLoginInfo(LoginInfo loginInfo) {
                        // A null body leaves the header unchanged, and so does an empty photo or
                        // name; only non-empty fields overwrite both the view and the stored user.
                        if (loginInfo != null) {
                            if (!TextUtils.isEmpty(loginInfo.getHeadPortrait())) {
                                ImageLoadedrManager.getInstance().displayCycle(MeFragment.this.getContext(), loginInfo.getHeadPortrait(), binding.ivHead, R.mipmap.ic_default_head);
                                userInfo.getResponseBody().setPhoto(loginInfo.getHeadPortrait());
                            }
                            if (!TextUtils.isEmpty(loginInfo.getWorkerName())) {
                                binding.tvName.setText(loginInfo.getWorkerName());
                                userInfo.getResponseBody().setName(loginInfo.getWorkerName());
                            }
                            // Runs even when neither field was set, in which case the unchanged
                            // object is simply stored again.
                            BaseContext.getInstance().setUserInfo(userInfo);
                        }
                    }
                });
    }

    @Override
    public void onDataEvent(EventMessage event) {
        super.onDataEvent(event);
        // Event code 54 runs onResume again, which repeats both requests and the page-view event.
        if (event.getCode() == 54) {
            onResume();
        }
    }

    /**
     * The price, calendar and order-setting rows first pass through isVerified; when it fails, the
     * tap ends with its toast and no screen opens.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.re_user:
                startActivity(new Intent(getContext(), PersonalInfoVerifyActivity.class));
                UmsAgent.onEvent(getContext(), "AN_XHM_W_001");
                break;
            case R.id.personal_info:
                startActivity(new Intent(getContext(), PersonalInfoVerifyActivity.class));
                UmsAgent.onEvent(getContext(), "AN_XHM_W_001");
                break;
            case R.id.my_price:
                if (isVerified()) {
                    startActivity(new Intent(getContext(), MyPriceAcitvity.class));
                    UmsAgent.onEvent(getContext(), "AN_XHM_W_004");
                }
                break;
            case R.id.settings:
                startActivity(new Intent(getContext(), AccountSafetyActivity.class));
                UmsAgent.onEvent(getContext(), "AN_XHM_W_002");
                break;
            case R.id.my_calendar:
                if (isVerified()) {
                    startActivity(new Intent(getContext(), ConstructionCalendarActivity.class));
                    UmsAgent.onEvent(getContext(), "AN_XHM_W_003");
                }
                break;
            case R.id.order_setting:
                if (isVerified()) {
                    startActivity(new Intent(getContext(), OrderSettingActivity.class));
                    UmsAgent.onEvent(getContext(), "AN_XHM_W_005");
                }
                break;
            case R.id.service_call:
                // Without the call permission this tap only requests it, with request code 2018,
                // and returns without showing the dialog.
                int callPermission = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE);
                if (callPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 2018);
                    return;
                }
                // With the permission granted, a confirm dialog shows the number, and only its
                // confirm button places the call.
                DialogManager.getInstance().creatConfirmDialog(getActivity(), "555 010 0100").setConfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIUtil.call(getActivity(), "555 010 0100");
                    }
                }).show();
                break;
            case R.id.about:
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
        }
    }

    /**
     * Blocks only when a stored user exists and its verify state differs from ISPASS; with no
     * stored user it returns true and shows no toast. Example: a stored state other than ISPASS
     * shows the toast and returns false.
     */
    private boolean isVerified() {
        UserInfo userInfo = BaseContext.getInstance().getUserInfo();
        boolean isVerified = true;
        if (userInfo != null && userInfo.getResponseBody().getVerifyState() != VerifyState.ISPASS.getValue()) {
            CommonUtils.showToast("请先认证个人资料");
            isVerified = false;
        }
        return isVerified;
    }
}
