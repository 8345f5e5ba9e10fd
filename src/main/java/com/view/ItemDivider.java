/*
 * Draws a drawable as a horizontal divider under list items and reserves the room for it.
 * getItemOffsets adds the drawable's intrinsic height below every item, and also above adapter
 * position 0. onDraw paints the drawable into the gap under each attached child except the last,
 * inset by the two padding fields.
 */
package com.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * recycler view divider
 */
public class ItemDivider extends RecyclerView.ItemDecoration {

    private Drawable mDrawable;
    private boolean isActualFirst = true;
    private int paddingLeft;
    private int paddingRight;

    public ItemDivider(Context context, int drawableResId) {
        mDrawable = context.getResources().getDrawable(drawableResId);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        // Stops before the last attached child. Example: child bottom 300, bottomMargin 8,
        // drawable height 2 gives bounds from 308 to 310.
        for (int i = 0; i < count-1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;

            int bottom = mDrawable.getIntrinsicHeight() + top;

            // The padding fields narrow the divider on each side, inside the RecyclerView's own
            // padding.
            mDrawable.setBounds(left+paddingLeft, top, right-paddingRight, bottom);
            mDrawable.draw(c);
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Uses the adapter position, not the child index, so only the real first item gets the
        // extra top space.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.set(0, mDrawable.getIntrinsicHeight(), 0, mDrawable.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, 0, mDrawable.getIntrinsicHeight());
        }
    }

    public void setPaddingLeft(int paddingLeft){
        this.paddingLeft=paddingLeft;
    }
    public void setPaddingRight(int paddingRight){
        this.paddingRight=paddingRight;
    }

    public void setPadding(int padding){
        this.paddingLeft=padding;
        this.paddingRight=padding;
    }

}
