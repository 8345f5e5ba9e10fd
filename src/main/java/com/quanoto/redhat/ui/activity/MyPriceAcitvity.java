/*
 * Shows the PriceProfession list for the user held by BaseContext in a vertical RecyclerView
 * inside a pull-to-refresh layout, and opens EditeReportPriceActivity for a tapped row. initView
 * wires the list, the refresh listener and the error-view click so that all of them re-run
 * initData. initData checks connectivity, then fetches the list on the io scheduler and handles it
 * on the main thread. The adapter field is shared: the fetch callback fills it and onItemClick
 * reads adapter.prices by position. An event with code 53 also triggers a reload.
 */
package com.quanoto.redhat.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.redhat.R;
import com.quanoto.redhat.account.UserInfo;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ApiError;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.base.BaseActivity;
import com.quanoto.redhat.base.BaseContext;
import com.quanoto.redhat.databinding.ActivityMypriceBinding;
import com.quanoto.redhat.ui.adapter.PriceAdapter;
import com.quanoto.redhat.ui.bean.PriceProfession;
import com.quanoto.redhat.utils.Constants;
import com.quanoto.android.common.utils.NetUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wbtech.ums.UmsAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * @ClassName: MyPriceAcitvity
 * @Description: 我的报价
 */
public class MyPriceAcitvity extends BaseActivity<ActivityMypriceBinding> implements PriceAdapter.PriceItemClickListener {
    private LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myprice_layout;
    }

    @Override
    public void initView() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        binding.recycle.setLayoutManager(layoutManager);
        binding.recycle.setNestedScrollingEnabled(false);
        // Load-more is off, so pulling to refresh is the only way to reload, and the content is
        // disabled while a refresh runs so rows cannot be tapped mid-reload.
        binding.smartLayout.setEnableLoadmore(false);
        binding.smartLayout.setDisableContentWhenRefresh(true);
        adapter = new PriceAdapter(this);
        binding.recycle.setAdapter(adapter);
        // Registering this activity as the listener routes row taps to onItemClick with the
        // adapter position.
        adapter.setListener(this);
        binding.title.showDivider(true);
        binding.smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        // Reports a page-view analytics event each time initView runs.
        UmsAgent.postWebPage("AN_XHM_WDBJ_PAGE");
        setOnErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    @Override
    public void initData() {
        // When offline, this shows the network-error state and sends no request; the error-view
        // click retries through this same check.
        if (!NetUtil.isNetworkConnected(this)) {
            showNetErrorState();
            return;
        }
        UserInfo userInfo = BaseContext.getInstance().getUserInfo();
        // Without user info, no request is made and the screen keeps whatever state it already
        // shows.
        if (userInfo != null) {
            RetrofitClient.apiService
                    .getPriceProfessions(userInfo.getResponseBody().getUserId())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<List<PriceProfession>>(this, true) {
                        @Override
                        public void onResponse(List<PriceProfession> result) {
                            handleResult(result);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The error state is set first, then ProgressSubscriber's own error
                            // handling runs.
                            showErrorState();
                            super.onError(e);
                        }

                        public void handleResult(List<PriceProfession> result) {
                            // A null or zero-size result shows the empty state and leaves the
                            // adapter's current rows unchanged.
                            if (result != null && result.size() != 0) {
                                showContentState();
                                adapter.setPrices(result);
                                binding.smartLayout.finishRefresh();
                            } else {
                                showEmptyState();
                            }

                        }

                        @Override
                        public boolean onError(ApiError error) {
                            // For API errors, the base handler's boolean result is passed back
                            // unchanged.
                            showErrorState();
                            return super.onError(error);
                        }
                    });
        }

    }


    /**
     * Created in initView; it is filled by the fetch callback and read by onItemClick.
     */
    PriceAdapter adapter;

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, EditeReportPriceActivity.class);
        // The position indexes adapter.prices directly, so it must be valid for the list the
        // adapter currently holds. That entry's professionId is sent under Constants.STRING_TAG.
        intent.putExtra(Constants.STRING_TAG, adapter.prices.get(position).getProfessionId());
        startActivity(intent);
    }

    @Override
    protected View getContentView() {
        return binding.smartLayout;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }


    @Override
    public void onDataEvent(EventMessage event) {
        super.onDataEvent(event);
        // Only event code 53 reloads; every event still passes to the superclass first.
        if (event.getCode() == 53) {
            initData();
        }
    }
}
