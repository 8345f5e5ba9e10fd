/*
 * Lists the worker's order-taking state for each profession and sends a change when the
 * StateAdapter reports one. loadOrderStates fetches an OrderStateControlBean for the user held by
 * BaseContext and stores it in orderStateBean. updateOrderState takes the worker id from that
 * stored bean, so a change can only be sent after a load has delivered a result. Pull-to-refresh
 * calls loadOrderStates directly, while initData and the error-view click check connectivity
 * first.
 */
package com.quanoto.redhat.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quanoto.redhat.R;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ApiError;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.base.BaseActivity;
import com.quanoto.redhat.base.BaseContext;
import com.quanoto.redhat.databinding.ActivityOrderSettingBinding;
import com.quanoto.redhat.ui.adapter.StateAdapter;
import com.quanoto.redhat.ui.bean.OrderStateControlBean;
import com.quanoto.redhat.ui.bean.ResultBean;
import com.quanoto.android.common.utils.NetUtil;
import com.quanoto.android.common.utils.UIUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wbtech.ums.UmsAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: OrderSettingActivity
 * @Description: 接单设置
 */
public class OrderSettingActivity extends BaseActivity<ActivityOrderSettingBinding> {


    private StateAdapter adapter;
    /**
     * Holds the last response; it is null until the first response and is set back to null if a
     * response is null.
     */
    private OrderStateControlBean orderStateBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_setting;
    }

    @Override
    public void initView() {
        UmsAgent.postWebPage("AN_XHM_JDSZ_PAGE");
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        // Load-more is off, so only pull-to-refresh reloads the list.
        binding.smartLayout.setEnableLoadmore(false);
        adapter = new StateAdapter(this);
        binding.rvList.setAdapter(adapter);
        binding.title.showDivider(true);
        binding.smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh path skips the connectivity check that initData performs.
                loadOrderStates();

            }
        });
        // The adapter passes a professionId and a state string, which go unchanged into the update
        // request.
        adapter.setListener(new StateAdapter.StateChangeListener() {
            @Override
            public void onStateChanged(String professionId, String state) {
                updateOrderState(professionId, state);
            }
        });
        setOnErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    @Override
    public void initData() {
        if (!NetUtil.isNetworkConnected(this)) {
            showNetErrorState();
            return;
        }
        loadOrderStates();
    }

    @Override
    protected View getContentView() {
        return binding.smartLayout;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }


    private void loadOrderStates() {
        RetrofitClient.apiService.getOrderStateControl(BaseContext.getInstance().getUserInfo().getResponseBody().getUserId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<OrderStateControlBean>(this, true) {
                    @Override
                    public void onResponse(OrderStateControlBean result) {
                        handleStates(result);
                    }

                    public void handleStates(OrderStateControlBean result) {
                        // finishRefresh is called on the success path and on both error paths, so
                        // the refresh header stops whichever way the request ends.
                        binding.smartLayout.finishRefresh();
                        orderStateBean = result;
                        // The adapter is cleared before the check so an empty result leaves no
                        // stale rows from an earlier load.
                        adapter.clearStates();
                        // A null bean, a null state list and an empty list all lead to the empty
                        // state.
                        if (result == null || result.getOrderStates() == null || result.getOrderStates().size() == 0) {
                            showEmptyState();
                        } else {
                            showContentState();
                            adapter.setStates(result.getOrderStates());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.smartLayout.finishRefresh();
                        showErrorState();
                        super.onError(e);
                    }

                    @Override
                    public boolean onError(ApiError error) {
                        binding.smartLayout.finishRefresh();
                        showErrorState();
                        return super.onError(error);
                    }
                });
    }


    private void updateOrderState(String professionId, String state) {
        // With no loaded bean there is no worker id to send, so the change is dropped after a
        // toast.
        if (orderStateBean == null) {
            UIUtil.showToast("获取工人id失败");
            return;
        }
        // Request body: workerId from the loaded bean, and professionId and state from the adapter
        // callback.
        Map<String, String> params = new HashMap<>();
        params.put("workerId", orderStateBean.getWorkerId());
        params.put("professionId", professionId);
        params.put("state", state);
        RetrofitClient.apiService.setOrderState(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ResultBean>(this, false) {
                    @Override
                    public void onResponse(ResultBean result) {
                        handleResult(result);
                    }

                    public void handleResult(ResultBean result) {
                        // Shows the server's message as a toast; failures fall to
                        // ProgressSubscriber's default handling.
                        UIUtil.showToast(result.message);
                    }
                });
    }

}
