package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.adapter.CommonBasketAdapter2;
import com.belrito.base.fragment.CheckoutPaymentOptionBottomSheetFragment;
import com.belrito.base.view.ShopneyProgressBar;

import org.greenrobot.eventbus.EventBus;

import app.analytics.AppUtils;
import app.view.ApiModels;
import com.belrito.R;

import java.util.ArrayList;
import events.CartUpdateEvent;

/**
 * The basket screen: the list of the stored basket (CommonBasketAdapter2) under its loading
 * overlay. isActive tells whether a basket screen is started.
 */
public class CommonBasketActivity extends BelritoBaseActivity {

    public static boolean isActive;

    public View searchLayout;
    public EditText searchEditText;
    public View loadingView;
    public CommonBasketAdapter2 basketAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        RecyclerView basketList = new RecyclerView(this);
        basketList.setLayoutManager(new LinearLayoutManager(this));
        ShopneyProgressBar progressBar = new ShopneyProgressBar(this);
        progressBar.setVisibility(View.GONE);
        loadingView = progressBar;
        basketAdapter = new CommonBasketAdapter2(this, progressBar);
        basketList.setAdapter(basketAdapter);
        root.addView(basketList);
        root.addView(progressBar);
        setContentView(root);
        buildCheckoutViews(root);
    }

    @Override
    protected void onStart() {
        super.onStart();
        isActive = true;
        S = true;
    }

    @Override
    protected void onStop() {
        isActive = false;
        S = false;
        super.onStop();
    }

    /** The stored basket changed: the list is read from it again. */
    public void refreshBasket() {
        basketAdapter.loadBasketItems();
        basketAdapter.notifyDataSetChanged();
    }

    /**
     * The answer to a cart update: on success the cart's id is kept and the basket shown again;
     * otherwise the basket error is shown.
     */
    public void handleCartResult(String cartId, boolean success) {
        if (success) {
            BelritoApplication.instance.basketId = cartId;
            refreshBasket();
            updateBasketViews();
        } else {
            new app.analytics.AppDialogs(this).showBasketError();
        }
    }

    /** Tells the screens that show the basket (cart badges, menus) that it changed. */
    public void updateBasketViews() {
        EventBus.getDefault().post(new CartUpdateEvent(null));
    }

    /** Drops the cart line at position of the list from the basket and saves the basket. */
    public void removeItem(int position) {
        basketAdapter.itemQuantities.remove(basketAdapter.viewKeys.get(position));
        BelritoApplication.instance.setCartProducts(basketAdapter.itemQuantities);
        refreshBasket();
        updateBasketViews();
    }

    /** The overlay shown while a checkout is being prepared; taps on checkout are ignored meanwhile. */
    public View progressLayout;

    /** The payment choice shown before checkout when the config has payment options. */
    public CheckoutPaymentOptionBottomSheetFragment paymentOptionSheet;

    /** Goes on to the checkout: the shop's web checkout, or the app's own checkout steps. */
    public void proceedToCheckout(boolean webCheckout) {
        startCheckout(this, webCheckout);
    }

    // The checkout part of the basket: the discount code, the totals, the checkout buttons and
    // the overlays shown while the checkout is prepared. The callbacks of app.callbacks name some
    // of these views in two ways; each pair holds the same view.

    /** A basket screen is started (the same flag as isActive, read by the basket's callbacks). */
    public static boolean S;
    /** The stored basket is being written to the checkout; a second update waits for it. */
    public static boolean isCartUpdating;

    public View loadingLayout;
    public View overlayView;
    public View checkoutButton;
    public View secondaryCheckoutButton;
    public View continueButton;
    public EditText discountCodeInput;
    public EditText discountCodeText;
    public View discountCodeLayout;
    public View discountLayout;
    public View discountProgressLayout;
    public View applyCodeButton;
    public View applyDiscountButton;
    public View removeDiscountButton;
    public TextView totalView;
    public View protectionLayout;
    public TextView protectionTextView;
    public CommonBasketAdapter2 cartAdapter;
    public BasketSummary summaryView;
    /** The variant id of the shipping protection that the basket may hold. */
    public String basketOption;
    /** The total of the basket as last shown. */
    public double totalPrice;

    private void buildCheckoutViews(FrameLayout root) {
        cartAdapter = basketAdapter;
        loadingLayout = loadingView;
        progressLayout = new ShopneyProgressBar(this);
        progressLayout.setVisibility(View.GONE);
        root.addView(progressLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        overlayView = new View(this);
        overlayView.setVisibility(View.GONE);
        root.addView(overlayView);
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.VERTICAL);
        discountLayout = discountCodeLayout = bar;
        discountCodeInput = discountCodeText = new EditText(this);
        discountCodeInput.setHint(R.string.discount_code_hint);
        bar.addView(discountCodeInput);
        applyCodeButton = applyDiscountButton = button(bar, R.string.discount_code_apply);
        removeDiscountButton = button(bar, R.string.discount_code_remove);
        discountProgressLayout = new ShopneyProgressBar(this);
        discountProgressLayout.setVisibility(View.GONE);
        bar.addView(discountProgressLayout);
        protectionTextView = new TextView(this);
        protectionLayout = protectionTextView;
        protectionLayout.setVisibility(View.GONE);
        bar.addView(protectionLayout);
        totalView = new TextView(this);
        bar.addView(totalView);
        checkoutButton = button(bar, R.string.basket_checkout);
        secondaryCheckoutButton = continueButton = button(bar, R.string.button_title_continue);
        root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        summaryView = new BasketSummary();
        summaryView.update();
    }

    private TextView button(LinearLayout bar, int text) {
        TextView button = new TextView(this);
        button.setText(text);
        bar.addView(button);
        return button;
    }

    /** The totals line of the basket. */
    public class BasketSummary {
        /** Shows the total of the current checkout, else nothing. */
        public void update() {
            updatePriceViews();
        }
    }

    /** Shows the loading overlay while loading; the checkout buttons are usable only when not. */
    public void setLoading(boolean loading) {
        progressLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
        checkoutButton.setEnabled(!loading);
        continueButton.setEnabled(!loading);
    }

    /** The list and the totals are read from the stored basket again. */
    public void reloadBasket() {
        refreshBasket();
        updateTotals();
    }

    /** The list shows the stored basket again; with refresh, the totals too. */
    public void refreshBasket(ArrayList<?> items, boolean refresh) {
        refreshBasket();
        if (refresh) {
            refreshTotals();
        }
    }

    /** Other name of {@link #refreshBasket()}. */
    public void refreshItems() {
        refreshBasket();
    }

    /** The totals and the discount part show the current checkout. */
    public void refreshTotals() {
        updatePriceViews();
        updateDiscountViews();
    }

    /** Other name of {@link #refreshTotals()}. */
    public void updateTotals() {
        refreshTotals();
    }

    /** The total of the current checkout (or nothing without one). */
    public void updatePriceViews() {
        ApiModels.OrderNode checkout = BelritoApplication.instance.checkout;
        if (checkout != null && checkout.getTotalPrice() != null) {
            totalPrice = AppUtils.parseDoubleSafe(checkout.getTotalPrice().getAmount());
            totalView.setText(AppUtils.formatCurrency(totalPrice, String.valueOf(checkout.getTotalPrice().getCurrencyCode())));
        } else {
            totalView.setText("");
        }
    }

    /** The code field is offered while no code is applied; the remove button once one is. */
    public void updateDiscountViews() {
        boolean applied = BelritoApplication.instance.hasDiscountCode();
        discountCodeInput.setVisibility(applied ? View.GONE : View.VISIBLE);
        applyCodeButton.setVisibility(applied ? View.GONE : View.VISIBLE);
        removeDiscountButton.setVisibility(applied ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps code for the checkout: it is applied when the checkout is made from the basket. The
     * views are usable again and show it.
     */
    public void applyDiscountCode(String code, boolean refresh) {
        BelritoApplication.instance.addDiscountCode(code, true);
        applyCodeButton.setEnabled(true);
        checkoutButton.setEnabled(true);
        refreshTotals();
        if (refresh) {
            refreshBasket();
        }
    }

    /** Keeps each of the codes for the checkout, as applyDiscountCode does. */
    public void applyCodes(java.util.ArrayList<String> codes, boolean refresh) {
        for (String code : codes) {
            applyDiscountCode(code, refresh);
        }
    }

    /** Other names of {@link #applyDiscountCode(String, boolean)}. */
    public void applyCode(String code, boolean refresh) {
        applyDiscountCode(code, refresh);
    }

    public void applyPendingCode(String code, boolean refresh) {
        applyDiscountCode(code, refresh);
    }

    /** The checkout was made: the checkout screen opens (web or native, by the flag). */
    public void onCheckoutCreated(String checkoutId, boolean webCheckout, String token) {
        progressLayout.setVisibility(View.GONE);
        startCheckout(this, webCheckout);
    }

    /** The basket could not be taken to the checkout; shown when the checkout is refused. */
    public String getWarningMessage() {
        return getString(R.string.ann_error_has_occured);
    }

    /** After the order succeeded: the basket is cleared and the home screen opens. */
    public Runnable getCartClearedAction() {
        return () -> {
            BelritoApplication.instance.clearCart();
            startActivity(new Intent(this, AppUtils.getActivityClass(AppUtils.getHomeMenuType(), true))
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        };
    }

    /** Other name of {@link #getCartClearedAction()}, used when the order is shown as placed. */
    public Runnable getOrderInfo() {
        return getCartClearedAction();
    }

    /** The basket was written to the checkout: the screen shows it, and with proceed goes on to it. */
    public static void onBasketUpdated(CommonBasketActivity activity, boolean proceed) {
        activity.refreshBasket();
        activity.refreshTotals();
        if (proceed) {
            activity.proceedToCheckout(false);
        }
    }

    /** Opens the checkout of the basket: the shop's web checkout, or the app's own checkout. */
    public static void startCheckout(CommonBasketActivity activity, boolean webCheckout) {
        activity.checkoutButton.setEnabled(true);
        activity.secondaryCheckoutButton.setEnabled(true);
        Class<?> checkoutClass = webCheckout ? CommonWebCheckoutActivity.class
                : AppUtils.getActivityClass("checkout", false);
        activity.startActivity(new Intent(activity, checkoutClass));
    }

    /** The listener that gets the result of writing the basket to the checkout. */
    public static class BasketUpdateCallback {
        public final CommonBasketActivity activity;

        public BasketUpdateCallback(CommonBasketActivity activity) {
            this.activity = activity;
        }
    }

    /** The listener that gets the result of the stock check before checkout. */
    public static class StockCheckCallback {
        public final CommonBasketActivity this$0;

        public StockCheckCallback(CommonBasketActivity activity) {
            this.this$0 = activity;
        }
    }

    /** The shipping protection is offered for the basket: its line shows the coverage given. */
    public void showProtectionCoverage(Object[] results) {
        protectionLayout.setVisibility(View.VISIBLE);
        if (results != null && results.length > 0 && results[0] != null) {
            protectionTextView.setText(String.valueOf(results[0]));
        }
        refreshTotals();
    }

    /** The basket is shown again after a change of its discount; with proceed it goes on to checkout. */
    public void updateBasket(ArrayList<String> ids, boolean proceed) {
        onBasketUpdated(this, proceed);
    }

    /**
     * The checkout (checkoutId) is not ready yet: it is read again until the shop has computed it,
     * then it opens; a checkout that does not get ready shows the error.
     */
    public void openCheckout(String checkoutId, boolean retry) {
        progressLayout.setVisibility(View.VISIBLE);
        app.shopify.ShopifyRequests.fetchCheckoutWithRetry(this, (success, results) -> runOnUiThread(() -> {
            progressLayout.setVisibility(View.GONE);
            if (success) {
                startCheckout(this, BelritoApplication.instance.isWebCheckout());
            } else {
                new app.analytics.AppDialogs(this).showInfoDialog(getWarningMessage());
            }
        }));
    }

    /** Goes on to the app's own checkout with checkout as the current one. */
    public void startCheckout(ApiModels.OrderNode checkout, boolean refresh) {
        BelritoApplication.instance.setCheckout(checkout);
        if (refresh) {
            refreshTotals();
        }
        startCheckout(this, false);
    }

    /** The checkout is made for the basket; screens that open it later need not make it again. */
    public void onCheckoutPrepared() {
        BelritoApplication.instance.setCheckoutPrepared(true);
    }

    /** Reads the checkout kept from before (checkoutId) and shows its totals; with refresh the list too. */
    public void syncCart(String checkoutId, boolean refresh) {
        setLoading(true);
        app.shopify.ShopifyRequests.fetchNode(new app.graphql.EntityId(checkoutId), (success, results) -> runOnUiThread(() -> {
            if (success && results != null && results.length > 0 && results[0] instanceof ApiModels.OrderNode) {
                BelritoApplication.instance.setCheckout((ApiModels.OrderNode) results[0]);
            }
            setLoading(false);
            if (refresh) {
                refreshBasket();
            }
            refreshTotals();
        }));
    }

    /** Makes the shop's checkout hold the stored basket (items) again, then shows its totals. */
    public void replaceCart(java.util.LinkedHashMap<String, Integer> items, boolean refresh) {
        setLoading(true);
        app.shopify.ShopifyRequests.syncCartItems((success, results) -> runOnUiThread(() -> {
            BelritoApplication.instance.setCheckoutPrepared(success);
            setLoading(false);
            if (refresh) {
                refreshBasket();
            }
            refreshTotals();
        }));
    }

    /** Makes the checkout again from the stored basket; callback hears whether it was made. */
    public void reCreateCheckout(app.analytics.BooleanListener callback) {
        app.shopify.ShopifyRequests.syncCartItems((success, results) -> callback.onComplete(success));
    }
}
