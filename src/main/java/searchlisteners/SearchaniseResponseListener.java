/*
 * Adds no behaviour: only the provider name and key used when a callback exception is logged
 * differ from its parent's.
 */
package searchlisteners;

import app.shopify.ResultCallback;

/** Searchanise's answer to a search (SearchApi.request): the JSON goes to the callback, as BoostSearch's does. */
public final class SearchaniseResponseListener extends BoostSearchResponseListener {
    public SearchaniseResponseListener(ResultCallback callback, String request) {
        super(callback, request, "Searchanise", "searchanise");
    }
}
