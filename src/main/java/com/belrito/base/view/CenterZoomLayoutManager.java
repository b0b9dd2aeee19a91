/*
 * Scales every laid-out child after each layout pass and after each scroll along the list's
 * orientation. The scale falls off linearly with the distance between a child's centre and the
 * centre of the list, reaching its lowest value at half the list's length from the centre.
 */
package com.belrito.base.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear layout manager that shows the item at the centre at full size and shrinks the others
 * the farther they are from it (down to 1 - SHRINK), for the carousel showcase.
 */
public class CenterZoomLayoutManager extends LinearLayoutManager {
    private static final float SHRINK = 0.15f;

    public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Applies the scale after each layout, so that children start at the right size before any
        // scrolling happens.
        scale();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        // Only scrolling along the list's orientation moves the children relative to the centre,
        // so only then is the scale redone.
        if (getOrientation() == HORIZONTAL) {
            scale();
        }
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        if (getOrientation() == VERTICAL) {
            scale();
        }
        return scrolled;
    }

    private void scale() {
        boolean horizontal = getOrientation() == HORIZONTAL;
        float mid = (horizontal ? getWidth() : getHeight()) / 2f;
        float reach = mid;
        // A width or height of 0 (before the first layout) would divide by zero below, so nothing
        // is scaled then.
        if (reach <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMid = horizontal
                    ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            // Capped at reach, so children at or beyond the list's edge all get the lowest scale
            // of 1 - SHRINK.
            float d = Math.min(reach, Math.abs(mid - childMid));
            // Example with a width of 1000: mid is 500, and a child centred at 750 gives d = 250
            // and a scale of 1 - 0.15 * 250 / 500 = 0.925.
            float scale = 1f - SHRINK * d / reach;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
