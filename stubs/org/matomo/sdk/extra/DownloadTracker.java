// Stand-in for Matomo's Android SDK (not served by Maven Central): reports the app's download, once
// per app version.
package org.matomo.sdk.extra;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.matomo.sdk.QueryParams;
import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;

public class DownloadTracker {
    /** What the download report carries besides the app and its version. */
    public interface Extra {
        /** Nothing more. */
        class None implements Extra {
        }
    }

    public static final String TAG = "DownloadTracker";

    private final Tracker tracker;
    private final Object lock = new Object();
    public final PackageInfo packageInfo;
    /** The tracker the reports go to (the name the app's merged code reads it by). */
    public final Tracker dispatcher;
    public final PackageManager packageManager;
    /** A version set in place of the package's; null for the package's own. */
    public String version;

    public DownloadTracker(Tracker tracker) {
        this.tracker = tracker;
        this.dispatcher = tracker;
        Context context = tracker.getMatomo().getContext();
        this.packageManager = context.getPackageManager();
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The version name, else the version code. */
    public String getVersion() {
        if (version != null) return version;
        return packageInfo.versionName != null ? packageInfo.versionName : Integer.toString(packageInfo.versionCode);
    }

    /** Reports the download unless this app version has reported it already. */
    public void trackOnce(TrackMe base, Extra extra) {
        String key = "downloaded:" + packageInfo.packageName + ":" + getVersion();
        SharedPreferences preferences = tracker.getPreferences();
        synchronized (lock) {
            if (preferences.getBoolean(key, false)) return;
            preferences.edit().putBoolean(key, true).apply();
        }
        trackNewAppDownload(base, extra);
    }

    public void trackNewAppDownload(TrackMe base, Extra extra) {
        // extra is ignored: nothing is appended for it and no referrer is set, unlike Matomo's,
        // which adds the extra's identifier after a slash.
        String app = "http://" + packageInfo.packageName + ":" + getVersion();
        tracker.track(new TrackMe(base).set(QueryParams.DOWNLOAD, app).set(QueryParams.URL_PATH, app));
    }
}
