/*
 * Computes per-item offsets for a grid where each item takes one cell and items fill the rows from
 * left to right. The column is therefore the adapter position modulo numColumns.
 */
package com.view.recyclerviewflexibledivider;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps for a photo grid of numColumns columns: spacing px between columns and between rows,
 * none on the outer edges, every column kept the same width. The gaps show the list's background.
 */
public class ItemDecorationAlbumColumns extends RecyclerView.ItemDecoration {
    private int spacing;
    private int numColumns;

    public ItemDecorationAlbumColumns(int spacing, int numColumns) {
        this.spacing = spacing;
        this.numColumns = numColumns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // An item with no adapter position, such as one being removed, gets no offsets from this
        // code.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % numColumns;
        // Column c gives c/n of a gap to its left and the rest of its share to its right, so
        // with 3 columns and 9 px: 0|6, 3|3, 6|0.
        outRect.left = column * spacing / numColumns;
        // The right offset of column c plus the left offset of column c+1 is spacing -
        // (c+1)*spacing/n + (c+1)*spacing/n. The gap between neighbours is therefore always
        // exactly spacing, even when the division rounds down.
        outRect.right = spacing - (column + 1) * spacing / numColumns;
        // Only items past the first row get a gap above them; with 3 columns, position 3 is the
        // first to get one.
        outRect.top = position >= numColumns ? spacing : 0;
        outRect.bottom = 0;
    }
}
