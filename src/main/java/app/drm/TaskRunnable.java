/*
 * Runs one of three deferred actions chosen by kind, reading its inputs from first and second:
 * kind 0 tells a DRM listener that keys were removed; kind 1 posts the chosen filters and the
 * activity's filter key as a FilterResultEvent on the default EventBus; any other kind looks up a
 * page by unique id, stores it on the page fragment and loads its status URL in the fragment's web
 * view.
 */
package app.drm;

import android.text.TextUtils;

import app.analytics.EventTracker;
import app.analytics.AppUtils;
import app.analytics.UserSession;
import org.greenrobot.eventbus.EventBus;
import app.model.MessageThread;
import app.search.FilterResultEvent;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.belrito.base.activity.IntegrationSearchFilterActivity;
import com.belrito.base.fragment.CommonPageFragment;

import java.util.ArrayList;
import java.util.Objects;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0:
                DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher) first;
                ((DrmSessionEventListener) second).onDrmKeysRemoved(dispatcher.windowIndex, dispatcher.mediaPeriodId);
                return;
            case 1:
                IntegrationSearchFilterActivity integrationSearchFilterActivity = (IntegrationSearchFilterActivity) first;
                ArrayList arrayList = (ArrayList) second;
                int searchInstanceCount = IntegrationSearchFilterActivity.M;
                Objects.requireNonNull(integrationSearchFilterActivity);
                EventBus eventBus = EventBus.getDefault();
                FilterResultEvent event = new FilterResultEvent();
                // The event carries the list that was passed in, not a copy.
                event.filters = arrayList;
                event.filterKey = integrationSearchFilterActivity.filterKey;
                eventBus.post(event);
                return;
            default:
                CommonPageFragment commonPageFragment = (CommonPageFragment) first;
                String uniqueId = (String) second;
                int pageInstanceCount = CommonPageFragment.instanceCount;
                Objects.requireNonNull(commonPageFragment);
                // The lookup result is stored on the fragment even when null, replacing any
                // earlier page.
                MessageThread findPageByUniqueId = UserSession.findPageByUniqueId(uniqueId);
                commonPageFragment.page = findPageByUniqueId;
                // Nothing loads when no page is found or its status is empty; the sender only
                // decides whether a page view is tracked before loading.
                if (findPageByUniqueId != null && !TextUtils.isEmpty(findPageByUniqueId.getStatus())) {
                    if (!TextUtils.isEmpty(commonPageFragment.page.getSender())) {
                        EventTracker.getInstance().trackPageView(commonPageFragment.page);
                    }
                    // The status string, passed through AppUtils.appendLocale with true, is the
                    // URL the web view loads.
                    commonPageFragment.webView.loadUrl(AppUtils.appendLocale(commonPageFragment.page.getStatus(), true));
                    return;
                }
                return;
        }
    }
}
