/*
 * Builds request headers into a fresh HashMap, whose entry order is not kept.
 */
package maps;

import java.util.HashMap;

/** Request headers from name/value pairs. */
public final class HeaderMaps {
    private HeaderMaps() {
    }

    public static HashMap<String, String> of(String... namesAndValues) {
        HashMap<String, String> headers = new HashMap<>();
        // Reads pairs; an odd trailing name is dropped and a repeated name keeps its last value,
        // e.g. of("a","1","a","2","b") gives {a=2}.
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            headers.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return headers;
    }
}
