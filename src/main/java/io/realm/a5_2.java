/*
 * Maps a Policy2 object onto a "Policy" row with two nullable string columns, title and url. The
 * static schema describes that table, and the nested a_2 holds the column keys that every accessor
 * reads. A7 fills the proxy state from the thread's object context. copyOrUpdate sets that context
 * just before it constructs a proxy over a new row, and clears it afterwards. Getters and setters
 * then go straight to that row, while createDetachedCopy copies the two strings back into a plain
 * Policy2.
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
import app.model.Policy2;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Proxy that backs a managed Policy2 (one of the shop's policies) with a row of the "Policy" table
 * that the shop config's policy list links to.
 */
public class a5_2 extends Policy2
    implements RealmObjectProxy {

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // The 2 and 0 are the persisted and computed property capacities; two persisted properties
        // follow, so adding a column means raising the 2 as well.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Policy", false, 2, 0);
        // The trailing flags mark each column as neither primary key, indexed nor required, which
        // is why both setters accept null and write it with setNull.
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "url", RealmFieldType.STRING, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Column keys for the "Policy" table, looked up once from the schema handed to the constructor
     * and then used by every getter and setter of this proxy.
     */
    public static final class a_2 extends ColumnInfo {
        public long titleIndex;
        public long urlIndex;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 2 matches the two keys assigned below; a new column needs a new field, a lookup
            // here and a line in b.
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Policy");
            this.titleIndex = a("title", "title", objectSchemaInfo);
            this.urlIndex = a("url", "url", objectSchemaInfo);
        }

        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.titleIndex = src.titleIndex;
            dst.urlIndex = src.urlIndex;
        }
    }

    /**
     * Both fields are null until A7 runs, and every accessor dereferences them without a check.
     */
    public a_2 columnInfo;
    public ProxyState<Policy2> proxyState;

    public a5_2() {
        // proxyState has no initializer, so it must already have been set by A7 before this body
        // runs, or this line throws NullPointerException.
        proxyState.b();
    }

    @Override
    public void A7() {
        // A second call keeps the existing state, so the context is read at most once per proxy.
        if (this.proxyState != null) {
            return;
        }
        // In this code the context is filled only inside copyOrUpdate, between context.set and
        // context.clear, around the construction of a new proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.columnInfo = (a_2) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.d = context.getRealm();
        proxyState.c = context.getRow();
        // e decides whether setters write while construction is still under way, and f carries the
        // excluded field names from the context.
        proxyState.e = context.getAcceptDefaultValue();
        proxyState.f = context.getExcludeFields();
    }

    @Override
    public ProxyState<?> Ib() {
        return proxyState;
    }

    @Override
    public String getTitle() {
        // The Realm is checked before the row is read; the column is nullable, so the result can
        // be null.
        proxyState.d.checkIfValid();
        return proxyState.c.getString(columnInfo.titleIndex);
    }

    @Override
    public void setTitle(String value) {
        // While the object is being built only default values are written, by object key.
        if (proxyState.b) {
            // Without e the write is dropped; copyOrUpdate passes false, so a setter called while
            // that method constructs the proxy changes nothing.
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            // During construction the table is written directly by object key, with null going to
            // setNull and other values to setString, each with a trailing true.
            if (value == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleIndex, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction the Realm is checked first, so an unusable Realm fails before the
        // row is touched.
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.titleIndex);
            return;
        }
        proxyState.c.setString(columnInfo.titleIndex, value);
    }

    @Override
    public String getUrl() {
        // Same rules as getTitle, on the url column.
        proxyState.d.checkIfValid();
        return proxyState.c.getString(columnInfo.urlIndex);
    }

    @Override
    public void setUrl(String value) {
        // While the object is being built only default values are written, by object key.
        if (proxyState.b) {
            // Same construction rule as setTitle: writes are dropped unless e is set, and
            // otherwise go through the table by object key.
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.urlIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.urlIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();
        // A null url clears the column rather than storing text.
        if (value == null) {
            proxyState.c.setNull(columnInfo.urlIndex);
            return;
        }
        proxyState.c.setString(columnInfo.urlIndex, value);
    }

    /**
     * Copies an unmanaged object into the Realm as a new row (the class has no primary key, so
     * update makes no difference). A managed object of the same Realm is returned as it is.
     */
    public static Policy2 copyOrUpdate(Realm realm, a_2 columnInfo, Policy2 object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies for which De returns false are checked; an unmanaged Policy2 goes straight
        // to the cache lookup.
        if (object instanceof RealmObjectProxy && !RealmObject.De(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).Ib().d;
            if (otherRealm != null) {
                // Differing h values reject the copy with the thread error, before any row is
                // created.
                if (otherRealm.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching path means the object already lives in this Realm, so it is returned
                // with no new row.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The cache is keyed by the source object, so copying the same Policy2 twice within one
        // cache yields one row and one proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Policy2) cachedRealmObject;
        }

        Table table = realm.p.getTable(Policy2.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The builder collects both strings from the source, null ones included, and
        // createNewObject then adds the row that holds them.
        builder.L(columnInfo.titleIndex, object.getTitle());
        builder.L(columnInfo.urlIndex, object.getUrl());
        UncheckedRow row = builder.createNewObject();

        BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The context has to be set before new a5_2(), because A7 reads it while the proxy is
        // built. The false stops setters writing during construction, and clear afterwards leaves
        // no row behind for the next proxy.
        context.set(realm, row, realm.p.getColumnInfo(Policy2.class), false, Collections.<String>emptyList());
        a5_2 realmObject = new a5_2();
        context.clear();
        // Recorded before returning, so later references to the same source reuse this proxy.
        cache.put(object, realmObject);
        return realmObject;
    }

    /** An unmanaged copy, as deep as maxDepth; a copy made before at a shallower depth is reused. */
    public static Policy2 createDetachedCopy(Policy2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth 0 is still copied, because the test is strictly greater: with maxDepth 0, depth 0
        // gives a copy and depth 1 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Policy2 unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Policy2();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: a source first met at depth 2 and then at depth 1 is refilled and its depth
            // lowered to 1; meeting it again at depth 3 returns the cached copy untouched.
            if (currentDepth >= cachedObject.a) {
                return (Policy2) cachedObject.b;
            }
            unmanagedObject = (Policy2) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // Fields are copied on both paths, so a reused copy is refreshed whenever its depth is
        // lowered.
        unmanagedObject.setTitle(realmObject.getTitle());
        unmanagedObject.setUrl(realmObject.getUrl());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A proxy for which Ee returns false prints a fixed text and reads no columns.
        if (!RealmObject.Ee(this)) {
            return "Invalid object";
        }
        StringBuilder builder = new StringBuilder("Policy = proxy[");
        // StringBuilder appends a null title or url as the text null.
        builder.append("{title:").append(getTitle()).append("}");
        builder.append(",{url:").append(getUrl()).append("}");
        return builder.append("]").toString();
    }

    /** Identity is the Realm path, the table and the object key. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass means a plain Policy2, or any other class, is never equal to this
        // proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        a5_2 other = (a5_2) o;
        // Two distinct proxy instances over the same row of the same file are equal; the object
        // keys are longs compared with ==.
        return proxyState.d.getPath().equals(other.proxyState.d.getPath())
                && proxyState.c.getTable().getName().equals(other.proxyState.c.getTable().getName())
                && proxyState.c.getObjectKey() == other.proxyState.c.getObjectKey();
    }

    @Override
    public int hashCode() {
        long objKey = proxyState.c.getObjectKey();
        int result = 17;
        // Multiplying by 31 before each addition makes the order of path, table name and key
        // matter to the result.
        result = 31 * result + proxyState.d.getPath().hashCode();
        result = 31 * result + proxyState.c.getTable().getName().hashCode();
        // Folds the 64-bit key into 32 bits: key 5 gives 5, and key 4294967296 (1L << 32) gives 1
        // after the xor and the cast.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }
}
