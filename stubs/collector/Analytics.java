// Stand-in for the SA analytics collector SDK (the "sa" app key; the app calls it under the obfuscated
// name xa.a_2, and no registry serves it): keeps what the app sends, in order, instead of posting it to
// the collector's server.
package collector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import search.SearchTracker;

public class Analytics {
    /** One sent event: "event" (track) or "view" (trackView), its name and a copy of its properties. */
    public static final class Event {
        public final String kind;
        public final String name;
        public final Map<String, Object> properties;

        Event(String kind, String name, Map<String, ?> properties) {
            this.kind = kind;
            this.name = name;
            this.properties = properties == null ? new HashMap<>() : new HashMap<>(properties);
        }
    }

    private static Analytics instance;
    private static SearchTracker searchTracker;
    private static String userId;

    /** Sent with a view that has no properties of its own. */
    public final HashMap<String, Object> defaultProperties = new HashMap<>();

    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public static synchronized SearchTracker getSearchTracker() {
        if (searchTracker == null) {
            searchTracker = new SearchTracker(getInstance());
        }
        return searchTracker;
    }

    /** Later events carry this user id (see appendCommonFields). */
    public static void identify(String id) {
        userId = id;
    }

    public static void appendCommonFields(Map map) {
        map.put("platform", "android");
        if (userId != null) {
            map.put("userId", userId);
        }
    }

    public void track(String name, Map<String, ?> properties) {
        events.add(new Event("event", name, properties));
    }

    public void trackView(String name, Map<String, ?> properties) {
        events.add(new Event("view", name, properties));
    }

    public List<Event> sentEvents() {
        return events;
    }
}
