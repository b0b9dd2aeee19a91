// Stand-in for Realm's RealmProxyMediator: what Realm needs to know of the app's model classes;
// the app's generated io.realm.DefaultRealmModuleMediator implements it.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

public abstract class RealmProxyMediator {
    static RealmProxyMediator defaultMediator() {
        try {
            return (RealmProxyMediator) Class.forName("io.realm.DefaultRealmModuleMediator").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not find io.realm.DefaultRealmModuleMediator", e);
        }
    }

    public abstract Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap();

    public abstract ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo);

    /** Makes the proxy of a class; the caller has set the object context to the row. */
    public abstract <E extends RealmModel> E newInstance(Class<E> clazz);

    public abstract <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags);

    /** The model class of an object: for a proxy, the class it extends. */
    public Class<? extends RealmModel> modelClassOf(Class<?> clazz) {
        while (!getExpectedObjectSchemaInfoMap().containsKey(clazz)) {
            if (clazz == null || clazz == Object.class) {
                return null;
            }
            clazz = clazz.getSuperclass();
        }
        @SuppressWarnings("unchecked")
        Class<? extends RealmModel> model = (Class<? extends RealmModel>) clazz;
        return model;
    }
}
