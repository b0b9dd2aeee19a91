/*
 * ResultCallback wrapper that posts a ResultDispatchRunnable to the main looper. That runnable
 * saves and forwards either the received MessageThread or the fallback given here.
 */
package app.analytics;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.model.MessageThread;
import app.shopify.ResultCallback;

public class ObjectResultCallback implements ResultCallback {

	public final ResultCallback callback;
	/**
	 * The fallback is saved and delivered when the result flag is false.
	 */
	public final MessageThread fallback;

	public ObjectResultCallback(ResultCallback callback, MessageThread fallback) {
		this.callback = callback;
		this.fallback = fallback;
	}

	/**
	 * Hands the result over to the main thread.
	 */
	@Override
	public void onResult(boolean result, @Nullable @org.jetbrains.annotations.Nullable Object... resultObj) {
		new Handler(Looper.getMainLooper()).post(new ResultDispatchRunnable(result, resultObj, callback, fallback));
	}
}
