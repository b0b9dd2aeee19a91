/*
 * Holds one URI, fixed at construction in a final field, with no other state.
 */
package app.deeplink;

import android.net.Uri;

/** The deferred deep link of an install (the app link the ads platform gives): the URI it opens. */
public final class DeferredDeepLink {
    public final Uri targetUri;

    public DeferredDeepLink(Uri targetUri) {
        this.targetUri = targetUri;
    }
}
