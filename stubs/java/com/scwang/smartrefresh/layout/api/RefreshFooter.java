// Stand-in for SmartRefreshLayout 1.x RefreshFooter.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** Pulled up by offset px. */
    void onPullingUp(float percent, int offset, int footerHeight, int extendHeight);

    /** Going back after a pull up. */
    void onPullReleasing(float percent, int offset, int footerHeight, int extendHeight);

    /** Whether the footer shows "no more data" itself. */
    boolean setLoadmoreFinished(boolean finished);
}
