package io.realm;

import app.model.SessionToken;

/**
 * Reads and replaces the list of SessionToken objects.
 */
public interface k2_2 {
    void f1(w0_2<SessionToken> tokens);

    w0_2<SessionToken> j0();
}
