// Stand-in for Matomo's Android SDK (not served by Maven Central): fills each hit with the site's
// defaults and hands it to the dispatcher.
package org.matomo.sdk;

import android.content.SharedPreferences;

import org.matomo.sdk.dispatcher.Dispatcher;

public class Tracker {
    private final Matomo matomo;
    /** The Matomo instance (the name the app's merged code reads it by). */
    public final Matomo core;
    private final TrackerBuilder config;
    private final TrackMe defaultTrackMe = new TrackMe();
    private final Dispatcher dispatcher;

    protected Tracker(Matomo matomo, TrackerBuilder config) {
        this.matomo = matomo;
        this.core = matomo;
        this.config = config;
        this.dispatcher = new Dispatcher(config.getApiUrl());
    }

    public Matomo getMatomo() {
        return matomo;
    }

    public String getApiUrl() {
        return config.getApiUrl();
    }

    public int getSiteId() {
        return config.getSiteId();
    }

    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    public TrackMe getDefaultTrackMe() {
        return defaultTrackMe;
    }

    public SharedPreferences getPreferences() {
        return matomo.getPreferences();
    }

    /** Adds the defaults the hit lacks (and the app's base URL as the page), then queues it. */
    public Tracker track(TrackMe trackMe) {
        // Unlike Matomo's Tracker, there is no opt-out, visitor or session handling, and a
        // relative path is not prefixed with the base URL.
        TrackMe hit = new TrackMe(defaultTrackMe).putAll(trackMe);
        if (hit.get(QueryParams.URL_PATH) == null && config.getApplicationBaseUrl() != null) {
            hit.set(QueryParams.URL_PATH, config.getApplicationBaseUrl());
        }
        dispatcher.submit(hit, config.getSiteId());
        return this;
    }
}
