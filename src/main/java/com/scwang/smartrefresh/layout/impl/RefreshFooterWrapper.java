/*
 * Adapts any view to the RefreshFooter interface. The constructor marks the view with a tag that
 * isTagedFooter later checks. getSpinnerStyle works out the footer's movement style once from the
 * view's layout params and keeps it. onInitialized hands the params' background colour to the
 * kernel, while the pulling and finishing callbacks keep no state.
 */
package com.scwang.smartrefresh.layout.impl;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Wraps an arbitrary view so it can act as a footer. Every callback below does nothing, and every
 * query returns 0 or false.
 */
public class RefreshFooterWrapper implements RefreshFooter {

    /**
     * Serves both as the tag key, through its hashCode, and as the stored value, so the check
     * matches only this exact string under that key.
     */
    private static final String TAG_REFRESH_FOOTER_WRAPPER = "TAG_REFRESH_FOOTER_WRAPPER";
    private View mWrapperView;
    /**
     * Null until the first getSpinnerStyle call fills it.
     */
    private SpinnerStyle mSpinnerStyle;

    /**
     * wrapper must not be null, because the constructor calls setTag on it at once.
     */
    public RefreshFooterWrapper(View wrapper) {
        mWrapperView = wrapper;
        // The tag is keyed by the string's hash. The static isTagedFooter(View) checks for it to recognize a
        // view wrapped here.
        this.mWrapperView.setTag(TAG_REFRESH_FOOTER_WRAPPER.hashCode(), TAG_REFRESH_FOOTER_WRAPPER);
    }

    public static boolean isTagedFooter(View view) {
        // A view without the tag gives null from getTag, and equals(null) is false.
        return TAG_REFRESH_FOOTER_WRAPPER.equals(view.getTag(TAG_REFRESH_FOOTER_WRAPPER.hashCode()));
    }

    @Override
    @NonNull
    public View getView() {
        return mWrapperView;
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onPullingUp(float percent, int offset, int footerHeight, int extendHeight) {
    }

    @Override
    public void onPullReleasing(float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int footerHeight, int extendHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // The style is computed once and cached in mSpinnerStyle, so later changes to the layout params are
        // ignored.
        if (mSpinnerStyle != null) {
            return mSpinnerStyle;
        }//如果声明了，不走以下逻辑
        // A view that has not yet been given any params has null here, and that case ends in
        // Translate.
        ViewGroup.LayoutParams lp = mWrapperView.getLayoutParams();
        // A style set on SmartRefreshLayout.LayoutParams wins. A null there falls through to the
        // height check.
        if (lp instanceof SmartRefreshLayout.LayoutParams) {
            mSpinnerStyle = ((SmartRefreshLayout.LayoutParams) lp).spinnerStyle;
            if (mSpinnerStyle != null) {
                return mSpinnerStyle;
            }
        }
        // A footer with layout height 0 falls back to Scale, and any other height gets Translate.
        if (lp != null && lp.height == 0) {
            return mSpinnerStyle = SpinnerStyle.Scale;
        }
        return mSpinnerStyle = SpinnerStyle.Translate;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
        // The params are read at call time, so they must already be set when the layout
        // initializes the footer for their colour to reach the kernel.
        ViewGroup.LayoutParams lp = mWrapperView.getLayoutParams();
        // Only SmartRefreshLayout.LayoutParams pass a background colour to the kernel. Other params leave
        // the kernel untouched.
        if (lp instanceof SmartRefreshLayout.LayoutParams) {
            kernel.requestDrawBackgoundForFooter(((SmartRefreshLayout.LayoutParams) lp).backgroundColor);
        }
    }

    @Override
    public boolean setLoadmoreFinished(boolean finished) {
        return false;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

}
