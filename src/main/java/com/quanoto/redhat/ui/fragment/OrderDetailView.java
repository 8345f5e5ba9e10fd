/*
 * Implemented by CheckListView, CollectMoneyView and MeasureHouseView, each filled from one
 * OrderDetailBean.
 */
package com.quanoto.redhat.ui.fragment;

import com.quanoto.redhat.ui.bean.OrderDetailBean;

public interface OrderDetailView {
     void setData(OrderDetailBean orderDetail);
}
