/*
 * Glide target that receives the loaded resource, casts it to a Bitmap and hands it, with the
 * stored Runnable, to AppUtils.saveSplashImage. Any exception thrown while saving is logged at
 * info level and then dropped.
 */
package app.analytics;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class BitmapLoadCallback extends SimpleTarget {

	public final Context context;
	public final Runnable runnable;

	public BitmapLoadCallback(Context context, Runnable runnable) {
		this.context = context;
		this.runnable = runnable;
	}

	@Override
	public void onResourceReady(Object resource, Transition transition) {
		// This cast sits outside the try block, so a resource that is not a Bitmap throws here
		// instead of being logged.
		Bitmap bitmap = (Bitmap) resource;
		try {
			AppUtils.saveSplashImage(context, bitmap, runnable);
		} catch (Exception e) {
			Log.i("exception", e.toString());
		}
	}
}
