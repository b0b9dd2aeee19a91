/*
 * Backs BooleanRecord with a row of the MarketPermission table, which has two Boolean columns and
 * one String column. The static block builds that schema, and a_2 resolves the column keys that
 * the accessors read through j. Fe inserts a row with OsObjectBuilder, fills the BaseRealm.o
 * thread-local context and constructs a proxy whose A7 binds itself from that context. Ge copies a
 * proxy back into a plain BooleanRecord, down to a depth limit.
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
import app.model.BooleanRecord;

/**
 * Every accessor dereferences k and j, so A7 must have bound them before any getter or setter
 * runs.
 */
public class l4_2 extends BooleanRecord implements RealmObjectProxy {


    /**
     * Keeps one column key per property, each resolved by name against the MarketPermission entry
     * of the schema: e for defaultValue, f for status and g for title.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;

        public a_2(OsSchemaInfo schemaInfo) {
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("MarketPermission");
            this.e = a("defaultValue", "defaultValue", objectSchemaInfo);
            this.f = a("status", "status", objectSchemaInfo);
            this.g = a("title", "title", objectSchemaInfo);
        }


        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
        }
    }

    public static final OsObjectSchemaInfo l;

    static {
        // The slots hold defaultValue, status and title in that order, the same three properties
        // that a_2 resolves; the table has no computed properties.
        long[] properties = new long[3];
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.BOOLEAN;
        properties[0] = Property.nativeCreatePersistedProperty("defaultValue", "", Property.a(type, false), false, false);
        properties[1] = Property.nativeCreatePersistedProperty("status", "", Property.a(type, false), false, false);
        properties[2] = Property.nativeCreatePersistedProperty("title", "", Property.a(RealmFieldType.STRING, false), false,
                false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "MarketPermission", false, null);
        OsObjectSchemaInfo.a(info.a, properties, computedProperties);
        l = info;
    }

    public a_2 j;
    /**
     * In the proxy state, d holds the Realm and c holds the row, and the setters branch on its
     * flags b and e.
     */
    public ProxyState<BooleanRecord> k;

    public l4_2() {
        k.b();
    }

    @Override
    public void A7() {
        if (this.k != null) {
            return;
        }
        // Binds this proxy to the object context prepared before its creation.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        this.j = (a_2) context.c;
        this.k = new ProxyState<BooleanRecord>(this);
        // On the path through Fe, these four are the Realm, the new row, false and an empty field
        // list.
        k.d = context.a;
        k.c = context.b;
        k.e = context.d;
        k.f = context.e;
    }

    @Override
    public Boolean d2() {
        k.d.g();
        // The null test comes first because getBoolean yields a primitive; without it, a null cell
        // could not come back as null.
        if (k.c.isNull(j.e)) {
            return null;
        }
        return k.c.getBoolean(j.e);
    }

    @Override
    public void Ka(Boolean value) {
        // Flag b picks between writing through the row's table by object key and writing through
        // the row itself.
        if (k.b) {
            // While the object is still being built, values are only written as defaults.
            if (!k.e) return;
            Row row = k.c;
            if (value == null) {
                row.getTable().I(j.e, row.getObjectKey(), true);
                return;
            }
            row.getTable().D(j.e, row.getObjectKey(), value, true);
        } else {
            k.d.g();
            // The null check has to come before setBoolean, which takes a primitive and would fail
            // when unboxing null.
            if (value == null) {
                k.c.setNull(j.e);
                return;
            }
            k.c.setBoolean(j.e, value);
        }
    }

    @Override
    public Boolean L() {
        k.d.g();
        if (k.c.isNull(j.f)) {
            return null;
        }
        return k.c.getBoolean(j.f);
    }

    @Override
    public void J0(Boolean value) {
        if (k.b) {
            if (!k.e) return;
            Row row = k.c;
            if (value == null) {
                row.getTable().I(j.f, row.getObjectKey(), true);
                return;
            }
            row.getTable().D(j.f, row.getObjectKey(), value, true);
        } else {
            k.d.g();
            if (value == null) {
                k.c.setNull(j.f);
                return;
            }
            k.c.setBoolean(j.f, value);
        }
    }

    @Override
    public String c() {
        k.d.g();
        return k.c.getString(j.g);
    }

    @Override
    public void d(String value) {
        if (k.b) {
            if (!k.e) return;
            Row row = k.c;
            if (value == null) {
                row.getTable().I(j.g, row.getObjectKey(), true);
                return;
            }
            // String values go through J where Booleans go through D; null still goes through I.
            row.getTable().J(j.g, row.getObjectKey(), value, true);
        } else {
            k.d.g();
            if (value == null) {
                k.c.setNull(j.g);
                return;
            }
            k.c.setString(j.g, value);
        }
    }

