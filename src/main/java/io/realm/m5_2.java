/*
 * Backs NamedValue with a row of the RealmMap table, whose two String columns are key and value.
 * The static block builds that schema, and a_2 resolves both column keys, which the accessors read
 * through i. Fe inserts a row with OsObjectBuilder, fills the BaseRealm.o thread-local context and
 * then constructs a proxy whose A7 binds itself from that context. Ge copies a proxy back into a
 * plain NamedValue, down to a depth limit.
 */
package io.realm;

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

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import app.model.NamedValue;

/**
 * Accessors dereference j and i, so A7 must have bound both before any getter or setter runs.
 */
public class m5_2 extends NamedValue implements RealmObjectProxy {


    /**
     * e holds the key column and f holds the value column, each resolved by name against the
     * RealmMap entry of the schema.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;

        public a_2(OsSchemaInfo schemaInfo) {
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmMap");
            this.e = a("key", "key", objectSchemaInfo);
            this.f = a("value", "value", objectSchemaInfo);
        }


        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
        }
    }

    public static final OsObjectSchemaInfo k;

    static {
        long[] properties = new long[2];
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.STRING;
        properties[0] = Property.nativeCreatePersistedProperty("key", "", Property.a(type, false), false, false);
        properties[1] = Property.nativeCreatePersistedProperty("value", "", Property.a(type, false), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "RealmMap", false, null);
        OsObjectSchemaInfo.a(info.a, properties, computedProperties);
        k = info;
    }

    public a_2 i;
    /**
     * In the proxy state, d holds the Realm and c holds the row, and the setters branch on flags b
     * and e.
     */
    public ProxyState<NamedValue> j;

    public m5_2() {
        j.b();
    }

    @Override
    public void A7() {
        if (this.j != null) {
            return;
        }
        // Binds this proxy to the object context prepared before its creation.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        this.i = (a_2) context.c;
        this.j = new ProxyState<NamedValue>(this);
        j.d = context.a;
        j.c = context.b;
        // Coming from Fe, these four are the Realm, the new row, false and an empty field list.
        j.e = context.d;
        j.f = context.e;
    }

    @Override
    public String getKey() {
        j.d.g();
        // getString returns a reference type, so no isNull test comes first.
        return j.c.getString(i.e);
    }

    @Override
    public void setKey(String value) {
        // Flag b chooses between writing by object key through the row's table and writing through
        // the row itself.
        if (j.b) {
            // While the object is still being built, values are only written as defaults.
            if (!j.e) return;
            Row row = j.c;
            if (value == null) {
                row.getTable().I(i.e, row.getObjectKey(), true);
                return;
            }
            row.getTable().J(i.e, row.getObjectKey(), value, true);
        } else {
            j.d.g();
            // Null goes through setNull, so in this branch setString only receives a non-null
            // value.
            if (value == null) {
                j.c.setNull(i.e);
                return;
            }
            j.c.setString(i.e, value);
        }
    }

    @Override
    public String getValue() {
        j.d.g();
        return j.c.getString(i.f);
    }

    @Override
    public void setValue(String value) {
        if (j.b) {
            if (!j.e) return;
            Row row = j.c;
            if (value == null) {
                row.getTable().I(i.f, row.getObjectKey(), true);
                return;
            }
            row.getTable().J(i.f, row.getObjectKey(), value, true);
        } else {
            j.d.g();
            if (value == null) {
                j.c.setNull(i.f);
                return;
            }
            j.c.setString(i.f, value);
        }
    }

    /**
     * Returns the managed counterpart of object, inserting a RealmMap row when needed. The cache
     * maps each source to its proxy, so a source seen twice in one operation gets one row.
     */
    public static NamedValue Fe(Realm realm, a_2 columnInfo, NamedValue object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by this Realm is returned as it is.
        if (object instanceof RealmObjectProxy && !RealmObject.De(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.Ib().d != null) {
                BaseRealm otherRealm = proxy.Ib().d;
                // When the h values of the two Realms differ, this throws rather than copying.
                if (otherRealm.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy whose Realm has another i.c falls through and is copied as new.
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContext = BaseRealm.o;
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NamedValue) cachedRealmObject;
        }

        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (NamedValue) realmObject;
        }

        {
            Table table = realm.p.g(NamedValue.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // L writes each String column, with values taken from object's own getters.
            builder.L(columnInfo.e, object.getKey());
            builder.L(columnInfo.f, object.getValue());

            UncheckedRow row = builder.O();
            BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContext.get();
            RealmSchema schema = realm.p;
            schema.a();
            ColumnInfo tableColumnInfo = schema.g.a(NamedValue.class);
            List<String> excludeFields = Collections.emptyList();
            // The context is filled before the constructor runs, because A7 reads the realm, row
            // and column info back from this thread-local.
            newObjectContext.a = realm;
            newObjectContext.b = row;
            newObjectContext.c = tableColumnInfo;
            newObjectContext.d = false;
            newObjectContext.e = excludeFields;
            m5_2 proxy = new m5_2();
            newObjectContext.a();
            cache.put(object, proxy);
            return proxy;
        }

    }

    /**
     * Makes a detached NamedValue copy and returns null when realmObject is null or currentDepth
     * exceeds maxDepth. The cache records each copy with its depth.
     */
    public static NamedValue Ge(NamedValue realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cacheData = cache.get(realmObject);
            NamedValue copiedObj;
            if (cacheData == null) {
                copiedObj = new NamedValue();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, copiedObj));
            } else {
                // Already copied at the same or a lower depth.
                if (currentDepth >= cacheData.a) {
                    return (NamedValue) cacheData.b;
                }
                copiedObj = (NamedValue) cacheData.b;
                cacheData.a = currentDepth;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).Ib().d;

            copiedObj.setKey(realmObject.getKey());
            copiedObj.setValue(realmObject.getValue());

            return copiedObj;
        }
        return null;
    }

    @Override
    public int hashCode() {
        // Mixes the Realm path, table name and object key with the 17/31 scheme: a null path, null
        // table name and key 7 give 31*16337+7 = 506454. The version is left out, which equal
        // proxies tolerate because equals checks more.
        String realmName = j.d.i.c;
        String tableName = j.c.getTable().r();
        long rowIndex = j.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Requires the same class, Realm path, I() result, version ID, table name and object key,
        // so one row seen at two versions compares unequal.
        if (this == o) return true;
        if (o == null || m5_2.class != o.getClass()) return false;

        m5_2 aRealmMap = (m5_2) o;

        String path = j.d.i.c;
        String otherPath = aRealmMap.j.d.i.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (j.d.I() != aRealmMap.j.d.I()) return false;
        if (!j.d.k.getVersionID().equals(aRealmMap.j.d.k.getVersionID())) return false;

        String tableName = j.c.getTable().r();
        String otherTableName = aRealmMap.j.c.getTable().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (j.c.getObjectKey() != aRealmMap.j.c.getObjectKey()) return false;

        return true;
    }


    @Override
    public ProxyState<?> Ib() {
        return j;
    }

    @Override
    public String toString() {
        // Sample output is RealmMap = proxy[{key:a},{value:null}]; an object that fails Ee prints
        // only Invalid object.
        if (!RealmObject.Ee(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmMap = proxy[");
        {
            stringBuilder.append("{key:");
            stringBuilder.append(getKey() != null ? getKey() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{value:");
            stringBuilder.append(getValue() != null ? getValue() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }


}
