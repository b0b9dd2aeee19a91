// Stand-in for the UXCam SDK (not served by Maven Central): keeps the events the app logs, in order.
package com.uxcam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UXCam {
    /** One logged event: its name and a copy of its properties. */
    public static final class Event {
        public final String name;
        public final Map<String, Object> properties;

        Event(String name, Map<String, ?> properties) {
            this.name = name;
            this.properties = properties == null ? new HashMap<>() : new HashMap<>(properties);
        }
    }

    private static final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    private UXCam() {
    }

    public static void logEvent(String eventName, Map<String, ?> properties) {
        events.add(new Event(eventName, properties));
    }

    public static List<Event> loggedEvents() {
        return events;
    }
}
