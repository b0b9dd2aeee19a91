/*
 * Has a single method, so a lambda can implement it.
 */
package app.analytics;

/**
 * Hears that a paged list wants its next page loaded.
 */
public interface LoadStateListener {
    void onLoadMore();
}
