/*
 * Binds a ModeRecord to a four-column table holding three required booleans and an optional mode
 * string. Accessors work through proxyState, whose realm and row A7 takes from the per-thread
 * object context, and through the indexes in columnInfo. copyOrUpdate writes all four values into
 * a new row and builds the proxy inside that context. createDetachedCopy reads a managed object
 * back into a plain ModeRecord.
 */
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.ModeRecord;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Proxy that backs a managed ModeRecord (the settings of the product detail tabs) with a row of the
 * "DetailTabConfig" table.
 */
public class DetailTabConfigRealmProxy extends ModeRecord
    implements RealmObjectProxy {

    /**
     * Four persisted properties with no primary key. The booleans are required (last flag true)
     * and cannot hold null, while mode is optional.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DetailTabConfig", false, 4, 0);
        builder.addPersistedProperty("", "visible", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "mode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "enabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "locked", RealmFieldType.BOOLEAN, false, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    public static final class DetailTabConfigColumnInfo extends ColumnInfo {
        public long visibleIndex;
        public long modeIndex;
        public long enabledIndex;
        public long lockedIndex;

        public DetailTabConfigColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for four columns; each index is taken by property name from the opened file's
            // DetailTabConfig schema, so the names must match expectedObjectSchemaInfo.
            super(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DetailTabConfig");
            this.visibleIndex = a("visible", "visible", objectSchemaInfo);
            this.modeIndex = a("mode", "mode", objectSchemaInfo);
            this.enabledIndex = a("enabled", "enabled", objectSchemaInfo);
            this.lockedIndex = a("locked", "locked", objectSchemaInfo);
        }

        /**
         * Copies all four indexes from one column info to another; both must be
         * DetailTabConfigColumnInfo or the casts throw. A column added to the class must also be
         * added here, or the copy keeps its old index.
         */
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DetailTabConfigColumnInfo src = (DetailTabConfigColumnInfo) rawSrc;
            final DetailTabConfigColumnInfo dst = (DetailTabConfigColumnInfo) rawDst;
            dst.visibleIndex = src.visibleIndex;
            dst.modeIndex = src.modeIndex;
            dst.enabledIndex = src.enabledIndex;
            dst.lockedIndex = src.lockedIndex;
        }
    }

    /**
     * Both fields stay null until A7 runs, and every accessor dereferences them.
     */
    public DetailTabConfigColumnInfo columnInfo;
    public ProxyState<ModeRecord> proxyState;

    public DetailTabConfigRealmProxy() {
        proxyState.b();
    }

    @Override
    public void A7() {
        // Only the first call builds state. The realm, row, default-value flag and excluded fields
        // come from the per-thread context, which copyOrUpdate sets just before constructing the
        // proxy and clears just after.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.columnInfo = (DetailTabConfigColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.d = context.getRealm();
        proxyState.c = context.getRow();
        proxyState.e = context.getAcceptDefaultValue();
        proxyState.f = context.getExcludeFields();
    }

    @Override
    public ProxyState<?> Ib() {
        return proxyState;
    }

    @Override
    public boolean realmGet$visible() {
        // Every getter first checks the realm held in proxyState.d, then reads the column at its
        // index; without A7 it fails on the null state.
        proxyState.d.checkIfValid();
        return proxyState.c.getBoolean(columnInfo.visibleIndex);
    }

    @Override
    public void realmSet$visible(boolean value) {
        // While the object is being built only default values are written, by object key.
        if (proxyState.b) {
            // With proxyState.e false, a value given during construction is dropped. After
            // construction the realm is checked and the row is written directly.
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().setBoolean(columnInfo.visibleIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();
        proxyState.c.setBoolean(columnInfo.visibleIndex, value);
    }

    @Override
    public String realmGet$mode() {
        proxyState.d.checkIfValid();
        return proxyState.c.getString(columnInfo.modeIndex);
    }

    @Override
    public void realmSet$mode(String value) {
        // While the object is being built only default values are written, by object key.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            // Null becomes a null cell, which the optional mode column permits; the boolean
            // setters have no null case because their columns are required.
            if (value == null) {
                row.getTable().setNull(columnInfo.modeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.modeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.modeIndex);
            return;
        }
        proxyState.c.setString(columnInfo.modeIndex, value);
    }

    @Override
    public boolean realmGet$enabled() {
        proxyState.d.checkIfValid();
        return proxyState.c.getBoolean(columnInfo.enabledIndex);
    }

    @Override
    public void realmSet$enabled(boolean value) {
        // While the object is being built only default values are written, by object key.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().setBoolean(columnInfo.enabledIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();
        proxyState.c.setBoolean(columnInfo.enabledIndex, value);
    }

    @Override
    public boolean realmGet$locked() {
        proxyState.d.checkIfValid();
        return proxyState.c.getBoolean(columnInfo.lockedIndex);
    }

    @Override
    public void realmSet$locked(boolean value) {
        // While the object is being built only default values are written, by object key.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().setBoolean(columnInfo.lockedIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();
        proxyState.c.setBoolean(columnInfo.lockedIndex, value);
    }

    /**
     * Copies an unmanaged object into the Realm as a new row (the class has no primary key, so
     * update makes no difference). A managed object of the same Realm is returned as it is.
     */
    public static ModeRecord copyOrUpdate(Realm realm, DetailTabConfigColumnInfo columnInfo, ModeRecord object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only a proxy for which RealmObject.De is false and which has a realm is checked. A realm
        // whose h differs is rejected with the thread error, and one at the same path returns the
        // object unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.De(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).Ib().d;
            if (otherRealm != null) {
                if (otherRealm.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // A source already copied in this operation maps to the same managed proxy, so references
        // shared in the source stay shared.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ModeRecord) cachedRealmObject;
        }

        // With no primary key there is no lookup, so every new source adds a row. Copying the same
        // plain object in two separate operations leaves two rows.
        Table table = realm.p.getTable(ModeRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.c(columnInfo.visibleIndex, object.realmGet$visible());
        builder.L(columnInfo.modeIndex, object.realmGet$mode());
        builder.c(columnInfo.enabledIndex, object.realmGet$enabled());
        builder.c(columnInfo.lockedIndex, object.realmGet$locked());
        // The row exists before the proxy does; the proxy picks it up in A7 from the context set
        // next.
        UncheckedRow row = builder.createNewObject();

        // The context is set with acceptDefaultValue false, so the constructor's field writes are
        // ignored. It is cleared right after, so no later proxy picks up this row.
        BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        context.set(realm, row, realm.p.getColumnInfo(ModeRecord.class), false, Collections.<String>emptyList());
        DetailTabConfigRealmProxy realmObject = new DetailTabConfigRealmProxy();
        context.clear();
        cache.put(object, realmObject);
        return realmObject;
    }

    /** An unmanaged copy, as deep as maxDepth; a copy made before at a shallower depth is reused. */
    public static ModeRecord createDetachedCopy(ModeRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null input, the result is null; with maxDepth 0 only the top
        // object (currentDepth 0) is copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ModeRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ModeRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If currentDepth is at least cachedObject.a, the cached copy is returned. Otherwise a
            // is lowered to currentDepth and the fields are copied again; for example, a copy
            // cached at 2 and reached at 1 is refilled.
            if (currentDepth >= cachedObject.a) {
                return (ModeRecord) cachedObject.b;
            }
            unmanagedObject = (ModeRecord) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // Only the four column values are copied, so depth matters here only for the cache check.
        unmanagedObject.realmSet$visible(realmObject.realmGet$visible());
        unmanagedObject.realmSet$mode(realmObject.realmGet$mode());
        unmanagedObject.realmSet$enabled(realmObject.realmGet$enabled());
        unmanagedObject.realmSet$locked(realmObject.realmGet$locked());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object prints a marker instead of reading its row; otherwise the values are
        // listed in schema order.
        if (!RealmObject.Ee(this)) {
            return "Invalid object";
        }
        StringBuilder builder = new StringBuilder("DetailTabConfig = proxy[");
        builder.append("{visible:").append(realmGet$visible()).append("}");
        builder.append(",{mode:").append(realmGet$mode()).append("}");
        builder.append(",{enabled:").append(realmGet$enabled()).append("}");
        builder.append(",{locked:").append(realmGet$locked()).append("}");
        return builder.append("]").toString();
    }

    /** Identity is the Realm path, the table and the object key. */
    @Override
    public boolean equals(Object o) {
        // Two proxies obtained separately for the same row are equal. A plain ModeRecord never
        // equals a proxy, because the classes differ.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DetailTabConfigRealmProxy other = (DetailTabConfigRealmProxy) o;
        return proxyState.d.getPath().equals(other.proxyState.d.getPath())
                && proxyState.c.getTable().getName().equals(other.proxyState.c.getTable().getName())
                && proxyState.c.getObjectKey() == other.proxyState.c.getObjectKey();
    }

    @Override
    public int hashCode() {
        // Uses the same three parts as equals, so equal proxies hash alike. The 64-bit key is
        // folded into an int by XOR of its halves; for example, key 5 contributes 5.
        long objKey = proxyState.c.getObjectKey();
        int result = 17;
        result = 31 * result + proxyState.d.getPath().hashCode();
        result = 31 * result + proxyState.c.getTable().getName().hashCode();
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }
}
