/*
 * Binds the PairRecord model to a Realm table registered as AutomatedDiscountCode with two string
 * columns, displayingCode and code. The static block builds the expected schema, and
 * AutomatedDiscountCodeColumnInfo resolves the two column indices. A7 fills columnInfo and
 * proxyState from the context in BaseRealm.o before any accessor runs. Accessors read and write
 * proxyState.c through those indices, and equals and hashCode identify an object by its realm,
 * table and object key. createDetachedCopy and copyOrUpdate move data between stored rows and
 * plain PairRecord objects.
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
import app.model.PairRecord;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class t1_2 extends PairRecord
    implements RealmObjectProxy {

    /**
     * Holds the index of each of the two columns; the count 2 given to super matches them, and b
     * copies both from src to dst.
     */
    public static final class AutomatedDiscountCodeColumnInfo extends ColumnInfo {
        public long displayingCodeIndex;
        public long codeIndex;

        public AutomatedDiscountCodeColumnInfo(OsSchemaInfo schemaInfo) {
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("AutomatedDiscountCode");
            this.displayingCodeIndex = a("displayingCode", "displayingCode", objectSchemaInfo);
            this.codeIndex = a("code", "code", objectSchemaInfo);
        }

        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AutomatedDiscountCodeColumnInfo src = (AutomatedDiscountCodeColumnInfo) rawSrc;
            final AutomatedDiscountCodeColumnInfo dst = (AutomatedDiscountCodeColumnInfo) rawDst;
            dst.displayingCodeIndex = src.displayingCodeIndex;
            dst.codeIndex = src.codeIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    public AutomatedDiscountCodeColumnInfo columnInfo;
    public ProxyState<PairRecord> proxyState;

    static {
        // Two STRING properties, displayingCode then code, and no computed ones, all under the
        // name AutomatedDiscountCode.
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        RealmFieldType fieldType = RealmFieldType.STRING;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("displayingCode", "", Property.a(fieldType, false), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("code", "", Property.a(fieldType, false), false, false);
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "AutomatedDiscountCode", false, null);
        OsObjectSchemaInfo.a(schemaInfo.a, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = schemaInfo;
    }

    public t1_2() {
        proxyState.b();
    }

    /**
     * Fills the proxy once from the shared context: context.c to columnInfo, a to proxyState.d, b
     * to proxyState.c, d to proxyState.e and e to proxyState.f. Later calls return at once.
     */
    @Override
    public void A7() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        this.columnInfo = (AutomatedDiscountCodeColumnInfo) context.c;
        this.proxyState = new ProxyState<PairRecord>(this);
        proxyState.d = context.a;
        proxyState.c = context.b;
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    /**
     * Calls g() on proxyState.d before reading the code column of the row; getDisplayingCode takes
     * the same steps on its own column.
     */
    @SuppressWarnings("cast")
    @Override
    public String getCode() {
        proxyState.d.g();
        return (java.lang.String) proxyState.c.getString(columnInfo.codeIndex);
    }

    @Override
    public void setCode(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.codeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.codeIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.codeIndex);
        } else {
            proxyState.c.setString(columnInfo.codeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String getDisplayingCode() {
        proxyState.d.g();
        return (java.lang.String) proxyState.c.getString(columnInfo.displayingCodeIndex);
    }

    @Override
    public ProxyState<?> Ib() {
        return proxyState;
    }

    /**
     * Two objects are equal only if every test passes, in this order: same i.c string on their
     * realms, same I() result, same version ID, same table name from r(), and same object key. The
     * same row seen at two version IDs compares unequal, and because the classes must match
     * exactly, a plain PairRecord never equals a proxy.
     */
    @Override
    @SuppressWarnings("cast,rawtypes")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || t1_2.class != o.getClass()) return false;

        t1_2 aAutomatedDiscountCode = (t1_2) o;

        BaseRealm otherRealm = aAutomatedDiscountCode.proxyState.d;

        // Null-safe comparison: two null strings count as equal, a null and a non-null as unequal;
        // the table names are compared the same way.
        String path = proxyState.d.i.c;
        String otherPath = otherRealm.i.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (proxyState.d.I() != otherRealm.I()) return false;

        if (!proxyState.d.k.getVersionID().equals(otherRealm.k.getVersionID())) return false;

        String tableName = proxyState.c.getTable().r();
        String otherTableName = aAutomatedDiscountCode.proxyState.c.getTable().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aAutomatedDiscountCode.proxyState.c.getObjectKey()) return false;

        return true;
    }

    /**
     * Uses only the realm's i.c string, the table name and the object key, all of which equals
     * also compares, so equal objects hash alike. With both strings null and key 5 the steps give
     * 17, 527, 16337 and then 31 * 16337 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String path = proxyState.d.i.c;
        String realmName = proxyState.c.getTable().r();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        // Folds the upper 32 bits of the key into the lower before the cast to int, so keys that
        // differ only above bit 31 can still hash apart.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Objects that fail RealmObject.Ee get fixed text. For "X" and "Y" the result is
        // "AutomatedDiscountCode = proxy[{displayingCode:X},{code:Y}]", and null fields print as
        // null.
        if (!RealmObject.Ee(this)) {
            return "Invalid object";
        }
        final StringBuilder stringBuilder = new StringBuilder("AutomatedDiscountCode = proxy[");
        stringBuilder.append("{displayingCode:");
        stringBuilder.append(getDisplayingCode() != null ? getDisplayingCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(getCode() != null ? getCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null for a null object or when currentDepth exceeds maxDepth; otherwise it copies
     * displayingCode and code into a PairRecord cached under the source object.
     */
    public static PairRecord createDetachedCopy(PairRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final PairRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PairRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An entry cached at depth 2 is returned unchanged for calls at depth 2 or more, while
            // a call at depth 1 reuses it, stores depth 1 and copies both fields again.
            if (currentDepth >= cachedObject.a) {
                // Found the same object in the cache and its 'depth' is greater or equal. In that case, there is no need to check it again.
                return (PairRecord) cachedObject.b;
            }
            unmanagedObject = (PairRecord) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        final PairRecord proxyObject = realmObject;
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).Ib().d;
        unmanagedObject.setDisplayingCode(proxyObject.getDisplayingCode());
        unmanagedObject.setCode(proxyObject.getCode());
        // Finally return the unmanaged object
        return unmanagedObject;
    }

    /**
     * Returns the input unchanged when it is a proxy for which De gives false, it has a realm, and
     * that realm's i.c string equals this one's; a realm with a different h throws
     * IllegalArgumentException instead. Otherwise it returns the proxy cached for the input, or
     * builds a new row from the input's two fields.
     */
    @SuppressWarnings("cast")
    public static PairRecord copyOrUpdate(Realm realm, AutomatedDiscountCodeColumnInfo columnInfo, PairRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.De(object)
                && ((RealmObjectProxy) object).Ib().d != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).Ib().d;
            if (otherRealm.h != realm.h) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.i.c.equals(realm.i.c)) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        // A repeat call with the same input and cache returns the proxy stored at the end of the
        // first call, so no second row is made.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PairRecord) cachedRealmObject;
        }

        PairRecord realmObject;
        RealmObjectProxy cachedCopy = cache.get(object);
        if (cachedCopy != null) {
            realmObject = (PairRecord) cachedCopy;
        } else {
            Table table = realm.p.g(PairRecord.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.L(columnInfo.displayingCodeIndex, object.getDisplayingCode());
            builder.L(columnInfo.codeIndex, object.getCode());
            UncheckedRow row = builder.O();
            // The five context fields are set just before the proxy is built, so that A7, which
            // copies them, gets this realm, the new row and the schema's column info for
            // PairRecord.
            objectContext = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
            final RealmSchema schema = realm.p;
            schema.a();
            ColumnInfo rowColumnInfo = schema.g.a(PairRecord.class);
            List<String> excludeFields = Collections.emptyList();
            objectContext.a = realm;
            objectContext.b = row;
            objectContext.c = rowColumnInfo;
            // Once A7 has copied this false into proxyState.e, the setters skip writing whenever
            // proxyState.b is set.
            objectContext.d = false;
            objectContext.e = excludeFields;
            realmObject = new t1_2();
            objectContext.a();
            // The cache entry is added only after objectContext.a() runs, keyed by the input
            // object rather than by the new proxy.
            cache.put(object, (RealmObjectProxy) realmObject);
        }
        return realmObject;
    }

    @Override
    public void setDisplayingCode(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.displayingCodeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.displayingCodeIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.displayingCodeIndex);
        } else {
            proxyState.c.setString(columnInfo.displayingCodeIndex, value);
        }
    }
}
