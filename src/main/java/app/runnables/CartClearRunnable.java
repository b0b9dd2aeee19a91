/*
 * A runnable whose body depends on kind. Kind 1 re-enables the basket's two buttons, and kind 4
 * moves from the web checkout to the home screen. Other kinds do nothing, and both bodies touch
 * views or activities, so the runnable belongs on the UI thread.
 */
package app.runnables;

import android.content.Intent;

import app.analytics.AppUtils;
import app.analytics.CartWebViewClient2;
import app.analytics.UserSession;
import io.realm.Realm;

/**
 * Merged runnable of the app; kind selects the body and target must match its cast.
 * Kind 1: no discount code was given on the basket, so its buttons are usable again.
 * Kind 4: after the order placed on the web checkout, the home screen opens on the orders (on the
 * review when the customer's details are known) and the web checkout closes.
 */
public final class CartClearRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public CartClearRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            com.belrito.base.activity.CommonBasketActivity basket = (com.belrito.base.activity.CommonBasketActivity) target;
            // Both buttons are enabled together, so a code can be applied and checkout started
            // again.
            basket.applyCodeButton.setEnabled(true);
            basket.checkoutButton.setEnabled(true);
        } else if (kind == 4) {
            CartWebViewClient2 client = (CartWebViewClient2) target;
            // The home activity class is looked up from the home menu type when this runs, so the
            // destination follows the current setting.
            Intent intent = new Intent(client.activity, AppUtils.getActivityClass(AppUtils.getHomeMenuType(), true));
            // The from extra is review when UserSession finds user info in the default Realm, and
            // order otherwise.
            intent.putExtra("from", UserSession.findUserInfo(Realm.getDefaultInstance()) != null ? "review" : "order");
            client.activity.startActivity(intent);
            // Finishing after startActivity removes the web checkout from the back stack, so Back
            // does not return to it.
            client.activity.finish();
        }
    }
}
