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

import com.scwang.smartrefresh.layout.a.d;
import com.scwang.smartrefresh.layout.a.e;
import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.b.b;
import com.scwang.smartrefresh.layout.b.c;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Children from XML: one child is the content; with more, the first is the header, the second the
 * content and the third the footer. A missing header/footer is a text line made here. Views that are
 * not headers/footers themselves are wrapped in b.c (header) and b.b (footer).
 * Pulling down at the top of the content (or r()) refreshes; pulling up at the end of the content, or
 * scrolling the content to its end, loads more while loadmore is enabled. n() and o() end them.
 */
public class SmartRefreshLayout extends ViewGroup implements h {

    /** Layout params of the children: a = background colour behind a header/footer, b = its spinner style (null: from its height). */
    public static class a extends MarginLayoutParams {
        public int a;
        public SpinnerStyle b;

        public a(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public a(int width, int height) {
            super(width, height);
        }

        public a(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    private e header;
    private d footer;
    private View content;
    private View target;
    private TextView headerText;
    private TextView footerText;
    private boolean initialized;

    private com.scwang.smartrefresh.layout.c.d refreshListener;
    private com.scwang.smartrefresh.layout.c.e loadmoreListener;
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

    private final g kernel = new g() {
        @Override
        public void c(int color) {
            if (color != 0) {
                header.getView().setBackgroundColor(color);
            }
        }

        @Override
        public void d(int color) {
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
            header = first instanceof e ? (e) first : new c(first);
            content = getChildAt(1);
            if (count > 2) {
                View third = getChildAt(2);
                footer = third instanceof d ? (d) third : new b(third);
            }
        }
        if (header == null) {
            headerText = line();
            header = new c(headerText);
        }
        if (footer == null) {
            footerText = line();
            footer = new b(footerText);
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
        addView(text, new a(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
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
    public h a(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public h b(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public h e(boolean disable) {
        disableContentWhenRefresh = disable;
        return this;
    }

    @Override
    public h a(com.scwang.smartrefresh.layout.c.d listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public h a(com.scwang.smartrefresh.layout.c.e listener) {
        refreshListener = listener;
        loadmoreListener = listener;
        return this;
    }

    @Override
    public h n() {
        if (state == RefreshState.Refreshing) {
            header.a(this, true);
            setState(RefreshState.RefreshFinish);
            spinner = 0;
            setState(RefreshState.None);
            relayout();
        }
        return this;
    }

    @Override
    public h o() {
        if (state == RefreshState.Loading) {
            footer.a(this, true);
            setState(RefreshState.LoadFinish);
            spinner = 0;
            setState(RefreshState.None);
            relayout();
        }
        return this;
    }

    @Override
    public boolean r() {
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
        header.a(this, old, newState);
        footer.a(this, old, newState);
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
        header.a(this, headerHeight(), headerHeight() * 2);
        relayout();
        if (refreshListener != null) {
            refreshListener.a(this);
        } else {
            n();
        }
    }

    private void startLoad() {
        setState(RefreshState.Loading);
        footer.a(this, footerHeight(), footerHeight() * 2);
        relayout();
        loadmoreListener.b(this);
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
            header.c(height == 0 ? 1 : spinner / (float) height, spinner, height, height * 2);
        } else {
            int height = footerHeight();
            spinner = Math.max(Math.min(0, (int) (dy / 2)), -height * 2);
            setState(-spinner >= height ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            footer.a(height == 0 ? 1 : -spinner / (float) height, -spinner, height, height * 2);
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
                header.d(0, 0, headerHeight(), headerHeight() * 2);
            } else {
                footer.b(0, 0, 0, footerHeight());
            }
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
            header.a(kernel, headerHeight, headerHeight * 2);
            footer.a(kernel, footerHeight, footerHeight * 2);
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
        return p instanceof a;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new a(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new a(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new a(getContext(), attrs);
    }
}
