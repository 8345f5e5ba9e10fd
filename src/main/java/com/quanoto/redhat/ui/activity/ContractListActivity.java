/*
 * Shows the contracts of one construction site, grouped, in a pull-to-refresh list. The site id
 * comes from the Intent, and the screen shows a toast and calls finish() when it is empty.
 * loadContracts is shared by the first load, pull-to-refresh, the error view's retry and event
 * code 50 delivered to onDataEvent. Each successful load replaces all groups in the adapter.
 */
package com.quanoto.redhat.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.redhat.R;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.base.BaseActivity;
import com.quanoto.redhat.databinding.LayoutContractListBinding;
import com.quanoto.redhat.ui.adapter.ContractListAdapter;
import com.quanoto.redhat.ui.bean.ContractListFatherBean;
import com.quanoto.redhat.utils.Constants;
import com.quanoto.android.common.utils.UIUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.view.ItemDivider;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 合同列表
 */
public class ContractListActivity extends BaseActivity<LayoutContractListBinding> {
    private ContractListAdapter adapter;
    private String siteId;

    @Override
    public int getLayoutId() {
        return R.layout.layout_contract_list;
    }

    @Override
    public void initView() {
        siteId = getIntent().getStringExtra(Constants.CONSTRUCTIONSITE_ID_TAG);
        if (TextUtils.isEmpty(siteId)) {
            UIUtil.showToast("工地id为空");
            finish();
        }
        adapter = new ContractListAdapter(this);
        // The adapter is given the site id as well as the list data.
        adapter.setNumber(siteId);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new ItemDivider(this, R.drawable.divider_order_recy_item));

        // Only pull-to-refresh is enabled; there is no paging.
        binding.smartLayout.setEnableLoadmore(false);
        binding.smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadContracts();
            }
        });
        // Text and image shown by the empty state when a site has no contracts.
        setEmptyInfo("目前没有装修合同", R.mipmap.ic_contract_empty);
        setOnErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadContracts();
            }
        });
    }

    @Override
    public void initData() {
        loadContracts();
    }

    @Override
    protected View getContentView() {
        return binding.recyclerView;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    private void loadContracts() {
        RetrofitClient.api.getContractList(siteId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(this) {
                    @Override
                    public void onResponse(Object o) {
                        handleList((ContractListFatherBean) o);
                    }

                    public void handleList(ContractListFatherBean groups) {
                        // finishRefresh is also called in onError and onComplete, so the refresh
                        // indicator stops on every outcome.
                        binding.smartLayout.finishRefresh();
                        // A null response, null data and an empty list all show the empty state;
                        // otherwise the old groups are cleared first, so a refresh never
                        // duplicates rows.
                        if (groups == null || groups.getData() == null || groups.getData().size() <= 0) {
                            showEmptyState();
                        } else {
                            showContentState();
                            adapter.clearGroups();
                            adapter.addGroups(groups.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        binding.smartLayout.finishRefresh();
                        // The error view's click listener from initView calls loadContracts again.
                        showErrorState();
                        super.onError(throwable);
                    }

                    @Override
                    public void onComplete() {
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
    public void onDataEvent(EventMessage event) {
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            // Code 50 triggers a reload, so other screens can make this list refresh; other codes
            // are ignored.
            case 50:
                loadContracts();
                break;
            default:
                break;
        }
    }
}
