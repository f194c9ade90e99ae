/*
 * A GridLayoutManager that passes its arguments straight to the grid but never scrolls vertically,
 * so every row is laid out at its full height.
 */
package com.aldatec.xydd.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid for the photo pickers that sit inside scrolling forms: it measures all its rows, so a
 * wrap_content RecyclerView grows to the whole grid and the form does the scrolling.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // With vertical scrolling refused, the list consumes no vertical drags and an enclosing
        // scroller gets them.
        return false;
    }
}
