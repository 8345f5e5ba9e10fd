/*
 * Fetches decoration records a page at a time for the site and profession ids given to
 * newInstance, and accumulates them in records, which the adapter receives after each non-empty
 * page. A refresh, whether from a pull, an error tap, event code 39 or initData, resets pageNum to
 * 1, while load-more asks for the current pageNum. handleRecords advances pageNum after each
 * success and turns load-more off once pageNum reaches the total page count from the server.
 */
package com.quanoto.redhat.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.redhat.R;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ApiError;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.base.BaseFragment;
import com.quanoto.redhat.databinding.FragmentConstructionListBinding;
import com.quanoto.redhat.ui.adapter.DecorationRecordAdapter;
import com.quanoto.redhat.ui.bean.DecorationRecordItemBean;
import com.quanoto.redhat.ui.bean.PageCountListBean;
import com.quanoto.redhat.utils.Constants;
import com.quanoto.android.common.utils.NetUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.view.ItemDivider;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Paged list of decoration records of one construction site, filtered by profession. Loading
 * starts lazily.
 */
public class ConstructionListFragment extends BaseFragment<FragmentConstructionListBinding> {
    private DecorationRecordAdapter adapter;
    //每页条数
    private int pageSize = 10;
    //第几页
    private int pageNum = 1;
    /**
     * Items of all pages loaded since the last refresh; it is cleared when page 1 arrives, not
     * when the refresh starts, so the old list stays visible during the request.
     */
    private List<DecorationRecordItemBean> records = new ArrayList<>();
    /**
     * Both ids are read from the arguments in initData and stay null until then, or when the
     * arguments lack them.
     */
    private String professionId;
    private String constructionSiteId;

    /**
     * The profession id is stored under Constants.RECORD_TYPE and the site id under
     * Constants.CONSTRUCTIONSITE_ID; initData reads the same keys.
     */
    public static Fragment newInstance(String professionId, String siteId) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.RECORD_TYPE, professionId);
        bundle.putString(Constants.CONSTRUCTIONSITE_ID, siteId);
        ConstructionListFragment fragment = new ConstructionListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_construction_list;
    }

    @Override
    public void initView() {
        adapter = new DecorationRecordAdapter(getContext());
        binding.rvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvOrderList.addItemDecoration(new ItemDivider(getActivity(), R.drawable.divider_order_recy_item));
        binding.rvOrderList.setAdapter(adapter);
        binding.smartLayout.setEnableLoadmore(true);
        binding.smartLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadRecords();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back on page 1, the response clears records before adding instead of appending.
                pageNum = 1;
                loadRecords();
            }
        });
        setEmptyInfo("目前还没有装修记录", R.mipmap.ic_empty_decoration_record);
        setOnErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.smartLayout.autoRefresh();
            }
        });
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            professionId = bundle.getString(Constants.RECORD_TYPE);
            constructionSiteId = bundle.getString(Constants.CONSTRUCTIONSITE_ID);
        }
        // Runs only after professionId and constructionSiteId are read, because loadRecords sends
        // both.
        binding.smartLayout.autoRefresh();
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
    public void onDataEvent(EventMessage messageEvent) {
        if (messageEvent != null && messageEvent.getCode() == 39) {
            binding.smartLayout.autoRefresh();
        }
        super.onDataEvent(messageEvent);
    }

    /**
     * Without a connection both indicators are stopped, since the call may come from either a
     * refresh or a load-more, and pageNum is left unchanged.
     */
    private void loadRecords() {
        if (!NetUtil.isNetworkConnected(getActivity())) {
            showNetErrorState();
            binding.smartLayout.finishRefresh();
            binding.smartLayout.finishLoadmore();

        } else {
            // The page requested is the current pageNum; it is not advanced here, so a failed
            // request asks for the same page on the next load-more.
            RetrofitClient.apiService.getDecorationRecords(constructionSiteId, professionId, pageNum, pageSize)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(getContext(), false) {
                @Override
                public void onResponse(Object o) {
                    handleRecords((PageCountListBean<List<DecorationRecordItemBean>>) o);
                }

                public void handleRecords(PageCountListBean<List<DecorationRecordItemBean>> beans) {
                    showContentState();
                    binding.smartLayout.finishRefresh();
                    binding.smartLayout.finishLoadmore();
                    if (pageNum == 1) {
                        records.clear();

                    }
                    // An empty later page leaves the list as it is; only an empty first page shows
                    // the empty state. The adapter is handed the same records list each time.
                    if (beans.getData().size() > 0) {
                        records.addAll(beans.getData());
                        adapter.setItems(records);
                    } else if (pageNum == 1) {
                        showEmptyState();
                    }
                    // Example with totalPage 3: page 1 leaves load-more on and pageNum becomes 2;
                    // page 2 makes it 3; page 3 meets 3 >= 3, turns load-more off, and pageNum
                    // becomes 4.
                    if (pageNum >= beans.getTotalPage()) {
                        binding.smartLayout.setEnableLoadmore(false);
                    } else {
                        binding.smartLayout.setEnableLoadmore(true);
                    }
                    pageNum += 1;

                }

                // Both error overloads show the error state and stop both indicators; pageNum
                // stays, since it moves only on success.
                @Override
                public boolean onError(ApiError e) {
                    showErrorState();
                    binding.smartLayout.finishRefresh();
                    binding.smartLayout.finishLoadmore();
                    return super.onError(e);
                }

                @Override
                public void onError(Throwable e) {
                    showErrorState();
                    binding.smartLayout.finishRefresh();
                    binding.smartLayout.finishLoadmore();
                    super.onError(e);
                }

                @Override
                public void onComplete() {
                    binding.smartLayout.finishRefresh();
                    binding.smartLayout.finishLoadmore();
                    super.onComplete();
                }
            });
        }
    }
}
