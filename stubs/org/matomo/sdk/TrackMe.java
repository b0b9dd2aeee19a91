// Stand-in for Matomo's Android SDK (not served by Maven Central): one hit, a set of query parameters.
package org.matomo.sdk;

import java.util.HashMap;
import java.util.Map;

public class TrackMe {
    private final HashMap<String, String> values = new HashMap<>();

    public TrackMe() {
    }

    public TrackMe(TrackMe base) {
        if (base != null) values.putAll(base.values);
    }

    /** Sets a parameter; a null value removes it. */
    public synchronized TrackMe set(QueryParams key, String value) {
        if (value == null) values.remove(key.toString());
        else values.put(key.toString(), value);
        return this;
    }

    public synchronized String get(QueryParams key) {
        return values.get(key.toString());
    }

    /** Copies every parameter of other over this hit's. */
    public synchronized TrackMe putAll(TrackMe other) {
        values.putAll(other.toMap());
        return this;
    }

    public synchronized Map<String, String> toMap() {
        return new HashMap<>(values);
    }
}
