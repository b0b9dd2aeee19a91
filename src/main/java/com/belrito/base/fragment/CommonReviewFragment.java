/*
 * The review step of checkout. onCreateView binds the layout's totals, rows and submit button,
 * wires each row to its listener, and copies the application's current checkout and its shipping
 * line. Totals are drawn by CheckoutTotalsUpdater posted to the view, both at creation and in
 * updateView after any step returns RESULT_OK. The card step returns a vault id, which
 * completeCheckout puts into the payment mutation. ReviewCallback then empties the cart and runs
 * UiActionRunnable kind 5 on success, or hands the failure to ActionRunnable2 kind 1.
 */
package com.belrito.base.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrito.BelritoApplication;
import com.belrito.R;

import com.belrito.base.activity.CommonCreateOrderActivity;

import app.callbacks.ActionClickListener;
import app.callbacks.ActionClickListener3;
import app.callbacks.ActionRunnable2;
import app.callbacks.CheckoutClickListener;
import app.callbacks.ReviewClickListener;
import app.callbacks.UiActionRunnable;
import app.shopify.CreditCardCheckoutHandler;
import graphcall.RealGraphCall;
import app.callbacks.CheckoutTotalsUpdater;
import app.shopify.ResultCallback;
import app.shopify.ShopifyRequests;
import app.view.ApiModels;

/**
 * The review step of the checkout: the order's subtotal, shipping, tax, discount, gift card and
 * total (filled in by {@link CheckoutTotalsUpdater}), the rows that open the shipping rate, the
 * address, the card and the note steps, and the button that places the order.
 */
public class CommonReviewFragment extends BaseFragment {
    /**
     * The request code of this screen itself; the steps opened from it answer under their own
     * codes (CommonCreateOrderActivity.requestCode, 500).
     */
    public static final int requestCode = 301;

    /**
     * A copy of BelritoApplication.instance.checkout, taken again in onCreateView and in
     * updateView.
     */
    public ApiModels.OrderNode checkout;
    public ApiModels.ShippingOption shippingOption;
    /**
     * The shipping line of the checkout, read back after the shipping-rate step returns with 500.
     */
    public ApiModels.ShippingOption shippingRate;
    public double shippingPrice;

