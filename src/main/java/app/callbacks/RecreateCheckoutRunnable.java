/*
 * Handles the result of recreating the checkout on the basket screen. Success either associates a
 * logged-in customer whose cart has no e-mail, opens the stored checkout, or reloads the basket.
 * Failure requests a new recreation with an ItemActionCallback and logs a warning.
 */
package app.callbacks;

import android.view.View;
import android.widget.RelativeLayout;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;

import java.util.Set;

import app.callback2.ItemActionCallback;
import app.graphql.Cart;
import app.shopify.ErrorLogger;
import app.shopify.ShopifyRequests;

public final class RecreateCheckoutRunnable implements Runnable {
    public final CommonBasketActivity activity;
    public final boolean success;
    public final Object[] params;

    public RecreateCheckoutRunnable(CommonBasketActivity activity, boolean success, Object[] params) {
        this.activity = activity;
        this.success = success;
        this.params = params;
    }

    @Override
    public void run() {
        CommonBasketActivity self = activity;
        boolean z = success;
        Object[] objArr = params;

        // The null check lets this run even when the layout is absent; hiding happens before any
        // branch.
        View relativeLayout = self.progressLayout;
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.GONE);
        }

        if (z) {
            if (Boolean.TRUE.equals(BelritoApplication.instance.customerLoggedIn)) {
                Cart cart = BelritoApplication.instance.cart;
                if (cart != null) {
                    String email = (String) cart.get("email");
                    // No e-mail on the cart yet: associate the customer first
                    if (email == null) {
                        BasketResultListener basketResultListener = new BasketResultListener(self);
                        ShopifyRequests.checkoutCustomerAssociateV2(
                                basketResultListener);
                        // The early return skips the ready check; a logged-out user, a null cart
                        // or a cart with an e-mail all fall through to it.
                        return;
                    }
                }
            }

            if (!BelritoApplication.instance.isCheckoutReady()) {
                Set<String> checkoutIds = BelritoApplication.instance.getCheckoutIds();
                if (checkoutIds != null) {
                    // When the set holds several ids, only the one findFirst returns is opened,
                    // and which one that is depends on the set's iteration order.
                    self.openCheckout(checkoutIds.stream().findFirst().get(), true);
                }
            } else {
                self.reloadBasket();
                self.updateTotals();
            }
        } else {
            ItemActionCallback callback = new ItemActionCallback(
                    self,
                    objArr,
                    1
            );
            // The failure params are handed to the callback of the new attempt.
            self.reCreateCheckout(callback);

            // The warning is logged after the new attempt is requested, with empty strings for the
            // first two fields.
            ErrorLogger.log(
                    "",
                    "",
                    "WARNING",
                    "checkout null reCreateCheckout",
                    null
            );
        }
    }
}
