/*
 * Shows the order screen: six status tabs over a pager filled by TabPagerAdapter, linked both ways
 * so that swiping moves the tab and choosing a tab moves the pager and records an analytics event.
 * Badge counts arrive as an EventMessage of type 57 holding one integer per tab. Each tab's custom
 * view is then rebuilt with a dot where the count is not zero, and a type 56 message says whether
 * any tab has a badge.
 */
package com.quanoto.redhat.index.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import butterknife.BindView;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.redhat.R;
import com.quanoto.redhat.base.BaseFragment;
import com.quanoto.redhat.ui.adapter.TabPagerAdapter;
import com.quanoto.redhat.utils.EventBus;
import com.view.CommonTitleView;
import com.wbtech.ums.UmsAgent;

import java.util.Arrays;
import java.util.List;

public class OrderFragment extends BaseFragment {
    private TabPagerAdapter pagerAdapter;

    @BindView(R.id.commonTitle)
    CommonTitleView commonTitle;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;


    /**
     * Order matters: index i here matches page i of the adapter, entry i of the badge list and the
     * i-th event id below.
     */
    private List<String> tabTitles = Arrays.asList("待处理", "进行中", "待验收", "待付款", "已完成", "已取消");

    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_order;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void initView() {
        // 设置标题
        commonTitle.setTitleMsg("订单");

        // 设置tabLayout和viewPager
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), getActivity(), tabTitles);
        viewPager.setAdapter(pagerAdapter);

        //把 TabLayout和ViewPager关联起来
        for (int i = 0; i < tabTitles.size(); i++) {
            View view = View.inflate(getActivity(), R.layout.tablayout_with_red_dot, null);
            ((TextView) view.findViewById(R.id.tv_title)).setText(tabTitles.get(i));

            tabLayout.addTab(tabLayout.newTab().setCustomView(view));
        }
        // Together with the tab listener below, this keeps tab and pager in step in both
        // directions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                viewPager.setCurrentItem(position);
                // Positions 0 to 5 each map to their own event id; there is no default case.
                switch (position){
                    case 0:
                        UmsAgent.onEvent(getContext(), "AN_XHM_DD_001");
                        break;
                    case 1:
                        UmsAgent.onEvent(getContext(), "AN_XHM_DD_002");
                        break;
                    case 2:
                        UmsAgent.onEvent(getContext(), "AN_XHM_DD_003");
                        break;
                    case 3:
                        UmsAgent.onEvent(getContext(), "AN_XHM_DD_004");
                        break;
                    case 4:
                        UmsAgent.onEvent(getContext(), "AN_XHM_DD_005");
                        break;
                    case 5:
                        UmsAgent.onEvent(getContext(), "AN_XHM_DD_006");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initData() {
    }


    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        UmsAgent.postWebPage("AN_XHM_DD_PAGE");
    }

    /**
     * 更新tab上的小圆点
     */
    private void updateTabBadge(int index, boolean show) {
        // The old custom view is detached from its parent before the tab gets a fresh view from
        // the adapter with the dot on or off.
        TabLayout.Tab tabAt = tabLayout.getTabAt(index);
        View customView = tabAt.getCustomView();
        if (customView != null) {
            ViewParent parent = customView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(customView);
            }
        }
        tabAt.setCustomView(pagerAdapter.createTabView(index, show));
    }

    /**
     * Last badge list received through onDataEvent.
     */
    private List<Integer> tabBadges;

    private void updateTabBadges(List<Integer> tabBadges) {
        boolean hasBadge = false;
        // Needs at least one entry per tab; a shorter list throws. Example: [0,3,0,0,0,0] puts a
        // dot only on the second tab and posts type 56 with true.
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            View customView = tabAt.getCustomView();
            if (customView != null) {
                ViewParent parent = customView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(customView);
                }
            }
            if (tabBadges == null || tabBadges.get(i) == 0) {
                tabAt.setCustomView(pagerAdapter.createTabView(i, false));
            } else {
                tabAt.setCustomView(pagerAdapter.createTabView(i, true));
            }
        }
        if (tabBadges != null) {
            for (int tabBadge : tabBadges) {
                if (tabBadge != 0) {
                    hasBadge = true;
                    break;
                }
            }
            // The summary is posted only when a list was given; an all-zero list posts false.
            EventBus.getDefault().post(new EventMessage<>(56, hasBadge));
        }
    }

    @Override
    public void onDataEvent(EventMessage eventMessage) {
        super.onDataEvent(eventMessage);
        if (eventMessage.getType() == 57) {
            // Unchecked cast: a payload that is not a list of integers fails only later, when the
            // counts are read.
            tabBadges = (List<Integer>) eventMessage.getData();
            if (tabBadges != null) {
                updateTabBadges(tabBadges);
            }
        }
    }
}
