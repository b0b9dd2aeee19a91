/*
 * Whatever the outcome, removes its key from the repository's retriedCalls set, then has the
 * repository remove stale showcase items and schedule a refresh.
 */
package app.shopify;

public final class RemoveFromSetCallback implements ResultCallback {
    public final AppSession repository;
    public final String key;

    public RemoveFromSetCallback(final AppSession repository, final String key) {
        this.repository = repository;
        this.key = key;
    }

    @Override
    public final void onResult(boolean success, Object[] results) {
        AppSession repository = this.repository;
        String key = this.key;
        if (repository.retriedCalls.contains(key)) {
            repository.retriedCalls.remove(key);
        }
        // Runs on success and failure alike; neither the success flag nor the results are read.
        repository.removeStaleShowcaseItems();
        repository.scheduleRefresh();
    }
}
