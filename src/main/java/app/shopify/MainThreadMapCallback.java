/*
 * ResultCallback that posts a ShowcaseUpdateTask to the main looper with the result flag, the
 * stored map and the BooleanListener; the extra result objects are not passed on.
 */
package app.shopify;

import android.os.Handler;
import android.os.Looper;

import app.analytics.BooleanListener;

import java.util.HashMap;

public final class MainThreadMapCallback implements ResultCallback {
    public final HashMap map;
    public final BooleanListener listener;

    public MainThreadMapCallback(HashMap map, BooleanListener booleanListener) {
        this.map = map;
        this.listener = booleanListener;
    }

    @Override // app.shopify.ResultCallback
    public final void onResult(boolean z, Object[] objArr) {
        new Handler(Looper.getMainLooper()).post(new ShowcaseUpdateTask(z, this.map, this.listener));
    }
}
