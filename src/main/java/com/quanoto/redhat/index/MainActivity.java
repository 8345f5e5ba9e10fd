/*
 * Hosts the app's three main sections as fragments in a pager driven by a bottom tab bar. initView
 * builds one custom tab view for each title and icon, and the pager adapter creates each fragment
 * by class name. On every tab selection it moves the pager, posts an event tag for that section
 * and logs analytics; it then may start an update check. Incoming event tag 56 toggles a dot on
 * the order tab by replacing that tab's custom view. Back must be pressed twice within three
 * seconds to exit.
 */
package com.quanoto.redhat.index;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.redhat.R;
import com.quanoto.redhat.base.BaseActivity;
import com.quanoto.redhat.databinding.MainBinding;
import com.quanoto.redhat.index.fragment.ConstructionSiteFragment;
import com.quanoto.redhat.index.fragment.MeFragment;
import com.quanoto.redhat.index.fragment.OrderFragment;
import com.quanoto.redhat.utils.ApkUpdateManager;
import com.quanoto.redhat.utils.Constants;
import com.quanoto.redhat.utils.EventBus;
import com.wbtech.ums.UmsAgent;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 主activity
 */
public class MainActivity extends BaseActivity<MainBinding> {

    /**
     * The three arrays are parallel: index i gives the title, icon and fragment class of tab i,
     * and setTabBadge relies on the same indexing.
     */
    String[] tabTitles = {"工地", "订单", "我"};
    private int[] tabIcons = {R.drawable.selector_main_tab_construction, R.drawable.selector_main_tab_order, R.drawable.selector_main_tab_me};
    Class[] fragmentClasses = {ConstructionSiteFragment.class, OrderFragment.class, MeFragment.class};

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        for (int i = 0; i < tabTitles.length; i++) {
            View view = View.inflate(this, R.layout.tab_main_activity_view, null);
            TextView tabTitle = (TextView) view.findViewById(R.id.tab_title);
            tabTitle.setText(tabTitles[i]);
            tabTitle.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[i], 0, 0);
            binding.bottomNavigation.addTab(binding.bottomNavigation.newTab().setCustomView(view));
        }
        // A limit of 3 with three pages keeps every fragment alive once created, so switching tabs
        // does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentClasses.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Fragments are created reflectively from the class name, so each class needs a
                // public no-argument constructor.
                return Fragment.instantiate(MainActivity.this, fragmentClasses[position].getName());
            }
        });
        binding.bottomNavigation.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int lastTab = binding.bottomNavigation.getSelectedTabPosition();
                // Only tab selection moves the pager here. Positions 0, 1 and 2 post event tags
                // 55, 49 and 54 so that the matching section can react.
                binding.viewPager.setCurrentItem(tab.getPosition());
                if (tab.getPosition() == 2) {
                    EventBus.getDefault().post(new EventMessage<>(54));
                } else if (tab.getPosition() == 0){
                    EventBus.getDefault().post(new EventMessage<>(55));
                } else if (tab.getPosition() == 1) {
                    EventBus.getDefault().post(new EventMessage<>(49));
                }
                // The analytics page and event are picked from getSelectedTabPosition: 0 is the
                // site page, 1 is the order page, and any other value is the me page.
                if (lastTab == 0) {
                    UmsAgent.postWebPage( "AN_XHM_GD_PAGE");//工地   页面
                    UmsAgent.onEvent(MainActivity.this,"AN_XHM_GD_005");
                } else if (lastTab == 1) {
                    UmsAgent.postWebPage( "AN_XHM_DD_PAGE");//订单   页面
                    UmsAgent.onEvent(MainActivity.this,"AN_XHM_GD_003");
                } else {
                    UmsAgent.postWebPage( "AN_XHM_W_PAGE");//我的   页面
                    UmsAgent.onEvent(MainActivity.this,"AN_XHM_GD_004");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // 检查升级
        checkAppUpdate();
    }

    private void checkAppUpdate() {
        // Callers can pass true under Constants.STRING_TAG to skip the version check. The default,
        // false, means the check runs.
        boolean skipUpdateCheck = getIntent().getBooleanExtra(Constants.STRING_TAG, false);
        //带有该标记时不检查升级
        if (!skipUpdateCheck) {
            ApkUpdateManager.getInstance().checkVersion(this,false);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    protected View getContentView() {
        return null;
    }


    /**
     * Set by the first back press and cleared either by the timer or by the exit. While it is
     * true, the next press finishes the activity.
     */
    boolean exitOnNextBack = false;

    @Override
    public void onBackPressed() {

        // Example: a press at 0 s shows the toast and a press at 2 s exits. If the second press
        // comes at 4 s instead, the flag has already been reset and the toast shows again.
        if (exitOnNextBack) {
            exitOnNextBack = false;
            finish();
        } else {
            Toast.makeText(this, "再按一次退出程序...", Toast.LENGTH_SHORT).show();
            exitOnNextBack = true;
            // Each first press starts a new Timer, whose thread resets the flag after 3 s and ends.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    exitOnNextBack = false;
                    timer.cancel();
                }
            }, 3000);
        }
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    //接受消息，接收到消息后需显示设置的图标
    @Override
    public void onDataEvent(EventMessage eventMessage) {
        if (eventMessage != null) {
            switch (eventMessage.getTag()) {
                case 56:
                    // Tag 56 must carry a non-null Boolean, because unboxing a null throws.
                    boolean showMessageTip = (boolean) eventMessage.getData();
                    // Index 1 is the order tab in the parallel arrays.
                    setTabBadge(1, showMessageTip);
                    break;
            }
        }
        // The event is passed on to the base class for every tag, including 56.
        super.onDataEvent(eventMessage);
    }

    /**
     * 设置tab上的图片信息
     * @param position 需显示的position
     * @param showMessageTip 设置是否显示
     */
    private void setTabBadge(int position, boolean showMessageTip) {
        // A fresh tab view is built with the same title and icon as in initView, plus the dot,
        // shown or hidden by showMessageTip.
        View view = View.inflate(this, R.layout.tab_main_activity_view, null);
        TextView tabTitle = (TextView) view.findViewById(R.id.tab_title);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_dot);
        tabTitle.setText(tabTitles[position]);
        imageView.setVisibility(showMessageTip ? View.VISIBLE : View.GONE);
        tabTitle.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[position], 0, 0);
        TabLayout.Tab tab = binding.bottomNavigation.getTabAt(position);
        View customView = tab.getCustomView();
        // The old custom view is detached from its current parent before the new view is set on
        // the tab.
        if (null != customView) {
            ViewParent parent = customView.getParent();
            if (null != parent) {
                ((ViewGroup) parent).removeView(customView);
            }
        }
        tab.setCustomView(view);
    }

}
