/*
 * Binds FooterElement to a row of a Realm table. The static schema declares ten columns with id as
 * primary key, FooterElementColumnInfo resolves their column keys, and each getter reads the bound
 * Row through proxyState, as does each setter but setId. copyOrUpdate stores a plain object: it
 * returns objects already managed by the same Realm, reuses cache hits, looks up an existing row
 * by id when asked to update, and otherwise inserts a new row via copy. A proxy takes its realm,
 * row and column info from the object context returned by BaseRealm.o.get(), which must be set
 * before the constructor runs.
 */
package io.realm;

import app.model.FooterElement;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

public class FooterElementRealmProxy extends FooterElement implements RealmObjectProxy {

    /**
     * Schema for the FooterElement table, built once in the static block; its property order
     * matches the order in which FooterElementColumnInfo resolves columns.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Column keys used by every accessor; assigned in A7 from the object context.
     */
    public FooterElementColumnInfo columnInfo;
    /**
     * Carries the BaseRealm in d, the Row in c and the flags b and e that the setters test; null
     * until A7 runs.
     */
    public ProxyState<FooterElement> proxyState;

    static {
        // The capacity of 10 persisted properties matches the ten addPersistedProperty calls below
        // and the 10 passed to FooterElementColumnInfo, so all three must change together when a
        // field is added.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FooterElement", false, 10, 0);

        // Only id passes true as the first flag, registering it as the primary key that
        // copyOrUpdate searches and setId refuses to change; no property is marked required, so
        // every column accepts null, which the getters and setters below rely on.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);

        builder.addPersistedProperty("", "applicationId", RealmFieldType.STRING, false, false, false);

        builder.addPersistedProperty("", "applicationVersionId", RealmFieldType.STRING, false, false, false);

        builder.addPersistedProperty("", "bodyHtml", RealmFieldType.STRING, false, false, false);

        builder.addPersistedProperty("", "createDate", RealmFieldType.DATE, false, false, false);

        builder.addPersistedProperty("", "link", RealmFieldType.STRING, false, false, false);

        // Stored as an INTEGER column and surfaced as a nullable Long.
        builder.addPersistedProperty("", "shopifyPageId", RealmFieldType.INTEGER, false, false, false);

        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);

        builder.addPersistedProperty("", "updateDate", RealmFieldType.DATE, false, false, false);

        builder.addPersistedProperty("", "active", RealmFieldType.BOOLEAN, false, false, false);

