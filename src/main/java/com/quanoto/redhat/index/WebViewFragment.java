/*
 * Shows a web page inside a fragment, taking the start address, title and display flags from the
 * fragment arguments in initView. initView sizes the page, sets up the title bar and WebView
 * settings, adds source, device and key query parameters to the start address, and installs the
 * key, chrome and navigation clients. The navigation client adds the source marker to links, turns
 * links carrying fpRule into native jumps through JumpUtil, and passes non-http links to
 * UIUtil.call. A CALL_PHONE check may park such a link in pendingUrl until
 * onRequestPermissionsResult. The start address in url is state shared by the navigation client,
 * sharesHostWithStartUrl and handleBackKey.
 */
package com.quanoto.redhat.index;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.android.common.utils.Utils;
import com.quanoto.redhat.R;
import com.quanoto.redhat.base.BaseContext;
import com.quanoto.redhat.base.BaseFragment;
import com.quanoto.redhat.databinding.WebViewBinding;
import com.quanoto.redhat.ui.activity.LoginActivity;
import com.quanoto.redhat.ui.bean.ResponseBodyBean;
import com.quanoto.redhat.utils.Constants;
import com.quanoto.redhat.utils.JumpUtil;
import com.quanoto.redhat.utils.MyDeviceInfo;
import com.quanoto.android.common.utils.NetUtil;
import com.quanoto.android.common.utils.UIUtil;
import com.view.CommonTitleView;

import java.util.HashMap;
import java.util.Map;

public class WebViewFragment extends BaseFragment<WebViewBinding> {

