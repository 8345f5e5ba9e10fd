/*
 * Shows the workers of one construction site, whose id comes from the intent. initView sets up the
 * list, its adapter, the empty-state message and a retry on the error view. initData makes the
 * first call to loadWorkers, and each tap on the error view calls it again. loadWorkers checks the
 * network first, fetches on the IO scheduler and handles the reply on the main thread. It keeps
 * only entries that carry worker details and switches the base class between its empty, content
 * and error states.
 */
package com.quanoto.redhat.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quanoto.redhat.R;
import com.quanoto.redhat.databinding.ActivityWorkerListBinding;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.api.network.ApiError;
import com.quanoto.redhat.base.BaseActivity;
import com.quanoto.redhat.ui.adapter.WorkerAdapter;
import com.quanoto.redhat.ui.bean.WorkerListItemBean;
import com.quanoto.redhat.utils.Constants;
import com.quanoto.android.common.utils.NetUtil;
import com.view.ItemDivider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WorkerListActivity extends BaseActivity<ActivityWorkerListBinding> {

    private String constructionSiteId;//工地id
    private String decorationType; //装修类型
    private WorkerAdapter workerAdapter;
    /**
     * Rebuilt from each response before it is handed to the adapter.
     */
    private List<WorkerListItemBean.WorkerInfoVR> workers = new ArrayList<>();

    @Override
    protected View getContentView() {
        return binding.rvList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_worker_list;
    }

    @Override
    public void initView() {
        binding.title.showDivider(true);
        constructionSiteId = getIntent().getStringExtra(Constants.CONSTRUCTIONSITE_ID_TAG);
        decorationType = getIntent().getStringExtra(Constants.CONSTRUCTIONSITE_DECORATION_TYPE_TAG);

        binding.rvList.addItemDecoration(new ItemDivider(this, R.drawable.divider_order_recy_item));
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        workerAdapter = new WorkerAdapter(this);
        binding.rvList.setAdapter(workerAdapter);

        // The empty state reads "no workers at present" and appears whenever a load yields no
        // usable entries.
        setEmptyInfo("目前没有工人师傅", R.mipmap.ic_empty_worker);
        setOnErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadWorkers();
            }
        });
    }

    @Override
    public void initData() {
        loadWorkers();
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }


    private void loadWorkers() {
        // When offline, no request is made and the network-error state is shown; a tap on the
        // error view retries through loadWorkers.
        if (!NetUtil.isNetworkConnected(this)) {
            showNetErrorState();
            return;
        }

        RetrofitClient.apiService.getWorkerList(constructionSiteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<WorkerListItemBean>(this) {
                    @Override
                    public void onResponse(WorkerListItemBean workerListItemBean) {
                        // Cleared first, so this list holds only the current response's entries.
                        workers.clear();
                        if (workerListItemBean.getWorkerInfoVOS() != null) {
                            if (workerListItemBean.getWorkerInfoVOS().size() == 0) {
                                showEmptyState();
                            } else {
                                for (int i = 0; i < workerListItemBean.getWorkerInfoVOS().size(); i++) {
                                    // Entries without worker details are dropped. For example,
                                    // three entries with one null detail show two rows, and if all
                                    // three are null the empty state is shown instead.
                                    if (workerListItemBean.getWorkerInfoVOS().get(i).getWorkerDetailVR() != null)
                                        workers.add(workerListItemBean.getWorkerInfoVOS().get(i));
                                }
                                if (workers.size() == 0) {
                                    showEmptyState();
                                } else {
                                    showContentState();
                                    workerAdapter.addWorkers(workers);
                                }

                            }


                        } else {
                            // A null list is handled the same way as an empty one.
                            showEmptyState();
                        }
                    }

                    @Override
                    public boolean onError(ApiError e) {
                        // The error state is set before the base handling runs, so the
                        // tap-to-retry view is showing; the base handler's return value is passed
                        // back unchanged.
                        showErrorState();
                        return super.onError(e);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showErrorState();
                        super.onError(e);
                    }
                });
    }
}
