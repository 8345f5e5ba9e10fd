/*
 * Shows the construction-site screen: a title and two tabs, in progress and finished, that drive a
 * pager of two child fragments. pageClasses and tabTitles are parallel arrays read by position, so
 * entry i of each describes the same page. Choosing a tab moves the pager and records an analytics
 * event, and each resume records a page view. The three views are injected by
 * ConstructionSiteFragment_ViewBinding before initView uses them.
 */
package com.quanoto.redhat.index.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quanoto.redhat.R;
import com.quanoto.redhat.base.BaseFragment;
import com.quanoto.redhat.ui.fragment.ConstructionFinishedFragment;
import com.quanoto.redhat.ui.fragment.ConstructionFragment;
import com.view.CommonTitleView;
import com.view.NoScrollViewPager;
import com.wbtech.ums.UmsAgent;

public class ConstructionSiteFragment extends BaseFragment {
    @BindView(R.id.tv_titleview)
    CommonTitleView tv_titleview;

    @BindView(R.id.viewPagerMain)
    NoScrollViewPager viewPagerMain;

    @BindView(R.id.bottomNavigation)
    TabLayout tabNavigation;

    /**
     * Must keep the same length and order as pageClasses: the adapter counts pages from
     * pageClasses but reads titles from here by the same position.
     */
    String[] tabTitles = new String[]{"进行中", "已完成"};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_construction;
    }

    @Override
    public void initView() {
        // 设置title
        tv_titleview.setTitleMsg("工地");
        // 设置fragment页面
        viewPagerMain.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return pageClasses.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Each page is created by class name with no arguments; FragmentPagerAdapter keeps
                // the created instances in the child fragment manager.
                return Fragment.instantiate(getActivity(), pageClasses[position].getName());
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles != null ? tabTitles[position] : "";
            }
        });

        // 设置tablayout

        for (int i = 0; i < tabTitles.length; i++) {
            // Tabs are added by hand with a red-dot layout. No pager listener updates them, so
            // selection only goes from tab to pager.
            View view = View.inflate(getActivity(), R.layout.tablayout_with_red_dot, null);
            ((TextView) view.findViewById(R.id.tv_title)).setText(tabTitles[i]);

            tabNavigation.addTab(tabNavigation.newTab().setCustomView(view));
        }
        tabNavigation.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPagerMain.setCurrentItem(tab.getPosition());
                // Position 0 (in progress) and any other position (finished) send separate event
                // ids.
                if (tab.getPosition() == 0) {
                    UmsAgent.onEvent(getActivity(), "AN_XHM_GD_001");
                } else {
                    UmsAgent.onEvent(getActivity(), "AN_XHM_GD_002");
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

    // Fragment数组，从左至右
    Class[] pageClasses = {
            ConstructionFragment.class,
            ConstructionFinishedFragment.class
    };

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, not only on the first display.
        UmsAgent.postWebPage("AN_XHM_GD_PAGE");
    }
}
