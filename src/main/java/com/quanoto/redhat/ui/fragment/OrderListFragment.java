/*
 * Shows the orders of one type as a paged list and routes each order button to its screen or
 * action. Loading waits for both initData and visibility: setUserVisibleHint and initData each set
 * one flag and call loadIfReady, which loads page 1 once both hold. Load-more advances pageNum
 * before requesting, each response replaces or extends orders, and event code 49 reloads page 1,
 * either in every such fragment or only in the one whose position it names.
 */
package com.quanoto.redhat.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.redhat.R;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.base.BaseFragment;
import com.quanoto.redhat.databinding.OrderListBinding;
import com.quanoto.redhat.ui.activity.AddAgreementActivity;
import com.quanoto.redhat.ui.activity.ApplyCheckActivity;
import com.quanoto.redhat.ui.activity.CollectMoneyActivity;
import com.quanoto.redhat.ui.activity.OrderDetailActivity;
import com.quanoto.redhat.ui.adapter.OrderItemAdapter;
import com.quanoto.redhat.ui.bean.OrderItemBean;
import com.quanoto.redhat.ui.bean.SuperListBean;
import com.quanoto.redhat.ui.order.OrderActions;
import com.quanoto.redhat.utils.EventBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.view.ItemDivider;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class OrderListFragment extends BaseFragment<OrderListBinding> {
    /**
     * Argument keys that newInstance writes and initData reads back.
     */
    public static final String KEY_TYPE = "type";
    public static final String KEY_POSITION = "position";

    /**
     * 是否准备好
     */
    protected boolean initialized;
    /**
     * 当前用户是否可见
     */
    protected boolean userVisible;
    /**
     * 是否加载过数据
     */
    protected boolean dataLoaded;

    private OrderItemAdapter adapter;
    /**
     * Position passed to newInstance; it goes out with the accept, reject and contract actions and
     * is compared with the position carried by event code 49.
     */
    private int position = 0;
    /**
     * Order type sent to getOrderList; it is 0 until initData reads the arguments.
     */
    private int type = 0;
    /**
     * Page to request next. It is 1 after any refresh or reload, grows by one before a load-more
     * request and drops back by one when that request fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Orders of all pages loaded since the last page-1 response; the adapter is handed this same
     * list after each response.
     */
    private List<OrderItemBean> orders = new ArrayList<>();

    public static OrderListFragment newInstance(int type, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putInt(KEY_POSITION, position);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initView() {
        setEmptyInfo("目前还没有订单", R.mipmap.ic_empty_order);
        adapter = new OrderItemAdapter(getContext());
        binding.rvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvOrderList.addItemDecoration(new ItemDivider(getContext(), R.drawable.divider_order_recy_item));
        binding.rvOrderList.setAdapter(adapter);
        adapter.setListener(new OrderItemAdapter.OnOrderItemClickListener() {
            // A tap on the order body opens the detail screen with the item id under the extra key
            // Id.
            @Override
            public void onOrderClick(OrderItemBean item,int position) {
                if (null != item) {
                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                    intent.putExtra("Id", item.getId());
                    startActivity(intent);
                }
            }

            // Accept and reject pass this fragment's position, not the row position given by the
            // adapter.
            @Override
            public void onOrderAcceptClick(OrderItemBean item, int position) {
                if (null != item) {
                    OrderActions.acceptOrder(item.getId(), OrderListFragment.this.position, getContext());
                }
            }

            @Override
            public void onOrderRejectClick(OrderItemBean item, int position) {
                if (null != item) {
                    OrderActions.showRejectDialog(getContext(), item.getId(), item.getNum(), OrderListFragment.this.position);
                }
            }

            @Override
            public void onOrderApplyCheckClick(OrderItemBean item, int position) {
                if (null != item) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", item.getOrderId());
                    Intent intent = new Intent(getActivity(), ApplyCheckActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onOrderApplyMoneyClick(OrderItemBean item, int position) {
                if (null != item) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getId());

                    Intent intent = new Intent(getActivity(), CollectMoneyActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onOrderContractClick(OrderItemBean item, int position) {
                if (null != item) {
                    Bundle bundle = new Bundle();
                    bundle.putString("bundle_Id", item.getId());
                    bundle.putString("bundle_orderId", item.getOrderId());
                    bundle.putString("bundle_num", item.getNum());
                    bundle.putInt("bundle_position", OrderListFragment.this.position);
                    // isContract 0 sends contractType 1; 3 sends contractTypeAgain 1 and
                    // contractType 3; any other value sends neither key.
                    if (0 == item.getIsContract()) {
                        bundle.putInt("contractType", 1);
                    } else if (3 == item.getIsContract()) {//再签订
                        bundle.putInt("contractTypeAgain", 1);
                        bundle.putInt("contractType", 3);

                    }

                    Intent intent = new Intent(getActivity(), AddAgreementActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onOrderAttachContractClick(OrderItemBean item, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("bundle_Id", item.getId());
                bundle.putString("bundle_orderId", item.getOrderId());
                bundle.putString("bundle_num", item.getNum());
                bundle.putInt("bundle_position", OrderListFragment.this.position);
                // This mirrors the contract branch with type 2: flag 0 sends contractType 2, and
                // flag 3 sends contractTypeAgain 2 with contractType 3.
                if (0 == item.getIsAdditionalContract()) {
                    bundle.putInt("contractType", 2);
                } else if (3 == item.getIsAdditionalContract()) {//再签订
                    bundle.putInt("contractTypeAgain", 2);
                    bundle.putInt("contractType", 3);
                }

                Intent intent = new Intent(getActivity(), AddAgreementActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        binding.smartLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more advances pageNum before the request, and a failed request steps it
                // back. The construction list instead advances it after each response.
                pageNum += 1;
                loadOrders();
            }

            // A refresh starts again from page 1, so its response replaces orders.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                loadOrders();
            }
        });
    }

    /**
     * Every visibility change goes through loadIfReady, so page 1 is fetched again each time the
     * fragment becomes visible after initData, not only the first time.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        loadIfReady();
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt(KEY_TYPE);
            position = bundle.getInt(KEY_POSITION);
        }

        // The flag is set only after type and position are read, so loadIfReady does not send a
        // request before the arguments are in place.
        initialized = true;

        loadIfReady();
    }

    /**
     * Loads page 1 and returns true, or returns false while the tab is hidden or not yet
     * initialized.
     */
    public boolean loadIfReady() {
        boolean loaded = false;
        if (userVisible && initialized) {
            pageNum = 1;
            loadOrders();
            dataLoaded = true;
            loaded = true;
        }
        return loaded;
    }

    @Override
    protected View getContentView() {
        return binding.rvOrderList;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    private void loadOrders() {
        // Requests page pageNum of size pageSize for this type; callbacks run on the main thread
        // because they update the adapter and the refresh layout.
        RetrofitClient.apiService.getOrderList(type, pageNum, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(getContext(), false) {
                    @Override
                    public void onResponse(Object o) {
                        handleOrders((SuperListBean) o);
                    }

                    // A null response shows the empty state and leaves orders untouched. Page 1
                    // replaces orders and picks the empty or content state from the total count;
                    // later pages append without changing the state. Example: with 25 orders and
                    // pageSize 10, page 1 gives 10 items, then load-more pages 2 and 3 bring
                    // orders to 20 and 25.
                    public void handleOrders(SuperListBean<List<OrderItemBean>> beans) {
                        {
                            if (null == beans) {
                                showEmptyState();
                            } else {
                                if (pageNum == 1) {
                                    orders.clear();
                                    orders.addAll(beans.getData());
                                    if (0 == beans.getTotalCount()) {
                                        showEmptyState();
                                    } else {
                                        showContentState();
                                    }
                                } else {
                                    orders.addAll(beans.getData());
                                }
                                adapter.setOrders(orders);
                                // Each non-null response also posts event code 57 with the map
                                // from getRedHotMap, whatever the page.
                                EventBus.getDefault().post(new EventMessage<>(57, beans.getRedHotMap()));
                            }
                        }
                    }

                    // onComplete and onError both stop both indicators, since the request may have
                    // come from either gesture.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        binding.smartLayout.finishLoadmore();
                        binding.smartLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a failed load-more moves back; a failed page 1 stays at 1. Example:
                        // with page 2 loaded, load-more sets pageNum to 3; if that fails it
                        // returns to 2, and the next load-more asks for page 3 again.
                        if (pageNum > 1) {
                            pageNum -= 1;
                        }
                        binding.smartLayout.finishLoadmore();
                        binding.smartLayout.finishRefresh();
                    }
                });
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void onDataEvent(EventMessage messageEvent) {
        super.onDataEvent(messageEvent);
        // Event code 49 reloads page 1. Integer data limits the reload to the fragment whose
        // position matches; null data reloads every fragment, and data that is not an Integer is
        // logged and reloads as well.
        if (messageEvent.getCode() == 49) {
            if (null != messageEvent.getData()) {
                try {
                    int refreshPosition = (Integer) messageEvent.getData();
                    if (position != refreshPosition) {
                        return;
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }
            // pageNum is reset here too, but loadIfReady loads only while the fragment is visible
            // and initialized, so a hidden fragment reloads when setUserVisibleHint later makes it
            // visible.
            pageNum = 1;
            loadIfReady();
        }
    }
}
