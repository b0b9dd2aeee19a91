// Stand-in for Realm's RealmMigration under the name the app's copy of Realm gives it: moves the
// data of a Realm file from an older schema version, through a DynamicRealm (io.realm.p_2).
package app.analytics;

import io.realm.p_2;

public interface MigrationHandler {
    /**
     * Realm's RealmMigration.migrate also takes the new schema version, while this one takes only
     * the old one.
     */
    void migrate(p_2 realm, long oldVersion);
}
