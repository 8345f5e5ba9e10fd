/*
 * Shows an app update prompt built from an UpdateInfo and, when the user accepts, starts
 * ApkDownloadService to fetch the package. newInstance packs the update fields into the fragment
 * arguments. initViews unpacks them, renders the HTML release notes and, when forceUpdate is 1,
 * hides the close button, ignores outside touches and blocks the back key. onStart then sizes the
 * window, and onClick either dismisses the dialog or hands the URL and file name to the service.
 */
package com.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.quanoto.apkupdate.ApkDownloadService;
import com.quanoto.apkupdate.UpdateInfo;
import com.quanoto.base.R;
import com.quanoto.redhat.base.BaseDialogFragment;

public class ApkUpdateDialog extends BaseDialogFragment {
    /**
     * Filled from the arguments in initViews. A forceUpdate of 1 means the update is mandatory;
     * any other value lets the user close the dialog.
     */
    private String versionInfo;
    private String updateUrl;
    private int forceUpdate;
    @BindView(com.quanoto.redhat.R.id.tv_info)
    TextView info;
    @BindString(R.string.app_name)
    String appName;


    /**
     * mPositiveBtn starts the download; mNegativeBtn closes the dialog.
     */
    @BindView(com.quanoto.redhat.R.id.positive_btn)
    TextView mPositiveBtn;
    @BindView(com.quanoto.redhat.R.id.negative_btn)
    ImageView mNegativeBtn;


    /**
     * The three keys written here must match the ones read back in initViews. Keeping them as
     * fragment arguments lets them survive re-creation of the fragment.
     */
    public static ApkUpdateDialog newInstance(UpdateInfo updateInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("versionInfo", updateInfo.versionInfo);
        bundle.putInt("forceUpdate", updateInfo.forceUpdate);
        bundle.putString("updateUrl", updateInfo.updateUrl);
        ApkUpdateDialog apkUpdateDialog = new ApkUpdateDialog();
        apkUpdateDialog.setArguments(bundle);
        return apkUpdateDialog;
    }

    @Override
    protected int getContentViewID() {
        return com.quanoto.redhat.R.layout.dialog_apk_update;
    }

    @Override
    protected void initViews(View view) {
        versionInfo = getArguments().getString("versionInfo");
        forceUpdate = getArguments().getInt("forceUpdate");
        updateUrl = getArguments().getString("updateUrl");
        // With empty or null notes the text view keeps whatever the layout gives it. API 24 and
        // above use the flags overload of Html.fromHtml; older releases only have the one-argument
        // form.
        if (!TextUtils.isEmpty(versionInfo)) {
            Spanned spanned;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(versionInfo, Html.FROM_HTML_MODE_LEGACY);
            } else {
                spanned = Html.fromHtml(versionInfo);
            }
            info.setText(spanned);
        }
        // For a mandatory update, outside touches no longer cancel and the close button
        // disappears, so only the download button closes the dialog. The back key is handled
        // below.
        if (forceUpdate == 1) {
            getDialog().setCanceledOnTouchOutside(false);
            mNegativeBtn.setVisibility(View.GONE);
        } else {
            mNegativeBtn.setVisibility(View.VISIBLE);
        }
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The listener sees both the down and the up event of a back press. For a forced
                // update, returning true consumes them. Otherwise the dialog is dismissed, and
                // returning false lets normal handling go on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (forceUpdate == 1) {
                        return true;
                    } else {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }

                return false;
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is 85.6% of the screen, truncated to an int; for example, 1080 px gives 924.
            // Height follows the content.
            int width = (int) (dm.widthPixels * 0.856f);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setBackgroundDrawableResource(com.quanoto.redhat.R.drawable.bg_ffffff_5dp_solid);
        }
    }

    @OnClick({com.quanoto.redhat.R.id.negative_btn, com.quanoto.redhat.R.id.positive_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.quanoto.redhat.R.id.negative_btn:
                dismiss();
                break;
            // The service receives the download URL and a file name made of the app name plus
            // ".apk", and the dialog closes right after starting it.
            case com.quanoto.redhat.R.id.positive_btn:
                //下载apk文件
                Intent downloadIntent = new Intent(getContext(), ApkDownloadService.class);
                downloadIntent.putExtra("url",updateUrl);
                downloadIntent.putExtra("fileName",appName+".apk");
                getContext().startService(downloadIntent);
                dismiss();
                break;
        }
    }

    /**
     * 获取缓存目录路径
     */
    public String getFilePath() {
        // Uses the external cache directory only while external storage is mounted, and falls back
        // to the internal cache directory otherwise.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return getContext().getExternalCacheDir().getPath();
        } else {
            return getContext().getCacheDir().getPath();
        }
    }
}
