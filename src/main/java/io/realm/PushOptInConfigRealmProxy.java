package io.realm;

import app.model.PushOptInConfig;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import realmcore.ColumnInfo;
import realmcore.RealmObjectProxy;
import realmcore.Row;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Managed subclass of PushOptInConfig with five String columns and no primary key, so copyOrUpdate
 * can only insert new rows.
 */
public class PushOptInConfigRealmProxy extends PushOptInConfig
        implements RealmObjectProxy {

    public static final OsObjectSchemaInfo schemaInfo;
    public PushOptInConfigColumnInfo columnInfo;
    public ProxyState<PushOptInConfig> proxyState;

    public static final class PushOptInConfigColumnInfo extends ColumnInfo {
        public long acceptBtnIndex;
        public long declineBtnIndex;
        public long logoUrlIndex;
        public long messageIndex;
        public long titleIndex;

        public PushOptInConfigColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 must match the number of addColumnDetails calls below.
            super(5, true);
            OsObjectSchemaInfo objectInfo = schemaInfo.getObjectSchemaInfo("PushOptInConfig");
            this.acceptBtnIndex = this.addColumnDetails("acceptBtn", "acceptBtn", objectInfo);
            this.declineBtnIndex = this.addColumnDetails("declineBtn", "declineBtn", objectInfo);
            this.logoUrlIndex = this.addColumnDetails("logoUrl", "logoUrl", objectInfo);
            this.messageIndex = this.addColumnDetails("message", "message", objectInfo);
            this.titleIndex = this.addColumnDetails("title", "title", objectInfo);
        }

        /**
         * Every key field must be copied here; a missed one keeps a stale column key after a
         * schema refresh.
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
        // Slot order and length must match the five keys in PushOptInConfigColumnInfo.
        long[] persistedProperties = new long[5];
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.STRING;
        // Every property passes false as the primary-key flag and as the required flag, so all
        // five columns accept null.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("acceptBtn", "", Property.convertFromRealmFieldType(type, false), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("declineBtn", "", Property.convertFromRealmFieldType(type, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("logoUrl", "", Property.convertFromRealmFieldType(type, false), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("message", "", Property.convertFromRealmFieldType(type, false), false, false);
        persistedProperties[4] = Property.nativeCreatePersistedProperty("title", "", Property.convertFromRealmFieldType(type, false), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "PushOptInConfig", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
        schemaInfo = info;
    }

    /**
     * proxyState is expected to be set by realm$injectObjectContext before this line runs, using
     * the thread-local context filled by copyOrUpdate; otherwise this dereference fails.
     */
    public PushOptInConfigRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Idempotent: an already bound proxy keeps its first row and Realm.
        if (this.proxyState != null) {
            return;
        }

        // Depends on copyOrUpdate filling the per-thread context right before the constructor on
        // the same thread.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PushOptInConfigColumnInfo)context.columnInfo;
        this.proxyState = new ProxyState<>(this);
        this.proxyState.realm = context.realm;
        this.proxyState.row = context.row;
        this.proxyState.acceptDefaultValue = context.acceptDefaultValue;
        this.proxyState.excludeFields = context.excludedFields;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * The update flag is never read here: without a primary key there is nothing to match, so
     * every call not answered by the same-Realm or cache checks inserts a new row.
     */
    public static PushOptInConfig copyOrUpdate(Realm realm, PushOptInConfigColumnInfo info, PushOptInConfig object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> copying) {
        // Frozen objects are always copied, even from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm observable = proxy.realmGet$proxyState().realm;
                // Live objects from a Realm on another thread are rejected before any write.
                if (observable.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // Already managed by this file on this thread: returned unchanged.
                if (observable.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }

        ThreadLocal<BaseRealm.RealmObjectContext> threadLocal = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext context = threadLocal.get();
        RealmObjectProxy existingRealmObject = cache.get(object);
        if (existingRealmObject != null) {
            return (PushOptInConfig) existingRealmObject;
        } else {
            PushOptInConfig realmObject = null;
            // A second lookup of the same key just checked above.
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                realmObject = (PushOptInConfig) cachedRealmObject;
            } else {
                Table table = realm.schema.getTable(PushOptInConfig.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, copying);
                builder.addString(info.acceptBtnIndex, object.getAcceptBtn());
                builder.addString(info.declineBtnIndex, object.getDeclineBtn());
                builder.addString(info.logoUrlIndex, object.getLogoUrl());
                builder.addString(info.messageIndex, object.getMessage());
                builder.addString(info.titleIndex, object.getTitle());
                // Null fields are stored as null, which the nullable columns allow.
                UncheckedRow row = builder.createNewObject();
                context = threadLocal.get();
                RealmSchema schema = realm.schema;
                schema.checkColumnInfo();
                ColumnInfo columnInfo = schema.columnIndices.getColumnInfo(PushOptInConfig.class);
                List<String> excludedFields = Collections.emptyList();
                context.realm = realm;
                context.row = row;
                context.columnInfo = columnInfo;
                context.acceptDefaultValue = false;
                context.excludedFields = excludedFields;
                realmObject = new PushOptInConfigRealmProxy();
                // Not in a finally block, so if the constructor throws the context keeps this row
                // until cleared elsewhere.
                context.clear();
                ((Map) cache).put(object, realmObject);
            }

            return realmObject;
        }
    }

    /**
     * Builds an unmanaged copy; null input or depth beyond maxDepth yields null, and the cache
     * ensures each source object is copied once.
     */
    public static PushOptInConfig createDetachedCopy(PushOptInConfig from, int depth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        PushOptInConfig unmanagedObject;
        if (depth <= maxDepth && from != null) {
            RealmObjectProxy.CacheData<RealmModel> data = cache.get(from);
            if (data == null) {
                unmanagedObject = new PushOptInConfig();
                cache.put(from, new RealmObjectProxy.CacheData<>(depth, unmanagedObject));
            } else {
                // Already copied at the same or a shallower depth, so that copy is complete
                // enough; otherwise it is refilled and its minDepth lowered.
                if (depth >= data.minDepth) {
                    return (PushOptInConfig) data.object;
                }

                unmanagedObject = (PushOptInConfig) data.object;
                data.minDepth = depth;
            }

            // This cast assumes from is a managed proxy; an unmanaged PushOptInConfig fails here
            // with ClassCastException.
            Realm sourceRealm = (Realm) ((RealmObjectProxy) from).realmGet$proxyState().realm;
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

    @Override
    public String getAcceptBtn() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.acceptBtnIndex);
    }

    @Override
    public void setAcceptBtn(String value) {
        // During construction a write happens only when defaults are accepted, which copyOrUpdate
        // turns off so initializers cannot overwrite copied values.
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            Row row = this.proxyState.row;
            if (value == null) {
                // The trailing true marks the write as a default value.
                row.getTable().setNull(this.columnInfo.acceptBtnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.acceptBtnIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        // Outside construction the Realm must be open on this thread and, per Realm, inside a
        // write transaction.
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.acceptBtnIndex);
        } else {
            this.proxyState.row.setString(this.columnInfo.acceptBtnIndex, value);
        }
    }

    @Override
    public String getDeclineBtn() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.declineBtnIndex);
    }

    @Override
    public void setDeclineBtn(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.declineBtnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.declineBtnIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.declineBtnIndex);
        } else {
            this.proxyState.row.setString(this.columnInfo.declineBtnIndex, value);
        }
    }

    @Override
    public String getLogoUrl() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.logoUrlIndex);
    }

    @Override
    public void setLogoUrl(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.logoUrlIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.logoUrlIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.logoUrlIndex);
        } else {
            this.proxyState.row.setString(this.columnInfo.logoUrlIndex, value);
        }
    }

    @Override
    public String getMessage() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.messageIndex);
    }

    @Override
    public void setMessage(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.messageIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.messageIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.messageIndex);
        } else {
            this.proxyState.row.setString(this.columnInfo.messageIndex, value);
        }
    }

    @Override
    public String getTitle() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.titleIndex);
    }

    @Override
    public void setTitle(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.titleIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.titleIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.titleIndex);
        } else {
            this.proxyState.row.setString(this.columnInfo.titleIndex, value);
        }
    }

    @Override
    public String toString() {
        String s;
        // Checked first because each getter throws on a deleted row or closed Realm.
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
     * Hash uses path, table name and object key only, the same identity equals compares.
     */
    @Override
    public int hashCode() {
        String path = this.proxyState.realm.configuration.canonicalPath;
        String tableName = this.proxyState.row.getTable().getName();
        long objKey = this.proxyState.row.getObjectKey();
        int result = 17;
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its two halves.
        result = 31 * result + (int)(objKey ^ objKey >>> 32);
        return result;
    }

    /**
     * Equal only for the same row in the same file, frozen state and version; a frozen copy never
     * equals the live object of the same row.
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
            BaseRealm thisRealm = this.proxyState.realm;
            BaseRealm thatRealm = that.proxyState.realm;
            String thisPath = thisRealm.configuration.canonicalPath;
            String thatPath = thatRealm.configuration.canonicalPath;
            if (thisPath == null ? thatPath != null : !thisPath.equals(thatPath)) {
                return false;
            } else if (thisRealm.isFrozen() != thatRealm.isFrozen()) {
                return false;
            } else if (!thisRealm.sharedRealm.getVersionID().equals(thatRealm.sharedRealm.getVersionID())) {
                return false;
            } else {
                String thisTableName = this.proxyState.row.getTable().getName();
                String thatTableName = that.proxyState.row.getTable().getName();
                if (thisTableName == null ? thatTableName != null : !thisTableName.equals(thatTableName)) {
                    return false;
                } else {
                    return this.proxyState.row.getObjectKey() == that.proxyState.row.getObjectKey();
                }
            }
        }
    }
}
