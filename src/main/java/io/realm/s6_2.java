/*
 * Binds the NamedEntity model to a Realm table registered as VariantType with three string
 * columns, so reads and writes go to a stored row. The static block builds the expected schema,
 * and VariantTypeColumnInfo resolves each column's index. A7 fills columnInfo and proxyState from
 * the context held in BaseRealm.o. The accessors then work on proxyState.c through those indices,
 * with getName and getDescription bound to the key and value columns. createDetachedCopy copies a
 * stored object into a new plain NamedEntity. copyOrUpdate either returns its input or inserts it
 * as a new row and returns a proxy for that row.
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
import app.model.NamedEntity;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class s6_2 extends NamedEntity
    implements RealmObjectProxy {

    /**
     * Holds the column index of each VariantType property as found in the schema at hand; every
     * accessor reads its column only through these fields.
     */
    public static final class VariantTypeColumnInfo extends ColumnInfo {
        public long idIndex;
        public long keyIndex;
        public long valueIndex;

        public VariantTypeColumnInfo(OsSchemaInfo schemaInfo) {
            // The count 3 matches the three index fields; each index comes from a(...) with the
            // same name given twice, looked up in the VariantType object schema.
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("VariantType");
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.keyIndex = a("key", "key", objectSchemaInfo);
            this.valueIndex = a("value", "value", objectSchemaInfo);
        }

        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VariantTypeColumnInfo src = (VariantTypeColumnInfo) rawSrc;
            final VariantTypeColumnInfo dst = (VariantTypeColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.keyIndex = src.keyIndex;
            dst.valueIndex = src.valueIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Set only by A7, from context.c, and used by every getter and setter, so A7 must have run
     * before any of them.
     */
    public VariantTypeColumnInfo columnInfo;
    public ProxyState<NamedEntity> proxyState;

    static {
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        RealmFieldType fieldType = RealmFieldType.STRING;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", "", Property.a(fieldType, false), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("key", "", Property.a(fieldType, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("value", "", Property.a(fieldType, false), false, false);
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "VariantType", false, null);
        OsObjectSchemaInfo.a(schemaInfo.a, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = schemaInfo;
    }

    public s6_2() {
        proxyState.b();
    }

    /**
     * Copies the context held in BaseRealm.o into this proxy: context.c to columnInfo, a to
     * proxyState.d, b to proxyState.c, d to proxyState.e and e to proxyState.f. Once proxyState is
     * set, later calls return at once, so context changes made afterwards do not reach this
     * object.
     */
    @Override
    public void A7() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        this.columnInfo = (VariantTypeColumnInfo) context.c;
        this.proxyState = new ProxyState<NamedEntity>(this);
        proxyState.d = context.a;
        proxyState.c = context.b;
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    /**
     * Calls g() on proxyState.d before reading the id column; getName and getDescription take the
     * same two steps on the key and value columns.
     */
    @SuppressWarnings("cast")
    @Override
    public String getId() {
        proxyState.d.g();
        return (java.lang.String) proxyState.c.getString(columnInfo.idIndex);
    }

    @Override
    public void setId(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.idIndex, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.idIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.idIndex);
        } else {
            proxyState.c.setString(columnInfo.idIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String getName() {
        proxyState.d.g();
        return (java.lang.String) proxyState.c.getString(columnInfo.keyIndex);
    }

    /**
     * Writes the key column by the same two paths as setId.
     */
    @Override
    public void setName(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.keyIndex, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.keyIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.keyIndex);
        } else {
            proxyState.c.setString(columnInfo.keyIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String getDescription() {
        proxyState.d.g();
        return (java.lang.String) proxyState.c.getString(columnInfo.valueIndex);
    }

    /**
     * Writes the value column by the same two paths as setId.
     */
    @Override
    public void setDescription(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.valueIndex, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.valueIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.valueIndex);
        } else {
            proxyState.c.setString(columnInfo.valueIndex, value);
        }
    }

    @Override
    public ProxyState<?> Ib() {
        return proxyState;
    }

    @Override
    public String toString() {
        // Objects that fail RealmObject.Ee get fixed text before any getter runs. For "a", "b" and "c"
        // the result is "VariantType = proxy[{id:a},{key:b},{value:c}]", and a null field prints
        // as null.
        if (!RealmObject.Ee(this)) {
            return "Invalid object";
        }
        final StringBuilder stringBuilder = new StringBuilder("VariantType = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId() != null ? getId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null for a null object or when currentDepth exceeds maxDepth, so with maxDepth 0 a
     * call at depth 1 yields null. Otherwise it fills a NamedEntity cached under the source
     * object.
     */
    public static NamedEntity createDetachedCopy(NamedEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final NamedEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new NamedEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An entry cached at depth 2 is returned unchanged for calls at depth 2 or more, while
            // a call at depth 1 reuses it, stores depth 1 and copies the fields again.
            if (currentDepth >= cachedObject.a) {
                // Found the same object in the cache and its 'depth' is greater or equal. In that case, there is no need to check it again.
                return (NamedEntity) cachedObject.b;
            }
            unmanagedObject = (NamedEntity) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        final NamedEntity proxyObject = realmObject;
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).Ib().d;
        unmanagedObject.setId(proxyObject.getId());
        unmanagedObject.setName(proxyObject.getName());
        unmanagedObject.setDescription(proxyObject.getDescription());
        // Finally return the unmanaged object
        return unmanagedObject;
    }

    @SuppressWarnings("cast")
    public static NamedEntity copyOrUpdate(Realm realm, VariantTypeColumnInfo columnInfo, NamedEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The shortcut applies only to proxies for which De gives false and whose proxyState.d is
        // set; a plain NamedEntity goes on to the cache check and insert.
        if (object instanceof RealmObjectProxy && !RealmObject.De(object)
                && ((RealmObjectProxy) object).Ib().d != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).Ib().d;
            // A realm whose h differs from this realm's is rejected with IllegalArgumentException
            // before any row is written.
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
        // first call, so the input is inserted once per cache.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NamedEntity) cachedRealmObject;
        }

        NamedEntity realmObject;
        RealmObjectProxy cachedCopy = cache.get(object);
        if (cachedCopy != null) {
            realmObject = (NamedEntity) cachedCopy;
        } else {
            Table table = realm.p.g(NamedEntity.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.L(columnInfo.idIndex, object.getId());
            builder.L(columnInfo.keyIndex, object.getName());
            builder.L(columnInfo.valueIndex, object.getDescription());
            UncheckedRow row = builder.O();
            // The five context fields are set just before the proxy is built, because A7 copies
            // exactly these into columnInfo and proxyState.
            objectContext = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
            final RealmSchema schema = realm.p;
            schema.a();
            // The proxy's column info comes from the realm's schema for NamedEntity, while the
            // columnInfo argument only supplies the builder's indices.
            ColumnInfo rowColumnInfo = schema.g.a(NamedEntity.class);
            List<String> excludeFields = Collections.emptyList();
            objectContext.a = realm;
            objectContext.b = row;
            objectContext.c = rowColumnInfo;
            // Once A7 has copied this false into proxyState.e, the setters skip writing whenever
            // proxyState.b is set.
            objectContext.d = false;
            objectContext.e = excludeFields;
            realmObject = new s6_2();
            objectContext.a();
            cache.put(object, (RealmObjectProxy) realmObject);
        }
        return realmObject;
    }
}
