/*
 * Runnable with two shared instances. searchInstance posts a FilterRefreshEvent on the default
 * EventBus. shopInstance opens a fixed web address through AppUtils.openUrl and then finishes the
 * activity held in AppSession.appContext.
 */
package app.callbacks;

import android.app.Activity;

import com.belrito.base.activity.IntegrationSearchFilterActivity;

import app.analytics.AppUtils;
import events.FilterRefreshEvent;
import app.shopify.AppSession;
import org.greenrobot.eventbus.EventBus;

public final class StartupActionRunnable implements Runnable {
    public static final StartupActionRunnable searchInstance = new StartupActionRunnable(0);
    public static final StartupActionRunnable shopInstance = new StartupActionRunnable(1);
    // Selects which of the two bundled actions run() performs.
    public final int mode;

    public StartupActionRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                int LIMIT = IntegrationSearchFilterActivity.M;
                EventBus.getDefault().post(new FilterRefreshEvent());
                break;
            default:
                AppUtils.openUrl(AppSession.appContext, "https://app.storebuilder.example");
                ((Activity) AppSession.appContext).finish();
                break;
        }
    }
}
