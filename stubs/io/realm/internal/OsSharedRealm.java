// Stand-in for Realm's OsSharedRealm: the in-memory database of one configuration, its tables
// and its single write transaction.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class OsSharedRealm {
    private static final Map<String, OsSharedRealm> byPath = new HashMap<>();

    private final String path;
    private final Map<String, Table> tables = new HashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private long version;
    private long schemaVersion = -1;

    /** Called when a Realm file is made, to write its initial data. */
    public interface InitializationCallback {
        void onInit(OsSharedRealm sharedRealm);
    }

    /** Called when a Realm file's schema version is older than the configuration's. */
    public interface MigrationCallback {
        void onMigrationNeeded(OsSharedRealm sharedRealm, long oldVersion, long newVersion);
    }

    private OsSharedRealm(String path) {
        this.path = path;
    }

    /** The database of a path, made on first use. */
    public static synchronized OsSharedRealm getInstance(String path) {
        // Every call with the same path returns the same object, and that object stays in the
        // static map for the life of the process with nothing written to a file. Realm instead
        // opens a new OsSharedRealm on each call, over data kept in the file at that path.
        OsSharedRealm sharedRealm = byPath.get(path);
        if (sharedRealm == null) {
            sharedRealm = new OsSharedRealm(path);
            byPath.put(path, sharedRealm);
        }
        return sharedRealm;
    }

    public String getPath() {
        return path;
    }

    /** Adds the classes of a schema that the database does not hold yet. */
    public synchronized void addSchema(Iterable<OsObjectSchemaInfo> infos) {
        // A class already held keeps its old table and columns even when info lists different
        // properties. Realm instead compares the stored schema with the new one and fails when no
        // migration covers the change.
        for (OsObjectSchemaInfo info : infos) {
            if (!tables.containsKey(info.className)) {
                tables.put(info.className, new Table(this, info));
            }
        }
    }

    public synchronized Table getTable(String className) {
        Table table = tables.get(className);
        if (table == null) {
            throw new IllegalStateException("Class '" + className + "' is not part of the schema.");
        }
        return table;
    }

    public synchronized Iterable<Table> getTables() {
        return new java.util.ArrayList<>(tables.values());
    }

    public void beginTransaction() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + path);
        }
        writeLock.lock();
    }

    public void commitTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        version++;
        writeLock.unlock();
    }

    /**
     * Ends the write transaction without a new version. The stand-in writes rows at once, so what
     * the transaction wrote is not rolled back.
     */
    public void cancelTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Can't cancel a non-existing write transaction");
        }
        writeLock.unlock();
    }

    /** The version of the data: one more after each committed transaction. */
    public VersionID getVersionID() {
        return new VersionID(version);
    }

    public static final class VersionID {
        public final long version;

        VersionID(long version) {
            this.version = version;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof VersionID && ((VersionID) o).version == version;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(version);
        }
    }

    /** The schema version stored with the data, or -1 while none has been written. */
    public synchronized long getSchemaVersion() {
        return schemaVersion;
    }

    public synchronized void setSchemaVersion(long schemaVersion) {
        checkInTransaction();
        this.schemaVersion = schemaVersion;
    }

    public boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }
}
