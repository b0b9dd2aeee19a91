// Stand-in for Realm's BaseRealm: an open Realm of one thread over the in-memory database.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;

import java.io.Closeable;
import java.util.List;

public abstract class BaseRealm implements Closeable {
    /** The row, column info and flags that a proxy being constructed takes over. */
    public static final ThreadLocal<RealmObjectContext> o = ThreadLocal.withInitial(RealmObjectContext::new);

    public final long h;
    public final RealmConfiguration i;
    public final OsSharedRealm k;
    int references;

    BaseRealm(RealmConfiguration configuration) {
        this.h = Thread.currentThread().getId();
        this.i = configuration;
        this.k = OsSharedRealm.getInstance(configuration.c);
    }

    /** An instance on the file of a cache, at the data's current version (the stand-in keeps one). */
    BaseRealm(RealmCache cache, OsSchemaInfo schemaInfo, OsSharedRealm.VersionID versionId) {
        this(cache.c);
    }

    /** An instance around an open shared Realm; it is open until closed. */
    BaseRealm(OsSharedRealm sharedRealm) {
        this(RealmCache.c(sharedRealm.getPath(), true).c);
        references = 1;
        RealmCache.of(i).opened();
    }

    public RealmSchema getSchema() {
        return z();
    }

    /** The schema of the Realm (R8's short name of getSchema). */
    public abstract RealmSchema z();

    public void close() {
        // This stub has no thread check here, unlike Realm, whose close throws
        // IllegalStateException when called off the thread that opened a non-frozen instance.
        if (references > 0 && --references == 0) {
            RealmCache.of(i).closed();
        }
    }

    /** Fails when the Realm is closed or used from another thread. */
    public void checkIfValid() {
        if (references <= 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (h != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    public void g() {
        checkIfValid();
    }

    public boolean isFrozen() {
        // Always false in this stub, unlike Realm, where an instance made by freeze() reports
        // true.
        return false;
    }

    public boolean I() {
        return isFrozen();
    }

    public boolean isClosed() {
        // This stub reads the count from any thread, unlike Realm, whose isClosed throws
        // IllegalStateException on a thread other than the one that owns a non-frozen instance.
        return references <= 0;
    }

    public String getPath() {
        return i.c;
    }

    /** The schema version of the data (-1 while none has been written). */
    public long getVersion() {
        return k.getSchemaVersion();
    }

    public RealmConfiguration getConfiguration() {
        return i;
    }

    public void beginTransaction() {
        checkIfValid();
        k.beginTransaction();
    }

    public void commitTransaction() {
        checkIfValid();
        k.commitTransaction();
    }

    public void cancelTransaction() {
        checkIfValid();
        k.cancelTransaction();
    }

    public boolean isInTransaction() {
        checkIfValid();
        return k.isInTransaction();
    }

    /** The proxy over a stored row. */
    public <E extends RealmModel> E get(Class<E> clazz, Row row, boolean acceptDefaultValue, List<String> excludeFields) {
        RealmObjectContext context = o.get();
        context.set(this, row, getSchema().getColumnInfo(clazz), acceptDefaultValue, excludeFields);
        try {
            return i.mediator.newInstance(clazz);
        } finally {
            context.a();
        }
    }

    <E extends RealmModel> E get(Class<E> clazz, Row row) {
        return get(clazz, row, false, java.util.Collections.emptyList());
    }

    public <E extends RealmModel> E get(Class<E> clazz, long rowKey, boolean acceptDefaultValue, List<String> excludeFields) {
        return get(clazz, getSchema().getTable(clazz).getUncheckedRow(rowKey), acceptDefaultValue, excludeFields);
    }

    public <E extends RealmModel> E k(Class<E> clazz, long rowKey, boolean acceptDefaultValue, List<String> excludeFields) {
        return get(clazz, rowKey, acceptDefaultValue, excludeFields);
    }

    public io.realm.internal.Table getTable(Class<? extends RealmModel> clazz) {
        return getSchema().getTable(clazz);
    }

    public static final class RealmObjectContext {
        public BaseRealm a;
        public Row b;
        public ColumnInfo c;
        public boolean d;
        public List<String> e;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            a = realm;
            b = row;
            c = columnInfo;
            d = acceptDefaultValue;
            e = excludeFields;
        }

        public BaseRealm getRealm() {
            return a;
        }

        public Row getRow() {
            return b;
        }

        public ColumnInfo getColumnInfo() {
            return c;
        }

        public boolean getAcceptDefaultValue() {
            return d;
        }

        public List<String> getExcludeFields() {
            return e;
        }

        public void clear() {
            a();
        }

        public void a() {
            a = null;
            b = null;
            c = null;
            d = false;
            e = null;
        }
    }
}
