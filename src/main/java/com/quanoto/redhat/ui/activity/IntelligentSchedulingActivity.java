/*
 * Shows the scheduling page for one construction site in a WebView. It first asks the API for the
 * page URL using the site id passed in the intent, then appends tokenId, buildingSiteId and
 * workerUserId query parameters where they are absent. Link handling is intercepted. One fixed URL
 * closes the screen, http and https links go to the default client, and any other scheme is
 * treated as a phone link. A phone link needs a confirm dialog, or a CALL_PHONE permission request
 * with the URL kept until the result arrives.
 */
package com.quanoto.redhat.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.redhat.R;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ApiError;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.base.BaseActivity;
import com.quanoto.redhat.base.BaseContext;
import com.quanoto.redhat.databinding.IntelligentSchedulingBinding;
import com.quanoto.redhat.ui.bean.ConstructionIntelligentSchedulingBean;
import com.quanoto.redhat.utils.Constants;
import com.quanoto.redhat.utils.DialogManager;
import com.quanoto.android.common.utils.NetUtil;
import com.quanoto.android.common.utils.UIUtil;
import com.view.ConfirmDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IntelligentSchedulingActivity extends BaseActivity<IntelligentSchedulingBinding> {

    private String buildingSiteId;//工地id

    @Override
    public int getLayoutId() {
        return R.layout.activity_intelligent_scheduling;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    /**
     * Holds the phone link that triggered a CALL_PHONE request, so onRequestPermissionsResult can
     * call it once permission is granted.
     */
    private String pendingCallUrl;
    private int pendingCount;
    @Override
    public void initView() {
        buildingSiteId = getIntent().getStringExtra(Constants.CONSTRUCTIONSITE_ID_TAG);
        // Without a site id the screen closes and skips the rest of the setup and the request.
        if (TextUtils.isEmpty(buildingSiteId)){
            UIUtil.showToast("工地id为空");
            finish();
            return;
        }
        // The back text steps back through the WebView history first and leaves the screen only
        // when there is none.
        binding.backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.webView != null && binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    onBackPressed();
                }
            }
        });
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setSupportZoom(true);//支持缩放
        settings.setBuiltInZoomControls(true);
        settings.setRenderPriority(WebSettings.RenderPriority.NORMAL);
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDatabaseEnabled(true);//启用数据库
        settings.setDomStorageEnabled(true);//启用DOM存储
        settings.setAppCacheEnabled(true);//启用缓存
        // The retry action on the error view repeats the URL request.
        setOnErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestScheduleUrl();
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Callbacks that arrive after the activity has started finishing are ignored.
                if (!isFinishing()){
                    try {
                        // The content view is shown only while a network connection exists.
                        if (NetUtil.isNetworkConnected(IntelligentSchedulingActivity.this)) {
                            showContentState();
                        }
                    }catch (Exception e){
                        LogUtils.e(e.getMessage());
                    }
                    super.onPageFinished(view, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // Returning true tells the WebView not to load the URL itself; it stays true for
                // every branch except http and https.
                boolean handled = true;
                // This fixed URL is used as a close signal from the page and is never loaded.
                if (url.equals("https://closewindow/")) {
                    finish();
                } else {
                    // Offline, any link switches to the network error view and the load is
                    // cancelled.
                    if (!NetUtil.isNetworkConnected(IntelligentSchedulingActivity.this)) {
                        showNetErrorState();
                        return handled;
                    }
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        // http and https links are passed to the default WebViewClient, which
                        // returns false so the WebView loads them normally.
                        handled = super.shouldOverrideUrlLoading(view, url);
                    } else {
                        //自定义跳转
                        try {
                            // From API 23 the CALL_PHONE permission is checked at run time. When
                            // it is missing, the URL is kept in pendingCallUrl and this method
                            // shows no dialog; onRequestPermissionsResult calls it once granted.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (ActivityCompat.checkSelfPermission(IntelligentSchedulingActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    // Request code 2011 is the one onRequestPermissionsResult
                                    // checks for.
                                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 2011);
                                    pendingCallUrl = url;
                                } else {
                                    // The dialog shows the link with "tel:" stripped, while the
                                    // confirm button dials the full original URL.
                                    final ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(IntelligentSchedulingActivity.this, url.replace("tel:", ""));
                                    dialog.setConfirmClick(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            com.quanoto.android.common.utils.UIUtil.call(IntelligentSchedulingActivity.this, url);
                                        }
                                    });
                                    dialog.show();
                                }
                            } else {
                                final ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(IntelligentSchedulingActivity.this, url.replace("tel:", ""));
                                dialog.setConfirmClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        com.quanoto.android.common.utils.UIUtil.call(IntelligentSchedulingActivity.this, url);
                                    }
                                });
                                dialog.show();
                            }
                        } catch (Exception e) {
                            LogUtils.e(e.getMessage());
                        }
                    }
                }
                return handled;
            }
        });
    }

    @Override
    public void initData() {
        // If initView already called finish because the site id was empty, no request is made.
        if (!isFinishing()) requestScheduleUrl();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected View getContentView() {
        return binding.webView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The phone link that asked for CALL_PHONE is called once the permission is granted.
        if (requestCode == 2011 && pendingCallUrl != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            UIUtil.call(this, pendingCallUrl);
        }
    }

    private void requestScheduleUrl(){
        // Offline, the network error view replaces the request.
        if (!com.quanoto.android.common.utils.NetUtil.isNetworkConnected(this)) {
            showNetErrorState();
            return;
        }
        RetrofitClient.apiService.getSchedulingUrl(buildingSiteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ConstructionIntelligentSchedulingBean>(this){
                    @Override
                    public void onResponse(ConstructionIntelligentSchedulingBean response) {
                        handleSchedulingResult(response);
                    }

                    public void handleSchedulingResult(ConstructionIntelligentSchedulingBean bean){
                        // An empty url in the response ends in the error state, even though
                        // showContentState ran first.
                        showContentState();
                        if (!TextUtils.isEmpty(bean.url)){
                           loadUrlWithParams(bean.url);
                        }else {
                            showErrorState();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrorState();
                    }

                    @Override
                    public boolean onError(ApiError error) {
                        showErrorState();
                        return super.onError(error);
                    }
                });
    }

    private void loadUrlWithParams(String url){
        if (!TextUtils.isEmpty(url)) {
            if (!url.contains("tokenId="))
                url += (url.contains("?") ? "&" : "?") + "tokenId=" + BaseContext.getInstance().getUserInfo().getResponseBody().getTokenid();
            if (!url.contains("buildingSiteId="))
                url += "&buildingSiteId=" + buildingSiteId;
            if (!url.contains("workerUserId="))
                url += "&workerUserId=" + BaseContext.getInstance().getUserInfo().getResponseBody().getUserId();
            // The full URL with the token is loaded, and only the logged copy has the tokenId
            // value masked.
            binding.webView.loadUrl(url);
            // 日志中隐藏token
            LogUtils.e(url.replaceAll("tokenId=[^&]*", "tokenId=***"));
        }
    }
}
