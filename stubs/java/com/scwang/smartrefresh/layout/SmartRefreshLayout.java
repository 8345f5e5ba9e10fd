// Stand-in for SmartRefreshLayout 1.x: a pull-to-refresh / load-more container under the names the app's code uses.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.impl.RefreshFooterWrapper;
import com.scwang.smartrefresh.layout.impl.RefreshHeaderWrapper;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Children from XML: one child is the content; with more, the first is the header, the second the
 * content and the third the footer. A missing header/footer is a text line made here. Views that are
 * not headers/footers themselves are wrapped in RefreshHeaderWrapper and RefreshFooterWrapper.
 * Pulling down at the top of the content (or autoRefresh()) refreshes; pulling up at the end of the content, or
 * scrolling the content to its end, loads more while loadmore is enabled. finishRefresh() and finishLoadmore() end them.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** Layout params of the children: the background colour behind a header/footer and its spinner style (null: from its height). */
    public static class LayoutParams extends MarginLayoutParams {
        public int backgroundColor;
        public SpinnerStyle spinnerStyle;

        /**
         * The XML attributes for a child's background colour and spinner style are not read here,
         * so backgroundColor stays 0 and spinnerStyle null, unlike the library, which fills both
         * from the layout XML.
         */
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private View target;
    private TextView headerText;
    private TextView footerText;
    private boolean initialized;

    private OnRefreshListener refreshListener;
    private OnRefreshLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean disableContentWhenRefresh;

    private RefreshState state = RefreshState.None;
    /** Offset of the content: > 0 shows the header, < 0 the footer. */
    private int spinner;
    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private boolean pullingDown;
    private boolean atEnd;
    /** True while onLayout places the children; again asks it to place them once more. */
    private boolean layingOut;
    private boolean again;

    private final RefreshKernel kernel = new RefreshKernel() {
        @Override
        public void requestDrawBackgoundForHeader(int color) {
            if (color != 0) {
                // The colour becomes the header view's own background here, while the library
                // paints it over the area the pull uncovers.
                header.getView().setBackgroundColor(color);
            }
        }

        @Override
        public void requestDrawBackgoundForFooter(int color) {
            if (color != 0) {
                footer.getView().setBackgroundColor(color);
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        if (count == 1) {
            content = getChildAt(0);
        } else if (count > 1) {
            View first = getChildAt(0);
            header = first instanceof RefreshHeader ? (RefreshHeader) first : new RefreshHeaderWrapper(first);
            content = getChildAt(1);
            if (count > 2) {
                View third = getChildAt(2);
                footer = third instanceof RefreshFooter ? (RefreshFooter) third : new RefreshFooterWrapper(third);
            }
        }
        if (header == null) {
            headerText = line();
            header = new RefreshHeaderWrapper(headerText);
        }
        if (footer == null) {
            footerText = line();
            footer = new RefreshFooterWrapper(footerText);
        }
        if (content != null) {
            target = scrollable(content);
            if (target == null) {
                target = content;
            }
            target.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    onContentScrolled();
                }
            });
        }
    }

    private TextView line() {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(0, pad, 0, pad);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return text;
    }

    private static View scrollable(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = scrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- the calls the app makes ----

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public RefreshLayout setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            // The delay returned by onFinish is ignored, and the content jumps back at once,
            // unlike the library, which waits that long and then animates the spinner back to 0.
            header.onFinish(this, true);
            setState(RefreshState.RefreshFinish);
            spinner = 0;
            setState(RefreshState.None);
            relayout();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        if (state == RefreshState.Loading) {
            // The footer's delay is ignored in the same way, so the content jumps back at once
            // instead of being animated back after it.
            footer.onFinish(this, true);
            setState(RefreshState.LoadFinish);
            spinner = 0;
            setState(RefreshState.None);
            relayout();
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) {
            return false;
        }
        startRefresh();
        return true;
    }

    // ---- refreshing and loading ----

    private int headerHeight() {
        return header.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return footer.getView().getMeasuredHeight();
    }

    private boolean canLoad() {
        return enableLoadmore && loadmoreListener != null;
    }

    private boolean busy() {
        return state == RefreshState.Refreshing || state == RefreshState.Loading;
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        header.onStateChanged(this, old, newState);
        footer.onStateChanged(this, old, newState);
        if (headerText != null) {
            switch (newState) {
                case PullDownToRefresh: headerText.setText("下拉刷新"); break;
                case ReleaseToRefresh: headerText.setText("释放立即刷新"); break;
                case Refreshing: headerText.setText("正在刷新..."); break;
                case RefreshFinish: headerText.setText("刷新完成"); break;
                default: break;
            }
        }
        if (footerText != null) {
            switch (newState) {
                case PullUpToLoad: footerText.setText("上拉加载更多"); break;
                case ReleaseToLoad: footerText.setText("释放立即加载"); break;
                case Loading: footerText.setText("正在加载..."); break;
                case LoadFinish: footerText.setText("加载完成"); break;
                default: break;
            }
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        header.onStartAnimator(this, headerHeight(), headerHeight() * 2);
        relayout();
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoad() {
        setState(RefreshState.Loading);
        footer.onStartAnimator(this, footerHeight(), footerHeight() * 2);
        relayout();
        loadmoreListener.onLoadmore(this);
    }

    /** The content scrolled: reaching its end (after it could scroll) loads more. */
    private void onContentScrolled() {
        boolean end = target.canScrollVertically(-1) && !target.canScrollVertically(1);
        if (end && !atEnd && state == RefreshState.None && canLoad()) {
            startLoad();
        }
        atEnd = end;
    }

    // ---- the drag ----

    /** Whether a drag of dy px from the touch-down starts pulling the header or the footer. */
    private boolean startDrag(float dy) {
        if (state != RefreshState.None || target == null) {
            return false;
        }
        if (dy > touchSlop && enableRefresh && !target.canScrollVertically(-1)) {
            pullingDown = true;
            return true;
        }
        if (dy < -touchSlop && canLoad() && !target.canScrollVertically(1)) {
            pullingDown = false;
            return true;
        }
        return false;
    }

    private void moveSpinner(float dy) {
        if (pullingDown) {
            int height = headerHeight();
            spinner = Math.min(Math.max(0, (int) (dy / 2)), height * 2);
            setState(spinner >= height ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            header.onPullingDown(height == 0 ? 1 : spinner / (float) height, spinner, height, height * 2);
        } else {
            int height = footerHeight();
            spinner = Math.max(Math.min(0, (int) (dy / 2)), -height * 2);
            setState(-spinner >= height ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            footer.onPullingUp(height == 0 ? 1 : -spinner / (float) height, -spinner, height, height * 2);
        }
        relayout();
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            startLoad();
        } else {
            if (pullingDown) {
                header.onReleasing(0, 0, headerHeight(), headerHeight() * 2);
            } else {
                footer.onPullReleasing(0, 0, 0, footerHeight());
            }
            // A release short of the threshold snaps the spinner to 0 with no animation, unlike
            // the library, which animates it back.
            spinner = 0;
            setState(RefreshState.None);
            relayout();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (disableContentWhenRefresh && busy()) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = startDrag(ev.getY() - downY);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (disableContentWhenRefresh && busy()) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging) {
                    dragging = startDrag(dy);
                }
                if (dragging) {
                    moveSpinner(dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return dragging;
        }
    }

    // ---- measuring and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // a wrapper put in the content's place (the app's EmptyLayout) becomes the content
        if (content != null && content.getParent() != this) {
            View v = content;
            while (v.getParent() instanceof View && v.getParent() != this) v = (View) v.getParent();
            if (v.getParent() == this) content = v;
        }
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            if (child == content) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /** Places the children after a change of state or spinner, also when the change comes from a child being laid out. */
    private void relayout() {
        if (layingOut) {
            again = true;
        } else {
            requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layingOut = true;
        do {
            again = false;
            layoutChildren(r - l, b - t);
        } while (again);
        layingOut = false;
    }

    private void layoutChildren(int width, int height) {
        int headerHeight = headerHeight();
        int footerHeight = footerHeight();
        if (!initialized) {
            initialized = true;
            header.onInitialized(kernel, headerHeight, headerHeight * 2);
            footer.onInitialized(kernel, footerHeight, footerHeight * 2);
        }
        if (state == RefreshState.Refreshing) {
            spinner = headerHeight;
        } else if (state == RefreshState.Loading) {
            spinner = -footerHeight;
        }
        int left = getPaddingLeft();
        int right = width - getPaddingRight();
        int top = getPaddingTop();
        int bottom = height - getPaddingBottom();
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int contentTop = top + lp.topMargin + spinner;
            content.layout(left + lp.leftMargin, contentTop,
                    left + lp.leftMargin + content.getMeasuredWidth(), contentTop + content.getMeasuredHeight());
        }
        View headerView = header.getView();
        if (header.getSpinnerStyle() == SpinnerStyle.Scale) {
            headerView.layout(left, top, right, top + Math.max(0, spinner));
        } else {
            headerView.layout(left, top + spinner - headerHeight, right, top + spinner);
        }
        View footerView = footer.getView();
        if (footer.getSpinnerStyle() == SpinnerStyle.Scale) {
            footerView.layout(left, bottom + Math.min(0, spinner), right, bottom);
        } else {
            footerView.layout(left, bottom + spinner, right, bottom + spinner + footerHeight);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }
}