    /**
     * Returns the managed counterpart of object, inserting a MarketPermission row when needed. The
     * cache maps each source to its proxy, so a source reached twice yields one row.
     */
    public static BooleanRecord Fe(Realm realm, a_2 columnInfo, BooleanRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by this Realm is returned as it is.
        if (object instanceof RealmObjectProxy && !RealmObject.De(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.Ib().d != null) {
                BaseRealm otherRealm = proxy.Ib().d;
                // When the h values of the two Realms differ, the objects cannot be shared, so
                // this throws instead of copying.
                if (otherRealm.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy from a Realm with a different i.c falls through and is copied like an
                // unmanaged object.
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContext = BaseRealm.o;
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BooleanRecord) cachedRealmObject;
        }

        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (BooleanRecord) realmObject;
        }

        {
            Table table = realm.p.g(BooleanRecord.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // c writes the two Boolean columns and L writes the String column, with values read
            // through object's own getters.
            builder.c(columnInfo.e, object.d2());
            builder.c(columnInfo.f, object.L());
            builder.L(columnInfo.g, object.c());

            UncheckedRow row = builder.O();
            BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContext.get();
            RealmSchema schema = realm.p;
            schema.a();
            ColumnInfo tableColumnInfo = schema.g.a(BooleanRecord.class);
            List<String> excludeFields = Collections.emptyList();
            // The context must be filled before the constructor runs, because A7 reads the realm,
            // row and column info back from this same thread-local.
            newObjectContext.a = realm;
            newObjectContext.b = row;
            newObjectContext.c = tableColumnInfo;
            newObjectContext.d = false;
            newObjectContext.e = excludeFields;
            l4_2 proxy = new l4_2();
            newObjectContext.a();
            cache.put(object, proxy);
            return proxy;
        }

    }

    /**
     * Makes a detached BooleanRecord copy and returns null when realmObject is null or
     * currentDepth exceeds maxDepth. The cache records each copy with the depth it was made at.
     */
    public static BooleanRecord Ge(BooleanRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cacheData = cache.get(realmObject);
            BooleanRecord copiedObj;
            if (cacheData == null) {
                copiedObj = new BooleanRecord();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, copiedObj));
            } else {
                // Already copied at the same or a lower depth.
                if (currentDepth >= cacheData.a) {
                    return (BooleanRecord) cacheData.b;
                }
                copiedObj = (BooleanRecord) cacheData.b;
                cacheData.a = currentDepth;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).Ib().d;

            copiedObj.Ka(realmObject.d2());
            copiedObj.J0(realmObject.L());
            copiedObj.d(realmObject.c());

            return copiedObj;
        }
        return null;
    }

    @Override
    public int hashCode() {
        // Mixes the Realm path, table name and object key with the 17/31 scheme: both names null
        // and key 5 give 31*(31*(31*17))+5 = 506452. Leaving out the version still keeps equal
        // proxies hashing alike.
        String realmName = k.d.i.c;
        String tableName = k.c.getTable().r();
        long rowIndex = k.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when they share class, Realm path, I() result, version ID,
        // table name and object key, so two proxies of one row at different versions differ.
        if (this == o) return true;
        if (o == null || l4_2.class != o.getClass()) return false;

        l4_2 aMarketPermission = (l4_2) o;

        String path = k.d.i.c;
        String otherPath = aMarketPermission.k.d.i.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (k.d.I() != aMarketPermission.k.d.I()) return false;
        if (!k.d.k.getVersionID().equals(aMarketPermission.k.d.k.getVersionID())) return false;

        String tableName = k.c.getTable().r();
        String otherTableName = aMarketPermission.k.c.getTable().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (k.c.getObjectKey() != aMarketPermission.k.c.getObjectKey()) return false;

        return true;
    }


    @Override
    public ProxyState<?> Ib() {
        return k;
    }

    @Override
    public String toString() {
        // Sample output is MarketPermission =
        // proxy[{defaultValue:true},{status:null},{title:abc}]; an object that fails Ee prints
        // only Invalid object.
        if (!RealmObject.Ee(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MarketPermission = proxy[");
        {
            stringBuilder.append("{defaultValue:");
            stringBuilder.append(d2() != null ? d2() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{status:");
            stringBuilder.append(L() != null ? L() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{title:");
            stringBuilder.append(c() != null ? c() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }


}