        schemaInfo = builder.build();
    }

    public FooterElementRealmProxy() {
        // proxyState must already be non-null when this line runs or it throws a
        // NullPointerException, so A7 has to have run before it with the object context set, as
        // newProxyInstance and copyOrUpdate arrange.
        proxyState.setConstructionFinished();
    }

    /**
     * Initializes the proxy once from the current object context: a second call returns at the
     * null check, so the column info and row cannot be replaced later. The context's c is cast to
     * FooterElementColumnInfo, so the context must have been set with this class's column info.
     */
    @Override
    public void A7() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        columnInfo = (FooterElementColumnInfo) context.c;
        proxyState = new ProxyState<FooterElement>(this);
        proxyState.d = context.a;
        proxyState.c = context.b;
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    /**
     * Returns the managed counterpart of object. An object already managed by a Realm at the same
     * path is returned unchanged; a cache hit returns the proxy made earlier for that source; with
     * update true and a row whose id equals object.getId(), that row is overwritten and returned;
     * if no row matches, update drops to false and a new row is inserted. Frozen objects skip the
     * first check and are not returned as they are.
     */
    public static FooterElement copyOrUpdate(Realm realm, FooterElementColumnInfo columnInfo, FooterElement object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final ProxyState proxyState = proxy.Ib();
            if (proxyState.d != null) {
                final BaseRealm otherRealmRef = proxyState.d;
                // A proxy whose realm's h differs from this realm's is rejected before the path
                // comparison, even when the paths match.
                if (otherRealmRef.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this Realm, so no copy is made; a
                // proxy from another path with the same h falls through and is copied like a plain
                // object.
                if (otherRealmRef.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final io.realm.BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The cache maps each source object to its managed proxy, so an object reached twice
        // yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FooterElement) cachedRealmObject;
        }

        FooterElement realmObject = null;

        // An update only applies when a row with the same primary key already exists
        if (update) {
            final Table table = realm.p.getTable(FooterElement.class);
            final long pkIndex = columnInfo.idIndex;
            final String value = object.getId();
            // A null id is looked up with findFirstNull, so the first row with a null primary key
            // is matched; -1 means no row has this id.
            final long rowIndex = value == null ? table.findFirstNull(pkIndex) : table.findFirstString(pkIndex, value);
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    // The context must point at the found row before the constructor runs, because
                    // the new proxy takes its row from it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new FooterElementRealmProxy();
                    // Cached before update runs so that later lookups of the same source object
                    // return this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Placed in finally so it runs even if the proxy constructor throws.
                    objectContext.a();
                }
            }
        }

        // realmObject is non-null whenever update is still true, since update is cleared on the
        // only path that leaves it null.
        return (update) ? update(realm, columnInfo, (FooterElementRealmProxy) realmObject, object, cache, flags) : copy(realm, columnInfo, object, cache, flags);
    }

    /**
     * Inserts a new row holding all ten values of object and returns a proxy bound to it; a field
     * left null on object is stored as null, since every column is nullable.
     */
    private static FooterElement copy(Realm realm, FooterElementColumnInfo columnInfo, FooterElement object, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmModel cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FooterElement) cachedRealmObject;
        }

        final Table table = realm.p.getTable(FooterElement.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idIndex, object.getId());
        builder.addString(columnInfo.applicationIdIndex, object.getApplicationId());
        builder.addString(columnInfo.applicationVersionIdIndex, object.getApplicationVersionId());
        builder.addString(columnInfo.bodyHtmlIndex, object.getBodyHtml());
        builder.addDate(columnInfo.createDateIndex, object.getCreateDate());
        builder.addString(columnInfo.linkIndex, object.getLink());
        builder.addInteger(columnInfo.shopifyPageIdIndex, object.getShopifyPageId());
        builder.addString(columnInfo.titleIndex, object.getTitle());
        builder.addDate(columnInfo.updateDateIndex, object.getUpdateDate());
        builder.addBoolean(columnInfo.activeIndex, object.getActive());

        // Realm rejects a second row with an id already in the table, so an object whose id may
        // exist must go through copyOrUpdate with update true instead of reaching this insert.
        FooterElementRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());

        // Keyed by the unmanaged source, so repeated copies of the same instance return this
        // proxy.
        cache.put(object, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Rewrites every column of the row whose id matches newObject, id included, so a field null on
     * newObject clears the stored value; the proxy made in copyOrUpdate already points at that row
     * and is returned unchanged.
     */
    private static FooterElement update(Realm realm, FooterElementColumnInfo columnInfo, FooterElementRealmProxy realmObject, FooterElement newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final Table table = realm.p.getTable(FooterElement.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idIndex, newObject.getId());
        builder.addString(columnInfo.applicationIdIndex, newObject.getApplicationId());
        builder.addString(columnInfo.applicationVersionIdIndex, newObject.getApplicationVersionId());
        builder.addString(columnInfo.bodyHtmlIndex, newObject.getBodyHtml());
        builder.addDate(columnInfo.createDateIndex, newObject.getCreateDate());
        builder.addString(columnInfo.linkIndex, newObject.getLink());
        builder.addInteger(columnInfo.shopifyPageIdIndex, newObject.getShopifyPageId());
        builder.addString(columnInfo.titleIndex, newObject.getTitle());
        builder.addDate(columnInfo.updateDateIndex, newObject.getUpdateDate());
        builder.addBoolean(columnInfo.activeIndex, newObject.getActive());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Exposes proxyState so copyOrUpdate can read another proxy's realm.
     */
    @Override
    public ProxyState<?> Ib() {
        return proxyState;
    }

    /**
     * Checks the realm is still valid before the read; a string column yields null directly, so
     * unlike the Date, Long and Boolean getters no isNull test is needed.
     */
    @Override
    public String getId() {
        proxyState.d.checkIfValid();
        return (java.lang.String) proxyState.c.getString(columnInfo.idIndex);
    }

    /**
     * The id is never stored by this setter: when proxyState.b is false it throws with the
     * primary-key message, and when b is true it returns without writing, so the key is set only
     * when copy creates the row.
     */
    @Override
    public void setId(String value) {
        if (!proxyState.b) {
            throw android.support.v4.media.a_2.a(proxyState.d, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String getApplicationId() {
        proxyState.d.checkIfValid();
        return (java.lang.String) proxyState.c.getString(columnInfo.applicationIdIndex);
    }

    /**
     * Two write paths, chosen by proxyState.b: when b is set, the write is skipped unless
     * proxyState.e is also set, and otherwise goes through the row's table by object key with a
     * trailing true argument; when b is clear, the realm is validity-checked and the row is
     * written directly. The other setters below follow the same pattern.
     */
    @Override
    public void setApplicationId(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            // A null value is written as a null cell rather than passed to setString.
            if (value == null) {
                row.getTable().setNull(columnInfo.applicationIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.applicationIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.applicationIdIndex);
            return;
        }
        proxyState.c.setString(columnInfo.applicationIdIndex, value);
    }

    @Override
    public String getApplicationVersionId() {
        proxyState.d.checkIfValid();
        return (java.lang.String) proxyState.c.getString(columnInfo.applicationVersionIdIndex);
    }

    @Override
    public void setApplicationVersionId(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.applicationVersionIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.applicationVersionIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.applicationVersionIdIndex);
            return;
        }
        proxyState.c.setString(columnInfo.applicationVersionIdIndex, value);
    }

    @Override
    public String getBodyHtml() {
        proxyState.d.checkIfValid();
        return (java.lang.String) proxyState.c.getString(columnInfo.bodyHtmlIndex);
    }

    @Override
    public void setBodyHtml(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.bodyHtmlIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.bodyHtmlIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.bodyHtmlIndex);
            return;
        }
        proxyState.c.setString(columnInfo.bodyHtmlIndex, value);
    }

    /**
     * A null cell is reported as null before getDate is called, matching the nullable DATE column.
     */
    @Override
    public Date getCreateDate() {
        proxyState.d.checkIfValid();
        if (proxyState.c.isNull(columnInfo.createDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.c.getDate(columnInfo.createDateIndex);
    }

    @Override
    public void setCreateDate(Date value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.createDateIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.createDateIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.createDateIndex);
            return;
        }
        proxyState.c.setDate(columnInfo.createDateIndex, value);
    }

    @Override
    public String getLink() {
        proxyState.d.checkIfValid();
        return (java.lang.String) proxyState.c.getString(columnInfo.linkIndex);
    }

    @Override
    public void setLink(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.linkIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.linkIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.linkIndex);
            return;
        }
        proxyState.c.setString(columnInfo.linkIndex, value);
    }

    /**
     * isNull is tested first because getLong yields a primitive long, so without the test a null
     * cell could not be told apart from a stored number.
     */
    @Override
    public Long getShopifyPageId() {
        proxyState.d.checkIfValid();
        if (proxyState.c.isNull(columnInfo.shopifyPageIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.c.getLong(columnInfo.shopifyPageIdIndex);
    }

    /**
     * value reaches setLong only after the null test, so unboxing never meets a null Long.
     */
    @Override
    public void setShopifyPageId(Long value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.shopifyPageIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.shopifyPageIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.shopifyPageIdIndex);
            return;
        }
        proxyState.c.setLong(columnInfo.shopifyPageIdIndex, value);
    }

    @Override
    public String getTitle() {
        proxyState.d.checkIfValid();
        return (java.lang.String) proxyState.c.getString(columnInfo.titleIndex);
    }

    @Override
    public void setTitle(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.titleIndex);
            return;
        }
        proxyState.c.setString(columnInfo.titleIndex, value);
    }

    @Override
    public Date getUpdateDate() {
        proxyState.d.checkIfValid();
        if (proxyState.c.isNull(columnInfo.updateDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.c.getDate(columnInfo.updateDateIndex);
    }

    @Override
    public void setUpdateDate(Date value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.updateDateIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.updateDateIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.updateDateIndex);
            return;
        }
        proxyState.c.setDate(columnInfo.updateDateIndex, value);
    }

    /**
     * isNull is tested first because getBoolean yields a primitive boolean, which cannot express
     * null.
     */
    @Override
    public Boolean getActive() {
        proxyState.d.checkIfValid();
        if (proxyState.c.isNull(columnInfo.activeIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.c.getBoolean(columnInfo.activeIndex);
    }

    /**
     * value reaches setBoolean only after the null test, so unboxing never meets a null Boolean.
     */
    @Override
    public void setActive(Boolean value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.activeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.activeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.activeIndex);
            return;
        }
        proxyState.c.setBoolean(columnInfo.activeIndex, value);
    }

    /**
     * Points the object context at realm, row and the realm's FooterElement column info before
     * constructing the proxy, then calls objectContext.a(); the constructor depends on the context
     * being set first.
     */
    private static FooterElementRealmProxy newProxyInstance(Realm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.set(realm, row, realm.p.getColumnInfo(FooterElement.class), false, Collections.<String> emptyList());
        FooterElementRealmProxy obj = new FooterElementRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Column keys for the FooterElement table, looked up by name in the schema of the opened
     * Realm, so accessors use the keys that schema actually has.
     */
    public static final class FooterElementColumnInfo extends ColumnInfo {

        public long idIndex;
        public long applicationIdIndex;
        public long applicationVersionIdIndex;
        public long bodyHtmlIndex;
        public long createDateIndex;
        public long linkIndex;
        public long shopifyPageIdIndex;
        public long titleIndex;
        public long updateDateIndex;
        public long activeIndex;

        public FooterElementColumnInfo(OsSchemaInfo schemaInfo) {
            // 10 must match the number of addColumnDetails calls below.
            super(10, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FooterElement");
            this.idIndex = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.applicationIdIndex = this.addColumnDetails("applicationId", "applicationId", objectSchemaInfo);
            this.applicationVersionIdIndex = this.addColumnDetails("applicationVersionId", "applicationVersionId", objectSchemaInfo);
            this.bodyHtmlIndex = this.addColumnDetails("bodyHtml", "bodyHtml", objectSchemaInfo);
            this.createDateIndex = this.addColumnDetails("createDate", "createDate", objectSchemaInfo);
            this.linkIndex = this.addColumnDetails("link", "link", objectSchemaInfo);
            this.shopifyPageIdIndex = this.addColumnDetails("shopifyPageId", "shopifyPageId", objectSchemaInfo);
            this.titleIndex = this.addColumnDetails("title", "title", objectSchemaInfo);
            this.updateDateIndex = this.addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.activeIndex = this.addColumnDetails("active", "active", objectSchemaInfo);
        }

        /**
         * Copies every column key from src to dst; both must be FooterElementColumnInfo or the
         * casts throw ClassCastException, and a new column needs a line here too.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final FooterElementColumnInfo srcInfo = (FooterElementColumnInfo) src;
            final FooterElementColumnInfo dstInfo = (FooterElementColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.applicationIdIndex = srcInfo.applicationIdIndex;
            dstInfo.applicationVersionIdIndex = srcInfo.applicationVersionIdIndex;
            dstInfo.bodyHtmlIndex = srcInfo.bodyHtmlIndex;
            dstInfo.createDateIndex = srcInfo.createDateIndex;
            dstInfo.linkIndex = srcInfo.linkIndex;
            dstInfo.shopifyPageIdIndex = srcInfo.shopifyPageIdIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.updateDateIndex = srcInfo.updateDateIndex;
            dstInfo.activeIndex = srcInfo.activeIndex;
        }
    }

    /**
     * Two proxies are equal only when they share Realm path, frozen state and version ID and point
     * at the same table and object key; a plain FooterElement is never equal to a proxy because
     * the classes differ. Example: the same row read from a live Realm and from a frozen copy at
     * the same version compares unequal on the frozen check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FooterElementRealmProxy aFooterElement = (FooterElementRealmProxy)o;

        BaseRealm realm = proxyState.d;
        BaseRealm otherRealm = aFooterElement.proxyState.d;
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.k.getVersionID().equals(otherRealm.k.getVersionID())) return false;

        String tableName = proxyState.c.getTable().getName();
        String otherTableName = aFooterElement.proxyState.c.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.c.getObjectKey() == aFooterElement.proxyState.c.getObjectKey();
    }

    /**
     * Hashes only path, table name and object key, all of which equals also requires to match, so
     * equal proxies hash alike although version and frozen state are left out. Example: an object
     * key of 4294967296 folds to 1 through key ^ (key >>> 32) cast to int; with path and table
     * name both null and key 0 the result is 31*(31*(31*17)) = 506447.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.d.getPath();
        String tableName = proxyState.c.getTable().getName();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
