/*
 * Generated-style Realm proxy that makes a Culture read and write its five fields through a
 * database row rather than Java fields. copyOrUpdate is the entry point: it decides between
 * returning the object as is, updating the row found by cultureID, or inserting a new row with
 * copy. Proxies are built by putting a realm, row and column info into the thread-local
 * BaseRealm.o context and then calling the constructor, after which A7 picks that context up once.
 * The column keys in a_2 are shared by every getter and setter, and createDetachedCopy goes the
 * other way, filling a plain Culture from a proxy.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.Culture;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import util.ObjectStrings;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each instance is bound to one row; every accessor below reads columnInfo and proxyState, so both
 * must be set by A7 before any getter or setter runs.
 */
public class t2_2 extends Culture implements RealmObjectProxy {
    /**
     * Built once at class load and describes the five persisted columns of the "Culture" table.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public a_2 columnInfo;
    public ProxyState<Culture> proxyState;

    /**
     * Holds the column key of each Culture field, looked up by name in the live schema, so
     * accessors never depend on column order.
     */
    public static final class a_2 extends ColumnInfo {
        public long cultureCodeIndex;
        public long cultureIDIndex;
        public long cultureNameIndex;
        public long isDefaultIndex;
        public long isPublishedIndex;

        public a_2(OsSchemaInfo osSchemaInfo) {
            // The 5 matches the number of keys assigned below; adding a field means raising it and
            // adding a line here and in b.
            super(5, true);
            OsObjectSchemaInfo schemaInfo = osSchemaInfo.a("Culture");
            this.cultureIDIndex = a("cultureID", "cultureID", schemaInfo);
            this.cultureCodeIndex = a("cultureCode", "cultureCode", schemaInfo);
            this.cultureNameIndex = a("cultureName", "cultureName", schemaInfo);
            this.isDefaultIndex = a("isDefault", "isDefault", schemaInfo);
            this.isPublishedIndex = a("isPublished", "isPublished", schemaInfo);
        }

