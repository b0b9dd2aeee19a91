// Stand-in for Realm's OsObjectStore: the schema version stored with a Realm's data.
package io.realm.internal;

public final class OsObjectStore {
    public static final long SCHEMA_NOT_VERSIONED = -1;

    private OsObjectStore() {
    }

    public static long getSchemaVersion(OsSharedRealm sharedRealm) {
        return sharedRealm.getSchemaVersion();
    }

    /** Writes the schema version; only inside a write transaction. */
    public static void setSchemaVersion(OsSharedRealm sharedRealm, long schemaVersion) {
        sharedRealm.setSchemaVersion(schemaVersion);
    }

    // R8's short names of the members above
    public static long c(OsSharedRealm sharedRealm) {
        return getSchemaVersion(sharedRealm);
    }

    public static void e(OsSharedRealm sharedRealm, long schemaVersion) {
        setSchemaVersion(sharedRealm, schemaVersion);
    }
}
