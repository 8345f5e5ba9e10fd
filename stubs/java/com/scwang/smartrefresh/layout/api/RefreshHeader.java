// Stand-in for SmartRefreshLayout 1.x RefreshHeader.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {

    /** Pulled down by offset px. */
    void onPullingDown(float percent, int offset, int headerHeight, int extendHeight);

    /** Going back after a pull down. */
    void onReleasing(float percent, int offset, int headerHeight, int extendHeight);
}
