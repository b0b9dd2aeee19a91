/*
 * Builds a fresh HashMap from two pairs on each call; equal keys leave one entry holding the
 * second value, and iteration order is not kept.
 */
package util;

import java.util.HashMap;

/** Small maps for event properties. Callers name it also app.util.MapUtils and MapBuilder. */
public final class MapUtils {
    private MapUtils() {
    }

    /** A new map holding the two pairs, e.g. mapOf("source", "appPush", "action", "opened"). */
    public static <K, V> HashMap<K, V> mapOf(K key1, V value1, K key2, V value2) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
