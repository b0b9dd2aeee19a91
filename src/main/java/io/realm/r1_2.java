/*
 * Backs IdRecord with one row of the "AppliedGiftCard" schema, so the getters and setters read and
 * write the string columns code, id and last4Char of that row rather than Java fields. The static
 * block builds the expected schema. a_2 turns column names into column keys. A7 binds a new
 * instance to the realm, row and column info left in the thread-local context held by BaseRealm.o,
 * so that context must be filled before a proxy is constructed and cleared afterwards. Fe copies a
 * plain IdRecord into a Realm: it either reuses and overwrites the row with the same code or
 * inserts a new row.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.IdRecord;
import util.ObjectStrings;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class r1_2 extends IdRecord
    implements RealmObjectProxy  {

    /**
     * Holds the realm (d), the row (c), the flags b and e and the excluded fields (f) that every
     * accessor reads; it is null until A7 fills it.
     */
    public ProxyState<IdRecord> proxyState;
    /**
     * Column keys for the three fields, taken from the context in A7; each accessor indexes the
     * row with one of them.
     */
    public r1_2.a_2 columnInfo;

    /**
     * Schema this type is expected to have in the Realm, built once when the class loads.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Entries follow the declared property order, and only code gets true as the fourth
        // argument, matching the primary key named in setCode's error.
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.STRING;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("code", "", Property.a(type, false), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("id", "", Property.a(type, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("last4Char", "", Property.a(type, false), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "AppliedGiftCard", false, null);
        OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    /**
     * Resolves each field name to its column key in the AppliedGiftCard table: e holds code, f
     * holds id and g holds last4Char.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;

        public a_2(OsSchemaInfo schemaInfo) {
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("AppliedGiftCard");
            this.e = a("code", "code", objectSchemaInfo);
            this.f = a("id", "id", objectSchemaInfo);
            this.g = a("last4Char", "last4Char", objectSchemaInfo);
        }

        /**
         * Copies all three keys from src to dst; both must really be a_2 or the casts throw
         * ClassCastException.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            r1_2.a_2 srcInfo = (r1_2.a_2) src;
            r1_2.a_2 dstInfo = (r1_2.a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
        }
    }

    public r1_2() {
        proxyState.b();
    }

    @Override
    public void A7() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        this.columnInfo = (r1_2.a_2) context.c;
        ProxyState state = new ProxyState<>(this);
        this.proxyState = state;
        state.d = context.a;
        state.c = context.b;
        state.e = context.d;
        state.f = context.e;
    }

    @Override
    public String getCode() {
        // g() is called on the realm before every read, then the code column is read from the
        // bound row.
        proxyState.d.g();
        return proxyState.c.getString(columnInfo.e);
    }

    @Override
    public void setCode(String value) {
        ProxyState<IdRecord> state = this.proxyState;
        // the primary key is fixed once the object has been constructed
        if (!state.b) {
            throw android.support.v4.media.a_2.a(state.d,
                    "Primary key field 'code' cannot be changed after object was created.");
        }
    }

    @Override
    public String getId() {
        proxyState.d.g();
        return proxyState.c.getString(columnInfo.f);
    }

    @Override
    public void setId(String value) {
        ProxyState<IdRecord> state = this.proxyState;
        // When b is set, the write goes through the row's table at the row's object key and is
        // skipped entirely if e is false. Otherwise g() is called on the realm and the row is
        // written directly.
        if (state.b) {
            if (!state.e) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                row.getTable().I(columnInfo.f, row.getObjectKey(), true);
                return;
            }
            row.getTable().J(columnInfo.f, row.getObjectKey(), value, true);
            return;
        }
        state.d.g();
        // null becomes setNull and any other value becomes setString on the id column.
        if (value == null) {
            this.proxyState.c.setNull(columnInfo.f);
            return;
        }
        this.proxyState.c.setString(columnInfo.f, value);
    }

    @Override
    public String getLast4Char() {
        proxyState.d.g();
        return proxyState.c.getString(columnInfo.g);
    }

    @Override
    public void setLast4Char(String value) {
        ProxyState<IdRecord> state = this.proxyState;
        // Follows the same two paths as setId, aimed at last4Char's column g.
        if (state.b) {
            if (!state.e) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                row.getTable().I(columnInfo.g, row.getObjectKey(), true);
                return;
            }
            row.getTable().J(columnInfo.g, row.getObjectKey(), value, true);
            return;
        }
        state.d.g();
        if (value == null) {
            this.proxyState.c.setNull(columnInfo.g);
            return;
        }
        this.proxyState.c.setString(columnInfo.g, value);
    }

    /**
     * Returns the managed IdRecord for object in realm. A proxy that is not rejected by De and
     * already belongs to a realm with the same path is returned unchanged. The cache maps each
     * source object to its copy, so a source met twice in one copy is converted once.
     */
    public static IdRecord Fe(Realm realm, r1_2.a_2 columnInfo, IdRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.De(object)) {
            RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) object;
            if (cachedRealmObjectProxy.Ib().d != null) {
                BaseRealm otherRealm = cachedRealmObjectProxy.Ib().d;
                // The two realms' h values must match; if they differ, the cross-thread
                // IllegalArgumentException is thrown.
                if (otherRealm.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        ThreadLocal contextHolder = BaseRealm.o;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) contextHolder.get();
        // A source already converted earlier in this copy returns its earlier result without
        // touching the table.
        RealmObjectProxy cachedObject = cache.get(object);
        if (cachedObject != null) {
            return (IdRecord) cachedObject;
        }
        IdRecord realmObject = null;
        if (update) {
            Table table = realm.p.g(IdRecord.class);
            long pkColumnKey = columnInfo.e;
            String value = object.getCode();
            long objectKey;
            // Looks up the row by primary key: a null code goes to i, any other code goes to j
            // with the value. A result of -1 means no row, so for example a code "A1" absent from
            // the table turns update off and a new row is inserted below.
            if (value == null) {
                objectKey = table.i(pkColumnKey);
            } else {
                objectKey = table.j(pkColumnKey, value);
            }
            if (objectKey == -1L) {
                update = false;
            } else {
                // The finally block clears the shared context even if the constructor throws, so a
                // later proxy cannot bind to this row.
                try {
                    UncheckedRow row = table.t(objectKey);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    // The constructor path reaches A7, which reads objectContext and binds this
                    // proxy to the row that was found.
                    realmObject = new r1_2();
                    ((Map) cache).put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        // The proxy created above already points at the existing row; the builder receives all
        // three values of object, and then T() is called on it.
        if (update) {
            // overwrite the existing row with the values of the given object
            Table table = realm.p.g(IdRecord.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.L(columnInfo.e, object.getCode());
            builder.L(columnInfo.f, object.getId());
            builder.L(columnInfo.g, object.getLast4Char());
            builder.T();
        } else {
            // A copy placed in the cache since the first check is reused rather than inserting a
            // second row.
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (IdRecord) cachedCopy;
            } else {
                // create a new row and wrap it in a proxy
                Table table = realm.p.g(IdRecord.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.L(columnInfo.e, object.getCode());
                builder.L(columnInfo.f, object.getId());
                builder.L(columnInfo.g, object.getLast4Char());
                // O() yields the new row that the proxy below is bound to.
                UncheckedRow row = builder.O();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) contextHolder.get();
                RealmSchema schema = realm.p;
                schema.a();
                // Column info for the new proxy is taken through schema.g for IdRecord, not from
                // the columnInfo parameter.
                ColumnInfo rowColumnInfo = schema.g.a(IdRecord.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.a = realm;
                newObjectContext.b = row;
                newObjectContext.c = rowColumnInfo;
                newObjectContext.d = false;
                newObjectContext.e = excludeFields;
                realmObject = new r1_2();
                newObjectContext.a();
                ((Map) cache).put(object, realmObject);
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that fails Ee returns fixed text without reading any column.
        if (!RealmObject.Ee(this)) {
            return "Invalid object";
        }
        // The fragments run AppliedGiftCard = proxy[, then each field as {name:value} separated by
        // commas, with a null field shown as the text null, and close with ].
        StringBuilder stringBuilder = ObjectStrings.startBuilder("AppliedGiftCard = proxy[", "{code:");
        ObjectStrings.appendAll(stringBuilder, getCode() != null ? getCode() : "null", "}", ",", "{id:");
        ObjectStrings.appendAll(stringBuilder, getId() != null ? getId() : "null", "}", ",", "{last4Char:");
        return android.support.v4.media.b_2.c(stringBuilder, getLast4Char() != null ? getLast4Char() : "null", "}", "]");
    }

    @Override
    public ProxyState<?> Ib() {
        return proxyState;
    }
}
