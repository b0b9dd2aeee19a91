/*
 * Binds RealmInt objects to rows of a Realm table named "RealmInt" with one integer column, val.
 * The column-info class keeps that column's key, and A7 takes the Realm, row and keys from the
 * per-thread object context. C0 and c6 read and write the column through that state. Fe inserts a
 * row for a plain object and wraps it in a new proxy after filling the context that A7 reads, and
 * Ge copies a managed object into a plain RealmInt under a depth limit.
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
import app.model.RealmInt;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class k5_2 extends RealmInt
    implements RealmObjectProxy {

    /**
     * Keeps the key of the single val column, looked up by name in the "RealmInt" schema; b copies
     * it between two instances of this class.
     */
    public static final class a_2 extends ColumnInfo {
        // column key of "val"
        public long e;

        public a_2(OsSchemaInfo schemaInfo) {
            super(1, true);
            this.e = a("val", "val", schemaInfo.a("RealmInt"));
        }

        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
        }
    }

    /**
     * Schema of the "RealmInt" table, built once in the static block.
     */
    public static final OsObjectSchemaInfo j;

    public a_2 h;
    /**
     * Proxy state holding the Realm (d), row (c), construction flag (b) and the flag (e) that
     * keeps writes made during construction.
     */
    public ProxyState<RealmInt> i;

    public k5_2() {
        i.b();
    }

    @Override
    public void A7() {
        // Only the first call reads the context; later calls leave the state as it is.
        if (i != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        this.h = (a_2) context.c;
        i = new ProxyState<RealmInt>(this);
        i.d = context.a;
        i.c = context.b;
        i.e = context.d;
        i.f = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public int C0() {
        i.d.g();
        // The column is read as a long and narrowed to int, so a stored value outside int range
        // loses its high bits: 4294967303 (2^32+7) reads back as 7.
        return (int) i.c.getLong(h.e);
    }

    /**
     * There is no null branch, because the value is a primitive int.
     */
    @Override
    public void c6(int value) {
        // While the object is still being constructed only default values are written
        if (i.b) {
            // With e false, as Fe sets it, a value written during construction is ignored.
            if (!i.e) {
                return;
            }
            final Row row = i.c;
            // During construction the value is widened to long and written to the table by object
            // key.
            row.getTable().H(h.e, row.getObjectKey(), ((long) value), true);
            return;
        }
        // Outside construction the Realm's g() runs first, then the widened value is set on the
        // row.
        i.d.g();
        i.c.setLong(h.e, ((long) value));
    }

    @Override
    public ProxyState<?> Ib() {
        return i;
    }

    /**
     * Returns the object unchanged when it already belongs to a Realm with the same path. It
     * throws when the two Realms' h fields differ, reuses a proxy cached for the same source, and
     * otherwise inserts one row and wraps it.
     */
    public static RealmInt Fe(Realm realm, a_2 columnInfo,
                                          RealmInt object,
                                          boolean update,
                                          Map<RealmModel, RealmObjectProxy> cache,
                                          Set<ImportFlag> flags) {

        if (object instanceof RealmObjectProxy && !RealmObject.De(object)) {
            final RealmObjectProxy objectRow = ((RealmObjectProxy) object);
            if (objectRow.Ib().d != null) {
                final BaseRealm existing = objectRow.Ib().d;
                if (existing.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (existing.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        final ThreadLocal contexts = BaseRealm.o;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) contexts.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmInt) cachedRealmObject;
        }

        RealmInt realmObject;
        RealmObjectProxy cachedCopy = cache.get(object);
        if (cachedCopy != null) {
            realmObject = (RealmInt) cachedCopy;
        } else {
            Table table = realm.p.g(RealmInt.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.n(columnInfo.e, object.C0());

            // Create the underlying row and wrap it in a new proxy
            UncheckedRow row = builder.O();
            // After the builder makes the row, the context gets the Realm, row, column info,
            // d=false and an empty exclude list, because the new proxy's A7 reads these fields.
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) contexts.get();
            RealmSchema schema = realm.p;
            schema.a();
            ColumnInfo rowColumnInfo = schema.g.a(RealmInt.class);
            List<String> excludeFields = Collections.emptyList();
            context.a = realm;
            context.b = row;
            context.c = rowColumnInfo;
            context.d = false;
            context.e = excludeFields;
            realmObject = new k5_2();
            context.a();
            // The cache entry maps the source to its new proxy so that later lookups in the same
            // pass reuse it.
            cache.put(object, (RealmObjectProxy) realmObject);
        }

        return realmObject;
    }

    /**
     * Copies a managed RealmInt into a plain one and returns null past maxDepth. A source cached
     * at an equal or smaller depth returns its earlier copy. A source met at a smaller depth than
     * recorded has its depth lowered and its value copied again: cached at depth 3 and met at
     * depth 1, it is recopied and stored as depth 1.
     */
    public static RealmInt Ge(RealmInt realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmInt unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmInt();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (RealmInt) cachedObject.b;
            }
            unmanagedObject = (RealmInt) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // The source has to be a managed object
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).Ib().d;
        final RealmInt realmSource = realmObject;
        final RealmInt realmTarget = unmanagedObject;

        realmTarget.c6(realmSource.C0());
        return unmanagedObject;
    }

    static {
        long[] persistedProperties = new long[1];
        long[] computedProperties = new long[0];
        // Declares a single persisted integer property and no computed ones.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("val", "", Property.a(RealmFieldType.INTEGER, true), false,
                false);
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "RealmInt", false, null);
        OsObjectSchemaInfo.a(schemaInfo.a, persistedProperties, computedProperties);
        j = schemaInfo;
    }

    /**
     * Proxies are equal only when Realm path, I() result, version ID, table name and object key
     * all match.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || k5_2.class != o.getClass()) return false;

        k5_2 aRealmInt = (k5_2) o;

        BaseRealm thisRealm = i.d;
        BaseRealm otherRealm = aRealmInt.i.d;

        String path = thisRealm.i.c;
        String otherPath = otherRealm.i.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (thisRealm.I() != otherRealm.I()) return false;
        if (!thisRealm.k.getVersionID().equals(otherRealm.k.getVersionID())) return false;

        String tableName = i.c.getTable().r();
        String otherTableName = aRealmInt.i.c.getTable().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return i.c.getObjectKey() == aRealmInt.i.c.getObjectKey();
    }

    /**
     * Uses path, table name and key, which equals also compares, so equal proxies hash alike. With
     * null names and key 2^32+1, the key folds to 0 and the result is 31*16337 = 506447.
     */
    @Override
    public int hashCode() {
        String realmName = i.d.i.c;
        String tableName = i.c.getTable().r();
        long objKey = i.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // Prints "Invalid object" when RealmObject.Ee fails; otherwise val 42 prints "RealmInt =
        // proxy[{val:42}]".
        if (!RealmObject.Ee(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmInt = proxy[");
        stringBuilder.append("{val:");
        stringBuilder.append(C0());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
