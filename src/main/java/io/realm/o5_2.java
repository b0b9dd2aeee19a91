/*
 * Maps a SessionToken onto a "RealmString" row, reading and writing the "token" column through
 * getName and setName. The static initializer builds the expected schema j, and a_2 holds the
 * column key e. A7 fills the proxy state i from the thread's object context. Fe fills that context
 * field by field before it constructs a proxy, and calls context.a() afterwards. Ge copies the
 * string back into a plain SessionToken. equals and hashCode identify a proxy by path, table name
 * and object key.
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
import app.model.SessionToken;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Proxy that backs a managed SessionToken with the single string column "token" of the
 * "RealmString" table (the element of the string lists that ForceUpdate and BlogArticle link to).
 */
public class o5_2 extends SessionToken
    implements RealmObjectProxy {

    /**
     * Holds the single key e, taken from the "RealmString" schema when constructed.
     */
    public static final class a_2 extends ColumnInfo {
        // column key of "token"
        public long e;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 1 matches the single key assigned below.
            super(1, true);
            this.e = a("token", "token", schemaInfo.a("RealmString"));
        }

        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Copies e between two a_2 instances; any other ColumnInfo subtype makes the casts
            // throw ClassCastException.
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
        }
    }

    /**
     * Final and assigned only in the static initializer at the end of the class, which Java runs
     * when the class is initialized.
     */
    public static final OsObjectSchemaInfo j;

    /**
     * h and i stay null until A7 runs, and every accessor uses them without a null check.
     */
    public a_2 h;
    public ProxyState<SessionToken> i;

    public o5_2() {
        // i has no initializer, so A7 must already have set it before this body runs, or this line
        // throws NullPointerException.
        i.b();
    }

    @Override
    public void A7() {
        // A second call keeps the state it already has, so the context is read at most once.
        if (i != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        // The context letters line up with what Fe stores: c is the column info, a the Realm, b
        // the row, d and e the last two proxy-state values.
        this.h = (a_2) context.c;
        i = new ProxyState<SessionToken>(this);
        i.d = context.a;
        i.c = context.b;
        i.e = context.d;
        i.f = context.e;
    }

    @Override
    public String getName() {
        // i.d.g() runs before the read; the token column is nullable, so null can come back.
        i.d.g();
        return i.c.getString(h.e);
    }

    @Override
    public void setName(String value) {
        // While the object is still being constructed only default values are written
        if (i.b) {
            // With i.e false the write is dropped; Fe sets d to false, so setName called while Fe
            // constructs the proxy has no effect.
            if (!i.e) {
                return;
            }
            final Row row = i.c;
            if (value == null) {
                row.getTable().I(h.e, row.getObjectKey(), true);
                return;
            }
            row.getTable().J(h.e, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction, i.d.g() runs before the row is written.
        i.d.g();
        if (value == null) {
            i.c.setNull(h.e);
            return;
        }
        i.c.setString(h.e, value);
    }

    @Override
    public ProxyState<?> Ib() {
        return i;
    }

    /**
     * Copies object into realm as a new row. A source that is already managed at the same path is
     * returned unchanged; a source from another thread throws; the cache yields one row per source.
     */
    public static SessionToken Fe(Realm realm, a_2 columnInfo, SessionToken object, boolean update,
                                  Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies for which De returns false are checked; an unmanaged SessionToken goes
        // straight to the cache.
        if (object instanceof RealmObjectProxy && !RealmObject.De(object)) {
            final RealmObjectProxy objectRow = ((RealmObjectProxy) object);
            if (objectRow.Ib().d != null) {
                final BaseRealm existing = objectRow.Ib().d;
                // Differing h values reject the copy before any row exists.
                if (existing.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When existing.i.c equals realm.i.c, the source is returned as it is and no row
                // is created.
                if (existing.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        // One row per source object within a cache, so repeated references share a proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SessionToken) cachedRealmObject;
        }

        Table table = realm.p.g(SessionToken.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The builder takes the token from getName and O() then yields the new row the proxy will
        // wrap.
        builder.L(columnInfo.e, object.getName());
        UncheckedRow row = builder.O();

        // A7 reads the context while the constructor runs; d false stops writes during construction.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        RealmSchema schema = realm.p;
        // schema.a() is called before schema.g supplies the column info for SessionToken.
        schema.a();
        ColumnInfo rowColumnInfo = schema.g.a(SessionToken.class);
        List<String> excludeFields = Collections.emptyList();
        context.a = realm;
        context.b = row;
        context.c = rowColumnInfo;
        // d false is read by A7 into i.e, which makes setName ignore writes while the proxy is
        // being constructed.
        context.d = false;
        context.e = excludeFields;
        // The constructor runs with the context filled, and context.a() is called only after it
        // returns, once A7 has copied the values.
        SessionToken realmObject = new o5_2();
        context.a();
        // Cached after construction so later copies of the same source reuse this proxy.
        cache.put(object, (RealmObjectProxy) realmObject);
        return realmObject;
    }

    /**
     * Unmanaged copy, bounded by maxDepth. A cached copy is reused, and its depth is lowered when
     * the source is reached at a shallower level.
     */
    public static SessionToken Ge(SessionToken realmObject, int currentDepth, int maxDepth,
                                  Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, depth 0 still yields a copy and depth 1 yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SessionToken unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SessionToken();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: cached at depth 2 and met again at depth 1, the copy is refilled and its
            // depth set to 1; met at depth 3 it is returned untouched.
            if (currentDepth >= cachedObject.a) {
                return (SessionToken) cachedObject.b;
            }
            unmanagedObject = (SessionToken) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        unmanagedObject.setName(realmObject.getName());
        return unmanagedObject;
    }

    static {
        // One persisted property and no computed ones; the array sizes have to match the
        // properties created.
        long[] persistedProperties = new long[1];
        long[] computedProperties = new long[0];
        // Creates the handle for the string property "token", which the next lines attach to the
        // "RealmString" schema.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("token", "", Property.a(RealmFieldType.STRING, false), false,
                false);
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "RealmString", false, null);
        OsObjectSchemaInfo.a(schemaInfo.a, persistedProperties, computedProperties);
        j = schemaInfo;
    }

    /** Identity is the path, table and object key; the token is not compared. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact-class comparison, so a plain SessionToken never equals a proxy.
        if (o == null || o5_2.class != o.getClass()) return false;
        o5_2 other = (o5_2) o;
        String path = i.d.i.c;
        String otherPath = other.i.d.i.c;
        // Two null paths count as equal, and a single null makes the proxies unequal; table names
        // follow the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        String tableName = i.c.getTable().r();
        String otherTableName = other.i.c.getTable().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        return i.c.getObjectKey() == other.i.c.getObjectKey();
    }

    @Override
    public int hashCode() {
        String realmName = i.d.i.c;
        String tableName = i.c.getTable().r();
        long objKey = i.c.getObjectKey();
        int result = 17;
        // A null path or table name adds 0, which keeps hashCode consistent with how equals treats
        // null.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key: key -1 xors to 0xFFFFFFFF00000000, and the int cast leaves 0.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public String toString() {
        if (!RealmObject.Ee(this)) {
            return "Invalid object";
        }
        // A null token prints as null; getName is called twice, so the row is read twice.
        return "RealmString = proxy[{token:" + (getName() != null ? getName() : "null") + "}]";
    }
}
