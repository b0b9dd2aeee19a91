/*
 * Settles a list translation in one posted task: it picks the list to use, saves it through
 * UserSession, and reports it to the ResultCallback.
 */
package app.analytics;

import java.util.List;

import app.shopify.ResultCallback;

/**
 * The end of a list's translation, on the main thread: the translated list (the first result) is
 * stored and handed on; when the translation failed, the untranslated list is, and the caller still gets
 * success so that it goes on with it.
 */
public final class ListCallbackRunnable implements Runnable {
    public final boolean success;
    public final Object[] results;
    public final ResultCallback callback;
    public final List list;

    public ListCallbackRunnable(boolean success, Object[] results, ResultCallback callback, List list) {
        this.success = success;
        this.results = results;
        this.callback = callback;
        this.list = list;
    }

    @Override
    public void run() {
        // The original list is used when success is false, results is null or empty, or its first
        // entry is not a List; for example, success true with a zero-length results array still
        // passes on the original list.
        Object translated = success && results != null && results.length > 0 && results[0] instanceof List ? results[0] : list;
        UserSession.saveList((List) translated);
        callback.onResult(true, translated);
    }
}
