/*
 * Declares a getter and a setter for a RealmList of SessionToken.
 */
package io.realm;

import app.model.SessionToken;

public interface k2_2 {
    void f1(RealmList<SessionToken> tokens);

    RealmList<SessionToken> j0();
}
