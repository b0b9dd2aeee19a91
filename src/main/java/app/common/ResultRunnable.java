/*
 * A runnable whose kind chooses the action; only kind 3 acts. It hands the orders fragment an
 * optional error message.
 */
package app.common;

import com.belrito.base.fragment.CommonOrderFragment;

/**
 * R8 merged lambda of the app: kind selects the body, and target and results must have that
 * kind's types. Runs on the UI thread.
 * Kind 3: the customer's orders could not be loaded; results[0], when it is text, is the message.
 */
public final class ResultRunnable implements Runnable {
    public final Object target;
    public final Object[] results;
    public final int kind;

    public ResultRunnable(Object target, Object[] results, int kind) {
        this.target = target;
        this.results = results;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            // A null or empty results array gives null, and so does a first entry that is not a
            // String; showLoadError then receives null.
            Object first = results != null && results.length > 0 ? results[0] : null;
            ((CommonOrderFragment) target).showLoadError(first instanceof String ? (String) first : null);
        }
    }
}
