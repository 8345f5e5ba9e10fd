/*
 * Shows the list of construction sites returned by getConstructionSiteList("2") in a RecyclerView
 * inside a pull-to-refresh layout. initView wires the list and refresh listener, and initData runs
 * the first fetchSites. Pull-to-refresh, the error-view retry and event code 55 all reach
 * fetchSites through smartLayout.autoRefresh and onRefresh. fetchSites replaces the adapter
 * contents and switches the base-class content, empty, error and network-error states.
 */
package com.quanoto.redhat.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.android.common.utils.NetUtil;
import com.quanoto.redhat.R;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ApiError;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.base.BaseFragment;
import com.quanoto.redhat.databinding.FragmentConstructionWorkdingBinding;
import com.quanoto.redhat.ui.adapter.ConstructionSiteAdapter;
import com.quanoto.redhat.ui.bean.ConstructionSiteBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.view.ItemDivider;

import java.util.List;

/**
 * 施工中的工地
 */
public class ConstructionFragment extends BaseFragment<FragmentConstructionWorkdingBinding> {
    /**
     * The item count is read at the start of every fetch to pick the boolean passed to
     * ProgressSubscriber.
     */
    private ConstructionSiteAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_construction_workding;
    }

    @Override
    public void initView() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ConstructionSiteAdapter(getActivity());
        binding.rvList.addItemDecoration(new ItemDivider(getActivity(), R.drawable.divider_order_recy_item));
        binding.rvList.setAdapter(adapter);
        // Only pull-to-refresh is enabled, which is why the onLoadmore body can stay empty.
        binding.smartLayout.setEnableLoadmore(false);
        binding.smartLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {//加载更多
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//刷新
                // Each refresh reloads the whole list rather than a further page.
                fetchSites();
            }
        });
        // This message is what showEmptyState displays when the server returns zero sites.
        setEmptyInfo("目前还没有进行中的工地", R.mipmap.ic_construction_empty);
        // Retry from the error view goes through smartLayout.autoRefresh() rather than calling fetchSites()
        // directly.
        setOnErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.smartLayout.autoRefresh();
            }
        });
    }

    @Override
    public void initData() {
        fetchSites();
    }

    @Override
    protected View getContentView() {
        return binding.rvList;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    /**
     * Loads the list and replaces the adapter contents. Every outcome, including the offline early
     * return, ends with smartLayout.finishRefresh().
     */
    private void fetchSites() {
        // When offline, no request is made, but finishRefresh is still needed so a pull-triggered
        // refresh header stops spinning.
        if (!NetUtil.isNetworkConnected(getActivity())) {
            showNetErrorState();
            binding.smartLayout.finishRefresh();
            return;
        }
        // The request runs on the io scheduler and results come back on the main thread, because
        // every handler below touches views.
        RetrofitClient.apiService
                .getConstructionSiteList("2")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<List<ConstructionSiteBean>>(getContext(), adapter.getItemCount() == 0) {
                    @Override
                    public void onResponse(List<ConstructionSiteBean> beans) {
                        onSitesLoaded(beans);
                    }

                    // Items are cleared before adding, so a refresh replaces rather than appends.
                    // An empty result calls showEmptyState after showContentState, so the empty
                    // state is the one left showing.
                    public void onSitesLoaded(List<ConstructionSiteBean> beans) {
                        showContentState();
                        binding.smartLayout.finishRefresh();
                        adapter.clearItems();
                        if (beans.size() > 0)
                            adapter.addItems(beans);
                        else
                            showEmptyState();
                    }

                    @Override
                    public boolean onError(ApiError apiError) {
                        // Both error overloads show the error state and end the refresh before
                        // delegating to the superclass. This overload returns the superclass
                        // result unchanged.
                        showErrorState();
                        binding.smartLayout.finishRefresh();
                        return super.onError(apiError);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showErrorState();
                        binding.smartLayout.finishRefresh();
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        // finishRefresh runs on every terminal path, so a successful load calls it
                        // here and again in onSitesLoaded.
                        binding.smartLayout.finishRefresh();
                        super.onComplete();
                    }
                });
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void onDataEvent(EventMessage eventMsg) {
        // Only code 55 triggers a reload, through autoRefresh and so onRefresh. Every event, null
        // included, is still passed to the superclass.
        if (eventMsg != null && eventMsg.getCode() == 55) {
            binding.smartLayout.autoRefresh();
        }
        super.onDataEvent(eventMsg);
    }
}
