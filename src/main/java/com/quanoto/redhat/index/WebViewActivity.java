/*
 * Hosts a single web fragment. It reads the page address, title and divider flag from the intent
 * and passes them to that fragment as arguments, with the title bar always enabled. Key presses
 * are forwarded to the fragment.
 */
package com.quanoto.redhat.index;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.redhat.R;
import com.quanoto.redhat.base.BaseActivity;
import com.quanoto.redhat.utils.Constants;

public class WebViewActivity extends BaseActivity {

    WebViewFragment webFragment;
    String url;
    String title;
    boolean showDivider;

    @Override
    public int getLayoutId() {
        return R.layout.actvity_webview;
    }

    @Override
    public void initView() {

        // Without extras, the url and title stay null and are passed to the fragment as null.
        if(getIntent().getExtras() != null) {
            url = getIntent().getExtras().getString(Constants.STRING_TAG);
            title= getIntent().getExtras().getString(Constants.STRING_TAG_ANOTHER);
            showDivider = getIntent().getExtras().getBoolean(Constants.BOOLEAN_TAG_SHOW_DIVIDER);
        }
        webFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constants.STRING_TAG, url);
        bundle.putString(Constants.STRING_TAG_ANOTHER, title);
        // The title bar is always requested here, whatever the intent holds.
        bundle.putBoolean("show_title", true);
        bundle.putBoolean(Constants.BOOLEAN_TAG_SHOW_DIVIDER, showDivider);
        webFragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, webFragment).commit();
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    /**
     * Left empty without calling super, so event messages have no effect in this activity.
     */
    @Override
    public void onDataEvent(EventMessage eventMessage) {

    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press, not only back, goes to the fragment, and its result decides whether the
        // activity consumes the key. This relies on initView having created webFragment.
        return webFragment.handleBackKey(keyCode, event);
    }
}
