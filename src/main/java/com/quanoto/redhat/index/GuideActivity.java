/*
 * Shows a three-page swipeable introduction and then hands off to the next screen. initView
 * inflates one page per image into a list that it shares with the inner pager adapter, and binds
 * the row of indicators. Page changes from swiping or from tapping an indicator go through
 * updateIndicator, which keeps currentPage and the single disabled indicator in step. The start
 * button on the last page, or a long leftward drag on that page, calls leaveGuide. leaveGuide
 * picks the next screen from sourceType and the stored user, then finishes the activity.
 */
package com.quanoto.redhat.index;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanoto.redhat.R;
import com.quanoto.redhat.base.BaseActivity;
import com.quanoto.redhat.base.BaseContext;
import com.quanoto.redhat.ui.activity.LoginActivity;
import com.wbtech.ums.UmsAgent;

import java.util.ArrayList;

/**
 * 引导页面
 */
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener,
        View.OnTouchListener {

    ViewPager viewPager;
    /**
     * Its length fixes the page count and the indicator count, and sets the bounds used by
     * goToPage and updateIndicator.
     */
    private static final int[] guideImages = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};
    /** ViewPager适配器 */
    GuidePagerAdapter pagerAdapter;
    /** ViewPager页面列表 */
    private ArrayList<View> pageViews;

    /** ViewPager滑动指示图标 */
    private ImageView[] indicators;

    private Button guideButton;

    private boolean isScrolling;
    /**
     * Index of the page whose indicator is disabled. onPageSelected and updateIndicator keep it
     * equal to the pager's current selection.
     */
    private int currentPage;
    private LayoutInflater layoutInflater;
    //启动来源，为1时引导结束后直接关闭
    private int sourceType = 0;
    @Override
    public int getLayoutId() {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        layoutInflater = getLayoutInflater();
        setContentView(R.layout.activity_guide);
        // A value of 1 makes leaveGuide only close the guide and open no other screen.
        sourceType = getIntent().getIntExtra("INT_TAG", 0);
        // This same list object is handed to the adapter below and filled afterwards, so the
        // adapter sees every page once it is attached by viewPager.setAdapter.
        pageViews = new ArrayList<View>();
        // 实例化ViewPager适配器
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        pagerAdapter = new GuidePagerAdapter(pageViews);

        for (int i = 0; i < guideImages.length; i++) {
            View view = View.inflate(this, R.layout.view_gudie, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_guide);
            TextView startButton = (TextView) view.findViewById(R.id.tv_guide);
            // Branches are chosen by index, so only indices 0, 1 and the last get an image. With
            // three images, pages 0 and 1 hide the start button and only page 2 shows it.
            if(i == 0) {
                imageView.setImageResource(R.drawable.guide_1);
                startButton.setVisibility(View.INVISIBLE);
            } else if(i == 1) {
                imageView.setImageResource(R.drawable.guide_2);
                startButton.setVisibility(View.INVISIBLE);
            } else if(i == guideImages.length - 1) {
                imageView.setImageResource(R.drawable.guide_3);
                startButton.setVisibility(View.VISIBLE);
                startButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        leaveGuide(v);
                        UmsAgent.onEvent(GuideActivity.this,"AN_XHM_SP_001");
                    }
                });
            }
            pageViews.add(view);
        }

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.setOnTouchListener(this);

        initIndicators();
    }

    @Override
    public void initData() {

    }

    @Override
    protected View getContentView() {
        return null;
    }

    /**
     * 初始化引导页面ViewPager的滑动指示图标.
     */
    private void initIndicators() {
        // The container must hold at least as many ImageView children as there are images. Child i
        // becomes indicator i and stores i as its tag for onClick.
        indicators = new ImageView[guideImages.length];
        LinearLayout indicatorContainer = (LinearLayout) findViewById(R.id.ll_container);
        for (int i = 0; i < guideImages.length; i++) {
            indicators[i] = (ImageView) indicatorContainer.getChildAt(i);
            indicators[i].setEnabled(true);
            indicators[i].setOnClickListener(this);
            indicators[i].setTag(i);
        }

        currentPage = 0;
        // A disabled indicator marks the current page, and all the others stay enabled.
        indicators[currentPage].setEnabled(false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // updateIndicator needs the old currentPage to re-enable the previous indicator, so this
        // assignment comes after it; updateIndicator also sets the field itself when the page
        // differs.
        updateIndicator(position);
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:// 手势滑动
                isScrolling = false;
                break;
            case ViewPager.SCROLL_STATE_SETTLING:// 界面切换
                isScrolling = true;
                break;
            case ViewPager.SCROLL_STATE_IDLE:// 滑动结束
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // The tag set in initIndicators is the page index.
        int pos = (Integer) v.getTag();
        goToPage(pos);
        // Moving the pager normally also reaches onPageSelected. updateIndicator does nothing when
        // the page already matches, so this second call is harmless.
        updateIndicator(pos);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Start x of the gesture, which each later move is compared against.
                touchStartX = (int)event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: a press at x=500 followed by a move to x=380 gives 120 > 100, so on the
                // last page the guide is left. Rightward drags give a negative difference and
                // never trigger it.
                if(!startRequested && ((touchStartX - event.getX()) > 100)) {//还没开始，且滑动了超过100的距离
                    if(currentPage == guideImages.length - 1) {
                        leaveGuide(null);
                    }
                }
                break;
        }
        // Returning false lets the ViewPager still receive and handle every touch event.
        return false;
    }

    private int touchStartX = 0;
    private void goToPage(int page) {
        // Out-of-range page numbers are ignored.
        if (page >= 0 && page < guideImages.length) {
            viewPager.setCurrentItem(page);
        }
    }

    private void updateIndicator(int currentPage) {
        if (currentPage < 0 || currentPage > guideImages.length) {
            return;
        }
        // Moves the disabled state from the old page's indicator to the new one. Repeated calls
        // with the same page change nothing.
        if (this.currentPage != currentPage) {
            indicators[currentPage].setEnabled(false);
            indicators[this.currentPage].setEnabled(true);
            this.currentPage = currentPage;
        }
    }

    /**
     * Description:ViewPager适配器.<br>
     */
    class GuidePagerAdapter extends PagerAdapter {

        /** 页面视图列表 */
        private ArrayList<View> pages;

        /**
         * @param pageViews
         *            页面视图列表
         */
        public GuidePagerAdapter(ArrayList<View> pageViews) {
            this.pages = pageViews;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages.
            return this.pages != null ? this.pages.size() : 0;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(pages.get(position), 0);
            // The page view itself serves as the key object, and isViewFromObject matches it by
            // identity.
            return pages.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == (object);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(pages.get(position));
        }

    }

    //是否已经启动了
    private boolean startRequested = false;
    public void leaveGuide(View v) {
        // Otherwise a stored user goes to the main screen and no user goes to login. In every
        // branch the guide finishes below.
        if(sourceType == 1) {
            finish();
        } else if (BaseContext.getInstance().getUserInfo() != null) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // Set after launching so that onTouch does not call leaveGuide a second time.
        startRequested = true;
        this.finish();
    }
}