        /**
         * Copies every key from src to dst; both must be a_2 or the casts throw
         * ClassCastException.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            a_2 source = (a_2) src;
            a_2 target = (a_2) dst;
            target.cultureIDIndex = source.cultureIDIndex;
            target.cultureCodeIndex = source.cultureCodeIndex;
            target.cultureNameIndex = source.cultureNameIndex;
            target.isDefaultIndex = source.isDefaultIndex;
            target.isPublishedIndex = source.isPublishedIndex;
        }
    }

    public t2_2() {
        this.proxyState.b();
    }

    /**
     * Three outcomes: the same object if it already belongs to this realm, an updated existing row
     * when updateExisting finds the cultureID, otherwise a freshly inserted row from copy. The map
     * carries proxies already made in this call so an object reached twice yields one proxy.
     */
    public static Culture copyOrUpdate(Realm realm, a_2 columnInfo, Culture culture, boolean updateExisting, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        t2_2 cultureProxy;
        // Only managed proxies can be returned unchanged; plain Culture objects always fall
        // through to the copy or update path.
        if (culture instanceof RealmObjectProxy && !RealmObject.De(culture)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) culture;
            if (realmObjectProxy.Ib().d != null) {
                BaseRealm baseRealm = realmObjectProxy.Ib().d;
                // The h values are compared by reference, so a proxy whose realm has a different h
                // is rejected with the other-thread message rather than copied.
                if (baseRealm.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Equal i.c values mean source and target are the same database, so the object is
                // returned with no write.
                if (baseRealm.i.c.equals(realm.i.c)) {
                    return culture;
                }
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        // A hit here means this object was already copied or matched earlier in the same
        // operation.
        RealmObjectProxy cachedProxy = map.get(culture);
        if (cachedProxy != null) {
            return (Culture) cachedProxy;
        }
        if (updateExisting) {
            Table table = realm.p.g(Culture.class);
            // Looks up the row key whose cultureID column holds the object's id; -1 means none.
            long rowKey = table.h(columnInfo.cultureIDIndex, culture.getCultureID());
            if (rowKey == -1) {
                // no row with this primary key yet, so a new one is inserted
                updateExisting = false;
                cultureProxy = null;
            } else {
                // The context fields must be set before new t2_2() because the proxy reads them in
                // A7 when it is first bound.
                try {
                    UncheckedRow row = table.t(rowKey);
                    List<String> emptyList = Collections.emptyList();
                    realmObjectContext.a = realm;
                    realmObjectContext.b = row;
                    realmObjectContext.c = columnInfo;
                    realmObjectContext.d = false;
                    realmObjectContext.e = emptyList;
                    cultureProxy = new t2_2();
                    map.put(culture, cultureProxy);
                } finally {
                    // Clears the thread-local context even if building the proxy throws, so a
                    // later proxy on this thread cannot pick up this row.
                    realmObjectContext.a();
                }
            }
        } else {
            cultureProxy = null;
        }
        // For example, with updateExisting true and a matching row, update writes into that row
        // and returns the proxy built above; with no match the flag was turned off and copy
        // inserts.
        return updateExisting ? update(realm, columnInfo, cultureProxy, culture, set) : copy(realm, columnInfo, culture, map, set);
    }

    /**
     * Lists the five persisted properties, with computedProperties empty, and registers them on a
     * new "Culture" schema.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        long[] properties = new long[5];
        long[] computedProperties = new long[0];
        // cultureID is the only property created with true for the trailing flags, in line with
        // setCultureID refusing changes once the object exists.
        properties[0] = Property.nativeCreatePersistedProperty("cultureID", "", Property.a(RealmFieldType.INTEGER, true), true, false);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        properties[1] = Property.nativeCreatePersistedProperty("cultureCode", "", Property.a(realmFieldType, false), false, false);
        properties[2] = Property.nativeCreatePersistedProperty("cultureName", "", Property.a(realmFieldType, false), false, false);
        RealmFieldType realmFieldType2 = RealmFieldType.BOOLEAN;
        properties[3] = Property.nativeCreatePersistedProperty("isDefault", "", Property.a(realmFieldType2, false), false, false);
        properties[4] = Property.nativeCreatePersistedProperty("isPublished", "", Property.a(realmFieldType2, false), false, false);
        OsObjectSchemaInfo osObjectSchemaInfo = new OsObjectSchemaInfo("", "Culture", false, null);
        OsObjectSchemaInfo.a(osObjectSchemaInfo.a, properties, computedProperties);
        return osObjectSchemaInfo;
    }

    /**
     * Writes all five fields of newObject over the row behind realmObject via T(), then returns
     * realmObject itself; nothing is merged, so null values in newObject overwrite stored values.
     */
    private static Culture update(Realm realm, a_2 columnInfo, Culture realmObject, Culture newObject, Set<ImportFlag> set) {
        Table table = realm.p.g(Culture.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        osObjectBuilder.n(columnInfo.cultureIDIndex, Integer.valueOf(newObject.getCultureID()));
        osObjectBuilder.L(columnInfo.cultureCodeIndex, newObject.getCultureCode());
        osObjectBuilder.L(columnInfo.cultureNameIndex, newObject.getCultureName());
        osObjectBuilder.c(columnInfo.isDefaultIndex, newObject.getIsDefault());
        osObjectBuilder.c(columnInfo.isPublishedIndex, newObject.getIsPublished());
        osObjectBuilder.T();
        return realmObject;
    }

    /**
     * Binds this proxy to the realm, row, column info and flags left in the thread-local context;
     * it returns early when proxyState is set, so only the first call has any effect.
     */
    @Override
    public void A7() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        this.columnInfo = (a_2) realmObjectContext.c;
        ProxyState<Culture> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.d = realmObjectContext.a;
        proxyState.c = realmObjectContext.b;
        proxyState.e = realmObjectContext.d;
        proxyState.f = realmObjectContext.e;
    }

    @Override
    public ProxyState<?> Ib() {
        return this.proxyState;
    }

    @Override
    public String getCultureCode() {
        // Each getter calls g() on the owning realm before touching the row, and reads straight
        // from the row, so values always reflect the current stored state.
        this.proxyState.d.g();
        return this.proxyState.c.getString(this.columnInfo.cultureCodeIndex);
    }

    @Override
    public int getCultureID() {
        this.proxyState.d.g();
        // The column is read as a long and narrowed to int, so a stored value outside the int
        // range would wrap.
        return (int) this.proxyState.c.getLong(this.columnInfo.cultureIDIndex);
    }

    @Override
    public String getCultureName() {
        this.proxyState.d.g();
        return this.proxyState.c.getString(this.columnInfo.cultureNameIndex);
    }

    @Override
    public Boolean getIsDefault() {
        this.proxyState.d.g();
        // The two Boolean columns are nullable: a null cell comes back as null, not false.
        if (this.proxyState.c.isNull(this.columnInfo.isDefaultIndex)) {
            return null;
        }
        return Boolean.valueOf(this.proxyState.c.getBoolean(this.columnInfo.isDefaultIndex));
    }

    @Override
    public Boolean getIsPublished() {
        this.proxyState.d.g();
        if (this.proxyState.c.isNull(this.columnInfo.isPublishedIndex)) {
            return null;
        }
        return Boolean.valueOf(this.proxyState.c.getBoolean(this.columnInfo.isPublishedIndex));
    }

    /**
     * With proxyState.b false the value goes straight into the bound row; with b true the write
     * happens only when e is true, and it then goes through the table by object key with a true
     * final flag, otherwise it is silently dropped. The three setters below follow the same
     * scheme.
     */
    @Override
    public void realmSet$cultureCode(String str) {
        ProxyState<Culture> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.d.g();
            if (str == null) {
                this.proxyState.c.setNull(this.columnInfo.cultureCodeIndex);
                return;
            } else {
                this.proxyState.c.setString(this.columnInfo.cultureCodeIndex, str);
                return;
            }
        }
        if (!proxyState.e) {
            return;
        }
        Row row = proxyState.c;
        if (str == null) {
            row.getTable().I(this.columnInfo.cultureCodeIndex, row.getObjectKey(), true);
        } else {
            row.getTable().J(this.columnInfo.cultureCodeIndex, row.getObjectKey(), str, true);
        }
    }

    /**
     * When proxyState.b is false the call always throws, because cultureID is the key used to find
     * rows in copyOrUpdate; when b is true it returns without writing anything.
     */
    @Override
    public void setCultureID(int i) {
        ProxyState<Culture> proxyState = this.proxyState;
        if (!proxyState.b) {
            throw android.support.v4.media.a_2.a(proxyState.d, "Primary key field 'cultureID' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$cultureName(String str) {
        ProxyState<Culture> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.d.g();
            if (str == null) {
                this.proxyState.c.setNull(this.columnInfo.cultureNameIndex);
                return;
            } else {
                this.proxyState.c.setString(this.columnInfo.cultureNameIndex, str);
                return;
            }
        }
        if (!proxyState.e) {
            return;
        }
        Row row = proxyState.c;
        if (str == null) {
            row.getTable().I(this.columnInfo.cultureNameIndex, row.getObjectKey(), true);
        } else {
            row.getTable().J(this.columnInfo.cultureNameIndex, row.getObjectKey(), str, true);
        }
    }

    @Override
    public void realmSet$isDefault(Boolean bool) {
        ProxyState<Culture> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.d.g();
            if (bool == null) {
                this.proxyState.c.setNull(this.columnInfo.isDefaultIndex);
                return;
            } else {
                this.proxyState.c.setBoolean(this.columnInfo.isDefaultIndex, bool.booleanValue());
                return;
            }
        }
        if (!proxyState.e) {
            return;
        }
        Row row = proxyState.c;
        if (bool == null) {
            row.getTable().I(this.columnInfo.isDefaultIndex, row.getObjectKey(), true);
        } else {
            // Boolean values use the table's D call, the counterpart of J for strings.
            row.getTable().D(this.columnInfo.isDefaultIndex, row.getObjectKey(), bool.booleanValue(), true);
        }
    }

    @Override
    public void realmSet$isPublished(Boolean bool) {
        ProxyState<Culture> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.d.g();
            if (bool == null) {
                this.proxyState.c.setNull(this.columnInfo.isPublishedIndex);
                return;
            } else {
                this.proxyState.c.setBoolean(this.columnInfo.isPublishedIndex, bool.booleanValue());
                return;
            }
        }
        if (!proxyState.e) {
            return;
        }
        Row row = proxyState.c;
        if (bool == null) {
            row.getTable().I(this.columnInfo.isPublishedIndex, row.getObjectKey(), true);
        } else {
            row.getTable().D(this.columnInfo.isPublishedIndex, row.getObjectKey(), bool.booleanValue(), true);
        }
    }

