/*
 * Backs a LinkedItem with one row of the "DetailTabTab" table, so reads and writes go to the
 * stored row instead of Java fields. The nested a_2 holds the column keys for the string column
 * "type" and the two link columns "title" and "content". A7 copies the realm, row, column info and
 * import options from the thread's object context into proxyState, and every accessor then works
 * through that state. copyOrUpdate builds a managed row from an unmanaged LinkedItem and recurses
 * into the linked TextRecords through z2_2. createDetachedCopy goes the other way, building plain
 * LinkedItem objects down to a depth limit.
 */
package io.realm;

import app.model.LinkedItem;
import app.model.TextRecord;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The getters and setters of LinkedItem are overridden here, so a managed instance keeps no field
 * values of its own and each access reads or writes the row.
 */
public class d3_2 extends LinkedItem
    implements RealmObjectProxy {

    /**
     * Built once when the class loads, and describes the table layout this proxy expects.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by A7 from the object context; every accessor reads its column keys from it.
     */
    public d3_2.a_2 columnInfo;
    /**
     * Set by A7 and null before it; each accessor and equals dereferences it without a check.
     */
    public ProxyState<LinkedItem> proxyState;

    /**
     * Maps the three property names of "DetailTabTab" to their column keys in the opened schema.
     */
    @SuppressWarnings("all")
    public static final class a_2 extends ColumnInfo {

        public long typeColumnIndex;
        public long titleColumnIndex;
        public long contentColumnIndex;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 3 passed to super matches the three addColumnDetails calls below.
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("DetailTabTab");
            this.typeColumnIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.titleColumnIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.contentColumnIndex = addColumnDetails("content", "content", objectSchemaInfo);
        }

        @Override
        @SuppressWarnings("unchecked")
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final d3_2.a_2 src = (d3_2.a_2) rawSrc;
            final d3_2.a_2 dst = (d3_2.a_2) rawDst;
            dst.typeColumnIndex = src.typeColumnIndex;
            dst.titleColumnIndex = src.titleColumnIndex;
            dst.contentColumnIndex = src.contentColumnIndex;
        }
    }

    /**
     * proxyState must already be non-null when this body runs, so A7 has to have run earlier
     * during construction.
     */
    public d3_2() {
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    @Override
    public void A7() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.columnInfo = (d3_2.a_2) context.getColumnInfo();
        this.proxyState = new ProxyState<LinkedItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> Ib() {
        return (ProxyState<?>) proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public String getTag() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColumnIndex);
    }

    @Override
    public void setTag(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.typeColumnIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.typeColumnIndex, value);
            return;
        }
        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().I(columnInfo.typeColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.typeColumnIndex, row.getObjectKey(), value, true);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public TextRecord getManager() {
        // Returns null for an empty "title" link; otherwise it fetches the TextRecord whose object
        // key is stored in that column.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.titleColumnIndex)) {
            return null;
        }
        return (TextRecord) proxyState.getRealm$realm().get(TextRecord.class, proxyState.getRow$realm().getLink(columnInfo.titleColumnIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setManager(TextRecord value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.titleColumnIndex);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.titleColumnIndex, ((RealmObjectProxy) value).Ib().getRow$realm().getObjectKey());
            return;
        }
        if (proxyState.getAcceptDefaultValue$realm()) {
            if (proxyState.getExcludeFields$realm().contains("title")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                // An unmanaged TextRecord has no row key to link to, so it is copied into this
                // realm first and the managed copy is linked.
                if (!isManaged) {
                    value = realm.copyToRealm(value);
                }
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.titleColumnIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().G(columnInfo.titleColumnIndex, row.getObjectKey(), ((RealmObjectProxy) value).Ib().getRow$realm().getObjectKey(), true);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public TextRecord getOwner() {
        // Same pattern as getManager, but on the "content" link column.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.contentColumnIndex)) {
            return null;
        }
        return (TextRecord) proxyState.getRealm$realm().get(TextRecord.class, proxyState.getRow$realm().getLink(columnInfo.contentColumnIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setOwner(TextRecord value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.contentColumnIndex);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.contentColumnIndex, ((RealmObjectProxy) value).Ib().getRow$realm().getObjectKey());
            return;
        }
        if (proxyState.getAcceptDefaultValue$realm()) {
            if (proxyState.getExcludeFields$realm().contains("content")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = realm.copyToRealm(value);
                }
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.contentColumnIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().G(columnInfo.contentColumnIndex, row.getObjectKey(), ((RealmObjectProxy) value).Ib().getRow$realm().getObjectKey(), true);
            }
        }
    }

    /**
     * Declares the "type" string and two object links, "title" and "content", that both target the
     * class named "DetailTabObject", with no computed properties.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("type", "", Property.a(RealmFieldType.STRING, false), false,
                false);
        RealmFieldType linkType = RealmFieldType.OBJECT;
        persistedProperties[1] = Property.nativeCreatePersistedLinkProperty("title", "", Property.a(linkType, false), "DetailTabObject");
        persistedProperties[2] = Property.nativeCreatePersistedLinkProperty("content", "", Property.a(linkType, false), "DetailTabObject");
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "DetailTabTab", false, null);
        // attach the persisted and computed properties to the native schema
        OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
        return info;
    }

    /**
     * Managed objects are checked first: one from a realm on another thread throws, and one from a
     * realm with the same path is returned as it is. Otherwise a new row is built from the "type"
     * value, and the two links are set afterwards. The update flag is only handed on to
     * z2_2.copyOrUpdate for the linked records.
     */
    public static LinkedItem copyOrUpdate(Realm realm, d3_2.a_2 columnInfo, LinkedItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).Ib().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).Ib().getRealm$realm();
            if (otherRealm.h != realm.h) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // A source already copied during this operation is returned from the cache, so no second
        // row is made for it.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LinkedItem) cachedRealmObject;
        }

        LinkedItem realmObject;
        RealmObjectProxy cachedCopy = cache.get(object);
        if (cachedCopy != null) {
            realmObject = (LinkedItem) cachedCopy;
        } else {
            Table table = realm.getTable(LinkedItem.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.L(columnInfo.typeColumnIndex, object.getTag());
            UncheckedRow row = builder.O();
            // The context is filled only for the constructor call and cleared right after it, so
            // later proxies on this thread do not pick up this row.
            final BaseRealm.RealmObjectContext newObjectContext = BaseRealm.o.get();
            ColumnInfo newColumnInfo = realm.getSchema().getColumnInfo(LinkedItem.class);
            List<String> excludeFields = Collections.<String>emptyList();
            newObjectContext.set(realm, row, newColumnInfo, false, excludeFields);
            d3_2 managedCopy = new d3_2();
            realmObject = managedCopy;
            newObjectContext.clear();
            // The copy is cached before its links are followed, so a link chain that leads back to
            // this source reuses this copy instead of recursing without end.
            cache.put(object, managedCopy);

            TextRecord managerObj = object.getManager();
            if (managerObj == null) {
                managedCopy.setManager(null);
            } else {
                // A linked record already copied in this operation is reused; otherwise z2_2
                // copies it with the same cache and flags.
                TextRecord cachemanager = (TextRecord) cache.get(managerObj);
                if (cachemanager != null) {
                    managedCopy.setManager(cachemanager);
                } else {
                    managedCopy.setManager(z2_2.copyOrUpdate(realm, (z2_2.a_2) realm.getSchema().getColumnInfo(TextRecord.class), managerObj, update, cache, flags));
                }
            }

            TextRecord ownerObj = object.getOwner();
            if (ownerObj == null) {
                managedCopy.setOwner(null);
            } else {
                TextRecord cacheowner = (TextRecord) cache.get(ownerObj);
                if (cacheowner != null) {
                    managedCopy.setOwner(cacheowner);
                } else {
                    managedCopy.setOwner(z2_2.copyOrUpdate(realm, (z2_2.a_2) realm.getSchema().getColumnInfo(TextRecord.class), ownerObj, update, cache, flags));
                }
            }
        }
        return realmObject;
    }

    /**
     * Returns null once currentDepth goes past maxDepth; for example, with maxDepth 1 the item at
     * depth 0 is copied, its linked records are copied at depth 1, and their own links at depth 2
     * come back as null.
     */
    public static LinkedItem createDetachedCopy(LinkedItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LinkedItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LinkedItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // already detached at this depth or shallower
            if (currentDepth >= cachedObject.a) {
                return (LinkedItem) cachedObject.b;
            }
            unmanagedObject = (LinkedItem) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).Ib().getRealm$realm();
        unmanagedObject.setTag(realmObject.getTag());
        // Both links are detached one level deeper, through the same cache, so shared or cyclic
        // records map to a single unmanaged copy.
        int nextDepth = currentDepth + 1;
        unmanagedObject.setManager(z2_2.createDetachedCopy(realmObject.getManager(), nextDepth, maxDepth, cache));
        unmanagedObject.setOwner(z2_2.createDetachedCopy(realmObject.getOwner(), nextDepth, maxDepth, cache));
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("cast,hiding")
    public String toString() {
        // A deleted or closed-over object prints "Invalid object" instead of throwing from the
        // getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DetailTabTab = proxy[");
        stringBuilder.append("{type:");
        stringBuilder.append(getTag() != null ? getTag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        // Linked records are shown only by their class name or "null", never by their contents.
        stringBuilder.append(getManager() != null ? "DetailTabObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(getOwner() != null ? "DetailTabObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Built from the realm path, the table's r() value and the object key, so two proxies for
        // the same row give the same hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().r();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into an int by XOR-ing its high half into its low half; a key
        // of 5 gives 5, and a key of 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another d3_2 can be equal, so an unmanaged LinkedItem never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        d3_2 aDetailTabTab = (d3_2)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aDetailTabTab.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Proxies of the same row are still unequal when their realms sit at different versions,
        // whether by getVersion or by the version IDs from k.
        if (realm.getVersion() != otherRealm.getVersion()) return false;
        if (!realm.k.getVersionID().equals(otherRealm.k.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().r();
        String otherTableName = aDetailTabTab.proxyState.getRow$realm().getTable().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After the path, version and table checks, equality comes down to the row's object key.
        if (proxyState.getRow$realm().getObjectKey() != aDetailTabTab.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    // LinkedItem's own reader takes the main text from the row.
    @Override
    public TextRecord getTextRecord() {
        // Reads the "title" link, so it returns null whenever that link is empty.
        return getManager();
    }
}
