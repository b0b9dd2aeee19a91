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

import model.ShowcaseGroupElement;

/**
 * Proxy for the ShowcaseGroupElement table. getValue and setValue read and write its only column,
 * id.
 */
public class w5_2 extends ShowcaseGroupElement
        implements ra.j_2 {

    // Column keys of the "ShowcaseGroupElement" table
    public static final class a_2 extends ra.c_2 {
        public long e;

        /**
         * The 1 passed to super must match the single a(...) call below.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            super(1, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ShowcaseGroupElement");
            this.e = a("id", "id", objectSchemaInfo);
        }

        @Override
        public final void b(ra.c_2 src, ra.c_2 dst) {
            final w5_2.a_2 srcInfo = (w5_2.a_2) src;
            final w5_2.a_2 dstInfo = (w5_2.a_2) dst;
            dstInfo.e = srcInfo.e;
        }
    }

    public static final OsObjectSchemaInfo j;
    public w5_2.a_2 h;
    public l0_2<ShowcaseGroupElement> i;

    static {
        // The array sizes must match the properties filled in below: one persisted property (id,
        // STRING) and no computed ones.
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
     * Binds from the thread-local context the same way as in w4_2. Once i is set, later calls keep
     * the first binding.
     */
    @Override
    public void A7() {
        if (i != null) {
            return;
        }
        final io.realm.a_2.b_2 context = (io.realm.a_2.b_2) io.realm.a_2.o.get();
        h = (w5_2.a_2) context.c;
        i = new l0_2<ShowcaseGroupElement>(this);
        i.d = context.a;
        i.c = context.b;
        i.e = context.d;
        i.f = context.e;
    }

    @Override
    public l0_2<?> Ib() {
        return i;
    }



    /**
     * When i.b is set and i.e is clear, the value is dropped without error. A null clears the id
     * column in both write paths.
     */
    @Override
    public void setValue(String value) {
        if (i.b) {
            if (!i.e) {
                return;
            }
            final ra.l_2 row = i.c;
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
    public String getValue() {
        i.d.g();
        return (java.lang.String) i.c.getString(h.e);
    }

    /**
     * Always inserts a new row, because there is no key lookup here. The rules for cross-thread
     * objects and same-path objects match w4_2.Fe.
     */
    public static ShowcaseGroupElement Fe(m0_2 realm, w5_2.a_2 columnInfo, ShowcaseGroupElement object, boolean update, Map<y0_2, ra.j_2> cache, Set<x_2> flags) {
        if (object instanceof ra.j_2
                && !b1_2.De(object)
                && ((ra.j_2) object).Ib().d != null) {
            final io.realm.a_2 realm2 = ((ra.j_2) object).Ib().d;
            if (realm2.h != realm.h) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            if (realm2.i.c.equals(realm.i.c)) {
                return object;
            }
        }
        ThreadLocal localContext = io.realm.a_2.o;
        final io.realm.a_2.b_2 objectContext = (io.realm.a_2.b_2) localContext.get();
        ra.j_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ShowcaseGroupElement) cachedRealmObject;
        }

        ra.j_2 realmObject = cache.get(object);
        if (realmObject != null) {
            return (ShowcaseGroupElement) realmObject;
        } else {
            Table table = realm.p.g(ShowcaseGroupElement.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.L(columnInfo.e, object.getValue());

            // Create the underlying object and cache it
            UncheckedRow row = builder.O();
            // The context must be filled before new w5_2(), because its A7 reads it.
            final io.realm.a_2.b_2 objectContext1 = (io.realm.a_2.b_2) localContext.get();
            f1_2 schema = realm.p;
            schema.a();
            ra.c_2 columnInfoExisting = schema.g.a(ShowcaseGroupElement.class);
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

    public static ShowcaseGroupElement Ge(ShowcaseGroupElement realmObject, int currentDepth, int maxDepth, Map<y0_2, ra.j_2.a_2<y0_2>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        ra.j_2.a_2<y0_2> cachedObject = cache.get(realmObject);
        ShowcaseGroupElement unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ShowcaseGroupElement();
            cache.put(realmObject, new ra.j_2.a_2<y0_2>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (ShowcaseGroupElement) cachedObject.b;
            }
            unmanagedObject = (ShowcaseGroupElement) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        final m0_2 realm = (m0_2) ((ra.j_2) realmObject).Ib().d;
            unmanagedObject.setValue(realmObject.getValue());

        return unmanagedObject;
    }

    /**
     * Two proxies are equal only when they have the same exact class, Realm path, I() result,
     * version ID, table name and object key. Two proxies for the same row read at different
     * versions are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (w5_2.class != o.getClass()) return false;
        w5_2 objProxy = (w5_2) o;
        io.realm.a_2 objProxyRealm = objProxy.i.d;
        io.realm.a_2 realm = i.d;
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
     * Uses the path, table name and key, which equal objects always share, so it stays consistent
     * with equals. Example: with both names null and key 5, the result is 17*31*31*31 + 5 =
     * 506452.
     */
    @Override
    public int hashCode() {
        String realmName = i.d.i.c;
        String tableName = i.c.getTable().r();
        long rowIndex = i.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. For example, key 4294967297 (2^32 + 1) folds to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // When b1_2.Ee(this) is false, getValue is never called and "Invalid object" is returned.
        if (!b1_2.Ee(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ShowcaseGroupElement = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getValue() != null ? getValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
