// Stand-in for SmartRefreshLayout 1.x RefreshLayout: the calls the app makes on its refresh layouts.
package com.scwang.smartrefresh.layout.a;

public interface h {

    /** setEnableLoadmore */
    h a(boolean enable);

    /** setEnableRefresh */
    h b(boolean enable);

    /** setDisableContentWhenRefresh */
    h e(boolean disable);

    /** setOnRefreshListener */
    h a(com.scwang.smartrefresh.layout.c.d listener);

    /** setOnRefreshLoadmoreListener */
    h a(com.scwang.smartrefresh.layout.c.e listener);

    /** finishRefresh */
    h n();

    /** finishLoadmore */
    h o();

    /** autoRefresh: false when refresh is disabled or the layout is busy. */
    boolean r();
}
