/*
 * Shows one unpaged list of construction sites from getConstructionSites with the argument "3",
 * refreshed by pulling down, by tapping the error state or by event code 55. initView wires the
 * adapter, the refresh listener and the empty and error info; initData starts the first load.
 * Every outcome of a load, including having no network, stops the refresh indicator.
 */
package com.quanoto.redhat.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.redhat.R;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ApiError;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.base.BaseFragment;
import com.quanoto.redhat.databinding.FragmentConstructionFinishedBinding;
import com.quanoto.redhat.ui.adapter.ConstructionSiteAdapter;
import com.quanoto.redhat.ui.bean.ConstructionSiteBean;
import com.quanoto.android.common.utils.NetUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.view.ItemDivider;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ConstructionFinishedFragment extends BaseFragment<FragmentConstructionFinishedBinding> {
    private ConstructionSiteAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_construction_finished;
    }

    @Override
    public void initView() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ConstructionSiteAdapter(getActivity());
        binding.rvList.addItemDecoration(new ItemDivider(getActivity(), R.drawable.divider_order_recy_item));
        binding.rvList.setAdapter(adapter);

        // With load-more off, the empty onLoadmore below is not reached by the gesture; each load
        // fetches the full list.
        binding.smartLayout.setEnableLoadmore(false);
        binding.smartLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData();
            }
        });
        setEmptyInfo("目前还没有已完成的工地", R.mipmap.ic_construction_empty);
        setOnErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // autoRefresh shows the refresh header and goes through onRefresh, so a retry
                // takes the same path as a pull.
                binding.smartLayout.autoRefresh();
            }
        });

    }

    @Override
    public void initData() {
        loadData();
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
     * Without a connection no request is sent: the net error state shows and the refresh indicator
     * is stopped so it does not keep spinning.
     */
    private void loadData() {
        if (!NetUtil.isNetworkConnected(getActivity())) {
            showNetErrorState();
            binding.smartLayout.finishRefresh();

        } else {
            // The request runs on the io scheduler and its callbacks run on the main thread, where
            // they touch views.
            RetrofitClient.apiService.getConstructionSites("3")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(getContext(), false) {
                @Override
                public void onResponse(Object o) {
                    handleSites((List<ConstructionSiteBean>) o);
                }

                // On success the adapter is cleared before adding, so a refresh replaces the sites
                // rather than appending. The content state is shown first and then swapped for the
                // empty state when the list has no items.
                public void handleSites(List<ConstructionSiteBean> list) {
                    showContentState();
                    binding.smartLayout.finishRefresh();
                    adapter.clearItems();
                    if (list.size() > 0) {
                        adapter.addItems(list);
                    } else {
                        showEmptyState();
                    }
                }

                // Both error overloads show the error state and stop the indicator before passing
                // the error to the base subscriber.
                @Override
                public boolean onError(ApiError e) {
                    showErrorState();
                    binding.smartLayout.finishRefresh();
                    return super.onError(e);
                }

                @Override
                public void onError(Throwable e) {
                    showErrorState();
                    binding.smartLayout.finishRefresh();
                    super.onError(e);
                }

                @Override
                public void onComplete() {
                    binding.smartLayout.finishRefresh();
                    super.onComplete();
                }
            });
        }
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void onDataEvent(EventMessage messageEvent) {
        // Event code 55 refreshes through the same autoRefresh path; every event is still passed
        // to the base class.
        if (messageEvent != null && messageEvent.getCode() == 55) {
            binding.smartLayout.autoRefresh();
        }
        super.onDataEvent(messageEvent);
    }
}
