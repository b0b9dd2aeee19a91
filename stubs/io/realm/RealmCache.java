// Stand-in for Realm's RealmCache: one per Realm file, with the configuration it was opened with
// and the number of Realm instances open on it now (typed and dynamic, all threads).
package io.realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class RealmCache {
    /** The caches made so far; lock it to look one up or add one. */
    public static final List<WeakReference<RealmCache>> e = new ArrayList<>();
    // the stand-in keeps every cache for the life of the process
    private static final List<RealmCache> made = new ArrayList<>();

    public final RealmConfiguration c;
    private int openInstances;

    private RealmCache(RealmConfiguration configuration) {
        this.c = configuration;
    }

    /** The cache of a Realm file; with create, one is made when there is none. */
    public static RealmCache c(String path, boolean create) {
        synchronized (e) {
            for (WeakReference<RealmCache> reference : e) {
                RealmCache cache = reference.get();
                if (cache != null && cache.c.c.equals(path)) {
                    return cache;
                }
            }
            if (!create) {
                return null;
            }
            java.io.File file = new java.io.File(path);
            return add(new RealmConfiguration(file.getParentFile(), file.getName()));
        }
    }

    private static RealmCache add(RealmConfiguration configuration) {
        RealmCache cache = new RealmCache(configuration);
        made.add(cache);
        e.add(new WeakReference<>(cache));
        return cache;
    }

    /** The cache of a configuration's file, made with that configuration on first use. */
    static RealmCache of(RealmConfiguration configuration) {
        synchronized (e) {
            RealmCache cache = c(configuration.c, false);
            return cache != null ? cache : add(configuration);
        }
    }

    synchronized void opened() {
        openInstances++;
    }

    synchronized void closed() {
        openInstances--;
    }

    /** How many Realm instances are open on the file now. */
    public synchronized int e() {
        return openInstances;
    }
}
