/*
 * Lists the signed-in user's construction professions in a pull-to-refresh list and opens a
 * calendar for the tapped one. initData is the single loader: initView wires pull-to-refresh and
 * the error view's click back to it. It shows the network-error state when offline, otherwise
 * loads the professions for the user id and switches the screen between content, empty and error
 * states. Tapping a row passes that profession's id to CalendarActivity.
 */
package com.quanoto.redhat.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quanoto.redhat.R;
import com.quanoto.redhat.account.UserInfo;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ApiError;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.base.BaseActivity;
import com.quanoto.redhat.base.BaseContext;
import com.quanoto.redhat.databinding.MyConstructionBinding;
import com.quanoto.redhat.ui.adapter.ConstructionAdapter;
import com.quanoto.redhat.ui.bean.CalendarProfession;
import com.quanoto.redhat.utils.Constants;
import com.quanoto.android.common.utils.NetUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wbtech.ums.UmsAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ConstructionCalendarActivity extends BaseActivity<MyConstructionBinding>
        implements ConstructionAdapter.ConstructionClickListener {
    private LinearLayoutManager layoutManager;

    ConstructionAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myconstrucyion_layout;
    }

    @Override
    public void initView() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(layoutManager);

        // Only pull-to-refresh is enabled; each refresh reloads the full list through initData,
        // and content is disabled while it runs.
        binding.smartLayout.setEnableLoadmore(false);
        binding.smartLayout.setDisableContentWhenRefresh(true);

        // The adapter holds the list that onItemClick indexes by position, so a tapped row maps to
        // the displayed profession.
        adapter = new ConstructionAdapter(this);
        binding.recycler.setAdapter(adapter);
        adapter.setListener(this);

        binding.titleView.showDivider(true);

        binding.smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        UmsAgent.postWebPage("AN_XHM_WDSGRL_PAGE");
        setOnErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
    }

    @Override
    public void initData() {
        // When offline the request is skipped and the net-error state is shown; tapping the error
        // view retries through the listener set in initView.
        if (!NetUtil.isNetworkConnected(this)) {
            showNetErrorState();
            return;
        }
        UserInfo userInfo = BaseContext.getInstance().getUserInfo();
        // Without signed-in user info no request is made.
        if (userInfo == null)
            return;
        RetrofitClient.api.getCalendarProfessions(userInfo.getResponseBody().getUserId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(this, true) {
                    @Override
                    public void onResponse(Object o) {
                        handleProfession((CalendarProfession) o);
                    }

                    public void handleProfession(CalendarProfession list) {
                        // The refresh is finished before the state is chosen, so a pull-down stops
                        // once any response arrives.
                        binding.smartLayout.finishRefresh();
                        // A null body, a null list and an empty list all lead to the empty state;
                        // for example, a response with zero professions shows the empty view.
                        if (list != null && list.getProfessions() != null && list.getProfessions().size() != 0) {
                            showContentState();
                            adapter.setConstructions(list.getProfessions());
                        } else {
                            showEmptyState();
                        }
                    }

                    @Override
                    public boolean onError(ApiError error) {
                        // Both error paths switch to the error state and then leave the rest of
                        // the handling to ProgressSubscriber.
                        showErrorState();
                        return super.onError(error);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showErrorState();
                        super.onError(throwable);
                    }
                });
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
    public void onItemClick(int position) {
        Intent intent = new Intent(this, CalendarActivity.class);
        // The position indexes the adapter's current list, so the id sent belongs to the tapped
        // row.
        intent.putExtra(Constants.STRING_TAG, adapter.constructions.get(position).getProfessionId());
        startActivity(intent);
    }
}
