/*
 * Main-thread step that saves a MessageThread to UserSession and passes it to the callback. On
 * success the thread is results[0]; otherwise it is the fallback. In both cases the callback
 * receives true.
 */
package app.analytics;

import app.model.MessageThread;
import app.shopify.ResultCallback;

public final class ResultDispatchRunnable implements Runnable {
	public final boolean success;
	public final Object[] results;
	public final ResultCallback callback;
	public final MessageThread fallback;

	public ResultDispatchRunnable(boolean success, Object[] results, ResultCallback callback, MessageThread fallback) {
		this.success = success;
		this.results = results;
		this.callback = callback;
		this.fallback = fallback;
	}

	@Override
	public final void run() {
		if (this.success) {
			UserSession.saveMessageThread((MessageThread) this.results[0]);
			this.callback.onResult(true, this.results[0]);
		} else {
			// Failure still reports true, handing on the fallback thread.
			UserSession.saveMessageThread(this.fallback);
			this.callback.onResult(true, this.fallback);
		}
	}
}
