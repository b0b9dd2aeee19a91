package io.realm;

import io.realm.internal.Table;
import io.realm.internal.core.NativeRealmAny;

/**
 * Holds the object that a native RealmAny value refers to, looked up by table name and row key.
 */
public final class q_2 extends a1_2 {

    /**
     * Looks up the referenced row by the table name stored in the native value, translated through
     * Table.l, and by its row key in this realm.
     */
    public q_2(BaseRealm baseRealm, NativeRealmAny realmAny) {
        super(baseRealm.n(r_2.class,
                Table.l(realmAny.getRealmModelTableName(baseRealm.k)),
                realmAny.getRealmModelRowKey()));
    }

    /**
     * Reports the class that the referenced object was loaded as.
     */
    @Override
    public Class<?> c() {
        return r_2.class;
    }
}
