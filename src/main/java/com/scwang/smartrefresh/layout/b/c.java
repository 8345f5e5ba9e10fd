package com.scwang.smartrefresh.layout.b;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.e;
import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Header counterpart of the footer wrapper. Its callbacks do nothing, and a() returns false.
 */
public class c implements e {

    private static final String a = "TAG_REFRESH_HEADER_WRAPPER";
    private View b;
    private SpinnerStyle c;

    public c(View wrapper) {
        b = wrapper;
        // This uses the same tag scheme as the footer wrapper with a different string, so a view
        // wrapped as a header is not recognized as a footer.
        this.b.setTag(a.hashCode(), a);
    }

    public static boolean a(View view) {
        return a.equals(view.getTag(a.hashCode()));
    }

    @NonNull
    @Override
    public View getView() {
        return b;
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        // The style is cached after the first call. A style from SmartRefreshLayout.a params wins,
        // and a null there falls through to the height check.
        if (c != null) {
            return c;
        }//如果声明了，不走以下逻辑
        ViewGroup.LayoutParams lp = b.getLayoutParams();
        if (lp instanceof SmartRefreshLayout.a) {
            c = ((SmartRefreshLayout.a) lp).b;
            if (c != null) {
                return c;
            }
        }
        // The footer checks for height 0, but the header stretches only when its height is
        // MATCH_PARENT.
        if (lp != null && lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            return c = SpinnerStyle.Scale;//优先级最低，如果是MatchLayout则使用拉伸效果
        }
        return c = SpinnerStyle.Translate;
    }

    @Override
    public void a(g kernel, int height, int maxDragHeight) {
        ViewGroup.LayoutParams lp = b.getLayoutParams();
        // p.a reaches kernel.c only for SmartRefreshLayout.a params.
        if (lp instanceof SmartRefreshLayout.a) {
            SmartRefreshLayout.a p = (SmartRefreshLayout.a) lp;
            kernel.c(p.a);
        }
    }

    @Override
    public void a(float percent, int offset, int height) {
    }

    @Override
    public void c(float percent, int offset, int height, int secondHeight) {
    }

    @Override
    public void d(float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void a(h layout, int height, int maxDragHeight) {

    }

    @Override
    public int a(h layout, boolean success) {
        return 0;
    }

    @Override
    public void a(h refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public boolean a() {
        return false;
    }

}
