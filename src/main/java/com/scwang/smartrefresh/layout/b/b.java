package com.scwang.smartrefresh.layout.b;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.d;
import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Wraps an arbitrary view so it can act as a footer. Every callback below does nothing, and every
 * query returns 0 or false.
 */
public class b implements d {

    private static final String a = "TAG_REFRESH_FOOTER_WRAPPER";
    private View b;
    private SpinnerStyle c;

    public b(View wrapper) {
        b = wrapper;
        // The tag is keyed by the string's hash. The static a(View) checks for it to recognize a
        // view wrapped here.
        this.b.setTag(a.hashCode(), a);
    }

    public static boolean a(View view) {
        return a.equals(view.getTag(a.hashCode()));
    }

    @Override
    @NonNull
    public View getView() {
        return b;
    }

    @Override
    public int a(h layout, boolean success) {
        return 0;
    }

    @Override
    public void a(float percent, int offset, int height) {
    }

    @Override
    public void a(float percent, int offset, int height, int secondHeight) {
    }

    @Override
    public void b(float percent, int offset, int scrollY, int bottomHeight) {

    }

    @Override
    public void a(h layout, int headerHeight, int bottomHeight) {

    }

    @Override
    public void a(h refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // The style is computed once and cached in c, so later changes to the layout params are
        // ignored.
        if (c != null) {
            return c;
        }//如果声明了，不走以下逻辑
        ViewGroup.LayoutParams lp = b.getLayoutParams();
        // A style set on SmartRefreshLayout.a params wins. A null there falls through to the
        // height check.
        if (lp instanceof SmartRefreshLayout.a) {
            c = ((SmartRefreshLayout.a) lp).b;
            if (c != null) {
                return c;
            }
        }
        // A footer with layout height 0 falls back to Scale, and any other height gets Translate.
        if (lp != null && lp.height == 0) {
            return c = SpinnerStyle.Scale;
        }
        return c = SpinnerStyle.Translate;
    }

    @Override
    public void a(g kernel, int height, int maxDragHeight) {
        ViewGroup.LayoutParams lp = b.getLayoutParams();
        // Only SmartRefreshLayout.a params pass a value to kernel.d. Other params leave the kernel
        // untouched.
        if (lp instanceof SmartRefreshLayout.a) {
            SmartRefreshLayout.a p = (SmartRefreshLayout.a) lp;
            kernel.d(p.a);
        }
    }

    @Override
    public boolean a(boolean noMoreData) {
        return false;
    }

    @Override
    public boolean a() {
        return false;
    }

}
