// Stand-in for an internal of the UXCam SDK (not served by Maven Central), which the app's merged
// callbacks implement (ab_2, a callback that receives a string) and hand strings to: it keeps the
// values it is given, by key where there is one.
package com.uxcam.internals;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class gu {
    public final Map<String, String> values = new LinkedHashMap<>();
    public final List<String> received = new ArrayList<>();

    public interface ab_2 {
        void a(String value);
    }

    public static void a(gu target, String key, String value) {
        target.values.put(key, value);
    }

    public static void b(gu target, String value) {
        target.received.add(value);
    }

    @SuppressWarnings("unchecked")
    public static void b(List list, String value) {
        list.add(value);
    }
}
