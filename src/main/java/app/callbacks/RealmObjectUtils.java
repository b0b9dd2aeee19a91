/*
 * Listens for the answer to a discount code removal. On success it clears both codes from the
 * application's discount state, and in every case it forwards the outcome to the basket screen on
 * the UI thread.
 */
package app.callbacks;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;


/**
 * The result of removing a discount code from the basket's checkout: once removed, the code is
 * no longer kept (code) nor counted as accepted (acceptedCode); the basket then shows the
 * outcome on the UI thread (BasketInvalidDiscountRunnable).
 */
public final class RealmObjectUtils implements app.shopify.ResponseListener {
    public final CommonBasketActivity activity;
    public final String code;
    public final String acceptedCode;

    public RealmObjectUtils(CommonBasketActivity activity, String code, String acceptedCode) {
        this.activity = activity;
        this.code = code;
        this.acceptedCode = acceptedCode;
    }

    @Override
    public void onResult(boolean success, Object... results) {
        if (success) {
            // A failed removal leaves both codes in place in the application's state.
            BelritoApplication.instance.removeDiscountCode(code, acceptedCode);
        }
        // The basket is told on both outcomes and gets the success flag and the raw results; the
        // update runs through runOnUiThread.
        activity.runOnUiThread(new BasketInvalidDiscountRunnable(activity, success, false, results));
    }
}
