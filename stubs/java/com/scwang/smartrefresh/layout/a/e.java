// Stand-in for SmartRefreshLayout 1.x RefreshHeader.
package com.scwang.smartrefresh.layout.a;

public interface e extends f {

    /** Pulled down by offset px. */
    void c(float percent, int offset, int height, int secondHeight);

    /** Going back after a pull down. */
    void d(float percent, int offset, int height, int maxDragHeight);
}
