/*
 * AuthCallback given to the cart client's order re-fetch. It posts a RefreshRunnable built from
 * itself, the result flag and 1 to the main looper, and it does not pass the result objects along.
 */
package app.analytics;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.shopify.AuthCallback;
import tasks.RefreshRunnable;

public class MainThreadRefreshCallback implements AuthCallback {

	/**
	 * The cart client whose re-fetch produced the result.
	 */
	public final CartWebViewClient owner;

	public MainThreadRefreshCallback(CartWebViewClient owner) {this.owner = owner;}

	/**
	 * Hands the result over to the main thread.
	 */
	@Override
	public void onResult(boolean result, @Nullable Object... resultObj) {
		new Handler(Looper.getMainLooper()).post(new RefreshRunnable(this, result, 1));
	}
}
