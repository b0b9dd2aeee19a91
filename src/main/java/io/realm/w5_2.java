/*
 * Backs a GroupItem with one row of the "ShowcaseGroupElement" table, whose single column is the
 * string "id". The nested column-info class resolves that column's key. A7 binds the proxy to a
 * realm, a row and that column info from the thread-local context in BaseRealm.o, and getTitle and
 * setTitle then read and write the id column. copyOrUpdate builds a new row for a source object,
 * and Ge copies a managed object back into a new GroupItem. equals and hashCode compare proxies by
 * realm string, table name and object key, never by field values.
 */
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.model.GroupItem;

public class w5_2 extends GroupItem
        implements RealmObjectProxy {

    // Column keys of the "ShowcaseGroupElement" table
    public static final class a_2 extends ColumnInfo {
        /**
         * Key of the "id" column; super(1, true) matches this single key.
         */
        public long e;

        public a_2(OsSchemaInfo schemaInfo) {
            super(1, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ShowcaseGroupElement");
            this.e = a("id", "id", objectSchemaInfo);
        }

        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            // Both arguments are cast to w5_2.a_2, so column info of another model throws
            // ClassCastException.
            final w5_2.a_2 srcInfo = (w5_2.a_2) src;
            final w5_2.a_2 dstInfo = (w5_2.a_2) dst;
            dstInfo.e = srcInfo.e;
        }
    }

    public static final OsObjectSchemaInfo j;
    public w5_2.a_2 h;
    public ProxyState<GroupItem> i;

    static {
        // Builds the schema from a native property handle instead of a builder. One persisted
        // STRING property named "id" goes in the array, the computed array stays empty, and
        // OsObjectSchemaInfo.a attaches both to the info's a handle.
        long[] persistedProperties = new long[1];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.STRING, false), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "ShowcaseGroupElement", false, null);
        OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
        j = info;
    }



    public w5_2() {
        i.b();
    }

    /**
     * Binds the proxy exactly as in the UserProfile proxy, keeping the first binding and ignoring
     * later calls.
     */
    @Override
    public void A7() {
        if (i != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        h = (w5_2.a_2) context.c;
        i = new ProxyState<GroupItem>(this);
        i.d = context.a;
        i.c = context.b;
        i.e = context.d;
        i.f = context.e;
    }

    @Override
    public ProxyState<?> Ib() {
        return i;
    }



    /**
     * The title is stored in h.e, the "id" column. When i.b is true nothing is written unless i.e
     * is set, and copyOrUpdate sets the context's d flag to false, so its proxies skip that path.
     */
    @Override
    public void setTitle(String value) {
        if (i.b) {
            if (!i.e) {
                return;
            }
            final Row row = i.c;
            if (value == null) {
                row.getTable().I(h.e, row.getObjectKey(), true);
                return;
            }
            row.getTable().J(h.e, row.getObjectKey(), value, true);
            return;
        }

        i.d.g();
        if (value == null) {
            i.c.setNull(h.e);
            return;
        }
        i.c.setString(h.e, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getTitle() {
        i.d.g();
        return (java.lang.String) i.c.getString(h.e);
    }

    /**
     * Objects whose realm has the same h and i.c are returned as they are, and a different h
     * throws. Any other object not yet cached gets a new row through the builder, with its title
     * in the id column.
     */
    public static GroupItem copyOrUpdate(Realm realm, w5_2.a_2 columnInfo, GroupItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.De(object)
                && ((RealmObjectProxy) object).Ib().d != null) {
            final BaseRealm realm2 = ((RealmObjectProxy) object).Ib().d;
            if (realm2.h != realm.h) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            if (realm2.i.c.equals(realm.i.c)) {
                return object;
            }
        }
        ThreadLocal localContext = BaseRealm.o;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) localContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GroupItem) cachedRealmObject;
        }

        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (GroupItem) realmObject;
        } else {
            Table table = realm.p.g(GroupItem.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.L(columnInfo.e, object.getTitle());

            // Create the underlying object and cache it
            UncheckedRow row = builder.O();
            final BaseRealm.RealmObjectContext objectContext1 = (BaseRealm.RealmObjectContext) localContext.get();
            RealmSchema schema = realm.p;
            schema.a();
            // The column info is read from the schema after schema.a(), not taken from the
            // columnInfo argument.
            ColumnInfo columnInfoExisting = schema.g.a(GroupItem.class);
            List<String> excludeFields = Collections.emptyList();
            objectContext1.a = realm;
            objectContext1.b = row;
            objectContext1.c = columnInfoExisting;
            objectContext1.d = false;
            objectContext1.e = excludeFields;
            w5_2 realmObjectCopy = new w5_2();
            objectContext1.a();
            cache.put(object, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Follows the same depth and cache rules as the UserProfile copy: it returns null past
     * maxDepth and reuses a cached copy unless that copy is reached again at a smaller depth.
     */
    public static GroupItem Ge(GroupItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        GroupItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new GroupItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (GroupItem) cachedObject.b;
            }
            unmanagedObject = (GroupItem) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).Ib().d;
            unmanagedObject.setTitle(realmObject.getTitle());

        return unmanagedObject;
    }

    /**
     * Only another w5_2 can be equal; a plain GroupItem with the same title compares false. Two
     * proxies match when their realms' i.c strings match (two nulls count as a match), I() agrees,
     * k's version IDs are equal, and both point at the same table name and object key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (w5_2.class != o.getClass()) return false;
        w5_2 objProxy = (w5_2) o;
        BaseRealm objProxyRealm = objProxy.i.d;
        BaseRealm realm = i.d;
        String path1 = realm.i.c;
        String path2 = objProxyRealm.i.c;
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.I() != objProxyRealm.I()) {
            return false;
        }
        if (!realm.k.getVersionID().equals(objProxyRealm.k.getVersionID())) {
            return false;
        }
        String tableName = i.c.getTable().r();
        String otherTableName = objProxy.i.c.getTable().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (i.c.getObjectKey() != objProxy.i.c.getObjectKey()) return false;

        return true;
    }

    /**
     * Starts at 17 and multiplies by 31 before adding the realm string, then the table name, then
     * the key. The key's high and low halves are XORed, so key 4294967298 (2^32 + 2) contributes
     * 3. The version that equals checks is left out, so objects that compare equal still share a
     * hash.
     */
    @Override
    public int hashCode() {
        String realmName = i.d.i.c;
        String tableName = i.c.getTable().r();
        long rowIndex = i.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // When RealmObject.Ee(this) is false, getValue is never called and "Invalid object" is returned.
        if (!RealmObject.Ee(this)) {
            // Reached when the object fails RealmObject.Ee, so getTitle is never called on it.
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ShowcaseGroupElement = proxy[");
        stringBuilder.append("{id:");
        // The title is printed under its column name "id".
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
