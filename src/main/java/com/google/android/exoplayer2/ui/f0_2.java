/*
 * Runnable that picks an app action by kind; its casts are checked only when it runs, and kinds
 * not handled here do nothing. Kind 5 is the longest: it resets the checkout and empties the cart
 * at once, then shows the success dialog, whose callback navigates later.
 */
package com.google.android.exoplayer2.ui;

import com.belrito.base.fragment.CommonEditProfileFragment;

import app.api.CallbackDispatcher;

/**
 * R8 merged lambda of the app; kind selects the body and target must match its cast.
 * Kind 1: "try again" after a failed start-up step: the step is asked again.
 * Kind 3: the profile was saved, so its screen closes.
 * Kind 5: the web checkout (CartWebViewClient) placed the order.
 */
public final class f0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public f0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Passing YES to onConfirmResponse is the same call v_2 makes for its kind 2.
        if (kind == 1) {
            ((CallbackDispatcher) target).onConfirmResponse("YES");
        } else if (kind == 2) {
            // A chat request succeeded: the chat screen loads its messages again.
            ((com.belrito.base.activity.chat.MessageScreenActivity) target).loadMessages();
        } else if (kind == 3) {
            CommonEditProfileFragment fragment = (CommonEditProfileFragment) target;
            // A detached fragment has no activity, so a late run does nothing.
            if (fragment.getActivity() != null) fragment.getActivity().finish();
        } else if (kind == 5) {
            // The web checkout placed the order: the checkout is reset and the basket emptied, and
            // the order success dialog leads to the home screen (to the review step when a
            // customer is stored, else to the orders).
            app.analytics.CartWebViewClient client = (app.analytics.CartWebViewClient) target;
            // Both resets happen before the dialog is shown rather than in its callback, so they
            // take effect even if the dialog is never confirmed.
            app.analytics.AppUtils.resetCheckout(null);
            com.belrito.BelritoApplication.instance.clearCart();
            new app.analytics.AppDialogs(client.activity).showOrderSuccessDialog(() -> {
                android.content.Intent intent = new android.content.Intent(client.activity,
                        app.analytics.AppUtils.getActivityClass(app.analytics.AppUtils.getHomeMenuType(), true));
                // The home screen gets from=review when a customer is found in the default Realm,
                // else from=order.
                intent.putExtra("from", app.analytics.UserSession.findUserInfo(io.realm.Realm.getDefaultInstance()) != null ? "review" : "order");
                client.activity.startActivity(intent);
            });
            // Set straight after the dialog is shown, before its callback has run.
            client.redirecting = true;
        }
    }
}
