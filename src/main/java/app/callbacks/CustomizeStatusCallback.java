/*
 * Turns a boolean result into an AddToBasketRunnable on the activity's UI thread, carrying the two
 * ids and the position given at construction.
 */
package app.callbacks;

import com.belrito.base.activity.CustomizeProductDetailActivity;

import app.analytics.BooleanCallback;

public final class CustomizeStatusCallback implements BooleanCallback {
    public final CustomizeProductDetailActivity activity;

    public final long firstId;

    public final long secondId;

    public final int position;

    public CustomizeStatusCallback(CustomizeProductDetailActivity activity, long firstId, long secondId, int position) {
        this.activity = activity;
        this.firstId = firstId;
        this.secondId = secondId;
        this.position = position;
    }

    @Override
    public final void onResult(boolean z) {
        // The result z and the stored values are passed on unchanged; no other work is done here.
        activity.runOnUiThread(new AddToBasketRunnable(activity, z, firstId, secondId, position));
    }
}