    public View rootLayout;
    public View summaryLayout;
    public View progressBar;
    public View progressLayout;
    public View shippingLayout;
    public TextView shippingInfoText;
    public TextView shippingPriceText;
    public View taxLayout;
    public TextView taxText;
    public TextView subtotalTitleText;
    public TextView subtotalText;
    public View discountLayout;
    public TextView discountText;
    public View giftCardLayout;
    public TextView giftCardTitleText;
    public TextView giftCardText;
    public TextView oldTotalText;
    public TextView totalText;
    public View submitButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_review, container, false);
        rootLayout = view;
        summaryLayout = view.findViewById(R.id.summaryLayout);
        progressBar = view.findViewById(R.id.progressBar);
        progressLayout = view.findViewById(R.id.progressLayout);
        shippingLayout = view.findViewById(R.id.shippingLayout);
        shippingInfoText = view.findViewById(R.id.shippingInfoText);
        shippingPriceText = view.findViewById(R.id.shippingPriceText);
        taxLayout = view.findViewById(R.id.taxLayout);
        taxText = view.findViewById(R.id.taxText);
        subtotalTitleText = view.findViewById(R.id.subtotalTitleText);
        subtotalText = view.findViewById(R.id.subtotalText);
        discountLayout = view.findViewById(R.id.discountLayout);
        discountText = view.findViewById(R.id.discountText);
        giftCardLayout = view.findViewById(R.id.giftCardLayout);
        giftCardTitleText = view.findViewById(R.id.giftCardTitleText);
        giftCardText = view.findViewById(R.id.giftCardText);
        oldTotalText = view.findViewById(R.id.oldTotalText);
        totalText = view.findViewById(R.id.totalText);
        submitButton = view.findViewById(R.id.submitButton);
        addressText = view.findViewById(R.id.addressText);
        paymentText = view.findViewById(R.id.paymentText);
        noteText = view.findViewById(R.id.noteText);
        // Read once, when the view is built; a login during the checkout is not picked up here.
        loggedIn = BelritoApplication.instance.isLoggedIn();
        // Each listener gets this fragment and a kind number, which picks what it does.
        submitButton.setOnClickListener(new ReviewClickListener(this, 4));
        shippingLayout.setOnClickListener(new CheckoutClickListener(this, 4));
        addressText.setOnClickListener(new ActionClickListener3(this, 3));
        noteText.setOnClickListener(new ActionClickListener(this, 4));
        paymentText.setOnClickListener(v -> {
            // While progressLayout is shown, taps on the payment row are ignored and the card step
            // does not open.
            if (progressLayout.getVisibility() != View.VISIBLE) {
                startActivityForResult(new Intent(getActivity(), CommonCreateOrderActivity.class), CommonCreateOrderActivity.requestCode);
            }
        });
        checkout = BelritoApplication.instance.checkout;
        // A checkout that already has a shipping line shows its title straight away.
        if (checkout != null && checkout.getShippingLine() != null) {
            shippingRate = checkout.getShippingLine();
            shippingInfoText.setText(shippingRate.getTitle());
        }
        if (checkout != null) {
            // Posted to the view, so the totals are filled in on the main thread after the current
            // layout pass and not during onCreateView.
            view.post(new CheckoutTotalsUpdater(this, 1));
        }
        return view;
    }

    /** Whether the customer is logged in; a guest goes on through the checkout step event. */
    public boolean loggedIn;
    /** The vault id of the card the order is paid with; "" until the card was sent to the vault. */
    public String vaultId = "";

    /** The rows of the address, the card and the note; each opens its step. */
    public TextView addressText;
    public TextView paymentText;
    public TextView noteText;

    /**
     * Pays the checkout checkoutId with the vaulted card: amount, the idempotency key of this
     * attempt and the billing address; CreditCardCheckoutHandler hands the payment, or the shop's
     * error, to ReviewCallback.
     */
    public void completeCheckout(app.graphql.EntityId checkoutId, ApiModels.MoneyInput amount, String idempotencyKey,
                                 ApiModels.RequestArgs billingAddress) {
        // vaultId is put into the payment as it stands; until the card step answers it is "".
        ApiModels.OrderInput payment = new ApiModels.OrderInput(amount, idempotencyKey, billingAddress, vaultId);
        ApiModels.NetworkRequest mutation = ShopifyRequests.buildCheckoutMutation(checkoutId, payment);
        ((RealGraphCall) BelritoApplication.instance.getGraphClient().mutateGraph(mutation))
                .enqueue(new CreditCardCheckoutHandler(checkoutId, payment, new ReviewCallback(this)::onResult));
    }

    /**
     * The answers of the steps opened from the review: the shipping rate chosen (500), the note
     * saved (800), the card given (its vault id and last digits) and the address changed (200).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed step changes nothing, and the totals are not redrawn.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // A card result without data is skipped, but the totals are still redrawn below.
        if (requestCode == CommonCreateOrderActivity.requestCode && data != null) {
            vaultId = data.getStringExtra("vaultId");
            paymentText.setText(getString(R.string.checkout_card_ending, data.getStringExtra("lastDigits")));
        } else if (requestCode == 500 && BelritoApplication.instance.checkout != null) {
            shippingRate = BelritoApplication.instance.checkout.getShippingLine();
            if (shippingRate != null) {
                shippingInfoText.setText(shippingRate.getTitle());
            }
        }
        // Runs after every RESULT_OK answer, including the note and the address, so the totals
        // match the checkout as it now stands.
        updateView();
    }

    /** A static of the review step kept by the shrinker; ReviewLoadRunnable reads it. */
    public static int e0;

    /** Shows the totals of the current checkout again. */
    public void updateView() {
        checkout = BelritoApplication.instance.checkout;
        // With no checkout, or once the view is gone, nothing is posted.
        if (checkout != null && getView() != null) {
            getView().post(new CheckoutTotalsUpdater(this, 1));
        }
    }

    /** Whether the checkout holds goods that are shipped (so the shipping row is shown). */
    public boolean requiresShipping() {
        // A null flag counts as false: Boolean.TRUE.equals(null) is false.
        return checkout != null && Boolean.TRUE.equals(checkout.getRequiresShipping());
    }

    /**
     * Hears how placing the order ended: once paid, the basket is emptied and the home screen
     * opens (UiActionRunnable, kind 5); a failure shows its first message and gives the submit
     * button back (ActionRunnable2, kind 1).
     */
    public static class ReviewCallback implements ResultCallback {
        public final CommonReviewFragment fragment;

        public ReviewCallback(CommonReviewFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResult(boolean success, @Nullable Object... result) {
            // If the fragment is detached by the time the answer comes, the result is dropped and
            // the cart is kept.
            if (fragment.getActivity() == null) {
                return;
            }
            if (success) {
                // The cart is cleared on the calling thread, before the move to the main thread.
                BelritoApplication.instance.clearCart();
                fragment.getActivity().runOnUiThread(new UiActionRunnable(fragment, 5));
            } else {
                // The failure runnable gets this callback and the whole result array, from which
                // its first message is taken.
                fragment.getActivity().runOnUiThread(new ActionRunnable2(this, result, 1));
            }
        }
    }
}
