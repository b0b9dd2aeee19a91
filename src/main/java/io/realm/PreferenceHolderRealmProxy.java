/*
 * Maps the Translation2 model onto a Realm table named "PreferenceHolder" with four string columns
 * and an integer PreferenceID key. The static block builds the table's schema, and
 * PreferenceHolderColumnInfo resolves each column's index in an opened schema. copyOrUpdate either
 * reuses the row that already has the source's PreferenceID or inserts a new row. It then wraps
 * that row in a proxy whose getters and setters read and write it by column index. Each new proxy
 * takes its realm, row and column info from the shared context in BaseRealm.o, so that context
 * must be filled before the constructor runs.
 */
package io.realm;

import app.model.Translation2;
import util.ObjectStrings;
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

/**
 * Every accessor goes through proxyState and columnInfo, so both must be set before any getter,
 * setter, equals or hashCode call on an instance.
 */
public class PreferenceHolderRealmProxy extends Translation2 implements RealmObjectProxy {
    /**
     * Built once in the static initializer and shared by every instance.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Taken from the context's c field in A7; its indexes select the columns that the getters and
     * setters touch.
     */
    public PreferenceHolderColumnInfo columnInfo;
    public ProxyState<Translation2> proxyState;

    /**
     * Holds one column index per persisted field, looked up by name in the "PreferenceHolder"
     * schema.
     */
    public static final class PreferenceHolderColumnInfo extends ColumnInfo {
        public long companyFeedbackIndex;
        public long preferenceIDIndex;
        public long productComplaintIndex;
        public long productFeedbackIndex;
        public long productSupportIndex;

        public PreferenceHolderColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 matches the five fields resolved below.
            super(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("PreferenceHolder");
            this.companyFeedbackIndex = getValidColumnIndex("CompanyFeedback", "CompanyFeedback", objectSchemaInfo);
            this.productSupportIndex = getValidColumnIndex("ProductSupport", "ProductSupport", objectSchemaInfo);
            this.productComplaintIndex = getValidColumnIndex("ProductComplaint", "ProductComplaint", objectSchemaInfo);
            this.productFeedbackIndex = getValidColumnIndex("ProductFeedback", "ProductFeedback", objectSchemaInfo);
            this.preferenceIDIndex = getValidColumnIndex("PreferenceID", "PreferenceID", objectSchemaInfo);
        }

        /**
         * Copies all five indexes, so a target refreshed from a source reads the same columns; a
         * new field needs a line here too.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo source, ColumnInfo target) {
            PreferenceHolderColumnInfo sourceInfo = (PreferenceHolderColumnInfo) source;
            PreferenceHolderColumnInfo targetInfo = (PreferenceHolderColumnInfo) target;
            targetInfo.companyFeedbackIndex = sourceInfo.companyFeedbackIndex;
            targetInfo.productSupportIndex = sourceInfo.productSupportIndex;
            targetInfo.productComplaintIndex = sourceInfo.productComplaintIndex;
            targetInfo.productFeedbackIndex = sourceInfo.productFeedbackIndex;
            targetInfo.preferenceIDIndex = sourceInfo.preferenceIDIndex;
        }
    }

    // Builds the native schema of the PreferenceHolder class from its persisted properties.
    static {
        // Array slots follow the property order used here: the four strings first, then
        // PreferenceID at slot 4.
        long[] persistedProperties = new long[5];
        long[] computedProperties = new long[0];
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("CompanyFeedback", "", Property.a(realmFieldType, false), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("ProductSupport", "", Property.a(realmFieldType, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("ProductComplaint", "", Property.a(realmFieldType, false), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("ProductFeedback", "", Property.a(realmFieldType, false), false, false);
        // Unlike the four strings, PreferenceID is an INTEGER and is the only property created
        // with a true fourth argument, matching the setter that rejects changes to it as a primary
        // key.
        persistedProperties[4] = Property.nativeCreatePersistedProperty("PreferenceID", "", Property.a(RealmFieldType.INTEGER, true), true, false);
        OsObjectSchemaInfo objectSchemaInfo = new OsObjectSchemaInfo("", "PreferenceHolder", false, null);
        // Registers the five persisted properties and no computed ones on the schema's native
        // handle.
        OsObjectSchemaInfo.a(objectSchemaInfo.a, persistedProperties, computedProperties);
        schemaInfo = objectSchemaInfo;
    }

    /**
     * proxyState must already be set by the time this runs, since b() is called on it directly.
     */
    public PreferenceHolderRealmProxy() {
        this.proxyState.b();
    }

