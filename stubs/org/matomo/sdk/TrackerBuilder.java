// Stand-in for Matomo's Android SDK (not served by Maven Central): settings of a tracker.
package org.matomo.sdk;

public class TrackerBuilder {
    private final String apiUrl;
    private final int siteId;
    private final String trackerName;
    private String applicationBaseUrl;

    /**
     * Takes any apiUrl, unlike Matomo's TrackerBuilder, which rejects one that is not a valid URL.
     */
    public TrackerBuilder(String apiUrl, int siteId, String trackerName) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
        this.trackerName = trackerName;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public int getSiteId() {
        return siteId;
    }

    public String getTrackerName() {
        return trackerName;
    }

    public String getApplicationBaseUrl() {
        return applicationBaseUrl;
    }

    public void setApplicationBaseUrl(String url) {
        applicationBaseUrl = url;
    }

    public Tracker build(Matomo matomo) {
        if (applicationBaseUrl == null) {
            applicationBaseUrl = String.format("https://%s/", matomo.getContext().getPackageName());
        }
        return new Tracker(matomo, this);
    }
}
