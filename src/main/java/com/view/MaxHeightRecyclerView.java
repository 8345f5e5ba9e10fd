/*
 * Lets a RecyclerView grow with its content only up to a height set by android:maxHeight in XML.
 * The XML constructors read that attribute. onMeasure then replaces the parent's height spec with
 * an AT_MOST spec of that size, so a 600px cap keeps the view at most 600px tall.
 */
package com.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.quanoto.redhat.R;

public class MaxHeightRecyclerView extends RecyclerView {


    int maxHeight= -1;

    /**
     * Skips init(), so a view built in code keeps maxHeight at -1 and measures normally.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(attrs);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs){
        TypedArray ta = getContext().obtainStyledAttributes(attrs,
                R.styleable.MaxHeightRecyclerView);
        // An absent attribute yields -1, which leaves the cap off.
        maxHeight = ta.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_android_maxHeight, -1);
        ta.recycle();

    }
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if(-1 < maxHeight) {
            // The parent's own height spec is dropped entirely in this branch.
            super.onMeasure(widthSpec,
                    MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
        }  else {
            super.onMeasure(widthSpec, heightSpec);
        }

    }

}
