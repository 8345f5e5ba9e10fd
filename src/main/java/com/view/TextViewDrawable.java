/*
 * Reads two size attributes from the layout and, once at construction, gives every compound
 * drawable set there those bounds. It then hands the drawables back to the view, so they are laid
 * out at the new size. A size of 0, or an absent attribute, counts as not set.
 */
package com.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.quanoto.redhat.R;

/**
 * TextView whose compound drawables (android:drawableLeft and the like) are drawn at the size
 * given by drawableWidth and drawableHeight instead of their intrinsic size.
 */
public class TextViewDrawable extends AppCompatTextView {
    private int drawableWidth;
    private int drawableHeight;

    public TextViewDrawable(Context context) {
        this(context, null);
    }

    public TextViewDrawable(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextViewDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextViewDrawable);
        // Pixel sizes from the attributes. Each is 0 when the attribute is absent or attrs is
        // null, which resizeDrawables reads as not set.
        drawableWidth = ta.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableWidth, 0);
        drawableHeight = ta.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableHeight, 0);
        ta.recycle();
        resizeDrawables();
    }

    private void resizeDrawables() {
        Drawable[] drawables = getCompoundDrawables();
        boolean changed = false;
        for (Drawable drawable : drawables) {
            if (drawable == null) {
                continue;
            }
            // A missing size keeps the intrinsic one; a missing height follows the width.
            int width = drawableWidth > 0 ? drawableWidth : drawable.getIntrinsicWidth();
            // Example: drawableWidth 24 px and no height gives 24 x 24 bounds; with neither set,
            // the drawable keeps its intrinsic size.
            int height = drawableHeight > 0 ? drawableHeight : (drawableWidth > 0 ? drawableWidth : drawable.getIntrinsicHeight());
            drawable.setBounds(0, 0, width, height);
            changed = true;
        }
        if (changed) {
            // setCompoundDrawables, unlike its WithIntrinsicBounds form, keeps the bounds just
            // set, so the new size is what gets drawn. The array is in left, top, right, bottom
            // order.
            setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }
}
