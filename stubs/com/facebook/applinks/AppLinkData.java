// Stand-in for Facebook's app-links SDK (com.facebook.android:facebook-applinks is not served here).
package com.facebook.applinks;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A deferred app link: the link that brought the user to install the app. With no Facebook server
 * to ask, there is never one: the fetch reports null, off the calling thread as the SDK does.
 */
public class AppLinkData {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    public static void fetchDeferredAppLinkData(Context context, String applicationId,
                                                CompletionHandler completionHandler) {
        if (context == null || completionHandler == null) {
            throw new NullPointerException("context and completionHandler must not be null");
        }
        // Ignores applicationId and always hands null, unlike the Facebook SDK, which fetches the
        // deferred link from its server.
        EXECUTOR.execute(() -> completionHandler.onDeferredAppLinkDataFetched(null));
    }
}
