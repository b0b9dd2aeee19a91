/*
 * Adapts a MigrationHandler to the shared realm's migration callback, wrapping the OsSharedRealm
 * in p_2 and passing only the old version.
 */
package io.realm;

import app.analytics.MigrationHandler;

import io.realm.internal.OsSharedRealm;

public class c_2 implements OsSharedRealm.MigrationCallback {

    public final MigrationHandler callback;

    public c_2(MigrationHandler callback) {
        this.callback = callback;
    }

    @Override
    public void onMigrationNeeded(OsSharedRealm sharedRealm, long oldVersion, long newVersion) {
        callback.migrate(new p_2(sharedRealm), oldVersion);
    }
}
