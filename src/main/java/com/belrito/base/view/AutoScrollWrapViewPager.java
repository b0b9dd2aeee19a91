/*
 * Drives paging with messages of what 0 on the main looper. Each message turns one page and then
 * posts the next, so one chain of messages runs for as long as isAutoScroll stays set. Detaching
 * from the window drops any pending message, and attaching starts a chain again if none is
 * pending. Measuring swaps in a wrapped height spec only when wrapHeight is set.
 */
package com.belrito.base.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The banner pager: as high as its highest page when wrapHeight is set, and, while isAutoScroll
 * is set, turning to the next page (after the last: the first) every interval ms. The handler's
 * message 0 turns one page and schedules the next turn.
 */
public class AutoScrollWrapViewPager extends ViewPager {
    public boolean wrapHeight;
    public boolean isAutoScroll;
    public long interval = 5000;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Other message codes are ignored, and once isAutoScroll is cleared the next message
            // returns without posting another, which ends the chain.
            if (msg.what != 0 || !isAutoScroll) {
                return;
            }
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                int next = getCurrentItem() + 1;
                // Wraps from the last page to the first: with 3 pages and the current item at 2,
                // next is 3, which is at least the count, so the pager goes to 0.
                setCurrentItem(next >= getAdapter().getCount() ? 0 : next, true);
            }
            // Drops any message already queued so that only one chain is ever pending; without it
            // a second chain would turn pages twice as often.
            removeMessages(0);
            sendEmptyMessageDelayed(0, interval);
        }
    };

    public AutoScrollWrapViewPager(Context context) {
        super(context);
    }

    public AutoScrollWrapViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (wrapHeight) {
            // The height spec is replaced with the one returned by WrapViewPager.wrapHeightSpec
            // before the normal measuring.
            heightMeasureSpec = WrapViewPager.wrapHeightSpec(this, widthMeasureSpec, heightMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The pending check keeps a reattach from starting a second chain.
        if (isAutoScroll && !handler.hasMessages(0)) {
            handler.sendEmptyMessageDelayed(0, interval);
        }
    }
}
