package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrito.BelritoApplication;
import com.belrito.R;

import app.callbacks.ActionRunnable2;
import app.callbacks.CheckoutTotalsUpdater;
import app.shopify.ResultCallback;
import app.shopify.ShopifyRequests;
import app.view.ApiModels;

/**
 * The review step of the checkout: the order's subtotal, shipping, tax, discount, gift card and
 * total (filled in by {@link CheckoutTotalsUpdater}), and the button that places the order.
 */
public class CommonReviewFragment extends BaseFragment {
    public static final int requestCode = 301;

    public ApiModels.OrderNode checkout;
    public ApiModels.ShippingOption shippingOption;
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
        checkout = BelritoApplication.instance.checkout;
        if (checkout != null) {
            view.post(new CheckoutTotalsUpdater(this, 1));
        }
        return view;
    }

    /** Whether the customer is logged in; a guest goes on through the checkout step event. */
    public boolean loggedIn;
    /** The vault id of the card the order is paid with; "" until the card was sent to the vault. */
    public String vaultId = "";

    /**
     * Pays the checkout checkoutId with the vaulted card: amount, the idempotency key of this
     * attempt and the billing address; a failure comes back to ReviewCallback.
     */
    public void completeCheckout(app.graphql.EntityId checkoutId, ApiModels.MoneyInput amount, String idempotencyKey,
                                 ApiModels.RequestArgs billingAddress) {
        ApiModels.OrderInput payment = new ApiModels.OrderInput(amount, idempotencyKey, billingAddress, vaultId);
        ReviewCallback callback = new ReviewCallback(this);
        ShopifyRequests.executeMutation(ShopifyRequests.buildCheckoutMutation(checkoutId, payment), callback::onResult);
    }

    /** A static of the review step kept by the shrinker; ReviewLoadRunnable reads it. */
    public static int e0;

    /** Shows the totals of the current checkout again. */
    public void updateView() {
        checkout = BelritoApplication.instance.checkout;
        if (checkout != null && getView() != null) {
            getView().post(new CheckoutTotalsUpdater(this, 1));
        }
    }

    /** Whether the checkout holds goods that are shipped (so the shipping row is shown). */
    public boolean requiresShipping() {
        return checkout != null && Boolean.TRUE.equals(checkout.getRequiresShipping());
    }

    /**
     * Hears how placing the order ended: a failure shows its first message and gives the submit
     * button back (ActionRunnable2, kind 1).
     */
    public static class ReviewCallback implements ResultCallback {
        public final CommonReviewFragment fragment;

        public ReviewCallback(CommonReviewFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResult(boolean success, @Nullable Object... result) {
            if (!success && fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new ActionRunnable2(this, result, 1));
            }
        }
    }
}
