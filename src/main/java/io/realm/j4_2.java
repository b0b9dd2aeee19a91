/*
 * Binds RealmFloatRange objects to rows of a Realm table named "Location" with two float columns,
 * latitude and longitude. The nested column-info class keeps each column's key. A7 fills the proxy
 * state from the per-thread object context, and the four accessors read and write the row through
 * that state. copyOrUpdate turns a plain object into a new row plus a new proxy, filling the
 * thread-local context before construction so that A7 can read it. Ge copies a managed object back
 * into a plain RealmFloatRange under a depth limit.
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
import app.model.RealmFloatRange;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class j4_2 extends RealmFloatRange
    implements RealmObjectProxy {

    /**
     * Holds the keys of the two columns, looked up by name in the "Location" schema when built.
     */
    public static final class a_2 extends ColumnInfo {
        // column key of "latitude"
        public long e;
        // column key of "longitude"
        public long f;

        public a_2(OsSchemaInfo schemaInfo) {
            // The count 2 given to the base class matches the two key lookups that follow.
            super(2, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Location");
            this.e = a("latitude", "latitude", objectSchemaInfo);
            this.f = a("longitude", "longitude", objectSchemaInfo);
        }

        /**
         * Copies both keys from one column info into another; both arguments must be a_2
         * instances, or the casts throw ClassCastException.
         */
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
        }
    }

    /**
     * Schema of the "Location" table, built once in the static block.
     */
    public static final OsObjectSchemaInfo k;

    /**
     * Column keys for this proxy, taken from the object context in A7.
     */
    public a_2 i;
    /**
     * Proxy state: d is the owning Realm, c the row, b the construction flag and e whether writes
     * made during construction are kept.
     */
    public ProxyState<RealmFloatRange> j;

    /**
     * Leaves construction mode (see ProxyState.b). After this, setters take the normal write path
     * instead of the default-value path.
     */
    public j4_2() {
        j.b();
    }

    @Override
    public void A7() {
        // A second call keeps the state set by the first, so the context is read at most once per
        // proxy.
        if (j != null) {
            return;
        }
        // The context is per thread, so it must have been filled on this thread just before, as
        // copyOrUpdate does.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        this.i = (a_2) context.c;
        j = new ProxyState<RealmFloatRange>(this);
        j.d = context.a;
        j.c = context.b;
        j.e = context.d;
        j.f = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public Float X4() {
        j.d.g();
        // A null cell comes back as null rather than 0.0f.
        if (j.c.isNull(i.e)) {
            return null;
        }
        return (float) j.c.getFloat(i.e);
    }

    @Override
    public void x8(Float value) {
        // While the object is still being constructed only default values are written
        if (j.b) {
            // With e false, as copyOrUpdate sets it, a value written during construction is
            // dropped.
            if (!j.e) {
                return;
            }
            final Row row = j.c;
            if (value == null) {
                // During construction the value goes to the table by object key instead of through
                // the row accessors.
                row.getTable().I(i.e, row.getObjectKey(), true);
            } else {
                Table table = row.getTable();
                long objectKey = row.getObjectKey();
                table.d();
                Table.nativeSetFloat(table.a_5, i.e, objectKey, value, true);
            }
            return;
        }
        // Outside construction the Realm's g() runs first; null then clears the cell and any other
        // value is stored as a float.
        j.d.g();
        if (value == null) {
            j.c.setNull(i.e);
            return;
        }
        j.c.setFloat(i.e, (float) value);
    }

    /**
     * Same logic as X4, reading the longitude column i.f instead of latitude.
     */
    @Override
    @SuppressWarnings("cast")
    public Float Ob() {
        j.d.g();
        if (j.c.isNull(i.f)) {
            return null;
        }
        return (float) j.c.getFloat(i.f);
    }

    /**
     * Same as x8 for the longitude column, including the dropped write when e is false during
     * construction.
     */
    @Override
    public void ee(Float value) {
        // While the object is still being constructed only default values are written
        if (j.b) {
            if (!j.e) {
                return;
            }
            final Row row = j.c;
            if (value == null) {
                row.getTable().I(i.f, row.getObjectKey(), true);
            } else {
                Table table = row.getTable();
                long objectKey = row.getObjectKey();
                table.d();
                Table.nativeSetFloat(table.a_5, i.f, objectKey, value, true);
            }
            return;
        }
        j.d.g();
        if (value == null) {
            j.c.setNull(i.f);
            return;
        }
        j.c.setFloat(i.f, (float) value);
    }

    @Override
    public ProxyState<?> Ib() {
        return j;
    }

    /**
     * Returns the object unchanged when it already belongs to a Realm with the same path. It
     * throws when the two Realms' h fields differ, reuses a proxy cached for the same source, and
     * otherwise inserts one row and wraps it.
     */
    public static RealmFloatRange copyOrUpdate(Realm realm, a_2 columnInfo,
                                          RealmFloatRange object,
                                          boolean update,
                                          Map<RealmModel, RealmObjectProxy> cache,
                                          Set<ImportFlag> flags) {

        // A proxy whose state has a Realm is checked against the target; an object with no Realm
        // falls through to be copied.
        if (object instanceof RealmObjectProxy && !RealmObject.De(object)) {
            final RealmObjectProxy objectRow = ((RealmObjectProxy) object);
            if (objectRow.Ib().d != null) {
                final BaseRealm existing = objectRow.Ib().d;
                if (existing.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same Realm path means the object already lives in the target, so no copy is
                // made.
                if (existing.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        final ThreadLocal contexts = BaseRealm.o;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) contexts.get();
        // A cache hit returns the proxy made earlier for this source, so one source maps to one
        // row within a copy pass.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmFloatRange) cachedRealmObject;
        }

        RealmFloatRange realmObject;
        RealmObjectProxy cachedCopy = cache.get(object);
        if (cachedCopy != null) {
            realmObject = (RealmFloatRange) cachedCopy;
        } else {
            Table table = realm.p.g(RealmFloatRange.class);
            // The builder takes both values read through the source getters, and O() then creates
            // the row from them.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.k(columnInfo.e, object.X4());
            builder.k(columnInfo.f, object.Ob());

            // Create the underlying row and wrap it in a new proxy
            UncheckedRow row = builder.O();
            // The context gets the Realm, row, column info, d=false (which turns off writes during
            // construction) and an empty exclude list, because the new proxy's A7 reads these
            // fields.
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) contexts.get();
            RealmSchema schema = realm.p;
            schema.a();
            ColumnInfo rowColumnInfo = schema.g.a(RealmFloatRange.class);
            List<String> excludeFields = Collections.emptyList();
            context.a = realm;
            context.b = row;
            context.c = rowColumnInfo;
            context.d = false;
            context.e = excludeFields;
            realmObject = new j4_2();
            context.a();
            // Recording the proxy under its source lets later lookups in the same map reuse it.
            cache.put(object, (RealmObjectProxy) realmObject);
        }

        return realmObject;
    }

    /**
     * Builds a plain RealmFloatRange from a managed one. With maxDepth 0 it copies at depth 0 and
     * returns null at depth 1. A source cached at depth 2 and met again at depth 1 keeps its
     * target, records depth 1 and is copied again; met at depth 2 or deeper, the earlier copy is
     * returned as is.
     */
    public static RealmFloatRange Ge(RealmFloatRange realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmFloatRange unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmFloatRange();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (RealmFloatRange) cachedObject.b;
            }
            unmanagedObject = (RealmFloatRange) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // The source has to be a managed object
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).Ib().d;
        final RealmFloatRange realmSource = realmObject;
        final RealmFloatRange realmTarget = unmanagedObject;

        // Each value passes through the source getter, so a null float stays null in the copy.
        realmTarget.x8(realmSource.X4());
        realmTarget.ee(realmSource.Ob());
        return unmanagedObject;
    }

    static {
        // Registers two persisted float properties and no computed ones under the class name
        // "Location".
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        RealmFieldType floatType = RealmFieldType.FLOAT;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("latitude", "", Property.a(floatType, false), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("longitude", "", Property.a(floatType, false), false, false);
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "Location", false, null);
        OsObjectSchemaInfo.a(schemaInfo.a, persistedProperties, computedProperties);
        k = schemaInfo;
    }

    /**
     * Proxies are equal only when Realm path, I() result, version ID, table name and object key
     * all match, so two proxy objects for the same row at the same version compare equal.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || j4_2.class != o.getClass()) return false;

        j4_2 aLocation = (j4_2) o;

        BaseRealm thisRealm = j.d;
        BaseRealm otherRealm = aLocation.j.d;

        String path = thisRealm.i.c;
        String otherPath = otherRealm.i.c;
        // Null-safe comparison: two null paths count as a match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (thisRealm.I() != otherRealm.I()) return false;
        if (!thisRealm.k.getVersionID().equals(otherRealm.k.getVersionID())) return false;

        String tableName = j.c.getTable().r();
        String otherTableName = aLocation.j.c.getTable().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return j.c.getObjectKey() == aLocation.j.c.getObjectKey();
    }

    /**
     * Mixes Realm path, table name and object key, all of which equals also compares, so equal
     * proxies hash alike. With both names null and key 5 the result goes 17, 527, 16337, then
     * 31*16337+5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = j.d.i.c;
        String tableName = j.c.getTable().r();
        long objKey = j.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its high and low halves.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // An object failing RealmObject.Ee prints as "Invalid object" without reading the row;
        // otherwise latitude 1.5 and no longitude print "Location =
        // proxy[{latitude:1.5},{longitude:null}]".
        if (!RealmObject.Ee(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Location = proxy[");
        stringBuilder.append("{latitude:");
        stringBuilder.append(X4() != null ? X4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longitude:");
        stringBuilder.append(Ob() != null ? Ob() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
