/*
 * Declares the six accessors p3_2 overrides for the "ForceUpdate" columns.
 */
package io.realm;

import app.model.SessionToken;

public interface q3_2 {
    String C();

    void E(String value);

    String Xd();

    void f1(RealmList<SessionToken> value);

    RealmList<SessionToken> j0();

    void zb(String value);
}
