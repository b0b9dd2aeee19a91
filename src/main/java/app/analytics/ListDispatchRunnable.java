/*
 * Main-thread step that saves a list to UserSession and passes it to the callback. On success the
 * list is results[0]; otherwise it is the fallback list. In both cases the callback receives true.
 */
package app.analytics;

import java.util.List;

import app.shopify.ResultCallback;

public final class ListDispatchRunnable implements Runnable {
	public final boolean success;
	public final Object[] results;
	public final ResultCallback callback;
	public final List list;

	public ListDispatchRunnable(boolean success, Object[] results, ResultCallback callback, List list) {
		this.success = success;
		this.results = results;
		this.callback = callback;
		this.list = list;
	}

	@Override
	public final void run() {
		if (this.success) {
			UserSession.saveList((List) this.results[0]);
			this.callback.onResult(true, this.results[0]);
		} else {
			UserSession.saveList(this.list);
			this.callback.onResult(true, this.list);
		}
	}
}