    /**
     * Invalid or deleted objects print "Invalid object" instead of reading rows. Otherwise the
     * result has the form Culture = proxy[{cultureID:7},{cultureCode:null},...], with "null"
     * printed for each null field.
     */
    @Override
    public String toString() {
        if (!RealmObject.Ee(this)) {
            return "Invalid object";
        }
        StringBuilder builder = ObjectStrings.startBuilder("Culture = proxy[", "{cultureID:");
        builder.append(getCultureID());
        builder.append("}");
        builder.append(",");
        builder.append("{cultureCode:");
        ObjectStrings.appendAll(builder, getCultureCode() != null ? getCultureCode() : "null", "}", ",", "{cultureName:");
        ObjectStrings.appendAll(builder, getCultureName() != null ? getCultureName() : "null", "}", ",", "{isDefault:");
        ObjectStrings.appendAll(builder, getIsDefault() != null ? getIsDefault() : "null", "}", ",", "{isPublished:");
        return builder.append(getIsPublished() != null ? (Object) getIsPublished() : "null").append("}").append("]").toString();
    }

    /**
     * Inserts a new row holding all five fields of culture and returns a proxy bound to it,
     * reusing a proxy already in the map for the same object.
     */
    private static Culture copy(Realm realm, a_2 columnInfo, Culture culture, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        RealmObjectProxy realmObjectProxy = map.get(culture);
        if (realmObjectProxy != null) {
            return (Culture) realmObjectProxy;
        }
        Table table = realm.p.g(Culture.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        osObjectBuilder.n(columnInfo.cultureIDIndex, Integer.valueOf(culture.getCultureID()));
        osObjectBuilder.L(columnInfo.cultureCodeIndex, culture.getCultureCode());
        osObjectBuilder.L(columnInfo.cultureNameIndex, culture.getCultureName());
        osObjectBuilder.c(columnInfo.isDefaultIndex, culture.getIsDefault());
        osObjectBuilder.c(columnInfo.isPublishedIndex, culture.getIsPublished());
        // O() creates the row, so nothing is inserted until every field has been added to the
        // builder.
        UncheckedRow row = osObjectBuilder.O();
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        RealmSchema schema = realm.p;
        schema.a();
        // Column info is taken from the realm's schema after schema.a(), not from the columnInfo
        // argument, so the new proxy uses the keys of the live schema.
        ColumnInfo proxyColumnInfo = schema.g.a(Culture.class);
        List<String> emptyList = Collections.emptyList();
        realmObjectContext.a = realm;
        realmObjectContext.b = row;
        realmObjectContext.c = proxyColumnInfo;
        realmObjectContext.d = false;
        realmObjectContext.e = emptyList;
        t2_2 cultureProxy = new t2_2();
        // Clears the thread-local context right after the proxy consumes it; unlike copyOrUpdate
        // there is no finally, so a failure in the constructor leaves the context set.
        realmObjectContext.a();
        map.put(culture, cultureProxy);
        return cultureProxy;
    }

    /**
     * Fills a plain Culture from a managed one, returning null when culture is null or
     * currentDepth exceeds maxDepth. The map remembers the shallowest depth each object was copied
     * at.
     */
    public static Culture createDetachedCopy(Culture culture, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        Culture detachedCulture;
        if (currentDepth > maxDepth || culture == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(culture);
        if (cacheData == null) {
            detachedCulture = new Culture();
            map.put(culture, new RealmObjectProxy.CacheData<>(currentDepth, detachedCulture));
        } else if (currentDepth >= cacheData.a) {
            return (Culture) cacheData.b;
        } else {
            Culture cachedCulture = (Culture) cacheData.b;
            cacheData.a = currentDepth;
            detachedCulture = cachedCulture;
        }
        Realm realm = (Realm) ((RealmObjectProxy) culture).Ib().d;
        // On a plain Culture these setters store values directly; no proxyState guard applies
        // because the object is not a proxy.
        detachedCulture.setCultureID(culture.getCultureID());
        detachedCulture.realmSet$cultureCode(culture.getCultureCode());
        detachedCulture.realmSet$cultureName(culture.getCultureName());
        detachedCulture.realmSet$isDefault(culture.getIsDefault());
        detachedCulture.realmSet$isPublished(culture.getIsPublished());
        return detachedCulture;
    }

    /**
     * Combines realm i.c, table name and object key, so two proxies of the same row hash alike.
     */
    @Override
    public int hashCode() {
        ProxyState<Culture> proxyState = this.proxyState;
        String path = proxyState.d.i.c;
        String tableName = proxyState.c.getTable().r();
        long objectKey = this.proxyState.c.getObjectKey();
        // Starts from 527, which is 17 times 31. With null i.c, null table name and object key 5
        // it yields 527 × 31 = 16337, × 31 = 506447, plus 5 = 506452.
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }
}
