package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The app's Realm module (what Realm's annotation processor generates): the stored model classes
 * and their proxies.
 */
class DefaultRealmModuleMediator extends RealmProxyMediator {
    private static final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> schemaInfos = new LinkedHashMap<>();

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        return schemaInfos;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz) {
        throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        throw new IllegalArgumentException(object.getClass().getSimpleName() + " is not part of the schema for this Realm.");
    }
}
