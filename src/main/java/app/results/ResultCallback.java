/*
 * Holds an untyped target and a kind chosen by whoever creates it, and onResult switches on kind.
 * Any kind other than 1 does nothing.
 */
package app.results;

import androidx.annotation.Nullable;

import com.belrito.base.activity.CommonBasketActivity;

import app.callbacks.BasketErrorTask;
import app.shopify.AuthCallback;

/**
 * Merged callback of the app; kind selects the body and target must match its cast.
 * Kind 1: a change of the basket's checkout (such as a removed gift card) has answered: on the UI
 * thread the basket is refreshed, or the error is shown.
 */
public final class ResultCallback implements AuthCallback {
    public final Object target;
    public final int kind;

    public ResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... result) {
        // target is cast only inside this branch, so a target of the wrong type fails with
        // ClassCastException when the result arrives, not at construction.
        if (kind == 1) {
            CommonBasketActivity activity = (CommonBasketActivity) target;
            // Posted through runOnUiThread, so BasketErrorTask runs on the activity's UI thread
            // whatever thread delivered the result.
            activity.runOnUiThread(new BasketErrorTask(activity, success, result));
        }
    }
}
