package io.realm;

import database.InitialDataTransaction;
import io.realm.internal.OsSharedRealm;

/**
 * Runs the initial data transaction on a newly created Realm instance.
 */
public class b_2 implements OsSharedRealm.InitializationCallback {
    public final BaseRealm b; // Immutable
    public final Realm.a_2 a; // Immutable

    public b_2(BaseRealm configuration, Realm.a_2 callback) {
        this.b = configuration;
        this.a = callback;
    }

    @Override
    public void onInit(OsSharedRealm realm) {
        Realm realmInstance = new Realm(realm);
        ((InitialDataTransaction) a).c(realmInstance);
    }

}
