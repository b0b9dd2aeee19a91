/*
 * Maps a CodedLabel onto a row of the "ItemProperty" table, which has just two nullable strings,
 * code and label, and no primary key. copyOrUpdate creates the row, passes it through the
 * BaseRealm.o context so that A7 binds the proxy during construction, and then clears the context.
 * Setters take a build path while proxyState.b is true and the normal path afterwards.
 * createDetachedCopy reads a row back into a plain CodedLabel.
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
import app.model.CodedLabel;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Proxy that backs a managed CodedLabel (an option group's property) with a row of the "ItemProperty" table.
 */
public class ItemPropertyRealmProxy extends CodedLabel
    implements RealmObjectProxy {

    /**
     * Two string properties, each nullable, and neither a primary key nor indexed.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ItemProperty", false, 2, 0);
        builder.addPersistedProperty("", "code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "label", RealmFieldType.STRING, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Column indexes for "ItemProperty", resolved once from the schema info by a, for the
     * accessors below.
     */
    public static final class ItemPropertyColumnInfo extends ColumnInfo {
        public long codeIndex;
        public long labelIndex;

        public ItemPropertyColumnInfo(OsSchemaInfo schemaInfo) {
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ItemProperty");
            this.codeIndex = a("code", "code", objectSchemaInfo);
            this.labelIndex = a("label", "label", objectSchemaInfo);
        }

        /**
         * Copies both indexes from src to dst; either argument of another ColumnInfo class makes
         * the cast throw ClassCastException.
         */
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ItemPropertyColumnInfo src = (ItemPropertyColumnInfo) rawSrc;
            final ItemPropertyColumnInfo dst = (ItemPropertyColumnInfo) rawDst;
            dst.codeIndex = src.codeIndex;
            dst.labelIndex = src.labelIndex;
        }
    }

    /**
     * Set only by A7, from the shared context.
     */
    public ItemPropertyColumnInfo columnInfo;
    /**
     * Null until A7 runs; then holds the Realm d, the row c and the construction flags.
     */
    public ProxyState<CodedLabel> proxyState;

    /**
     * Relies on A7 having set proxyState before this body runs. Ending construction sends the
     * setters down the normal path.
     */
    public ItemPropertyRealmProxy() {
        proxyState.b();
    }

    /**
     * Binds to whatever the BaseRealm.o context holds, so the context must be set before
     * construction; a second call keeps the first binding.
     */
    @Override
    public void A7() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.columnInfo = (ItemPropertyColumnInfo) context.getColumnInfo();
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
    public String getCode() {
        // Fails on a closed Realm or the wrong thread before the row is read; returns null when
        // code is unset.
        proxyState.d.checkIfValid();
        return proxyState.c.getString(columnInfo.codeIndex);
    }

    @Override
    public void setCode(String value) {
        // While the object is being built only default values are written, by object key.
        if (proxyState.b) {
            // Without acceptDefaultValue, a value set during construction is dropped.
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                // Written through the Table by object key, with true marking the write as a
                // default value.
                row.getTable().setNull(columnInfo.codeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.codeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            // Null is allowed because code is not required.
            proxyState.c.setNull(columnInfo.codeIndex);
            return;
        }
        proxyState.c.setString(columnInfo.codeIndex, value);
    }

    @Override
    public String getLabel() {
        proxyState.d.checkIfValid();
        return proxyState.c.getString(columnInfo.labelIndex);
    }

    /**
     * Same two paths as setCode, for label.
     */
    @Override
    public void setLabel(String value) {
        // While the object is being built only default values are written, by object key.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.labelIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.labelIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.labelIndex);
            return;
        }
        proxyState.c.setString(columnInfo.labelIndex, value);
    }

    /**
     * Copies an unmanaged object into the Realm as a new row (the class has no primary key, so
     * update makes no difference). A managed object of the same Realm is returned as it is.
     */
    public static CodedLabel copyOrUpdate(Realm realm, ItemPropertyColumnInfo columnInfo, CodedLabel object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A non-frozen proxy whose Realm has a different h is refused, and one from a Realm with
        // the same path is returned unchanged; frozen objects and proxies from other files are
        // copied.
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
        // Reuses a proxy already made for this source object in the same run.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CodedLabel) cachedRealmObject;
        }

        Table table = realm.p.getTable(CodedLabel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.L(columnInfo.codeIndex, object.getCode());
        builder.L(columnInfo.labelIndex, object.getLabel());
        // With no key to search by, every call that gets this far creates a new row. Two equal
        // CodedLabels copied in separate runs therefore give two rows.
        UncheckedRow row = builder.createNewObject();

        // Set, construct, clear: A7 takes the row from the context during construction, and
        // clearing stops a later construction from reusing it.
        BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        context.set(realm, row, realm.p.getColumnInfo(CodedLabel.class), false, Collections.<String>emptyList());
        ItemPropertyRealmProxy realmObject = new ItemPropertyRealmProxy();
        context.clear();
        cache.put(object, realmObject);
        return realmObject;
    }

    /** An unmanaged copy, as deep as maxDepth; a copy made before at a shallower depth is reused. */
    public static CodedLabel createDetachedCopy(CodedLabel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Stops past maxDepth or on null. CodedLabel has no links, so the depth matters only for
        // the cache test below.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CodedLabel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CodedLabel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: copied at depth 2 and asked again at depth 1, the same object is refilled
            // and its recorded depth lowered to 1.
            if (currentDepth >= cachedObject.a) {
                return (CodedLabel) cachedObject.b;
            }
            unmanagedObject = (CodedLabel) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        unmanagedObject.setCode(realmObject.getCode());
        unmanagedObject.setLabel(realmObject.getLabel());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted or unbound row prints "Invalid object"; otherwise both fields are read through
        // their getters.
        if (!RealmObject.Ee(this)) {
            return "Invalid object";
        }
        StringBuilder builder = new StringBuilder("ItemProperty = proxy[");
        builder.append("{code:").append(getCode()).append("}");
        builder.append(",{label:").append(getLabel()).append("}");
        return builder.append("]").toString();
    }

    /** Identity is the Realm path, the table and the object key. */
    @Override
    public boolean equals(Object o) {
        // Equal only for proxies of the same row: same Realm path, table name and object key.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ItemPropertyRealmProxy other = (ItemPropertyRealmProxy) o;
        return proxyState.d.getPath().equals(other.proxyState.d.getPath())
                && proxyState.c.getTable().getName().equals(other.proxyState.c.getTable().getName())
                && proxyState.c.getObjectKey() == other.proxyState.c.getObjectKey();
    }

    /**
     * Built from the same parts as equals; the 64-bit key is folded into an int by xor of its two
     * halves.
     */
    @Override
    public int hashCode() {
        long objKey = proxyState.c.getObjectKey();
        int result = 17;
        result = 31 * result + proxyState.d.getPath().hashCode();
        result = 31 * result + proxyState.c.getTable().getName().hashCode();
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }
}
