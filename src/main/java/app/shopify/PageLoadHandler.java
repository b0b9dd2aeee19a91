/*
 * Converts a loaded page node into a MessageThread and passes it to the listener through a
 * SingleResultCallback wrapper. Failure events, null data and a missing page are reported as false
 * directly. When the helper's enabled check is true, the page goes through AnalyticsTracker with
 * an ObjectResultCallback; otherwise a DeferredTrackRunnable is posted to the main looper.
 */
package app.shopify;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.analytics.AnalyticsTracker;
import app.analytics.DtoMapper;
import app.analytics.ObjectResultCallback;
import app.analytics.WeglotHelper;
import app.model.MessageThread;
import app.tracking.DeferredTrackRunnable;
import app.view.ApiModels;
import app.view.CartEvent;

public final class PageLoadHandler implements Function1 {
    public final AuthCallback listener;

    public PageLoadHandler(AuthCallback listener) {
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        AuthCallback listener = this.listener;
        CartEvent event = (CartEvent) obj;
        if (!(event instanceof CartEvent.CartLoadedEvent)) {
            listener.onResult(false);
        } else {
            CartEvent.CartLoadedEvent cartEvent = (CartEvent.CartLoadedEvent) event;
            if (cartEvent.response.data == null || (ApiModels.PageNode) ((ApiModels.OrderWrapper) cartEvent.response.data).get("page") == null) {
                listener.onResult(false);
            } else {
                MessageThread page = DtoMapper.toPage((ApiModels.PageNode) ((ApiModels.OrderWrapper) cartEvent.response.data).get("page"), false);
                // Both branches, and the catch, report through this one wrapper, so the listener
                // is reached through a single path.
                SingleResultCallback singleResultCallback = new SingleResultCallback(listener);
                try {
                    if (WeglotHelper.isWeglotEnabled()) {
                        AnalyticsTracker.track(page, new ObjectResultCallback(singleResultCallback, page));
                    } else {
                        new Handler(Looper.getMainLooper()).post(new DeferredTrackRunnable(page, singleResultCallback, 2));
                    }
                } catch (Exception e) {
                    singleResultCallback.onResult(false);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
