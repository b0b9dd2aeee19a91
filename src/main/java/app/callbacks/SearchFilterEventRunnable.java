/*
 * Shared Runnable with no state whose run() posts a new FilterRefreshEvent on the default
 * EventBus, reaching any subscriber registered for that event type.
 */
package app.callbacks;

import com.belrito.base.activity.IntegrationSearchFilterActivity;

import events.FilterRefreshEvent;
import org.greenrobot.eventbus.EventBus;

public final class SearchFilterEventRunnable implements Runnable {

    public static final SearchFilterEventRunnable INSTANCE = new SearchFilterEventRunnable();


    @Override
    public final void run() {
        int LIMIT = IntegrationSearchFilterActivity.M;
        EventBus.getDefault().post(new FilterRefreshEvent());
    }
}
