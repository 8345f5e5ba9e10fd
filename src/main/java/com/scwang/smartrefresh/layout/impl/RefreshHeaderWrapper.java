/*
 * Adapts any view to the RefreshHeader interface in the same way as the footer wrapper. A tag
 * checked by isTagedHeader marks the view, getSpinnerStyle derives a style from the layout params
 * and caches it, and onInitialized passes the params' background colour to the kernel. The pull,
 * release, animation and state callbacks keep nothing, and onFinish returns 0.
 */
package com.scwang.smartrefresh.layout.impl;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Header counterpart of the footer wrapper. Its callbacks do nothing, and isSupportHorizontalDrag() returns false.
 */
public class RefreshHeaderWrapper implements RefreshHeader {

    /**
     * Used as the tag key through its hashCode and as the stored value, so isTagedHeader matches
     * only this string.
     */
    private static final String TAG_REFRESH_HEADER_WRAPPER = "TAG_REFRESH_HEADER_WRAPPER";
    private View mWrapperView;
    /**
     * Null until getSpinnerStyle first fills it; after that, the layout params are no longer read
     * for the style.
     */
    private SpinnerStyle mSpinnerStyle;

    /**
     * wrapper must be non-null, because setTag is called on it right away.
     */
    public RefreshHeaderWrapper(View wrapper) {
        mWrapperView = wrapper;
        // This uses the same tag scheme as the footer wrapper with a different string, so a view
        // wrapped as a header is not recognized as a footer.
        this.mWrapperView.setTag(TAG_REFRESH_HEADER_WRAPPER.hashCode(), TAG_REFRESH_HEADER_WRAPPER);
    }

    public static boolean isTagedHeader(View view) {
        // Null from getTag, for a view never wrapped here, makes equals return false.
        return TAG_REFRESH_HEADER_WRAPPER.equals(view.getTag(TAG_REFRESH_HEADER_WRAPPER.hashCode()));
    }

    @NonNull
    @Override
    public View getView() {
        return mWrapperView;
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        // The style is cached after the first call. A style from SmartRefreshLayout.LayoutParams wins,
        // and a null there falls through to the height check.
        if (mSpinnerStyle != null) {
            return mSpinnerStyle;
        }//如果声明了，不走以下逻辑
        // Null params skip both checks below and give Translate.
        ViewGroup.LayoutParams lp = mWrapperView.getLayoutParams();
        if (lp instanceof SmartRefreshLayout.LayoutParams) {
            mSpinnerStyle = ((SmartRefreshLayout.LayoutParams) lp).spinnerStyle;
            if (mSpinnerStyle != null) {
                return mSpinnerStyle;
            }
        }
        // The footer checks for height 0, but the header stretches only when its height is
        // MATCH_PARENT.
        if (lp != null && lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            return mSpinnerStyle = SpinnerStyle.Scale;//优先级最低，如果是MatchLayout则使用拉伸效果
        }
        return mSpinnerStyle = SpinnerStyle.Translate;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
        // The params are read when this is called, so a colour set on them afterwards does not
        // reach the kernel through here.
        ViewGroup.LayoutParams lp = mWrapperView.getLayoutParams();
        // The background colour reaches the kernel only for SmartRefreshLayout.LayoutParams.
        if (lp instanceof SmartRefreshLayout.LayoutParams) {
            kernel.requestDrawBackgoundForHeader(((SmartRefreshLayout.LayoutParams) lp).backgroundColor);
        }
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
    }

    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int headerHeight, int extendHeight) {

    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

}
