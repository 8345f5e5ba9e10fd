// Stand-in for SmartRefreshLayout 1.x RefreshInternal: what the layout calls on its header and its footer.
package com.scwang.smartrefresh.layout.a;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface f {

    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** Initialized: called once the view's height is known. */
    void a(g kernel, int height, int maxDragHeight);

    /** Horizontal drag. */
    void a(float percent, int offset, int height);

    /** Refreshing/loading starts. */
    void a(h layout, int height, int maxDragHeight);

    /** Refreshing/loading ends; returns a delay in ms. */
    int a(h layout, boolean success);

    /** The layout's state changed. */
    void a(h layout, RefreshState oldState, RefreshState newState);

    /** Whether horizontal drags are followed. */
    boolean a();
}
