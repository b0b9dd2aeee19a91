/*
 * Accumulates named fragment arguments in insertion order in one map, reachable under two field
 * names, and converts them to a Bundle on build; callers fill the map directly before calling
 * build.
 */
package app.analytics;

import android.os.Bundle;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/** Collects the arguments of a screen's fragment by name and makes their Bundle. */
public final class ArgsBuilder {
    public final LinkedHashMap<String, Object> args = new LinkedHashMap<>();
    /** The same map under the name ShowcaseOpenRunnable uses. */
    public final LinkedHashMap<String, Object> params = args;

    /** Texts go in as strings, other values as serializables; null values are left out. */
    public Bundle build() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : args.entrySet()) {
            Object value = entry.getValue();
            // String is checked first because a String is also Serializable; a value of any other
            // type is dropped silently, just as null is.
            if (value instanceof String) {
                bundle.putString(entry.getKey(), (String) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(entry.getKey(), (Serializable) value);
            }
        }
        return bundle;
    }
}
