/*
 * Combines two unrelated tasks selected by mode. Mode 0 finishes a type-4 collection page load,
 * with the same steps as the type-2 and type-3 update runnables: hide the spinners, then save and
 * render the items on success. Any other mode reports an application download event through a
 * Matomo Tracker: it builds a download URL and a referrer from package information and sets event
 * fields on the supplied TrackMe before tracking it. Each mode gives target, list and adapter a
 * different meaning, so callers must pass the matching types.
 */
package app.callback;

import android.view.View;

import com.belrito.base.adapter.AllCollectionsType4Adapter;
import com.belrito.base.fragment.AllCollectionType4Fragment;

import java.util.List;

import app.analytics.UserSession;
import org.matomo.sdk.extra.DownloadTracker;
import app.loading.LoadCompletable;
import app.logging.Logger;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackMe;
import org.matomo.sdk.QueryParams;

/**
 * Wrapper for the handlers.
 */
public final class MultiTaskRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean flag;
    public final Object list;
    public final Object adapter;

    public MultiTaskRunnable(Object target, boolean flag, Object list, Object adapter, int mode) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                AllCollectionType4Fragment fragment = (AllCollectionType4Fragment) target;
                boolean success = flag;
                List mResponse = (List) list;
                AllCollectionsType4Adapter adapter = (AllCollectionsType4Adapter) this.adapter;
                if (fragment.loadingLayout != null) {
                    fragment.loadingLayout.setVisibility(View.GONE);
                }
                // Equivalent to pageIndex == 0 && loadListener != null. Only the first page hides
                // the full loader.
                if (!(fragment.pageIndex != 0 || fragment.loadListener == null)) {
                    ((LoadCompletable) fragment.loadListener).hide();
                }
                if (success) {
                    UserSession.saveCatalogItems(com.google.gson.internal.u_2.c(mResponse));
                    adapter.updateItems(fragment.parentId, fragment.collections, fragment.pageIndex);
                }
                break;
            default:
                // In this mode target is the DownloadTracker, list is the TrackMe to fill and
                // adapter is unused.
                DownloadTracker tracker = (DownloadTracker) target;
                boolean status = flag;
                TrackMe builder = (TrackMe) list;
                String TAG = DownloadTracker.TAG;
                if (status) {
                    try {
                        // When flag is true, the thread running this waits three seconds before
                        // tracking. On the main thread that would freeze the UI for that time.
                        Thread.sleep(3000L);
                    } catch (Exception e) {
                        // An interrupted or failed sleep is only logged, and tracking still goes
                        // ahead.
                        Logger.tag("ContentValues").error(e);
                    }
                }
                // try to track application download
                String TAG2 = TAG;
                Logger.tag(TAG2).debug("Tracking app download...");
                StringBuilder downloadBuilder = new StringBuilder()
                        .append("http://")
                        .append(tracker.packageInfo.packageName)
                        .append(":")
                        .append(tracker.version != null ? tracker.version : Integer.toString(tracker.packageInfo.versionCode));
                String installerPackageName = tracker.packageManager.getInstallerPackageName(tracker.packageInfo.packageName);
                if (installerPackageName != null && installerPackageName.length() > 200) {
                    installerPackageName = installerPackageName.substring(0, 200);
                }
                // Only when com.android.vending is the installer are the extras stored under
                // "referrer.extras" appended as a query string.
                if (installerPackageName != null && installerPackageName.equals("com.android.vending")) {
                    String referrerExtra = tracker.dispatcher.core.preferences.getString("referrer.extras", null);
                    if (referrerExtra != null) {
                        installerPackageName += "/?" + referrerExtra;
                    }
                }
                // When the package manager reports no installer, the name stays null and REFERRER
                // is set to null.
                if (installerPackageName != null)
                    installerPackageName = "http://" + installerPackageName;
                Tracker dispatcher = tracker.dispatcher;
                builder.set(QueryParams.EVENT_CATEGORY, "Application");
                builder.set(QueryParams.EVENT_ACTION, "downloaded");
                builder.set(QueryParams.ACTION_NAME, "application/downloaded");
                builder.set(QueryParams.URL_PATH, "/application/downloaded");
                builder.set(QueryParams.DOWNLOAD, downloadBuilder.toString());
                builder.set(QueryParams.REFERRER, installerPackageName);
                // All six fields are set on the caller's TrackMe before it is handed to the
                // tracker.
                dispatcher.track(builder);
                Logger.tag(TAG2).debug("... app download tracked.");
                break;
        }
    }
}
