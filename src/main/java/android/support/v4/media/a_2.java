/*
 * Builds the RealmException for a rejected write but does not throw it. realm.checkIfValid runs
 * first, so an invalid realm fails there before any message is used.
 */
package android.support.v4.media;

import io.realm.BaseRealm;
import io.realm.exceptions.RealmException;

/**
 * R8 outline of the proxies: the error that a setter of a primary key throws.
 */
public final class a_2 {
    private a_2() {
    }

    public static RealmException a(BaseRealm realm, String message) {
        realm.checkIfValid();
        return new RealmException(message);
    }
}
