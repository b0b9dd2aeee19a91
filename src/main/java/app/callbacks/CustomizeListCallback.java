/*
 * Turns a boolean result for a list of customised items into a CustomizeAddToBasketTask on the
 * activity's UI thread, passing the items and position through unchanged.
 */
package app.callbacks;

import com.belrito.base.activity.CustomizeProductDetailActivity;

import app.analytics.BooleanCallback;

import java.util.ArrayList;

public final class CustomizeListCallback implements BooleanCallback {
    public final CustomizeProductDetailActivity activity;

    public final ArrayList items;

    public final int position;

    public CustomizeListCallback(CustomizeProductDetailActivity activity, ArrayList items, int position) {
        this.activity = activity;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void onResult(boolean z) {
        // z is the success flag that the task branches on.
        activity.runOnUiThread(new CustomizeAddToBasketTask(activity, z, items, position));
    }
}
