/*
 * Callback interface that reports whether an operation completed, as a single boolean.
 */
package app.analytics;

public interface BooleanListener
{
    void onComplete(boolean completed);
}
