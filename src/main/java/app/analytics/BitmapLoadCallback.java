package app.analytics;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

/**
 * Saves a loaded bitmap as the splash image; a failure is only logged, not rethrown.
 */
public class BitmapLoadCallback extends s0.f_2 {

	public final Context context;
	public final Runnable runnable;

	public BitmapLoadCallback(Context context, Runnable runnable) {
		this.context = context;
		this.runnable = runnable;
	}

	@Override
	public void a(Object resource, r0.c_2 transition) {
		Bitmap bitmap = (Bitmap) resource;
		try {
			CommonUtils.saveSplashImage(context, bitmap, runnable);
		} catch (Exception e) {
			Log.i("exception", e.toString());
		}
	}
}
