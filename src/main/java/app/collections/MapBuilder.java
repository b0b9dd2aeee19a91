/*
 * Builds a new HashMap from a flat argument list, pairing each even position with the next.
 */
package app.collections;

import java.util.HashMap;

/** Builds a HashMap from alternating keys and values: of("a", 1, "b", 2). */
public final class MapBuilder {
    private MapBuilder() {
    }

    public static HashMap<Object, Object> of(Object... keysAndValues) {
        HashMap<Object, Object> map = new HashMap<>();
        // A lone last key is skipped, so of("a", 1, "b") gives {a=1}. A repeated key keeps its
        // later value.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
