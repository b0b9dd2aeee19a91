/*
 * Calls WebView's own scroll handling and then hands the same four offsets to the one callback
 * that is set, if any. The nested interfaces give the callback two more names; ScrollListener
 * reaches its onScroll through a default method.
 */
package com.belrito.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that reports its scrolling to a callback.
 */
public class ObservableWebView extends WebView {
    private OnScrollChangedCallback onScrollChangedCallback;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The WebView's own scroll handling runs before the callback hears about the change.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedCallback != null) {
            onScrollChangedCallback.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return onScrollChangedCallback;
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        // Holds a single callback: setting one replaces the last, and null stops the reports.
        this.onScrollChangedCallback = callback;
    }

    /** Hears the scrolling of the page: the new and the old horizontal and vertical offsets. */
    public interface OnScrollChangedCallback {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /** The scroll callback, under the name some callers use. */
    public interface OnScrollListener extends OnScrollChangedCallback {
    }

    /** The scroll callback, under the name some callers use: onScroll() is onScrollChanged(). */
    public interface ScrollListener extends OnScrollChangedCallback {
        void onScroll(int l, int t, int oldl, int oldt);

        @Override
        default void onScrollChanged(int l, int t, int oldl, int oldt) {
            // Lets a ScrollListener be set as the callback: the view calls onScrollChanged, and
            // this default passes the call on to onScroll.
            onScroll(l, t, oldl, oldt);
        }
    }
}
