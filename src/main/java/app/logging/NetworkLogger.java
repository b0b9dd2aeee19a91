/*
 * One eagerly made singleton holds a lazily filled registry of named string maps; callers go
 * through getInstance().settings.store and edit the returned maps in place.
 */
package app.logging;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The process-wide network logger's settings: named maps of values (e.g. "HEADERS", the extra
 * headers that logged requests carry, such as the app's name).
 */
public final class NetworkLogger {
    /**
     * Created at class load, so getInstance never returns null and needs no locking.
     */
    private static final NetworkLogger INSTANCE = new NetworkLogger();

    public final Settings settings = new Settings();

    public static NetworkLogger getInstance() {
        return INSTANCE;
    }

    public static final class Settings {
        public final Store store = new Store();
    }

    public static final class Store {
        /**
         * LinkedHashMap keeps names in insertion order.
         */
        private final Map<String, Map<String, String>> maps = new LinkedHashMap<>();

        /** The map of the given name, made empty on first use; changes to it are kept. */
        public synchronized Map<String, String> getMap(String name) {
            // Only lookup and creation are synchronized; the returned map is a plain
            // LinkedHashMap, so writers on several threads need their own locking.
            Map<String, String> map = maps.get(name);
            if (map == null) {
                map = new LinkedHashMap<>();
                maps.put(name, map);
            }
            return map;
        }
    }
}
