/*
 * A BaseRealm subclass that owns a RealmSchema built by c0_2 and returns it from z(); both
 * constructors create that schema last.
 */
package io.realm;

import io.realm.internal.OsObjectStore;
import io.realm.internal.OsSharedRealm;

import java.lang.ref.WeakReference;
import java.util.List;

public class p_2 extends BaseRealm {
    public final RealmSchema p;

    public p_2(RealmCache cache, OsSharedRealm.VersionID versionId) {
        super(cache, null, versionId);

        RealmConfiguration configuration = cache.c;
        List<WeakReference<RealmCache>> cachesList = RealmCache.e;
        // Under the lock on the shared cache list, OsObjectStore.c is checked only if
        // configuration flag m is false and either no cache exists for the path or the existing
        // one reports e() of zero or less. A -1 result is read again inside a transaction before
        // OsObjectStore.e writes -1.
        synchronized (cachesList) {
            RealmCache existingCache = RealmCache.c(configuration.c, false);
            if (existingCache == null) {
                if (!cache.c.m && OsObjectStore.c(k) == -1L) {
                    k.beginTransaction();
                    if (OsObjectStore.c(k) == -1L) {
                        OsObjectStore.e(k, -1L);
                    }
                    k.commitTransaction();
                }
            } else {
                synchronized (existingCache) {
                    if (existingCache.e() <= 0 && !cache.c.m && OsObjectStore.c(k) == -1L) {
                        k.beginTransaction();
                        if (OsObjectStore.c(k) == -1L) {
                            OsObjectStore.e(k, -1L);
                        }
                        k.commitTransaction();
                    }
                }
            }
        }

        p = new c0_2(this);
    }

    @Override
    public RealmSchema z() {
        return p;
    }

    public p_2(OsSharedRealm osSharedRealm) {
        super(osSharedRealm);
        p = new c0_2(this);
    }
}
