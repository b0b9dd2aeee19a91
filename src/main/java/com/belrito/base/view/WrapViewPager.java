/*
 * Swaps the pager's height spec for one taken from its children before the normal ViewPager
 * measurement runs. With the flag set, the pager's height follows its tallest attached page.
 */
package com.belrito.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that, when absWrappedContent is set, is as high as its highest page (a plain
 * ViewPager fills its parent).
 */
public class WrapViewPager extends ViewPager {
    public boolean absWrappedContent;

    public WrapViewPager(Context context) {
        super(context);
    }

    public WrapViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (absWrappedContent) {
            heightMeasureSpec = wrapHeightSpec(this, widthMeasureSpec, heightMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** An exact height spec of the highest child, measured at the pager's width. */
    static int wrapHeightSpec(ViewPager pager, int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // Only pages that are attached as children count, so the height can change as the pager
        // adds or drops offscreen pages.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // An UNSPECIFIED height lets each child report its natural height at the given width.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Example: pages of 200 and 350 px give an exact 350. With no children, or with all
        // heights zero, the caller's spec is kept.
        return height > 0 ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) : heightMeasureSpec;
    }
}
