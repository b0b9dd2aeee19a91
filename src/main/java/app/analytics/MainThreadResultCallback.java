/*
 * ResultCallback wrapper that posts a ListCallbackRunnable to the main looper, carrying the result
 * flag, the result values, the wrapped callback and the stored list.
 */
package app.analytics;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.List;

import app.shopify.ResultCallback;

public class MainThreadResultCallback implements ResultCallback {

	public final ResultCallback callback;
	public final List list;

	public MainThreadResultCallback(ResultCallback callback, List list) {
		this.callback = callback;
		this.list = list;
	}

	/**
	 * Hands the result over to the main thread.
	 */
	@Override
	public void onResult(boolean result, @Nullable Object... resultObj) {
		new Handler(Looper.getMainLooper()).post(new ListCallbackRunnable(result, resultObj, callback, list));
	}
}
