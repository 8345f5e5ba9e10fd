// Stand-in for SmartRefreshLayout 1.x OnRefreshLoadmoreListener.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.h;

public interface e extends d {

    /** onLoadmore */
    void b(h refreshlayout);
}
