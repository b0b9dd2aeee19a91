// Stand-in for Realm's RealmObjectProxy: the interface of the proxies over stored rows.
package io.realm.internal;

import io.realm.ProxyState;

public interface RealmObjectProxy {
    void A7();

    ProxyState<?> Ib();
}
