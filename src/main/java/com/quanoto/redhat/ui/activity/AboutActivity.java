/*
 * Shows the about screen. initView reports a page view to UmsAgent and fills the version label
 * with a fixed prefix plus MyDeviceInfo.getLocalName, and initData does nothing.
 */
package com.quanoto.redhat.ui.activity;

import android.view.View;

import com.quanoto.android.common.utils.MyDeviceInfo;
import com.quanoto.redhat.R;
import com.quanoto.redhat.databinding.ActivityAboutBinding;
import com.quanoto.redhat.base.BaseActivity;
import com.wbtech.ums.UmsAgent;

/**
 * 关于小红帽
 */
public class AboutActivity extends BaseActivity<ActivityAboutBinding> {


    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {

        UmsAgent.postWebPage("AN_XHM_GY_PAGE");
        binding.versionName.setText("小红帽家装v"+ MyDeviceInfo.getLocalName(this));

    }

    @Override
    public void initData() {

    }

    @Override
    protected View getContentView() {
        // Returns null; the layout comes from getLayoutId, since useDataBinding returns true.
        return null;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }
}
