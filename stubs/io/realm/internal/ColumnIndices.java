// Stand-in for Realm's ColumnIndices: the column info of each model class, made once.
package io.realm.internal;

import io.realm.RealmModel;
import io.realm.RealmProxyMediator;

import java.util.HashMap;
import java.util.Map;

public final class ColumnIndices {
    private final RealmProxyMediator mediator;
    private final OsSchemaInfo schemaInfo;
    private final Map<Class<? extends RealmModel>, ColumnInfo> byClass = new HashMap<>();

    public ColumnIndices(RealmProxyMediator mediator, OsSchemaInfo schemaInfo) {
        this.mediator = mediator;
        this.schemaInfo = schemaInfo;
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return a(clazz);
    }

    public ColumnInfo a(Class<? extends RealmModel> clazz) {
        ColumnInfo info = byClass.get(clazz);
        if (info == null) {
            info = mediator.createColumnInfo(clazz, schemaInfo);
            byClass.put(clazz, info);
        }
        return info;
    }
}
