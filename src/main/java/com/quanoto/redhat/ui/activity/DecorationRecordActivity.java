/*
 * Shows a site's decoration records as one ViewPager page per worker type, with a tab strip and a
 * commit bar shown only for professions the current user may commit to. Loading runs in two steps:
 * loadWorkerTypes fills workerTypes and then calls loadProfessionIds, which fills professionIds
 * with the ids returned for this site and user. Both steps hand UI work to handler: message 0
 * builds or refreshes the pager and tabs, and message 1 shows or hides the commit bar for
 * selectedProfessionId. The tab listener keeps selectedProfessionId matched to the chosen tab, and
 * tapping the bar opens CommitRecordActivity for the selected tab's profession.
 */
package com.quanoto.redhat.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.quanoto.redhat.R;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.base.BaseActivity;
import com.quanoto.redhat.base.BaseContext;
import com.quanoto.redhat.databinding.ActivityDecorationRecordBinding;
import com.quanoto.redhat.ui.adapter.WorkerTypePagerAdapter;
import com.quanoto.redhat.ui.bean.WorkerTypeListItemBean;
import com.quanoto.redhat.utils.Constants;
import com.quanoto.android.common.utils.UIUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class DecorationRecordActivity extends BaseActivity<ActivityDecorationRecordBinding> implements View.OnClickListener{
    private String siteId;
    private WorkerTypePagerAdapter pagerAdapter;
    /**
     * Handed to the pager adapter on first setup and again through setData; index i here matches
     * tab and page i.
     */
    private List<WorkerTypeListItemBean> workerTypes = new ArrayList<>();
    private List<String> professionIds = new ArrayList<>();
    /**
     * Starts as an empty string so containsProfession can compare against it before any tab is
     * selected.
     */
    private String selectedProfessionId = "";

    /**
     * Created with the activity on the main thread, so its messages are handled there and may
     * touch views.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 0 is sent after worker types load; message 1 is sent after profession ids
            // load or when a tab is selected.
            if (msg.what == 0) {
                setupViewPager();
            } else if (msg.what == 1) {
                // Bar visibility and the pager's bottom margin change together: with the bar shown
                // the pager gets a 50dp bottom margin, otherwise none.
                binding.llCommitRecord.setVisibility(containsProfession(selectedProfessionId) ? View.VISIBLE : View.GONE);
                // New params replace the pager's existing ones each time, so only full width,
                // wrapped height and this bottom margin apply.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                if (containsProfession(selectedProfessionId)) {
                    params.setMargins(0, 0, 0, UIUtil.dip2px(DecorationRecordActivity.this, 50.0F));
                } else {
                    params.setMargins(0, 0, 0, 0);
                }
                binding.viewPager.setLayoutParams(params);
            }
            // Returning false leaves the message unconsumed by this callback.
            return false;
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.activity_decoration_record;
    }

    @Override
    public void initView() {
        siteId = getIntent().getStringExtra(Constants.CONSTRUCTIONSITE_ID_TAG);
    }

    @Override
    public void initData() {
        loadWorkerTypes();
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    private void setupViewPager() {
        // The first call creates the adapter and wires tabs, page changes and click listeners
        // once; later calls only push the new list, so listeners are never added twice.
        if (pagerAdapter == null) {
            pagerAdapter = new WorkerTypePagerAdapter(this, getSupportFragmentManager(), workerTypes, siteId);
            binding.viewPager.setAdapter(pagerAdapter);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            // Keeps the tab selection following page swipes.
            binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));

            binding.llCommitRecord.setOnClickListener(this);

            binding.btnCommitRecord.setOnClickListener(this);

            binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The tab position doubles as the workerTypes index.
                    selectedProfessionId = workerTypes.get(tab.getPosition()).getProfessionId();
                    // A tab flagged as unread is cleared when selected and its view is rebuilt so
                    // it shows the new state.
                    if (workerTypes.get(tab.getPosition()).isReadState()) {
                        workerTypes.get(tab.getPosition()).setReadState(false);
                        refreshTabView(tab.getPosition());
                    }
                    // Recomputes the commit bar for the newly selected tab.
                    handler.sendEmptyMessage(1);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } else {
            pagerAdapter.setData(workerTypes, siteId);
        }
        // Runs after both branches so the tab views are rebuilt from the current data.
        updateTabViews();
    }

    /**
     * Replaces each tab's custom view with a fresh one from the adapter; an old view is first
     * detached from its parent because a view can have only one parent.
     */
    private void updateTabViews() {
        for (int i = 0; i < workerTypes.size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            View tabView = tab.getCustomView();
            if (tabView != null) {
                ViewParent parent = tabView.getParent();
                if (parent != null) {
                    ViewGroup parentViewGroup = (ViewGroup) parent;
                    parentViewGroup.removeView(tabView);
                }
            }
            tab.setCustomView(pagerAdapter.createTabView(i));
        }
        // The selected tab's new view is marked selected, since newly created views start
        // unselected.
        View selectedTab = binding.tabLayout.getTabAt(binding.tabLayout.getSelectedTabPosition()).getCustomView();
        selectedTab.setSelected(true);
    }

    /**
     * Same detach-and-replace as updateTabViews, for a single tab.
     */
    private void refreshTabView(int tabPosition) {
        TabLayout.Tab tab = binding.tabLayout.getTabAt(tabPosition);
        View tabView = tab.getCustomView();
        if (tabView != null) {
            ViewParent parent = tabView.getParent();
            if (parent != null) {
                ViewGroup parentViewGroup = (ViewGroup) parent;
                parentViewGroup.removeView(tabView);
            }
        }
        tab.setCustomView(pagerAdapter.createTabView(tabPosition));
    }

    private void loadWorkerTypes() {
        RetrofitClient.api.getWorkerTypes(siteId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(this, false) {
                    @Override
                    public void onResponse(Object o) {
                        handleWorkerTypes((List<WorkerTypeListItemBean>) o);
                    }

                    public void handleWorkerTypes(List<WorkerTypeListItemBean> list) {
                        // An empty response keeps the current tabs and skips the second request.
                        if (list.size() > 0) {
                            workerTypes.clear();
                            workerTypes.addAll(list);
                            // Profession ids are requested only after the worker types arrive,
                            // because the selected id is read from workerTypes by tab position.
                            handler.sendEmptyMessage(0);
                            loadProfessionIds();
                        }
                    }


                });
    }

    private void loadProfessionIds() {
        // Requires a signed-in user; sends the site id together with that user's id.
        RetrofitClient.api.getCommitProfessionIds(siteId, BaseContext.getInstance().getUserInfo().getResponseBody().getUserId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(this, false) {
                    @Override
                    public void onResponse(Object o) {
                        handleProfessionIds((List<String>) o);
                    }

                    public void handleProfessionIds(List<String> list) {
                        professionIds.clear();
                        professionIds.addAll(list);
                        // Reads the id of whichever tab is selected now, since onTabSelected may
                        // not have fired for the first tab.
                        selectedProfessionId = workerTypes.get(binding.tabLayout.getSelectedTabPosition()).getProfessionId();
                        handler.sendEmptyMessage(1);
                    }
                });
    }

    /**
     * Linear search; an empty list returns false, so the bar stays hidden until ids arrive. equals
     * is called on professionId, so it must not be null.
     */
    private boolean containsProfession(String professionId) {
        if (professionIds.size() > 0) {
            for (int i = 0; i < professionIds.size(); i++) {
                if (professionId.equals(professionIds.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The bar and its button both open the commit screen with the site id and the selected
            // tab's profession id, the two extras CommitRecordActivity reads.
            case R.id.ll_commit_record:
            case R.id.bt_commit_record:
                Intent intent = new Intent(this, CommitRecordActivity.class);
                intent.putExtra(Constants.CONSTRUCTIONSITE_ID_TAG, siteId);
                intent.putExtra("professionId", workerTypes.get(binding.tabLayout.getSelectedTabPosition()).getProfessionId());
                startActivity(intent);
                break;
        }
    }
}
