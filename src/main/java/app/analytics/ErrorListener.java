/*
 * Listener for the stages of an operation: start, success, cancellation, and error with its
 * session, exception, code and dispatcher.
 */
package app.analytics;

import app.api.CallbackDispatcher;
import app.shopify.AppSession;

public interface ErrorListener
{
    void onError(AppSession session, Exception e, int code, CallbackDispatcher dispatcher);

    void onStart();

    void onSuccess();

    void onCancel();
}
