/*
 * Holds the start-up state gathered before the app link request (session, initial data, theme and
 * stored config) and hands it to persistMenus once the request answers. The app link data itself
 * is never read, so start-up continues whether or not a link was found, and even when it comes
 * back null.
 */
package app.shopify;

import android.os.Handler;
import android.os.Looper;

import com.facebook.applinks.AppLinkData;

import io.swagger.client.model.InitialDataConfigDto;
import io.swagger.client.model.ThemeConfigDTO;

import app.model.ConfigRecord;

/**
 * The deferred app link has been asked for: the start-up goes on with the menus, on the main
 * thread.
 */
public final class AppLinkCompletionHandler implements AppLinkData.CompletionHandler {
    public final AppSession session;
    public final InitialDataConfigDto initialDataConfig;
    public final ThemeConfigDTO themeConfig;
    public final ConfigRecord configRecord;

    public AppLinkCompletionHandler(AppSession session, InitialDataConfigDto initialDataConfig, ThemeConfigDTO themeConfig,
                                    ConfigRecord configRecord) {
        this.session = session;
        this.initialDataConfig = initialDataConfig;
        this.themeConfig = themeConfig;
        this.configRecord = configRecord;
    }

    @Override
    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
        // Posting to the main looper makes persistMenus run on the main thread, whatever thread
        // delivers the completion.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The four values captured at construction are passed through unchanged.
                session.persistMenus(initialDataConfig, themeConfig, configRecord);
            }
        });
    }
}
