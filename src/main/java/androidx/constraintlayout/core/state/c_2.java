/*
 * Holds j, an AuthCallback that ignores both its success flag and its result, for calls that need
 * a callback but have nothing to do with the answer.
 */
package androidx.constraintlayout.core.state;

import app.shopify.AuthCallback;

/**
 * R8 merged lambda of the app (a stateless one kept as a singleton). j: the answer to the new
 * authentication that a new push token starts (AuthenticateCallback); the access token is already
 * kept by then and nothing else waits for it.
 */
public final class c_2 {
    public static final AuthCallback j = (success, result) -> {
    };

    private c_2() {
    }
}
