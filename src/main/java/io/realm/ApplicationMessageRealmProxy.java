/*
 * Maps the ApplicationMessage record onto a stored table row. Getters and setters on this
 * KeyedRecord subclass read and write five columns (id, count, message, type, isRead) through a
 * ProxyState, whose row, realm and flags A7 fills from the thread-local BaseRealm.o context. The
 * expected schema and the ApplicationMessageColumnInfo column keys must list the same five fields,
 * because every accessor indexes the row with those keys. copyOrUpdate chooses between a fresh
 * insert through copy and an overwrite through update by looking up the id, and a shared cache map
 * gives each source object one managed proxy per call. createDetachedCopy goes the other way,
 * filling a plain KeyedRecord from a managed one.
 */
package io.realm;

import android.support.v4.media.a_2;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.KeyedRecord;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import util.ObjectStrings;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class ApplicationMessageRealmProxy extends KeyedRecord
        implements RealmObjectProxy {

    /**
     * Built once when the class is initialised, from createExpectedObjectSchemaInfo, so the field
     * list there is the schema this proxy expects.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo =
            createExpectedObjectSchemaInfo();

    /**
     * Holds the column keys that every getter and setter passes to the row; A7 assigns it from
     * context.c.
     */
    public ApplicationMessageColumnInfo columnInfo;
    public ProxyState<KeyedRecord> proxyState;

    public ApplicationMessageRealmProxy() {
        proxyState.b();
    }

    @Override
    public void A7() {
        // The early return makes A7 a one-time step: once proxyState exists, a second call leaves
        // the column keys and row untouched.
        if (this.proxyState != null) {
            return;
        }
        // Reads whatever the caller last placed in the thread-local context; copy and copyOrUpdate
        // fill its five fields just before they construct a proxy, so the values read here belong
        // to that row.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        this.columnInfo = (ApplicationMessageColumnInfo) context.c;
        this.proxyState = new ProxyState<KeyedRecord>(this);
        // The four assignments copy context.a, b, d and e into the proxy state, so a later
        // accessor sees the realm and row that were current when A7 ran.
        proxyState.d = context.a;
        proxyState.c = context.b;
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public String getId() {
        // Every getter calls proxyState.d.g() before it reads the row, so that check runs on each
        // access and not only once per object.
        proxyState.d.g();
        return (java.lang.String) proxyState.c.getString(columnInfo.idIndex);
    }

    @Override
    public void setId(String value) {
        // The id is the primary key: while proxyState.b is set the value is dropped, and in every
        // other case the method throws, so a stored id never changes through this setter.
        if (proxyState.b) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        throw a_2.a(
                proxyState.d,
                "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String getCount() {
        proxyState.d.g();
        return (java.lang.String) proxyState.c.getString(columnInfo.countIndex);
    }

    @Override
    public void setCount(String value) {
        // While proxyState.b is set the write goes through the table with the row's object key,
        // and only when proxyState.e is true; otherwise it goes straight to the row. In A7,
        // proxyState.e comes from context.d, which both copy paths here set to false.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            // A null string is stored as a column null rather than as text, so getCount can return
            // null afterwards.
            if (value == null) {
                row.getTable().I(this.columnInfo.countIndex, row.getObjectKey(), true);
            } else {
                row.getTable().J(this.columnInfo.countIndex, row.getObjectKey(), value,
                        true);
            }
            return;
        }

        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.countIndex);
        } else {
            proxyState.c.setString(columnInfo.countIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getMessage() {
        proxyState.d.g();
        return (java.lang.String) proxyState.c.getString(columnInfo.messageIndex);
    }

    @Override
    public void setMessage(String value) {
        // Same two-branch rule as setCount: a table-level write keyed by the object key while
        // proxyState.b is set, or a direct row write after the proxyState.d.g() check.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(this.columnInfo.messageIndex, row.getObjectKey(), true);
            } else {
                row.getTable().J(this.columnInfo.messageIndex, row.getObjectKey(), value,
                        true);
            }
            return;
        }

        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.messageIndex);
        } else {
            proxyState.c.setString(columnInfo.messageIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getType() {
        proxyState.d.g();
        return (java.lang.String) proxyState.c.getString(columnInfo.typeIndex);
    }

    @Override
    public void setType(String value) {
        // Same two-branch rule as setCount, applied to the type column.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(this.columnInfo.typeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().J(this.columnInfo.typeIndex, row.getObjectKey(), value,
                        true);
            }
            return;
        }

        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.typeIndex);
        } else {
            proxyState.c.setString(columnInfo.typeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isRead() {
        proxyState.d.g();
        return (boolean) proxyState.c.getBoolean(columnInfo.isReadIndex);
    }

    @Override
    public void setIsRead(boolean value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().D(this.columnInfo.isReadIndex, row.getObjectKey(), value,
                    true);
            return;
        }

        proxyState.d.g();
        proxyState.c.setBoolean(columnInfo.isReadIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The array size must match the five properties added below and the 5 passed to
        // ColumnInfo; a new field means changing both counts and adding a matching column-key
        // field.
        final long[] persistedProperties = new long[5];
        final long[] computedProperties = new long[0];
        final RealmFieldType type = RealmFieldType.STRING;
        // In the public Property API the last two booleans are primary key and indexed, so id is
        // the only primary-key property and none is indexed.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", "",
                Property.a(type, false), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("count", "",
                Property.a(type, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("message", "",
                Property.a(type, false), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("type", "",
                Property.a(type, false), false, false);
        persistedProperties[4] = Property.nativeCreatePersistedProperty("isRead", "",
                Property.a(RealmFieldType.BOOLEAN, true), false, false);
        // The class name given here, ApplicationMessage, is the name ApplicationMessageColumnInfo
        // looks up, so the two strings must stay equal.
        final OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "ApplicationMessage", false, null);
        OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
        return info;
    }

    public static final class ApplicationMessageColumnInfo extends ColumnInfo {
        public long idIndex;
        public long countIndex;
        public long messageIndex;
        public long typeIndex;
        public long isReadIndex;

        /**
         * Asks for the ApplicationMessage schema and stores the key that addColumnDetails returns
         * for each field. The getters and setters read these keys, never hard-coded positions.
         */
        public ApplicationMessageColumnInfo(OsSchemaInfo schemaInfo) {
            super(5, true);
            final OsObjectSchemaInfo SchemaInfo = schemaInfo.a("ApplicationMessage");
            this.idIndex = addColumnDetails("id", "id", SchemaInfo);
            this.countIndex = addColumnDetails("count", "count", SchemaInfo);
            this.messageIndex = addColumnDetails("message", "message", SchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", SchemaInfo);
            this.isReadIndex = addColumnDetails("isRead", "isRead",
                    SchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final ApplicationMessageColumnInfo srcInfo = (ApplicationMessageColumnInfo) src;
            final ApplicationMessageColumnInfo dstInfo = (ApplicationMessageColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.countIndex = srcInfo.countIndex;
            dstInfo.messageIndex = srcInfo.messageIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
            dstInfo.isReadIndex = srcInfo.isReadIndex;
        }
    }

    @Override
    public ProxyState<?> Ib() {
        return proxyState;
    }

    /**
     * Creates an unmanaged in-memory copy of a Realm backed object.
     *
     * @param realmObject RealmObject to create unmanaged copy of.
     * @param currentDepth current depth.
     * @param maxDepth maximum number of levels to copy.
     * @param cache map of managed objects to their unmanaged copies and the depth they were copied at.
     * @return in-memory unmanaged copy of the object, or {@code null} past the maximum depth.
     */
    public static KeyedRecord createDetachedCopy(
            KeyedRecord realmObject, int currentDepth, int maxDepth,
                                                Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A negative maxDepth, or a null input, gives null at once; with maxDepth 0 only the
        // top-level object (depth 0) is copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<KeyedRecord> cachedObject
                = (RealmObjectProxy.CacheData) cache.get(realmObject);
        final KeyedRecord unmanagedObject;
        // A cached entry is returned as is when the current depth is not smaller than its stored
        // depth. For example, an entry stored at depth 2 and met again at depth 1 is refilled
        // below and recorded as depth 1.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return cachedObject.b;
            }
            unmanagedObject = cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            // The entry is put into the cache before its fields are filled, so a second visit to
            // the same object during this copy finds it and does not build another.
            unmanagedObject = new KeyedRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        final Realm managedRealm = (Realm)
                ((RealmObjectProxy) realmObject).Ib().d;

        // Calls the setters of the plain KeyedRecord, not the proxy, so the id check in the
        // proxy's setId does not apply here.
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setCount(realmObject.getCount());
        unmanagedObject.setMessage(realmObject.getMessage());
        unmanagedObject.setType(realmObject.getType());
        unmanagedObject.setIsRead(realmObject.isRead());
        return unmanagedObject;
    }

    /**
     * Copies the {@link KeyedRecord} object into the Realm, or updates the stored object with the
     * same primary key when {@code update} is set and such an object exists.
     *
     * @param realm target Realm.
     * @param object object to be copied or updated.
     * @param update whether an existing object with the same primary key is updated.
     * @param cache map of all objects and their corresponding Realm objects that are already copied to Realm so
     * far during this update.
     * @param flags flags handed to the object builder.
     * @return the managed {@link KeyedRecord}.
     */
    public static KeyedRecord copyOrUpdate(Realm realm, ApplicationMessageColumnInfo columnInfo,
                                           KeyedRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
                                           Set<ImportFlag> flags) {
        // Only objects that pass RealmObject.De and already carry a realm are checked; for these,
        // realms with different h values cause the exception, and when the i.c values match the
        // object is returned unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.De(object) && ((RealmObjectProxy) object).Ib().d != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).Ib().d;
            if (otherRealm.h != realm.h) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.i.c.equals(realm.i.c)) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        // A source object already handled during this call gives back the same managed proxy, so
        // it is not inserted twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (KeyedRecord) cachedRealmObject;
        }

        KeyedRecord realmObject = null;
        if (update) {
            final Table table = realm.p.g(KeyedRecord.class);
            final long pkColumnKey = columnInfo.idIndex;
            final String value = object.getId();
            // A null id is looked up with table.i and any other id with table.j; a result of -1
            // means no stored row has that key, and the call falls back to a plain copy.
            final long objKey = value == null ? table.i(pkColumnKey)
                    : table.j(pkColumnKey, value);
            if (objKey != -1L) {
                try {
                    final UncheckedRow row = table.t(objKey);
                    final List<String> excludeFields = Collections.<String> emptyList();
                    // These five context fields are the ones A7 reads; context.d is set false, so
                    // in A7 proxyState.e gets false.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new ApplicationMessageRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Runs in finally, so objectContext.a() is called even when building the proxy
                    // throws.
                    objectContext.a();
                }
            } else {
                update = false;
            }
        }

        if (update) {
            // The proxy built above is handed to update, which overwrites its row with the source
            // values and returns that proxy.
            return update(realm, columnInfo, (KeyedRecord) realmObject, (KeyedRecord) object, cache, flags);
        } else {
            return copy(realm, columnInfo, (KeyedRecord) object, update, cache, flags);
        }
    }

    private static KeyedRecord copy(Realm realm, ApplicationMessageColumnInfo columnInfo,
                                                 KeyedRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
                                                 Set<ImportFlag> flags) {
        // Checks the cache a second time because copy is also reached when update was false from
        // the start, where no lookup happened yet.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (KeyedRecord) cachedRealmObject;
        }

        final Table table = realm.p.g(KeyedRecord.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.L(columnInfo.idIndex, newObject.getId());
        builder.L(columnInfo.countIndex, newObject.getCount());
        builder.L(columnInfo.messageIndex, newObject.getMessage());
        builder.L(columnInfo.typeIndex, newObject.getType());
        builder.c(columnInfo.isReadIndex, newObject.isRead());

        // The row returned by builder.O() is the one the new proxy is bound to, through
        // objectContext.b below.
        final UncheckedRow row = builder.O();
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        RealmSchema schema = realm.p;
        schema.a();
        // The column info stored in the context comes from the schema's own map after schema.a(),
        // not from the columnInfo parameter used for the builder above.
        final ColumnInfo columnInfo1 = schema.g.a(KeyedRecord.class);
        final List<String> excludeFields = Collections.<String> emptyList();
        objectContext.a = realm;
        objectContext.b = row;
        objectContext.c = columnInfo1;
        objectContext.d = false;
        objectContext.e = excludeFields;
        ApplicationMessageRealmProxy realmObjectCopy = new ApplicationMessageRealmProxy();
        // Cached before returning so that later objects in the same call that point to newObject
        // reuse this proxy.
        cache.put(newObject, realmObjectCopy);
        objectContext.a();

        return realmObjectCopy;
    }

    private static KeyedRecord update(Realm realm, ApplicationMessageColumnInfo columnInfo,
                                                   KeyedRecord realmObject, KeyedRecord newObject, Map<RealmModel, RealmObjectProxy> cache,
                                                   Set<ImportFlag> flags) {
        // Writes all five source values, including the unchanged id, into a builder on the same
        // table, then calls builder.T(); the cache is not consulted here, since copyOrUpdate has
        // already added this pair.
        final Table table = realm.p.g(KeyedRecord.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.L(columnInfo.idIndex, newObject.getId());
        builder.L(columnInfo.countIndex, newObject.getCount());
        builder.L(columnInfo.messageIndex, newObject.getMessage());
        builder.L(columnInfo.typeIndex, newObject.getType());
        builder.c(columnInfo.isReadIndex, newObject.isRead());

        builder.T();
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that fails RealmObject.Ee prints as the fixed text "Invalid object", and none
        // of its getters are called.
        if (!RealmObject.Ee(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = ObjectStrings.startBuilder("ApplicationMessage = proxy[", "{id:");
        // Each string field is tested and then read a second time, and a null value is printed as
        // the text "null"; isRead is appended directly since it cannot be null.
        ObjectStrings.appendAll(stringBuilder, getId() != null ? getId() : "null", "}", ",", "{count:");
        ObjectStrings.appendAll(stringBuilder, getCount() != null ? getCount() : "null", "}", ",", "{message:");
        ObjectStrings.appendAll(stringBuilder, getMessage() != null ? getMessage() : "null", "}", ",", "{type:");
        ObjectStrings.appendAll(stringBuilder, getType() != null ? getType() : "null", "}", ",", "{isRead:");
        return stringBuilder.append(isRead()).append("}").append("]").toString();
    }
}
