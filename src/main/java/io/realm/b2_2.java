/*
 * Binds the FlagTextRecord model to a Realm table named "CartWidgetSections" with the columns
 * active, type and collection, which the accessors map to isEnabled, getUrl and getSubtitle. The
 * nested column info looks up each column's key once from the schema, and the static block
 * declares the table's schema. Fe copies an object into a Realm by writing its three values into a
 * new row, then passes the realm, row and column info to the new proxy through a thread-local
 * context that A7 reads. Ge goes the other way and copies a managed object into a plain one.
 * Accessors read and write through the proxy state k using the column keys in j, and equals and
 * hashCode compare realm path, table name and object key.
 */
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import app.model.FlagTextRecord;
import util.ObjectStrings;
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

public class b2_2 extends FlagTextRecord
        implements RealmObjectProxy {

    /**
     * Holds one column key per field: e for active, f for type and g for collection, each looked
     * up by name in the "CartWidgetSections" schema.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 3 matches the number of columns that the constructor looks up.
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("CartWidgetSections");
            this.e = a("active", "active", objectSchemaInfo);
            this.f = a("type", "type", objectSchemaInfo);
            this.g = a("collection", "collection", objectSchemaInfo);
        }

        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final b2_2.a_2 src = (b2_2.a_2) rawSrc;
            final b2_2.a_2 dst = (b2_2.a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
        }
    }

    public static final OsObjectSchemaInfo l;

    // Schema of the "CartWidgetSections" table: three persisted columns, no computed ones.
    static {
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("active", "", Property.a(RealmFieldType.BOOLEAN, true), false,
                false);
        RealmFieldType stringType = RealmFieldType.STRING;
        persistedProperties[1] = Property.nativeCreatePersistedProperty("type", "", Property.a(stringType, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("collection", "", Property.a(stringType, false), false, false);
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "CartWidgetSections", false, null);
        OsObjectSchemaInfo.a(schemaInfo.a, persistedProperties, computedProperties);
        l = schemaInfo;
    }

    /**
     * Column keys for the accessors, taken from the thread-local context in A7.
     */
    public b2_2.a_2 j;
    public ProxyState<FlagTextRecord> k;

    public b2_2() {
        k.b();
    }

    /**
     * Copies an object into the given Realm, or returns it as is when it already lives there.
     */
    public static FlagTextRecord Fe(Realm realm, b2_2.a_2 columnInfo, FlagTextRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed proxy from a realm with the same path is returned unchanged instead of being
        // copied. A proxy from a realm whose h field differs is rejected, as the message says.
        if (object instanceof RealmObjectProxy && !RealmObject.De(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.Ib().d != null) {
                BaseRealm otherRealm = proxy.Ib().d;
                if (otherRealm.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContext = BaseRealm.o;
        BaseRealm.RealmObjectContext threadContext = (BaseRealm.RealmObjectContext) objectContext.get();
        // An object already copied during this call chain maps to its first copy, so a repeated
        // reference yields one row and not two.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (FlagTextRecord) cachedProxy;
        }
        RealmObjectProxy cachedObject = cache.get(object);
        FlagTextRecord result;
        if (cachedObject != null) {
            result = (FlagTextRecord) cachedObject;
        } else {
            Table table = realm.p.g(FlagTextRecord.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // The values are written in column order: the isEnabled value goes to active, the
            // getUrl value to type, and the getSubtitle value to collection.
            builder.c(columnInfo.e, object.isEnabled());
            builder.L(columnInfo.f, object.getUrl());
            builder.L(columnInfo.g, object.getSubtitle());
            UncheckedRow row = builder.O();
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
            RealmSchema schema = realm.p;
            schema.a();
            ColumnInfo rowColumnInfo = schema.g.a(FlagTextRecord.class);
            List<String> excludeFields = Collections.emptyList();
            // These context fields must be set before the proxy is built, because A7 copies
            // exactly these fields (realm, row, column info, the d flag and the excluded fields)
            // into the proxy state. The d flag is set to false here.
            context.a = realm;
            context.b = row;
            context.c = rowColumnInfo;
            context.d = false;
            context.e = excludeFields;
            result = new b2_2();
            context.a();
            ((Map) cache).put(object, result);
        }
        return result;
    }

    /**
     * Creates an unmanaged copy of the object, going no deeper than the given maximum depth.
     */
    public static FlagTextRecord Ge(FlagTextRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth past maxDepth, or a null object, gives null. For example, with maxDepth 0, depth
        // 0 copies and depth 1 returns null.
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
            FlagTextRecord unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new FlagTextRecord();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // A cached copy made at the same or a shallower depth is reused as it is. If the
                // earlier copy was made deeper, for example at depth 2 and now at depth 1, its
                // fields are filled in again and its depth is lowered to 1.
                if (currentDepth >= cachedObject.a) {
                    return (FlagTextRecord) cachedObject.b;
                }
                unmanagedObject = (FlagTextRecord) cachedObject.b;
                cachedObject.a = currentDepth;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).Ib().d;
            unmanagedObject.setEnabled(realmObject.isEnabled());
            unmanagedObject.setUrl(realmObject.getUrl());
            unmanagedObject.setSubtitle(realmObject.getSubtitle());
            return unmanagedObject;
        }
        return null;
    }

    @Override
    public void A7() {
        // Runs only once per proxy, because it returns when the state already exists.
        if (this.k != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        this.j = (b2_2.a_2) context.c;
        this.k = new ProxyState<>(this);
        k.d = context.a;
        k.c = context.b;
        k.e = context.d;
        k.f = context.e;
    }

    /**
     * Each read and each managed write first calls g on the owning realm, then uses the row with
     * the column key from j.
     */
    @Override
    public boolean isEnabled() {
        k.d.g();
        return k.c.getBoolean(j.e);
    }

    @Override
    public void setEnabled(boolean value) {
        // While the state's b flag is set, a write goes through the table by the row's object key,
        // and it is dropped unless the e flag is set. The e flag comes from the context's d flag,
        // which Fe sets to false.
        if (k.b) {
            if (!k.e) {
                return;
            }
            final Row row = k.c;
            row.getTable().D(j.e, row.getObjectKey(), value, true);
            return;
        }

        k.d.g();
        k.c.setBoolean(j.e, value);
    }

    @Override
    public String getUrl() {
        k.d.g();
        return k.c.getString(j.f);
    }

    @Override
    public void setUrl(String value) {
        if (k.b) {
            if (!k.e) {
                return;
            }
            final Row row = k.c;
            if (value == null) {
                row.getTable().I(j.f, row.getObjectKey(), true);
            } else {
                row.getTable().J(j.f, row.getObjectKey(), value, true);
            }
            return;
        }

        k.d.g();
        if (value == null) {
            k.c.setNull(j.f);
            return;
        }
        k.c.setString(j.f, value);
    }

    @Override
    public String getSubtitle() {
        k.d.g();
        return k.c.getString(j.g);
    }

    @Override
    public void setSubtitle(String value) {
        if (k.b) {
            if (!k.e) {
                return;
            }
            final Row row = k.c;
            if (value == null) {
                row.getTable().I(j.g, row.getObjectKey(), true);
            } else {
                row.getTable().J(j.g, row.getObjectKey(), value, true);
            }
            return;
        }

        k.d.g();
        if (value == null) {
            k.c.setNull(j.g);
            return;
        }
        k.c.setString(j.g, value);
    }

    @Override
    public String toString() {
        // The fields are read only when RealmObject.Ee accepts this proxy; otherwise a fixed text
        // is returned.
        if (!RealmObject.Ee(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = ObjectStrings.startBuilder("CartWidgetSections = proxy[", "{active:");
        stringBuilder.append(isEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        // A null type or collection value is printed as the text "null".
        ObjectStrings.appendAll(stringBuilder, getUrl() != null ? getUrl() : "null", "}", ",", "{collection:");
        return android.support.v4.media.b_2.c(stringBuilder, getSubtitle() != null ? getSubtitle() : "null", "}", "]");
    }

    @Override
    public ProxyState<?> Ib() {
        return k;
    }

    @Override
    public int hashCode() {
        // The hash uses the realm path, the table name and the object key, the same values that
        // equals compares, so objects that are equal get equal hashes.
        String realmName = k.d.i.c;
        String tableName = k.c.getTable().r();
        long rowIndex = k.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. For example, key 4294967297 (2^32 + 1) XOR 1 gives
        // 2^32, which becomes 0 when cast to int.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // The exact class check means a subclass instance is never equal to this proxy.
        if (b2_2.class != o.getClass()) return false;

        b2_2 aCartWidgetSections = (b2_2)o;

        String path = k.d.i.c;
        String otherPath = aCartWidgetSections.k.d.i.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Two proxies are equal only when their realms agree on path, on the I() result and on
        // version ID, and their rows agree on table name and object key.
        if (k.d.I() != aCartWidgetSections.k.d.I()) return false;
        if (!k.d.k.getVersionID().equals(aCartWidgetSections.k.d.k.getVersionID())) return false;

        String tableName = k.c.getTable().r();
        String otherTableName = aCartWidgetSections.k.c.getTable().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (k.c.getObjectKey() != aCartWidgetSections.k.c.getObjectKey()) return false;

        return true;
    }
}
