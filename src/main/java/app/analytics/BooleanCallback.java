/*
 * Single-method callback that is handed one boolean result.
 */
package app.analytics;

public interface BooleanCallback {
    void onResult(boolean res);
}
