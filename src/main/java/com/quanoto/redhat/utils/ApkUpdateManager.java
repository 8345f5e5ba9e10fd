/*
 * Checks the server for a newer app version and passes the answer to ApkUpdateTool. checkVersion
 * sends the platform, an app key and the installed versionCode, then routes the tool's callbacks
 * to showUpdateDialog and checkPermision through an OnUpdateListener. isShowToast decides whether
 * the offline case, errors and the "already latest" case are reported to the user. The Context
 * must be a BaseActivity for the dialog and an Activity for the permission request, because both
 * are cast.
 */
package com.quanoto.redhat.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.android.common.utils.NetUtil;
import com.quanoto.apkupdate.ApkUpdateTool;
import com.quanoto.apkupdate.OnUpdateListener;
import com.quanoto.apkupdate.UpdateInfo;
import com.quanoto.redhat.R;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ApiError;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.base.BaseActivity;
import com.view.ApkUpdateDialog;

/**
 * 版本更新管理器
 */

public class ApkUpdateManager {
    /**
     * Created lazily by getInstance and holding no state; every caller shares this one instance.
     */
    private static ApkUpdateManager apkUpdateManager;

    private ApkUpdateManager() {
    }

    public static ApkUpdateManager getInstance() {
        if (apkUpdateManager == null) {
            apkUpdateManager = new ApkUpdateManager();
        }
        return apkUpdateManager;
    }

    /**
     * 检测版本
     */
    public void checkVersion(final Context mContext, final boolean isShowToast) {//true 含有提示
        // Offline means no request at all, and a toast appears only when isShowToast is true.
        if (!NetUtil.isNetworkConnected(mContext)) {
            if (isShowToast)
                CommonUtils.showToast(R.string.net_state_error);
            return;
        }
        final ApkUpdateTool updateTool = new ApkUpdateTool(mContext, new OnUpdateListener() {
            @Override
            public void initDialog(UpdateInfo updateInfo) {
                showUpdateDialog(mContext, updateInfo);
            }

            @Override
            public boolean checkSDPermision() {
                return checkPermision(mContext);
            }
        });
        // The installed versionCode is sent as a string by concatenating it with "". Only
        // observeOn is set, so the callbacks run on the main thread.
        RetrofitClient.apiService
                .getUpdateInfo("Android", "xhm_worker", "" + updateTool.getPackageInfo(mContext).versionCode)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<UpdateInfo>(mContext, false) {
                    @Override
                    public void onResponse(UpdateInfo response) {
                        if (response != null) {
                            // response.version must parse as a decimal int. For example, server
                            // "12" against installed 10 posts EventMessage code 51 before the tool
                            // is called.
                            if (Integer.parseInt(response.version) > updateTool.getPackageInfo(mContext).versionCode) {
                                EventBus.getDefault().post(new EventMessage<>(51));
                            }
                            // updateVersion is called whether or not the server version is newer,
                            // and isShowToast is passed through to it.
                            updateTool.updateVersion(mContext, response, isShowToast);
                        } else {
                            // A null response counts as already on the latest version.
                            if (isShowToast) {
                                CommonUtils.showToast(R.string.last_version);
                            }
                        }
                    }

                    @Override
                    public boolean onError(ApiError error) {
                        if (isShowToast) {
                            CommonUtils.showToast(error.message);
                        }
                        return true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable errors reach the superclass handler only when toasts are
                        // wanted; otherwise they are dropped.
                        if (isShowToast)
                            super.onError(e);
                    }
                });
    }

    /**
     * 6.0权限要求
     */
    private boolean checkPermision(Context context) {
        // granted stays false while a request is launched. The user's answer comes back to the
        // Activity asynchronously with request code 2, so the first check on M and above returns
        // false.
        boolean granted = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
            } else {
                granted = true;
            }
        } else {
            // Below M, storage permission is granted at install time, so no runtime check is
            // needed.
            granted = true;
        }
        return granted;
    }

    /**
     * 提示更新弹框
     */
    private void showUpdateDialog(Context context, UpdateInfo updateInfo) {
        ApkUpdateDialog apkUpdateDialog = ApkUpdateDialog.newInstance(updateInfo);
        // The tag "manager" names the dialog fragment in the activity's support FragmentManager.
        apkUpdateDialog.show(((BaseActivity) context).getSupportFragmentManager(), "manager");
    }
}
