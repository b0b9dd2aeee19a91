/*
 * After a basket request, whatever its outcome, applies a saved discount code when none is active,
 * or refreshes the basket items and totals when one already is.
 */
package app.callbacks;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;

import app.shopify.ResultCallback;

import java.util.Set;

public final class BasketResultListener implements ResultCallback {
    public final CommonBasketActivity activity;

    public final void onResult(boolean success, Object[] results) {
        CommonBasketActivity basketActivity = this.activity;
        if (!BelritoApplication.instance.hasDiscountCode()) {
            Set codes;
            // A null saved set means no code is applied and nothing is refreshed.
            if ((codes = BelritoApplication.instance.getSavedCodes()) != null) {
                // Takes whichever code the set's stream yields first; an empty but non-null set
                // makes get() throw NoSuchElementException.
                String code = (String) codes.stream().findFirst().get();
                basketActivity.applyCode(code, true);
            }
        } else {
            basketActivity.refreshItems();
            basketActivity.refreshTotals();
        }

    }

    public BasketResultListener(CommonBasketActivity activity) {
        this.activity = activity;
    }
}
