/*
 * Runnable that falls back to showcases cached in preferences under "multiShowcaseJson" after a
 * failed request. With a cached string it logs an offline open, parses it into an ArrayList of
 * ShowcaseDTO through ShowcaseListTypeToken, and runs an ActionRunnable2 with a ShowcaseCallback
 * at once on the current thread. Without one it reports the original ApiException and code to the
 * session's ErrorListener, if set.
 */
package app.shopify;

import android.text.TextUtils;

import app.analytics.AnalyticsTracker;
import app.analytics.ErrorListener;

import app.api.CallbackDispatcher;
import app.callbacks.ActionRunnable2;

import io.swagger.client.ApiException;

public final class MultiShowcaseLoader implements Runnable {
    public final AppSession session;
    public final ApiException error;
    public final int code;

    public MultiShowcaseLoader(AppSession appSession, ApiException apiException, int i) {
        this.session = appSession;
        this.error = apiException;
        this.code = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppSession appSession = this.session;
        ApiException apiException = this.error;
        int i = this.code;
        String string = appSession.prefs.getString("multiShowcaseJson", null);
        if (!TextUtils.isEmpty(string)) {
            // Logged before parsing, so it is recorded even when the cached JSON fails to parse;
            // that failure is not caught here and leaves run.
            AnalyticsTracker.getInstance().logOfflineOpened("showcase");
            // The cached showcases are saved as loaded ones are, and the start goes on.
            new ActionRunnable2(new AppSession.ShowcaseCallback(appSession, null), appSession.createGson().fromJson(string, new ShowcaseListTypeToken(appSession).getType()), 2).run();
        } else {
            ErrorListener errorListener = appSession.listener;
            if (errorListener != null) {
                errorListener.onError(appSession, apiException, i, new CallbackDispatcher(appSession));
            }
        }
    }
}
