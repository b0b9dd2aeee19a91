/*
 * Backs the model type StoreLocale with a proxy bound to rows of a table named "ShopLocale" that
 * has one string column (locale) and two boolean columns (primary, published). The static block
 * builds that table's schema, and the nested column class resolves the three column keys the
 * accessors read and write. Fe copies a plain object into a Realm by building a row, then fills
 * the shared thread-local context before creating the proxy, because construction reads the row,
 * realm and column keys from that context. Ge goes the other way, copying a managed object into a
 * new plain one. The getters and setters go through the proxy state; equals and hashCode compare
 * the realm path, table name and object key.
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
import app.model.StoreLocale;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class u5_2 extends StoreLocale implements RealmObjectProxy {
    // Schema of the "ShopLocale" table
    public static final OsObjectSchemaInfo l;
    // Column keys of the table
    public u5_2.a_2 j;
    // State of the managed object
    public ProxyState<StoreLocale> k;

    static {
        // One slot per persisted column, in the order locale, primary, published; no computed
        // properties are declared.
        long[] properties = new long[3];
        long[] computedProperties = new long[0];
        properties[0] = Property.nativeCreatePersistedProperty("locale", "", Property.a(RealmFieldType.STRING, false), false,
                false);
        RealmFieldType booleanType = RealmFieldType.BOOLEAN;
        properties[1] = Property.nativeCreatePersistedProperty("primary", "", Property.a(booleanType, false), false, false);
        properties[2] = Property.nativeCreatePersistedProperty("published", "", Property.a(booleanType, false), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "ShopLocale", false, null);
        OsObjectSchemaInfo.a(info.a, properties, computedProperties);
        l = info;
    }

    /**
     * Holds the resolved column keys: e for locale, f for primary, g for published.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;

        public a_2(OsSchemaInfo osSchemaInfo) {
            super(3, true);
            OsObjectSchemaInfo osObjectSchemaInfo = osSchemaInfo.a("ShopLocale");
            this.e = a("locale", "locale", osObjectSchemaInfo);
            this.f = a("primary", "primary", osObjectSchemaInfo);
            this.g = a("published", "published", osObjectSchemaInfo);
        }

        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            // Both arguments are cast, so passing any other ColumnInfo subclass throws
            // ClassCastException.
            u5_2.a_2 src2 = (u5_2.a_2) src;
            u5_2.a_2 dst2 = (u5_2.a_2) dst;
            dst2.e = src2.e;
            dst2.f = src2.f;
            dst2.g = src2.g;
        }
    }

    public u5_2() {
        // k has already been set through A7() by the superclass constructor
        this.k.b();
    }

    @Override
    public void A7() {
        // Guard so that repeated calls keep the first proxy state instead of rebinding to whatever
        // the thread-local context holds later.
        if (this.k != null) {
            return;
        }
        // Reads the context that Fe fills just before it calls the constructor; without those
        // values the proxy would get no row, realm or column keys.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        this.j = (u5_2.a_2) context.c;
        ProxyState<StoreLocale> proxyState = new ProxyState<>(this);
        this.k = proxyState;
        proxyState.d = context.a;
        proxyState.c = context.b;
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    public static StoreLocale Fe(Realm realm, u5_2.a_2 columnInfo, StoreLocale object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only an object that is already a proxy with a realm can be returned as is, and only when
        // that realm has the same path as the target realm.
        if (object instanceof RealmObjectProxy && !RealmObject.De(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.Ib().d != null) {
                BaseRealm otherRealm = proxy.Ib().d;
                // A proxy from a realm with a different h value is rejected rather than copied.
                if (otherRealm.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StoreLocale) cachedRealmObject;
        }
        RealmObjectProxy cachedRealmObject2 = cache.get(object);
        if (cachedRealmObject2 != null) {
            return (StoreLocale) cachedRealmObject2;
        }
        // The row is built in one step from all three field values read from the source object.
        Table table = realm.p.g(StoreLocale.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.L(columnInfo.e, object.p2());
        builder.c(columnInfo.f, object.Pa());
        builder.c(columnInfo.g, object.h0());
        UncheckedRow row = builder.O();
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        RealmSchema schema = realm.p;
        schema.a();
        ColumnInfo proxyColumnInfo = schema.g.a(StoreLocale.class);
        List<String> excludeFields = Collections.emptyList();
        // These assignments must happen before the constructor runs, because the superclass
        // constructor calls A7, which copies them into the new proxy state. Here d is set to
        // false, so the proxy's e flag starts false.
        context.a = realm;
        context.b = row;
        context.c = proxyColumnInfo;
        context.d = false;
        context.e = excludeFields;
        u5_2 realmObject = new u5_2();
        context.a();
        // Recording the source in the cache lets later lookups of the same object return this
        // proxy instead of inserting a second row.
        cache.put(object, realmObject);
        return realmObject;
    }

    public static StoreLocale Ge(StoreLocale realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        StoreLocale unmanagedObject;
        // Depth limits the copy: with maxDepth 0, a call at depth 1 returns null, while a call at
        // depth 0 still copies.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new StoreLocale();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // If the object was already copied at depth 2, a call at depth 3 reuses that copy as
            // is, while a call at depth 1 refills it and lowers its recorded depth to 1.
            if (currentDepth >= cachedObject.a) {
                return (StoreLocale) cachedObject.b;
            }
            unmanagedObject = (StoreLocale) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).Ib().d;
        unmanagedObject.S8(realmObject.p2());
        unmanagedObject.Bb(realmObject.Pa());
        unmanagedObject.y7(realmObject.h0());
        return unmanagedObject;
    }

    @Override
    public String p2() {
        // Each accessor calls g() on the realm before touching the row.
        this.k.d.g();
        return this.k.c.getString(this.j.e);
    }

    @Override
    public void S8(String value) {
        // Outside construction, the value is written straight to the row; null clears the column
        // with setNull.
        if (!this.k.b) {
            this.k.d.g();
            if (value == null) {
                this.k.c.setNull(this.j.e);
                return;
            } else {
                this.k.c.setString(this.j.e, value);
                return;
            }
        }
        // While under construction, only default values are written to the row
        if (this.k.e) {
            Row row = this.k.c;
            if (value == null) {
                row.getTable().I(this.j.e, row.getObjectKey(), true);
                return;
            }
            row.getTable().J(this.j.e, row.getObjectKey(), value, true);
        }
    }

    @Override
    public Boolean Pa() {
        this.k.d.g();
        // A null column maps to a null Boolean rather than false.
        if (this.k.c.isNull(this.j.f)) {
            return null;
        }
        return this.k.c.getBoolean(this.j.f);
    }

    @Override
    public void Bb(Boolean value) {
        if (!this.k.b) {
            this.k.d.g();
            if (value == null) {
                this.k.c.setNull(this.j.f);
                return;
            } else {
                this.k.c.setBoolean(this.j.f, value.booleanValue());
                return;
            }
        }
        if (this.k.e) {
            Row row = this.k.c;
            if (value == null) {
                row.getTable().I(this.j.f, row.getObjectKey(), true);
                return;
            }
            row.getTable().D(this.j.f, row.getObjectKey(), value.booleanValue(), true);
        }
    }

    @Override
    public Boolean h0() {
        this.k.d.g();
        if (this.k.c.isNull(this.j.g)) {
            return null;
        }
        return this.k.c.getBoolean(this.j.g);
    }

    @Override
    public void y7(Boolean value) {
        if (!this.k.b) {
            this.k.d.g();
            if (value == null) {
                this.k.c.setNull(this.j.g);
                return;
            } else {
                this.k.c.setBoolean(this.j.g, value.booleanValue());
                return;
            }
        }
        if (this.k.e) {
            Row row = this.k.c;
            if (value == null) {
                row.getTable().I(this.j.g, row.getObjectKey(), true);
                return;
            }
            row.getTable().D(this.j.g, row.getObjectKey(), value.booleanValue(), true);
        }
    }

    @Override
    public ProxyState<?> Ib() {
        return this.k;
    }

    @Override
    public int hashCode() {
        String path = this.k.d.i.c;
        String tableName = this.k.c.getTable().r();
        long objKey = this.k.c.getObjectKey();
        // The hash combines path, table name and key: a null path contributes (0 + 527) * 31 =
        // 16337, and an object key of 5 contributes (5 >>> 32) ^ 5 = 5 in the last step.
        int result = ((path != null ? path.hashCode() : 0) + 527) * 31;
        int result2 = tableName != null ? tableName.hashCode() : 0;
        return (result + result2) * 31 + ((int) ((objKey >>> 32) ^ objKey));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only exact proxy instances match; a plain StoreLocale, or a subclass of this proxy,
        // never equals one.
        if (o == null || u5_2.class != o.getClass()) {
            return false;
        }
        u5_2 aStoreLocale = (u5_2) o;
        BaseRealm realm = this.k.d;
        BaseRealm otherRealm = aStoreLocale.k.d;
        String path = realm.i.c;
        String otherPath = otherRealm.i.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        if (realm.I() != otherRealm.I()) {
            return false;
        }
        // Objects read at different version IDs are unequal even if the table and key match; with
        // the same version, equality needs the same table name and object key.
        if (realm.k.getVersionID().equals(otherRealm.k.getVersionID())) {
            String tableName = this.k.c.getTable().r();
            String otherTableName = aStoreLocale.k.c.getTable().r();
            if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
                return false;
            }
            return this.k.c.getObjectKey() == aStoreLocale.k.c.getObjectKey();
        }
        return false;
    }

    @Override
    public String toString() {
        // When Ee returns false the accessors are not called and only "Invalid object" is
        // returned.
        if (!RealmObject.Ee(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder();
        // The output has the form ShopLocale = proxy[{locale:en},{primary:true},{published:null}],
        // with the word null shown for each null column.
        sb.append("ShopLocale = proxy[");
        sb.append("{locale:");
        sb.append(p2() != null ? p2() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{primary:");
        sb.append(Pa() != null ? Pa() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{published:");
        sb.append(h0() != null ? h0() : "null");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }
}
