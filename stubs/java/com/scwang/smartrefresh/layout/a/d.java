// Stand-in for SmartRefreshLayout 1.x RefreshFooter.
package com.scwang.smartrefresh.layout.a;

public interface d extends f {

    /** Pulled up by offset px. */
    void a(float percent, int offset, int height, int secondHeight);

    /** Going back after a pull up. */
    void b(float percent, int offset, int scrollY, int bottomHeight);

    /** Whether the footer shows "no more data" itself. */
    boolean a(boolean noMoreData);
}
