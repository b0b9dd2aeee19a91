/*
 * Ignores the result it receives and posts an OuterRefreshRunnable for its listener onto the main
 * thread, so the listener is refreshed on the UI thread whatever the outcome.
 */
package app.shopify;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class ListenerForwardCallback implements ResultCallback {
    public final AppSession.DetailLoaderListener listener;

    public ListenerForwardCallback(final AppSession.DetailLoaderListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(boolean success, Object... results) {
        final AppSession.DetailLoaderListener listener = this.listener;
        // Throws NullPointerException on the calling thread if no listener was given, before
        // anything is posted.
        Objects.requireNonNull(listener);
        new Handler(Looper.getMainLooper()).post(new OuterRefreshRunnable(listener));
    }
}
