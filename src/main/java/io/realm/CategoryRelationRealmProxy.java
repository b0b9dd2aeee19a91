/*
 * Static holder that sends the ProductModel Realm operations to ReflectiveModel. Its column info
 * class builds ReflectiveModel.Columns for ProductModel, and both copy methods pass their
 * arguments through unchanged. DefaultRealmModuleMediator registers this column info constructor
 * for ProductModel.
 */
package io.realm;

import app.model.ProductModel;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * The "CategoryRelation" model's place among the generated proxies (a menu's category relations),
 * with what MenuRealmProxy calls. The first commit holds no generated proxy for ProductModel, and the
 * app reads its fields directly, so the Realm stand-in stores it as itself (ReflectiveModel): its
 * column info and copies are those.
 */
public final class CategoryRelationRealmProxy {
    /**
     * Private constructor, so no instance is ever made; every member is static.
     */
    private CategoryRelationRealmProxy() {
    }

    public static final class CategoryRelationColumnInfo extends ReflectiveModel.Columns {
        public CategoryRelationColumnInfo(OsSchemaInfo schemaInfo) {
            super(ProductModel.class, schemaInfo);
        }
    }

    public static ProductModel copyOrUpdate(Realm realm, CategoryRelationColumnInfo columnInfo, ProductModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ReflectiveModel.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static ProductModel createDetachedCopy(ProductModel object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ReflectiveModel.detachedCopy(object, currentDepth, maxDepth, cache);
    }
}
