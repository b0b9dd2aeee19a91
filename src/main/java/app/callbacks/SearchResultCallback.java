/*
 * Receives search suggestion results, which may arrive off the main thread, and moves them onto
 * the UI thread of the listener's activity by wrapping them in a SignUpResultRunnable.
 */
package app.callbacks;

import android.app.Activity;

import app.shopify.ResultCallback;

public final class SearchResultCallback implements ResultCallback {
    public final SearchQueryListener searchListener;

    @Override
    public final void onResult(boolean success, Object[] result) {
        Activity activity = this.searchListener.activity;
        Runnable runnable = new SignUpResultRunnable(success, result);
        activity.runOnUiThread(runnable);
    }

    public SearchResultCallback(SearchQueryListener searchListener) {
        super();
        this.searchListener = searchListener;
    }
}