    /**
     * Returns the object in the target realm for source, from one of four paths: source unchanged
     * when it already belongs to a realm at the same path, a proxy cached in map, a proxy over the
     * row whose PreferenceID matches (when update is set), or a proxy over a newly inserted row.
     */
    public static Translation2 copyOrUpdate(Realm realm, PreferenceHolderColumnInfo preferenceHolderColumnInfo, Translation2 source, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        PreferenceHolderRealmProxy preferenceHolderRealmProxy;
        // Only a proxy with a non-null realm is checked against the target; other inputs fall
        // through to be copied.
        if (source instanceof RealmObjectProxy && !RealmObject.De(source)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) source;
            if (realmObjectProxy.Ib().d != null) {
                BaseRealm sourceRealm = realmObjectProxy.Ib().d;
                // A proxy whose realm h differs from the target's h is rejected with an exception
                // instead of being copied.
                if (sourceRealm.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Both realms have the same path, so the source already lives in this realm and is
                // returned as is.
                if (sourceRealm.i.c.equals(realm.i.c)) {
                    return source;
                }
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        // map keeps repeated or cyclic sources from being copied twice within one operation.
        RealmObjectProxy cachedProxy = map.get(source);
        if (cachedProxy != null) {
            return (Translation2) cachedProxy;
        }
        Translation2 result = null;
        if (update) {
            Table table = realm.p.g(Translation2.class);
            // Finds the row by PreferenceID; for example, source ID 7 with no row holding 7 gives
            // -1.
            long rowKey = table.h(preferenceHolderColumnInfo.preferenceIDIndex, source.getPreferenceID());
            // No matching row: update is cleared so the insert path below runs, and result stays
            // null.
            if (rowKey == -1) {
                preferenceHolderRealmProxy = null;
                update = false;
            } else {
                // The context fields are set before the constructor because A7 reads them from
                // this same context.
                try {
                    UncheckedRow uncheckedRow = table.t(rowKey);
                    List<String> excludeFields = Collections.emptyList();
                    realmObjectContext.a = realm;
                    realmObjectContext.b = uncheckedRow;
                    realmObjectContext.c = preferenceHolderColumnInfo;
                    realmObjectContext.d = false;
                    realmObjectContext.e = excludeFields;
                    preferenceHolderRealmProxy = new PreferenceHolderRealmProxy();
                    // Registered before the fields are written so later lookups of source in map
                    // return this proxy.
                    map.put(source, preferenceHolderRealmProxy);
                } finally {
                    // Runs even if building the proxy throws, so the context is not left holding
                    // this row.
                    realmObjectContext.a();
                }
            }
            result = preferenceHolderRealmProxy;
        }
        // Still true only when a matching row was found; every field, including the unchanged key,
        // is then rewritten from source.
        if (update) {
            Table table = realm.p.g(Translation2.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
            osObjectBuilder.L(preferenceHolderColumnInfo.companyFeedbackIndex, source.getCompanyFeedback());
            osObjectBuilder.L(preferenceHolderColumnInfo.productSupportIndex, source.getProductSupport());
            osObjectBuilder.L(preferenceHolderColumnInfo.productComplaintIndex, source.getProductComplaint());
            osObjectBuilder.L(preferenceHolderColumnInfo.productFeedbackIndex, source.getProductFeedback());
            osObjectBuilder.n(preferenceHolderColumnInfo.preferenceIDIndex, source.getPreferenceID());
            // The builder's work ends with T() on this path, while the insert path ends with O()
            // to get the new row.
            osObjectBuilder.T();
            return result;
        }
        // Checked again before inserting so a source registered meanwhile is not inserted a second
        // time.
        RealmObjectProxy existingProxy = map.get(source);
        if (existingProxy != null) {
            return (Translation2) existingProxy;
        }
        Table table = realm.p.g(Translation2.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        osObjectBuilder.L(preferenceHolderColumnInfo.companyFeedbackIndex, source.getCompanyFeedback());
        osObjectBuilder.L(preferenceHolderColumnInfo.productSupportIndex, source.getProductSupport());
        osObjectBuilder.L(preferenceHolderColumnInfo.productComplaintIndex, source.getProductComplaint());
        osObjectBuilder.L(preferenceHolderColumnInfo.productFeedbackIndex, source.getProductFeedback());
        osObjectBuilder.n(preferenceHolderColumnInfo.preferenceIDIndex, source.getPreferenceID());
        // O() gives back the new row, which the proxy below is built around.
        UncheckedRow newRow = osObjectBuilder.O();
        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        RealmSchema schema = realm.p;
        schema.a();
        // Unlike the update path, the column info here comes from the realm's schema rather than
        // from the caller.
        ColumnInfo columnInfo = schema.g.a(Translation2.class);
        List<String> excludeFields = Collections.emptyList();
        newObjectContext.a = realm;
        newObjectContext.b = newRow;
        newObjectContext.c = columnInfo;
        newObjectContext.d = false;
        newObjectContext.e = excludeFields;
        PreferenceHolderRealmProxy newProxy = new PreferenceHolderRealmProxy();
        // Called on the context once the proxy exists, as in the update path's finally block.
        newObjectContext.a();
        map.put(source, newProxy);
        return newProxy;
    }

    /**
     * Copies a proxy's fields into a plain Translation2; null when source is null or currentDepth
     * exceeds maxDepth.
     */
    public static Translation2 createDetachedCopy(Translation2 source, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        Translation2 detachedCopy;
        if (currentDepth > maxDepth || source == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(source);
        // First visit of this source: a new copy is cached with the depth it was reached at.
        if (cacheData == null) {
            detachedCopy = new Translation2();
            map.put(source, new RealmObjectProxy.CacheData<>(currentDepth, detachedCopy));
        } else {
            int minDepth = cacheData.a;
            // Already copied at the same or a shallower depth, so the cached copy is returned
            // unchanged.
            if (currentDepth >= minDepth) {
                return (Translation2) cacheData.b;
            }
            Translation2 cachedCopy = (Translation2) cacheData.b;
            // Reached at a shallower depth than before, e.g. 1 after 3: the cached depth drops to
            // 1 and the same copy is filled again.
            cacheData.a = currentDepth;
            detachedCopy = cachedCopy;
        }
        Realm realm = (Realm) ((RealmObjectProxy) source).Ib().d;
        detachedCopy.realmSet$CompanyFeedback(source.getCompanyFeedback());
        detachedCopy.realmSet$ProductSupport(source.getProductSupport());
        detachedCopy.realmSet$ProductComplaint(source.getProductComplaint());
        detachedCopy.realmSet$ProductFeedback(source.getProductFeedback());
        detachedCopy.realmSet$PreferenceID(source.getPreferenceID());
        return detachedCopy;
    }

    /**
     * Sets up proxyState once; a second call returns early and keeps the first state.
     */
    @Override
    public void A7() {
        if (this.proxyState != null) {
            return;
        }
        // Copies the realm, row, column info and the two remaining context fields that
        // copyOrUpdate set before calling the constructor.
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        this.columnInfo = (PreferenceHolderColumnInfo) realmObjectContext.c;
        ProxyState<Translation2> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.d = realmObjectContext.a;
        proxyState.c = realmObjectContext.b;
        proxyState.e = realmObjectContext.d;
        proxyState.f = realmObjectContext.e;
    }

    /**
     * Two proxies are equal only when realm path, I() result, version ID, table name and object
     * key all match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PreferenceHolderRealmProxy.class != obj.getClass()) {
            return false;
        }
        PreferenceHolderRealmProxy preferenceHolderRealmProxy = (PreferenceHolderRealmProxy) obj;
        BaseRealm thisRealm = this.proxyState.d;
        BaseRealm otherRealm = preferenceHolderRealmProxy.proxyState.d;
        String path = thisRealm.i.c;
        String otherPath = otherRealm.i.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        // A proxy whose realm differs in I() or version ID is unequal even if it points at the
        // same row.
        if (thisRealm.I() != otherRealm.I() || !thisRealm.k.getVersionID().equals(otherRealm.k.getVersionID())) {
            return false;
        }
        String name = this.proxyState.c.getTable().r();
        String otherName = preferenceHolderRealmProxy.proxyState.c.getTable().r();
        if (name == null ? otherName != null : !name.equals(otherName)) {
            return false;
        }
        return this.proxyState.c.getObjectKey() == preferenceHolderRealmProxy.proxyState.c.getObjectKey();
    }

    /**
     * Each getter calls g() on the realm and then reads the row at this field's column index.
     */
    @Override
    public String getCompanyFeedback() {
        this.proxyState.d.g();
        return this.proxyState.c.getString(this.columnInfo.companyFeedbackIndex);
    }

    @Override
    public ProxyState<?> Ib() {
        return this.proxyState;
    }

    @Override
    public String getProductComplaint() {
        this.proxyState.d.g();
        return this.proxyState.c.getString(this.columnInfo.productComplaintIndex);
    }

    @Override
    public String getProductFeedback() {
        this.proxyState.d.g();
        return this.proxyState.c.getString(this.columnInfo.productFeedbackIndex);
    }

    @Override
    public String getProductSupport() {
        this.proxyState.d.g();
        return this.proxyState.c.getString(this.columnInfo.productSupportIndex);
    }

    @Override
    public int getPreferenceID() {
        this.proxyState.d.g();
        // The column holds a long; casting to int keeps only the low 32 bits, so an out-of-range
        // value would wrap.
        return (int) this.proxyState.c.getLong(this.columnInfo.preferenceIDIndex);
    }

    /**
     * Uses the same path, table name and object key as equals, so equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        BaseRealm realm = this.proxyState.d;
        String path = realm.i.c;
        String name = this.proxyState.c.getTable().r();
        long objectKey = this.proxyState.c.getObjectKey();
        // The key's high and low halves are XORed, so key 5 contributes 5 and key 1L<<32
        // contributes 1.
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (name != null ? name.hashCode() : 0)) * 31) + ((int) ((objectKey >>> 32) ^ objectKey));
    }

    /**
     * With proxyState.b false the value is written straight to the row after g(), and null clears
     * the column.
     */
    @Override
    public void realmSet$CompanyFeedback(String value) {
        ProxyState<Translation2> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.d.g();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.companyFeedbackIndex);
                return;
            } else {
                this.proxyState.c.setString(this.columnInfo.companyFeedbackIndex, value);
                return;
            }
        }
        // With proxyState.b true the write happens only when e is also set, and it goes through
        // the table by object key; otherwise the call does nothing.
        if (proxyState.e) {
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(this.columnInfo.companyFeedbackIndex, row.getObjectKey(), true);
            } else {
                row.getTable().J(this.columnInfo.companyFeedbackIndex, row.getObjectKey(), value, true);
            }
        }
    }

    /**
     * Leaves the key untouched in every case: returns silently when proxyState.b is set and throws
     * otherwise.
     */
    @Override
    public void realmSet$PreferenceID(int value) {
        ProxyState<Translation2> proxyState = this.proxyState;
        if (proxyState.b) {
            return;
        }
        throw android.support.v4.media.a_2.a(proxyState.d, "Primary key field 'PreferenceID' cannot be changed after object was created.");
    }

    /**
     * Same pattern as realmSet$CompanyFeedback, applied to the ProductComplaint column.
     */
    @Override
    public void realmSet$ProductComplaint(String value) {
        ProxyState<Translation2> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.d.g();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.productComplaintIndex);
                return;
            } else {
                this.proxyState.c.setString(this.columnInfo.productComplaintIndex, value);
                return;
            }
        }
        if (proxyState.e) {
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(this.columnInfo.productComplaintIndex, row.getObjectKey(), true);
            } else {
                row.getTable().J(this.columnInfo.productComplaintIndex, row.getObjectKey(), value, true);
            }
        }
    }

    /**
     * Same pattern as realmSet$CompanyFeedback, applied to the ProductFeedback column.
     */
    @Override
    public void realmSet$ProductFeedback(String value) {
        ProxyState<Translation2> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.d.g();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.productFeedbackIndex);
                return;
            } else {
                this.proxyState.c.setString(this.columnInfo.productFeedbackIndex, value);
                return;
            }
        }
        if (proxyState.e) {
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(this.columnInfo.productFeedbackIndex, row.getObjectKey(), true);
            } else {
                row.getTable().J(this.columnInfo.productFeedbackIndex, row.getObjectKey(), value, true);
            }
        }
    }

    /**
     * Same pattern as realmSet$CompanyFeedback, applied to the ProductSupport column.
     */
    @Override
    public void realmSet$ProductSupport(String value) {
        ProxyState<Translation2> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.d.g();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.productSupportIndex);
                return;
            } else {
                this.proxyState.c.setString(this.columnInfo.productSupportIndex, value);
                return;
            }
        }
        if (proxyState.e) {
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(this.columnInfo.productSupportIndex, row.getObjectKey(), true);
            } else {
                row.getTable().J(this.columnInfo.productSupportIndex, row.getObjectKey(), value, true);
            }
        }
    }

    /**
     * Lists all five fields in schema order, with each null string shown as "null"; an object
     * failing RealmObject.Ee gives only "Invalid object".
     */
    @Override
    public String toString() {
        if (!RealmObject.Ee(this)) {
            return "Invalid object";
        }
        StringBuilder startString = ObjectStrings.startBuilder("PreferenceHolder = proxy[", "{CompanyFeedback:");
        String companyFeedback = getCompanyFeedback();
        // One placeholder serves every null field; it is reassigned only for the last string,
        // after its other uses are done.
        String str = "null";
        if (companyFeedback == null) {
            companyFeedback = str;
        }
        ObjectStrings.appendAll(startString, companyFeedback, "}", ",", "{ProductSupport:");
        String productSupport = getProductSupport();
        if (productSupport == null) {
            productSupport = str;
        }
        ObjectStrings.appendAll(startString, productSupport, "}", ",", "{ProductComplaint:");
        String productComplaint = getProductComplaint();
        if (productComplaint == null) {
            productComplaint = str;
        }
        ObjectStrings.appendAll(startString, productComplaint, "}", ",", "{ProductFeedback:");
        String productFeedback = getProductFeedback();
        if (productFeedback != null) {
            str = productFeedback;
        }
        ObjectStrings.appendAll(startString, str, "}", ",", "{PreferenceID:");
        // PreferenceID is an int and never null, so it is appended without a null check.
        startString.append(getPreferenceID());
        startString.append("}").append("]");
        return startString.toString();
    }
}
