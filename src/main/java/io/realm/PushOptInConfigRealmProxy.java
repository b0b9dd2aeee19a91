/*
 * Binds a managed PushOptInConfig to one row of a Realm table with five string columns: acceptBtn,
 * declineBtn, logoUrl, message and title. Getters validate the owning Realm and read the row by
 * column keys in PushOptInConfigColumnInfo; setters write through the same keys, following the
 * proxy state's flags. copyOrUpdate never reads its update flag: unless the object is already in
 * this Realm or cached, it inserts a new row and binds a proxy to it through a thread-local
 * context that A7 reads. createDetachedCopy goes the other way, copying the five values into a new
 * unmanaged object, and equality and hashing go by the Realm's i.c string, table name and object
 * key.
 */
package io.realm;

import app.model.PushOptInConfig;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PushOptInConfigRealmProxy extends PushOptInConfig
        implements RealmObjectProxy {

    /**
     * Native PushOptInConfig schema, built once in the static block and shared by all instances.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Column keys of the bound table, set by A7 from the thread-local context and used by every
     * getter and setter.
     */
    public PushOptInConfigColumnInfo columnInfo;
    /**
     * Null until A7 runs; A7 leaves an existing state untouched, so the context is read once per
     * proxy.
     */
    public ProxyState<PushOptInConfig> proxyState;

    /**
     * Holds one column key per persisted property, each resolved by name from the PushOptInConfig
     * object schema.
     */
    public static final class PushOptInConfigColumnInfo extends ColumnInfo {
        public long acceptBtnIndex;
        public long declineBtnIndex;
        public long logoUrlIndex;
        public long messageIndex;
        public long titleIndex;

        public PushOptInConfigColumnInfo(OsSchemaInfo schemaInfo) {
            super(5, true);
            OsObjectSchemaInfo objectInfo = schemaInfo.getObjectSchemaInfo("PushOptInConfig");
            this.acceptBtnIndex = this.addColumnDetails("acceptBtn", "acceptBtn", objectInfo);
            this.declineBtnIndex = this.addColumnDetails("declineBtn", "declineBtn", objectInfo);
            this.logoUrlIndex = this.addColumnDetails("logoUrl", "logoUrl", objectInfo);
            this.messageIndex = this.addColumnDetails("message", "message", objectInfo);
            this.titleIndex = this.addColumnDetails("title", "title", objectInfo);
        }

        /**
         * Copies all five keys from source to target; an argument of any other ColumnInfo type
         * makes the cast throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo source, ColumnInfo target) {
            PushOptInConfigColumnInfo src = (PushOptInConfigColumnInfo) source;
            PushOptInConfigColumnInfo dst = (PushOptInConfigColumnInfo) target;
            dst.acceptBtnIndex = src.acceptBtnIndex;
            dst.declineBtnIndex = src.declineBtnIndex;
            dst.logoUrlIndex = src.logoUrlIndex;
            dst.messageIndex = src.messageIndex;
            dst.titleIndex = src.titleIndex;
        }
    }

    static {
        // Five persisted string properties, none computed, each given false for both trailing
        // arguments.
        long[] persistedProperties = new long[5];
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.STRING;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("acceptBtn", "", Property.convertFromRealmFieldType(type, false), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("declineBtn", "", Property.convertFromRealmFieldType(type, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("logoUrl", "", Property.convertFromRealmFieldType(type, false), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("message", "", Property.convertFromRealmFieldType(type, false), false, false);
        persistedProperties[4] = Property.nativeCreatePersistedProperty("title", "", Property.convertFromRealmFieldType(type, false), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "PushOptInConfig", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.a, persistedProperties, computedProperties);
        schemaInfo = info;
    }

    public PushOptInConfigRealmProxy() {
        // proxyState must be set before this line; only A7 assigns it, from the context
        // copyOrUpdate fills immediately before construction.
        this.proxyState.setConstructionFinished();
    }

    /**
     * Moves the Realm, row, column info, a boolean and the excluded-field list from the
     * thread-local context into a new ProxyState; copyOrUpdate puts the Realm, the inserted row,
     * schema column info, false and an empty list there.
     */
    @Override
    public void A7() {
        if (this.proxyState != null) {
            return;
        }

        BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.columnInfo = (PushOptInConfigColumnInfo)context.c;
        this.proxyState = new ProxyState<>(this);
        this.proxyState.d = context.a;
        this.proxyState.c = context.b;
        this.proxyState.e = context.d;
        this.proxyState.f = context.e;
    }

    /**
     * Exposes the proxy state, which copyOrUpdate reads to find the Realm an incoming proxy
     * belongs to.
     */
    @Override
    public ProxyState<?> Ib() {
        return this.proxyState;
    }

    /**
     * Yields the object itself when it is an unfrozen proxy of a Realm with the same i.c string,
     * an earlier proxy from cache, or a proxy over a newly inserted row; update is never read, so
     * no existing row is ever overwritten.
     */
    public static PushOptInConfig copyOrUpdate(Realm realm, PushOptInConfigColumnInfo info, PushOptInConfig object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> copying) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.Ib().d != null) {
                BaseRealm observable = proxy.Ib().d;
                // A Realm with a different h value is refused with IllegalArgumentException.
                if (observable.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // Equal i.c strings mean the object is already in this Realm, so it is returned
                // and nothing is inserted.
                if (observable.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }

        ThreadLocal<BaseRealm.RealmObjectContext> threadLocal = BaseRealm.o;
        BaseRealm.RealmObjectContext context = threadLocal.get();
        // cache ties each source object to the proxy made for it in one copy, so the same source
        // inserted twice yields one row.
        RealmObjectProxy existingRealmObject = cache.get(object);
        if (existingRealmObject != null) {
            return (PushOptInConfig) existingRealmObject;
        } else {
            PushOptInConfig realmObject = null;
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                realmObject = (PushOptInConfig) cachedRealmObject;
            } else {
                // Each of the five getter values is handed to the builder under its column key
                // before the row is created.
                Table table = realm.p.getTable(PushOptInConfig.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, copying);
                builder.addString(info.acceptBtnIndex, object.getAcceptBtn());
                builder.addString(info.declineBtnIndex, object.getDeclineBtn());
                builder.addString(info.logoUrlIndex, object.getLogoUrl());
                builder.addString(info.messageIndex, object.getMessage());
                builder.addString(info.titleIndex, object.getTitle());
                // Creates the row; the proxy is then bound to it by filling the context and
                // constructing.
                UncheckedRow row = builder.createNewObject();
                context = threadLocal.get();
                RealmSchema schema = realm.p;
                schema.checkColumnInfo();
                // The proxy's column info comes from the schema after checkColumnInfo, not from
                // the info argument that addressed the builder.
                ColumnInfo columnInfo = schema.g.getColumnInfo(PushOptInConfig.class);
                List<String> excludedFields = Collections.emptyList();
                context.a = realm;
                context.b = row;
                context.c = columnInfo;
                context.d = false;
                context.e = excludedFields;
                // The context must be filled before this constructor, as the proxy state A7 builds
                // is taken from it.
                realmObject = new PushOptInConfigRealmProxy();
                context.a();
                ((Map) cache).put(object, realmObject);
            }

            return realmObject;
        }
    }

    /**
     * Makes an unmanaged copy of from with its five values; returns null when from is null or
     * depth exceeds maxDepth, e.g. depth 1 with maxDepth 0.
     */
    public static PushOptInConfig createDetachedCopy(PushOptInConfig from, int depth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        PushOptInConfig unmanagedObject;
        if (depth <= maxDepth && from != null) {
            RealmObjectProxy.CacheData<RealmModel> data = cache.get(from);
            // First visit: a new copy is recorded in cache with the current depth.
            if (data == null) {
                unmanagedObject = new PushOptInConfig();
                cache.put(from, new RealmObjectProxy.CacheData<>(depth, unmanagedObject));
            } else {
                // Already copied at an equal or smaller depth, so the earlier copy is returned
                // without refilling; e.g. stored depth 1, now depth 3.
                if (depth >= data.a) {
                    return (PushOptInConfig) data.b;
                }

                // Reached at a smaller depth than stored: the same copy is reused, its depth
                // lowered, and its fields refilled below; e.g. stored 2, now 1.
                unmanagedObject = (PushOptInConfig) data.b;
                data.a = depth;
            }

            Realm sourceRealm = (Realm) ((RealmObjectProxy) from).Ib().d;
            // Values are read through from's getters; for a proxy each read validates its Realm
            // first.
            unmanagedObject.setAcceptBtn(from.getAcceptBtn());
            unmanagedObject.setDeclineBtn(from.getDeclineBtn());
            unmanagedObject.setLogoUrl(from.getLogoUrl());
            unmanagedObject.setMessage(from.getMessage());
            unmanagedObject.setTitle(from.getTitle());
            return unmanagedObject;
        } else {
            return null;
        }
    }

    /**
     * Like every getter here, checks the owning Realm before reading the bound row at this column.
     */
    @Override
    public String getAcceptBtn() {
        this.proxyState.d.checkIfValid();
        return this.proxyState.c.getString(this.columnInfo.acceptBtnIndex);
    }

    /**
     * With flag b set, the write goes through the table at this row's object key, and only if flag
     * e is also set, otherwise it is dropped; with b clear the Realm is validated and the row
     * written directly. Null clears the cell.
     */
    @Override
    public void setAcceptBtn(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.e) {
                return;
            }

            Row row = this.proxyState.c;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.acceptBtnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.acceptBtnIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        this.proxyState.d.checkIfValid();
        if (value == null) {
            this.proxyState.c.setNull(this.columnInfo.acceptBtnIndex);
        } else {
            this.proxyState.c.setString(this.columnInfo.acceptBtnIndex, value);
        }
    }

    @Override
    public String getDeclineBtn() {
        this.proxyState.d.checkIfValid();
        return this.proxyState.c.getString(this.columnInfo.declineBtnIndex);
    }

    /**
     * Same flag rules and null handling as setAcceptBtn.
     */
    @Override
    public void setDeclineBtn(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.e) {
                return;
            }

            Row row = this.proxyState.c;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.declineBtnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.declineBtnIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        this.proxyState.d.checkIfValid();
        if (value == null) {
            this.proxyState.c.setNull(this.columnInfo.declineBtnIndex);
        } else {
            this.proxyState.c.setString(this.columnInfo.declineBtnIndex, value);
        }
    }

    @Override
    public String getLogoUrl() {
        this.proxyState.d.checkIfValid();
        return this.proxyState.c.getString(this.columnInfo.logoUrlIndex);
    }

    @Override
    public void setLogoUrl(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.e) {
                return;
            }

            Row row = this.proxyState.c;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.logoUrlIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.logoUrlIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        this.proxyState.d.checkIfValid();
        if (value == null) {
            this.proxyState.c.setNull(this.columnInfo.logoUrlIndex);
        } else {
            this.proxyState.c.setString(this.columnInfo.logoUrlIndex, value);
        }
    }

    @Override
    public String getMessage() {
        this.proxyState.d.checkIfValid();
        return this.proxyState.c.getString(this.columnInfo.messageIndex);
    }

    /**
     * Same write rules as setAcceptBtn, on the message column.
     */
    @Override
    public void setMessage(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.e) {
                return;
            }

            Row row = this.proxyState.c;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.messageIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.messageIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        this.proxyState.d.checkIfValid();
        if (value == null) {
            this.proxyState.c.setNull(this.columnInfo.messageIndex);
        } else {
            this.proxyState.c.setString(this.columnInfo.messageIndex, value);
        }
    }

    @Override
    public String getTitle() {
        this.proxyState.d.checkIfValid();
        return this.proxyState.c.getString(this.columnInfo.titleIndex);
    }

    @Override
    public void setTitle(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.e) {
                return;
            }

            Row row = this.proxyState.c;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.titleIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.titleIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        this.proxyState.d.checkIfValid();
        if (value == null) {
            this.proxyState.c.setNull(this.columnInfo.titleIndex);
        } else {
            this.proxyState.c.setString(this.columnInfo.titleIndex, value);
        }
    }

    /**
     * Returns "Invalid object" for an invalid proxy; otherwise, e.g., PushOptInConfig =
     * proxy[{acceptBtn:OK},{declineBtn:null},{logoUrl:null},{message:null},{title:Hi}] when only
     * acceptBtn OK and title Hi are set, with each non-null getter called twice.
     */
    @Override
    public String toString() {
        String s;
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder builder = new StringBuilder("PushOptInConfig = proxy[");
            builder.append("{acceptBtn:");
            if (getAcceptBtn() != null) {
                s = getAcceptBtn();
            } else {
                s = "null";
            }

            builder.append(s);
            builder.append("}");
            builder.append(",");
            builder.append("{declineBtn:");
            if (getDeclineBtn() != null) {
                s = getDeclineBtn();
            } else {
                s = "null";
            }

            builder.append(s);
            builder.append("}");
            builder.append(",");
            builder.append("{logoUrl:");
            if (getLogoUrl() != null) {
                s = getLogoUrl();
            } else {
                s = "null";
            }

            builder.append(s);
            builder.append("}");
            builder.append(",");
            builder.append("{message:");
            if (getMessage() != null) {
                s = getMessage();
            } else {
                s = "null";
            }

            builder.append(s);
            builder.append("}");
            builder.append(",");
            builder.append("{title:");
            if (getTitle() != null) {
                s = getTitle();
            } else {
                s = "null";
            }

            builder.append(s);
            builder.append("}");
            builder.append("]");
            return builder.toString();
        }
    }

    /**
     * Built from the same Realm string, table name and key that equals compares, so equal proxies
     * hash alike; e.g. both strings null and key 0 give 506447.
     */
    @Override
    public int hashCode() {
        String path = this.proxyState.d.i.c;
        String tableName = this.proxyState.c.getTable().getName();
        long objKey = this.proxyState.c.getObjectKey();
        int result = 17;
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit key by XOR of its halves before adding it, so keys 1 and 2^32
        // contribute the same 1.
        result = 31 * result + (int)(objKey ^ objKey >>> 32);
        return result;
    }

    /**
     * Only an exact PushOptInConfigRealmProxy can be equal, so a plain PushOptInConfig never is;
     * i.c strings and table names are compared null-safely.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (PushOptInConfigRealmProxy.class != obj.getClass()) {
            return false;
        } else {
            PushOptInConfigRealmProxy that = (PushOptInConfigRealmProxy) obj;
            BaseRealm thisRealm = this.proxyState.d;
            BaseRealm thatRealm = that.proxyState.d;
            String thisPath = thisRealm.i.c;
            String thatPath = thatRealm.i.c;
            if (thisPath == null ? thatPath != null : !thisPath.equals(thatPath)) {
                return false;
            } else if (thisRealm.isFrozen() != thatRealm.isFrozen()) {
                return false;
            } else if (!thisRealm.k.getVersionID().equals(thatRealm.k.getVersionID())) {
                return false;
            } else {
                String thisTableName = this.proxyState.c.getTable().getName();
                String thatTableName = that.proxyState.c.getTable().getName();
                if (thisTableName == null ? thatTableName != null : !thisTableName.equals(thatTableName)) {
                    return false;
                } else {
                    return this.proxyState.c.getObjectKey() == that.proxyState.c.getObjectKey();
                }
            }
        }
    }
}
