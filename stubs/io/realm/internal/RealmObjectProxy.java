// Stand-in for Realm's RealmObjectProxy: the interface of the proxies over stored rows.
package io.realm.internal;

import io.realm.ProxyState;

public interface RealmObjectProxy extends io.realm.RealmModel {
    void A7();

    ProxyState<?> Ib();

    /** A detached copy of a stored object and the depth it was copied at. */
    final class CacheData<E> {
        public int a;
        public final E b;

        public CacheData(int minDepth, E object) {
            this.a = minDepth;
            this.b = object;
        }
    }
}
