// Stand-in for SmartRefreshLayout 1.x OnRefreshListener.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.h;

public interface d {

    /** onRefresh */
    void a(h refreshlayout);
}
