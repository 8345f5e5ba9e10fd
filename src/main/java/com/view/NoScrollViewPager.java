/*
 * Disables touch handling at both the intercept and the touch steps, and routes the one-argument
 * setCurrentItem to its no-animation form.
 */
package com.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose pages change only from code (tabs), never by swiping; page changes jump
 * without the scroll animation.
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not consuming the event lets it go back to the parent views.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches go to the pages' own views.
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // setCurrentItem(item, true) is not overridden and still animates.
        super.setCurrentItem(item, false);
    }
}
