/*
 * Gives the "Item" model the same static copy entry points and column-info type as the other
 * proxies, and hands both copy directions to ReflectiveModel; it holds no state and can't be
 * instantiated.
 */
package io.realm;

import app.model.ProductItem;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * The "Item" model's place among the generated proxies, with what ProductInfoGroupRealmProxy calls.
 * The first commit holds no generated proxy for ProductItem, and the app reads its fields directly,
 * so the Realm stand-in stores it as itself (ReflectiveModel): its column info and copies are those.
 */
public final class ItemRealmProxy {
    private ItemRealmProxy() {
    }

    /**
     * Built by ReflectiveModel.Columns from ProductItem's class and the schema.
     */
    public static final class ItemColumnInfo extends ReflectiveModel.Columns {
        public ItemColumnInfo(OsSchemaInfo schemaInfo) {
            super(ProductItem.class, schemaInfo);
        }
    }

    /**
     * Passes every argument through unchanged, so caching, depth and the update flag follow
     * ReflectiveModel.
     */
    public static ProductItem copyOrUpdate(Realm realm, ItemColumnInfo columnInfo, ProductItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ReflectiveModel.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static ProductItem createDetachedCopy(ProductItem object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ReflectiveModel.detachedCopy(object, currentDepth, maxDepth, cache);
    }
}
