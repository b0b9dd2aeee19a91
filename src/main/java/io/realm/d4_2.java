/*
 * Backs VariantInfo objects with rows of the "ItemVariantInfo" table. The static block builds that
 * table's five-property schema into n, and a_2 maps the properties to column keys. Each proxy
 * reads and writes its row through that column info (l) and a ProxyState (m). Fe copies an object
 * in by writing its five values into a new row, then creates a proxy whose A7 takes the realm, row
 * and column info that Fe placed in the thread-local object context. Ge goes the other way,
 * copying a row's values into a plain VariantInfo.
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
import app.model.VariantInfo;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class d4_2 extends VariantInfo
        implements RealmObjectProxy {

    /**
     * Shared schema for the table, filled once by the static block: five persisted properties and
     * no computed ones.
     */
    public static final OsObjectSchemaInfo n;
    /**
     * Column keys for this proxy's row, taken from the object context in A7; null until A7 has
     * run.
     */
    public d4_2.a_2 l;
    /**
     * Holds the realm (d), the row (c) and the flags e and f copied from the object context; every
     * getter and setter dereferences it, so A7 must have run first.
     */
    public ProxyState<VariantInfo> m;

    // Schema of the "ItemVariantInfo" table
    static {
        // The array length must equal the number of properties filled in below; adding a property
        // needs a larger array and a matching key field in a_2.
        long[] persistedProperties = new long[5];
        long[] computedProperties = new long[0];
        RealmFieldType stringType = RealmFieldType.STRING;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("variantTypeId", "", Property.a(stringType, false), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("key", "", Property.a(stringType, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("value", "", Property.a(stringType, false), false, false);
        RealmFieldType booleanType = RealmFieldType.BOOLEAN;
        persistedProperties[3] = Property.nativeCreatePersistedProperty("enabled", "", Property.a(booleanType, true), false, false);
        persistedProperties[4] = Property.nativeCreatePersistedProperty("selected", "", Property.a(booleanType, true), false, false);
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "ItemVariantInfo", false, null);
        OsObjectSchemaInfo.a(schemaInfo.a, persistedProperties, computedProperties);
        n = schemaInfo;
    }

    public d4_2() {
        m.b();
    }

    /**
     * Returns newObject itself when it is a proxy whose realm has an equal i.c, throws for a proxy
     * whose realm has a different h, and returns an earlier copy found in cache; otherwise it
     * inserts a new row. Example: copying one unmanaged VariantInfo twice with the same cache map
     * gives one row and the same proxy both times.
     */
    public static VariantInfo Fe(Realm realm, d4_2.a_2 columnInfo, VariantInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (newObject instanceof RealmObjectProxy && !RealmObject.De(newObject)) {
            RealmObjectProxy proxy = (RealmObjectProxy) newObject;
            if (proxy.Ib().d != null) {
                BaseRealm otherRealm = proxy.Ib().d;
                // A differing h means the source object's realm cannot be used here, so the copy
                // is refused rather than attempted.
                if (otherRealm.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return newObject;
                }
            }
        }
        ThreadLocal objectContext = BaseRealm.o;
        BaseRealm.RealmObjectContext currentContext = (BaseRealm.RealmObjectContext) objectContext.get();
        RealmObjectProxy cachedProxy = cache.get(newObject);
        if (cachedProxy != null) {
            return (VariantInfo) cachedProxy;
        }
        RealmObjectProxy cachedCopy = cache.get(newObject);
        VariantInfo realmObject;
        if (cachedCopy != null) {
            realmObject = (VariantInfo) cachedCopy;
        } else {
            Table table = realm.p.g(VariantInfo.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Each value is written under its column key from columnInfo: the three strings
            // through L, the two booleans through c, and O then yields the row.
            builder.L(columnInfo.e, newObject.Xa());
            builder.L(columnInfo.f, newObject.u());
            builder.L(columnInfo.g, newObject.x());
            builder.c(columnInfo.h, newObject.ub());
            builder.c(columnInfo.i, newObject.j8());
            UncheckedRow row = builder.O();
            // context.d is set to false below, so the new proxy's m.e is false and its setters
            // return without writing while m.b is set.
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
            RealmSchema schema = realm.p;
            schema.a();
            ColumnInfo tableColumnInfo = schema.g.a(VariantInfo.class);
            List<String> excludeFields = Collections.emptyList();
            // the new proxy picks up the row from the object context
            context.a = realm;
            context.b = row;
            context.c = tableColumnInfo;
            context.d = false;
            context.e = excludeFields;
            realmObject = new d4_2();
            context.a();
            ((Map) cache).put(newObject, realmObject);
        }
        return realmObject;
    }

    /**
     * Builds a plain VariantInfo with the five values of a managed one, returning null when
     * realmObject is null or currentDepth exceeds maxDepth. Example: maxDepth 0 and currentDepth 0
     * copy the object; currentDepth 1 returns null.
     */
    public static VariantInfo Ge(VariantInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
            VariantInfo unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new VariantInfo();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // A copy cached at the same or a shallower depth is returned as is. One cached
                // deeper is refreshed and its depth lowered: cached at 3 and reached again at 1,
                // its fields are rewritten and a becomes 1.
                if (currentDepth >= cachedObject.a) {
                    return (VariantInfo) cachedObject.b;
                }
                unmanagedObject = (VariantInfo) cachedObject.b;
                cachedObject.a = currentDepth;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).Ib().d;
            // The getters used here read the managed row, so the plain copy holds the row's values
            // as of this call.
            unmanagedObject.mb(realmObject.Xa());
            unmanagedObject.z(realmObject.u());
            unmanagedObject.w(realmObject.x());
            unmanagedObject.Yb(realmObject.ub());
            unmanagedObject.h3(realmObject.j8());
            return unmanagedObject;
        }
        return null;
    }

    // Binds this proxy to the realm and row prepared in the current object context
    @Override
    public void A7() {
        // An already bound proxy keeps its existing state, so a second call changes nothing.
        if (m != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        // The cast requires context.c to be an a_2; Fe fills it from the schema's column info for
        // VariantInfo.
        l = (d4_2.a_2) context.c;
        m = new ProxyState<>(this);
        m.d = context.a;
        m.c = context.b;
        m.e = context.d;
        m.f = context.e;
    }

    @Override
    public ProxyState<?> Ib() {
        return m;
    }

    /**
     * Each getter calls g on the realm, then reads its own column from row m.c using the key
     * stored in l.
     */
    @Override
    public String Xa() {
        m.d.g();
        return m.c.getString(l.e);
    }

    @Override
    public String u() {
        m.d.g();
        return m.c.getString(l.f);
    }

    @Override
    public String x() {
        m.d.g();
        return m.c.getString(l.g);
    }

    @Override
    public boolean ub() {
        m.d.g();
        return m.c.getBoolean(l.h);
    }

    @Override
    public boolean j8() {
        m.d.g();
        return m.c.getBoolean(l.i);
    }

    @Override
    public void mb(String value) {
        // While m.b is set, a write goes through the row's table by object key, and only when m.e
        // is true. Otherwise the value goes straight into the row, with null stored as a null cell
        // rather than a string.
        if (m.b) {
            // default value of the field is used
            if (!m.e) {
                return;
            }
            final Row row = m.c;
            if (value == null) {
                row.getTable().I(l.e, row.getObjectKey(), true);
            } else {
                row.getTable().J(l.e, row.getObjectKey(), value, true);
            }
        } else {
            m.d.g();
            if (value == null) {
                m.c.setNull(l.e);
                return;
            }
            m.c.setString(l.e, value);
        }
    }

    @Override
    public void z(String value) {
        if (m.b) {
            // default value of the field is used
            if (!m.e) {
                return;
            }
            final Row row = m.c;
            if (value == null) {
                row.getTable().I(l.f, row.getObjectKey(), true);
            } else {
                row.getTable().J(l.f, row.getObjectKey(), value, true);
            }
        } else {
            m.d.g();
            if (value == null) {
                m.c.setNull(l.f);
                return;
            }
            m.c.setString(l.f, value);
        }
    }

    @Override
    public void w(String value) {
        if (m.b) {
            // default value of the field is used
            if (!m.e) {
                return;
            }
            final Row row = m.c;
            if (value == null) {
                row.getTable().I(l.g, row.getObjectKey(), true);
            } else {
                row.getTable().J(l.g, row.getObjectKey(), value, true);
            }
        } else {
            m.d.g();
            if (value == null) {
                m.c.setNull(l.g);
                return;
            }
            m.c.setString(l.g, value);
        }
    }

    @Override
    public void Yb(boolean value) {
        // A primitive boolean has no null case, so each branch writes the value to column l.h
        // directly.
        if (m.b) {
            // default value of the field is used
            if (!m.e) {
                return;
            }
            final Row row = m.c;
            row.getTable().D(l.h, row.getObjectKey(), value, true);
        } else {
            m.d.g();
            m.c.setBoolean(l.h, value);
        }
    }

    @Override
    public void h3(boolean value) {
        // Same pattern as Yb, applied to the column under key l.i.
        if (m.b) {
            // default value of the field is used
            if (!m.e) {
                return;
            }
            final Row row = m.c;
            row.getTable().D(l.i, row.getObjectKey(), value, true);
        } else {
            m.d.g();
            m.c.setBoolean(l.i, value);
        }
    }

    /**
     * Holds the column keys e to i for variantTypeId, key, value, enabled and selected, each
     * looked up by name in the ItemVariantInfo schema.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;

        public a_2(OsSchemaInfo schemaInfo) {
            // 5 is the number of column keys this class holds.
            super(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ItemVariantInfo");
            this.e = a("variantTypeId", "variantTypeId", objectSchemaInfo);
            this.f = a("key", "key", objectSchemaInfo);
            this.g = a("value", "value", objectSchemaInfo);
            this.h = a("enabled", "enabled", objectSchemaInfo);
            this.i = a("selected", "selected", objectSchemaInfo);
        }

        /**
         * Copies all five keys from src to dst; both arguments must be a_2, or the casts throw
         * ClassCastException.
         */
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final d4_2.a_2 src = (d4_2.a_2) rawSrc;
            final d4_2.a_2 dst = (d4_2.a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
        }
    }

}