    private String url;
    private String title;
    private HashMap<String, String> params = new HashMap<>();
    private Bundle extras;
    /**
     * Suffixes that mark a request as coming from the app: the ampersand form is used when the
     * address already has a query, the question-mark form when it has none.
     */
    private String appSourceAmp = "&source=app";
    private String appSourceQuery = "?source=app";
    /**
     * Stays true unless the arguments contain "show_back".
     */
    boolean showBack = true;
    /**
     * Screen height minus the status bar, minus another 50dp when the title bar is shown; for
     * example 1920 - 72 - 150 (50dp at density 3) = 1698 pixels.
     */
    int webViewHeight = 0;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void initView() {
        // Looks up the platform status_bar_height dimension by name; an id of 0 means it was not
        // found, so the height stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        webViewHeight = UIUtil.getScreenHeight(getActivity()) - statusBarHeight;

        // url must come from these arguments, because it is dereferenced without a check when the
        // page is loaded below.
        if (getArguments() != null) {
            url = getArguments().getString(Constants.STRING_TAG);
            title = getArguments().getString(Constants.STRING_TAG_ANOTHER);
            if (getArguments().containsKey("show_back")) {
                showBack = getArguments().getBoolean("show_back");
            }
            // show_title defaults to true: when it is shown, its 50dp is taken off the height;
            // when it is hidden, the bar is gone and the height is left as is.
            if (!getArguments().getBoolean("show_title", true)) {
                binding.titleView.setVisibility(View.GONE);
            } else {
                webViewHeight = webViewHeight - UIUtil.dip2px(getActivity(), 50.0F);
            }

            // getBoolean returns false for a missing key, so the divider shows only when it is
            // asked for.
            if (getArguments().getBoolean(Constants.BOOLEAN_TAG_SHOW_DIVIDER)) {
                binding.titleView.showDivider(true);
            }
        }

        // With no title argument, onPageFinished fills the title in from the loaded page instead.
        if (title != null && !TextUtils.isEmpty(title)) {
            binding.titleView.setTitleMsg(title);
        }

        // Only the first element follows showBack; the second stays VISIBLE in both cases.
        if (showBack) {
            binding.titleView.setVisibleElement(View.VISIBLE, View.VISIBLE);
        } else {
            binding.titleView.setVisibleElement(View.GONE, View.VISIBLE);
        }
        // The left icon steps back through the WebView history first and closes the host activity
        // only when there is no history left.
        binding.titleView.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                if (binding.webView != null && binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    getActivity().finish();
                }
            }
        });

        // JavaScript, DOM storage, database and app cache and file access are enabled; wide
        // viewport with overview mode makes the page fit the screen width.
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.NORMAL);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // Downloads go to DownloadHandler, which only reacts to .apk files.
        binding.webView.setDownloadListener(new DownloadHandler());

        // Tapping the error view reloads the current page.
        setOnErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.webView.reload();
            }
        });
        // Going offline only switches the view to the error state; the load below is still issued.
        if (!NetUtil.isNetworkConnected(getActivity())) {
            showNetErrorState();
        }

        if (url.contains("?")) {
            String loadUrl;
            // An address that already has source=app is loaded as it is, so the device id and key
            // are not added a second time.
            if (!url.contains("source=app")) {
                loadUrl = url + appSourceAmp + ("&deviceid=" + MyDeviceInfo.getDeviceId() + "&APPkey=YOUR_APP_KEY");
            } else {
                loadUrl = url;
            }
            // fpRule=-2 marks a page that needs the signed-in user. With no response body the
            // login screen is started and the page loads without user fields; otherwise user id,
            // mobile and token are added.
            if (url.contains("fpRule=-2")) {
                ResponseBodyBean responseBody = BaseContext.getInstance().getUserInfo().getResponseBody();
                if (responseBody == null) {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    loadUrl += ("&userId=" + responseBody.getUserId() + "&mobilePhone=" + responseBody.getMobile() + "&userToken=" + responseBody.getTokenid());
                }
            }
            binding.webView.loadUrl(loadUrl);
        } else {
            binding.webView.loadUrl(url + appSourceQuery + ("&deviceid=" + MyDeviceInfo.getDeviceId() + "&APPkey=YOUR_APP_KEY"));
        }

        binding.webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the first back press is handled, not repeats. Returning false when there is
                // no history lets the event reach the activity.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    if (binding.webView != null && binding.webView.canGoBack()) {
                        binding.webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Returns early when the fragment is detached or its host is finishing, so no view
                // is touched after teardown.
                if (getActivity() == null || getActivity().isFinishing() || binding.progressBar == null) {
                    return;
                }
                try {
                    // The content state is shown only when online, so an error state set earlier
                    // stays visible while offline.
                    if (NetUtil.isNetworkConnected(getActivity())) {
                        showContentState();
                    }
                    // 设置标题
                    if (title == null || TextUtils.isEmpty(title)) {
                        // The page title is passed through Utils.unescape before it is shown;
                        // offline the title is cleared instead.
                        if (NetUtil.isNetworkConnected(getActivity())) {
                            binding.titleView.setTitleMsg(Utils.unescape(view.getTitle()));
                        } else {
                            binding.titleView.setTitleMsg("");
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Going to this exact address closes the host activity instead of loading
                // anything, so a page can close the screen by going there.
                if (url.equals("https://closewindow/")) {
                    getActivity().finish();
                    return true;
                }
                // Offline, the navigation is consumed and the error state is shown.
                if (!NetUtil.isNetworkConnected(getActivity())) {
                    showNetErrorState();
                    return true;
                }
                // Here only source=app is added, not the device id or key. The added suffix is
                // used for the checks below; when the default path is taken, the WebView loads the
                // original url.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    String targetUrl = url;
                    if (!url.contains("source=app")) {
                        if (targetUrl.contains("?")) {
                            targetUrl += appSourceAmp;
                        } else {
                            targetUrl += appSourceQuery;
                        }
                    }
                    // User fields go out only when the link has fpRule=-2 and points at the start
                    // page's host. That link is then loaded directly and consumed. With no
                    // signed-in user, login is started and the link falls through to handleFpRule,
                    // which consumes it because it contains fpRule=.
                    if (targetUrl.contains("fpRule=-2") && sharesHostWithStartUrl(targetUrl)) {
                        ResponseBodyBean responseBody = BaseContext.getInstance().getUserInfo().getResponseBody();
                        if (responseBody != null) {
                            targetUrl += ("&userId=" + responseBody.getUserId() + "&mobilePhone=" + responseBody.getMobile() + "&userToken=" + responseBody.getTokenid());
                            binding.webView.loadUrl(targetUrl);
                            return true;
                        } else {
                            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                    // Any link containing fpRule= is consumed and sent to JumpUtil; other http
                    // links fall through to the default WebViewClient handling.
                    if (handleFpRule(targetUrl)) {
                        return true;
                    } else {
                        try {
                            return super.shouldOverrideUrlLoading(view, targetUrl);
                        } catch (Exception e) {
                            LogUtils.e(e.getMessage());
                            return super.shouldOverrideUrlLoading(view, targetUrl);
                        }
                    }

                } else {
                    try {
                        // On Android 6.0 and later without CALL_PHONE, the permission is requested
                        // with code 2011 and the link is kept in pendingUrl so
                        // onRequestPermissionsResult can finish the call.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 2011);
                                pendingUrl = url;
                                return true;
                            }
                        }
                        UIUtil.call(getActivity(), url);
                    } catch (Exception e) {
                        LogUtils.e(e.getMessage());
                    }

                }
                // Every non-http link is consumed, so the WebView never tries to load it.
                return true;
            }
        });
    }

    private boolean sharesHostWithStartUrl(String target) {
        if (url == null || target == null) {
            return false;
        }
        Uri base = Uri.parse(url);
        if (base.getScheme() == null) {
            base = Uri.parse("http://" + url);
        }
        Uri dest = Uri.parse(target);
        String host = base.getHost();
        if (host == null || !host.equalsIgnoreCase(dest.getHost())) {
            return false;
        }
        return !"https".equalsIgnoreCase(base.getScheme()) || "https".equalsIgnoreCase(dest.getScheme());
    }

    /**
     * Returns true for any address containing fpRule=, even when the jump fails. A missing or
     * non-numeric fpRule makes Integer.valueOf throw NumberFormatException, which leaves -1. URL,
     * skuId and groupId are passed on as null when they are absent.
     */
    private boolean handleFpRule(String url) {
        if (url.contains("fpRule=")) {
            HashMap<String, String> params = new HashMap<>();
            parseParams(params, url);

            int fpRule = -1;
            try {
                fpRule = Integer.valueOf(getParam(params, "fpRule"));
            } catch (NumberFormatException e) {
                LogUtils.e(e.getMessage());
            }
            String jumpUrl = getParam(params, "URL");
            String skuId = getParam(params, "skuId");
            String groupId = getParam(params, "groupId");
            try {
                JumpUtil.jump(getActivity(), fpRule, jumpUrl, skuId, groupId);
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }

            return true;
        }
        return false;
    }

    /**
     * Returns null when the map is null or the key is absent.
     */
    private String getParam(Map<String, String> params, String key) {
        String param = null;
        if (params != null && params.containsKey(key)) {
            param = params.get(key);
        }
        return param;
    }

    void parseParams(Map<String, String> params, String url) {
        if (url.contains("?")) {
            try {
                String[] paramsStrArr = url.substring(url.indexOf("?") + 1, url.length()).split("&");
                for (String param : paramsStrArr) {
                    String[] entry = param.split("=", 2);
                    if (entry.length != 1) {
                        params.put(entry[0], entry[1]);
                    }
                }
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }

        }
    }

    @Override
    public void initData() {
    }

    /**
     * Holds the non-http link waiting for the CALL_PHONE result; it is cleared only after a
     * granted call.
     */
    String pendingUrl;
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 2011) {
            // A denial, an empty result, or no pending link shows a toast asking the user to allow
            // phone calls.
            if (pendingUrl == null || grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                UIUtil.showToast("请允许拨打电话");
            } else {
                UIUtil.call(getActivity(), pendingUrl);
                pendingUrl = null;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected View getContentView() {
        return binding.webView;
    }

    @Override
    public void onDataEvent(EventMessage message) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.getUrl() == null) {
                getActivity().finish();
                return true;
            }
            if (!binding.webView.getUrl().contains("http://" + url)) {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                    return true;
                } else {
                    getActivity().finish();
                    return true;
                }

            } else {
                getActivity().finish();
                return false;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Child views are removed and the WebView destroyed before the base class teardown runs.
        if (binding.webView != null) {
            binding.webView.removeAllViews();
            binding.webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Only an .apk disposition is acted on: it asks the activity for WRITE_EXTERNAL_STORAGE with
     * code 231 when that permission is missing, and starts no download itself.
     */
    class DownloadHandler implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            if (contentDisposition.endsWith(".apk")) {
                int pms = ActivityCompat.checkSelfPermission(getContext(),
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (pms != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            231);
                }
            }

        }
    }
}
