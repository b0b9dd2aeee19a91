/*
 * Runnable that falls back to cached initial data after a failed request. If preferences hold a
 * non-empty "initialDataJson" string, it logs an offline open, parses the string to an
 * InitialDataConfigDto and applies it to the session. With no cache, or when parsing or applying
 * throws, the session's ErrorListener, if set, gets the original ApiException and code with a
 * CallbackDispatcher for the session.
 */
package app.shopify;

import android.text.TextUtils;

import app.analytics.AnalyticsTracker;
import app.analytics.ErrorListener;

import app.api.CallbackDispatcher;

import com.google.gson.Gson;

import io.swagger.client.ApiException;
import io.swagger.client.model.InitialDataConfigDto;

public final class InitialDataLoader implements Runnable {
    public final AppSession session;
    public final ApiException error;
    public final int code;

    public InitialDataLoader(AppSession appSession, ApiException apiException, int i) {
        this.session = appSession;
        this.error = apiException;
        this.code = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppSession appSession = this.session;
        ApiException apiException = this.error;
        int i = this.code;
        String string = appSession.prefs.getString("initialDataJson", null);
        // TextUtils.isEmpty treats null and "" alike, so a missing key goes straight to the error
        // listener.
        if (!TextUtils.isEmpty(string)) {
            AnalyticsTracker.getInstance().logOfflineOpened("initialData");
            Gson gson = appSession.createGson();
            try {
                appSession.applyInitialData(gson.fromJson(string, InitialDataConfigDto.class));
                return;
            } catch (Exception e) {
                ErrorListener errorListener = appSession.listener;
                if (errorListener != null) {
                    errorListener.onError(appSession, apiException, i, new CallbackDispatcher(appSession));
                    return;
                }
                return;
            }
        }
        ErrorListener errorListener2 = appSession.listener;
        if (errorListener2 != null) {
            errorListener2.onError(appSession, apiException, i, new CallbackDispatcher(appSession));
        }
    }
}
