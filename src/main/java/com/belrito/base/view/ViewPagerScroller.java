/*
 * Installed as a pager's scroller, it makes every page turn use the same time with a decelerating
 * curve, whether the turn comes from a swipe or a programmatic switch.
 */
package com.belrito.base.view;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/**
 * A pager scroller whose page turns take a fixed time (duration ms) whatever the pager asks for.
 */
public class ViewPagerScroller extends Scroller {
    public final int duration;

    public ViewPagerScroller(Context context, int duration) {
        super(context, new DecelerateInterpolator());
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int ignoredDuration) {
        // The time the pager asks for is dropped; with duration 600, every turn takes 600 ms.
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Without this overload, the four-argument call would use Scroller's own default time.
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
