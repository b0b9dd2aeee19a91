// Stand-in for Matomo's Android SDK (not served by Maven Central): queues hits and marks them
// dispatched; sends nothing.
package org.matomo.sdk.dispatcher;

import org.matomo.sdk.TrackMe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Dispatcher {
    private final String apiUrl;
    private final List<Map<String, String>> queue = new ArrayList<>();
    private final List<Map<String, String>> dispatched = new ArrayList<>();
    private long dispatchInterval = 120 * 1000;

    public Dispatcher(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public long getDispatchInterval() {
        return dispatchInterval;
    }

    /**
     * The interval is only stored: nothing here dispatches on a timer, unlike Matomo, where this
     * interval schedules sending.
     */
    public void setDispatchInterval(long dispatchInterval) {
        this.dispatchInterval = dispatchInterval;
    }

    public synchronized void submit(TrackMe trackMe, int siteId) {
        Map<String, String> hit = trackMe.toMap();
        hit.put("idsite", String.valueOf(siteId));
        queue.add(hit);
    }

    /** Moves the queued hits to the dispatched ones. */
    public synchronized void dispatch() {
        dispatched.addAll(queue);
        queue.clear();
    }

    public synchronized List<Map<String, String>> getDispatched() {
        return new ArrayList<>(dispatched);
    }

    /** The hits queued so far, oldest first. */
    public synchronized List<Map<String, String>> getQueue() {
        return new ArrayList<>(queue);
    }
}
