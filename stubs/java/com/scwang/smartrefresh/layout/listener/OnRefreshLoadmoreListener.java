// Stand-in for SmartRefreshLayout 1.x OnRefreshLoadmoreListener.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
