/*
 * Shows one image whose address comes from the fragment arguments: newInstance stores the url
 * under the key imageUrl, and initData reads it back and hands it to the data-bound layout. With
 * no arguments the url stays the empty string.
 */
package com.quanoto.redhat.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.quanoto.redhat.R;
import com.quanoto.redhat.base.BaseFragment;
import com.quanoto.redhat.databinding.FragmentBigImageBinding;

public class BigImageFragment extends BaseFragment<FragmentBigImageBinding> {
    private String imageUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_big_image;
    }


    /**
     * Keeping the url in the arguments bundle lets it survive when the framework recreates the
     * fragment.
     */
    public static Fragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", url);
        BigImageFragment fragment = new BigImageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            imageUrl = bundle.getString("imageUrl");
        }
        // binds the image url to the layout variable with id 42
        binding.setVariable(42, imageUrl);
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }
}
