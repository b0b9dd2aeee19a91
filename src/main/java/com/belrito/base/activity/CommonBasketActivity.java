/*
 * Builds the basket screen in code: a RecyclerView over CommonBasketAdapter2, two progress
 * overlays, and a bottom bar with the discount code, gift card, shipping protection, total and
 * checkout buttons. Screen events lead to syncBasket, which either creates a checkout through
 * ShopifyRequests.syncCartItems or replaces the existing checkout's lines with a mutation.
 * BasketUpdateCallback and BasketUpdateRunnable then bring the answer back to the UI thread. The
 * checkout and the applied codes live on BelritoApplication.instance and are shared with other
 * screens. The static flags isActive, S and isCartUpdating are read by the callbacks. Several
 * methods only forward to another method under a second name.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import app.analytics.UserSession;
import app.callbacks.ActionClickListener;
import app.callbacks.ActivityClickListener;
import app.callbacks.BasketCheckoutClickListener;
import app.callbacks.BasketCheckoutTask;
import app.callbacks.BasketUpdateRunnable;
import app.callbacks.DiscountResultRunnable;
import app.shopify.AddGiftCardHandler;
import app.shopify.ApplyDiscountCodeHandler;
import app.shopify.CheckoutMutationBuilder;
import app.shopify.ResultCallback;
import app.shopify.ShopifyRequests;
import app.view.ApiModels;
import com.belrito.R;
import graphcall.RealGraphCall;

import java.util.ArrayList;
import events.CartUpdateEvent;

/**
 * The basket screen: the list of the stored basket (CommonBasketAdapter2) under its loading
 * overlay, the discount code and gift card fields, the total of the shop's checkout and the
 * checkout buttons. isActive tells whether a basket screen is started.
 * The basket is written to the shop's checkout when the screen shows and after each change of a
 * line (a new checkout the first time, its lines replaced after that, so applied codes stay).
 */
public class CommonBasketActivity extends BelritoBaseActivity {

    /**
     * Set in onStart and cleared in onStop together with S, so both are true exactly between those
     * two callbacks.
     */
    public static boolean isActive;

    public View searchLayout;
    public EditText searchEditText;
    /**
     * The progress bar over the list; loadingLayout refers to the same view.
     */
    public View loadingView;
    /**
     * After buildCheckoutViews, cartAdapter holds this same adapter.
     */
    public CommonBasketAdapter2 basketAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        RecyclerView basketList = new RecyclerView(this);
        basketList.setLayoutManager(new LinearLayoutManager(this));
        // Hidden at first. It is shown while the basket is written to the checkout, and the
        // adapter receives it as well.
        ShopneyProgressBar progressBar = new ShopneyProgressBar(this);
        progressBar.setVisibility(View.GONE);
        loadingView = progressBar;
        basketAdapter = new CommonBasketAdapter2(this, progressBar);
        basketList.setAdapter(basketAdapter);
        root.addView(basketList);
        // Added after the list, so the FrameLayout draws it on top of the list.
        root.addView(progressBar);
        setContentView(root);
        // Must run after setContentView and before the listeners below, because it creates the
        // buttons they are set on.
        buildCheckoutViews(root);
        // Each listener receives this activity and kind 0. The checkout and continue buttons share
        // one listener class.
        applyCodeButton.setOnClickListener(new ActivityClickListener(this, 0));
        giftCardButton.setOnClickListener(new app.callbacks.MultiActionClickListener(this, 0));
        checkoutButton.setOnClickListener(new ActionClickListener(this, 0));
        continueButton.setOnClickListener(new ActionClickListener(this, 0));
        removeDiscountButton.setOnClickListener(v -> {
            // With no applied code, null is passed as both arguments. Otherwise the first code
            // from the set's iterator is used, and which code that is depends on the set's order.
            String code = BelritoApplication.instance.appliedDiscountCodes.isEmpty() ? null
                    : BelritoApplication.instance.appliedDiscountCodes.iterator().next();
            new BasketCheckoutClickListener(this, code, code).onClick(v);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        isActive = true;
        S = true;
    }

    /**
     * The basket shows again: when its checkout has become an order (placed on the shop's page),
     * the basket is cleared and the order shown as placed (BasketCleanupRunnable); else the basket
     * is written to the checkout.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The list is refreshed from the stored basket before any network call, so it shows at
        // once.
        basketAdapter.refresh();
        // Without a stored checkout there is nothing that could have become an order, so the
        // basket is simply written.
        if (BelritoApplication.instance.checkout == null) {
            syncBasket(false);
            return;
        }
        // The overlay shows and isCartUpdating is raised while the earlier checkout is checked.
        progressLayout.setVisibility(View.VISIBLE);
        isCartUpdating = true;
        // The result may arrive off the UI thread, so all view work is posted. A true result
        // resets the stored checkout before BasketCleanupRunnable runs, and only a false one
        // writes the basket again.
        reCreateCheckout(completed -> runOnUiThread(() -> {
            if (completed) {
                AppUtils.resetCheckout(null);
            }
            new app.callbacks.BasketCleanupRunnable(this, completed).run();
            if (!completed) {
                syncBasket(false);
            }
        }));
    }

    @Override
    protected void onStop() {
        // Cleared before super.onStop, which also unregisters this screen from EventBus.
        isActive = false;
        S = false;
        super.onStop();
    }

    /** A line of the stored basket changed: the list is read from it again and the shop's checkout takes it. */
    public void refreshBasket() {
        // loadBasketItems rereads the stored basket and notifyDataSetChanged redraws every row.
        // Only then is the checkout written.
        basketAdapter.loadBasketItems();
        basketAdapter.notifyDataSetChanged();
        syncBasket(false);
    }

    /**
     * Writes the stored basket to the shop's checkout (BasketUpdateCallback hears the answer); with
     * proceed the checkout goes on once it has. An empty basket has no checkout.
     */
    public void syncBasket(boolean proceed) {
        BelritoApplication app = BelritoApplication.instance;
        // An empty basket drops the checkout and only redraws the totals, so no request is sent
        // and the total shows "".
        if (app.isBasketEmpty()) {
            app.setCheckout(null);
            refreshTotals();
            return;
        }
        // loadingLayout is the list overlay, the same view as loadingView.
        loadingLayout.setVisibility(View.VISIBLE);
        BasketUpdateCallback callback = new BasketUpdateCallback(this, proceed);
        if (app.checkout == null) {
            // The first write creates a checkout from the cart items, and callback receives the
            // answer.
            ShopifyRequests.syncCartItems(callback);
            return;
        }
        ArrayList<ApiModels.LineItemInput> lines = new ArrayList<>();
        // Each entry maps a variant id to its quantity. Example: {"v1": 2} becomes one line of
        // quantity 2 for EntityId "v1".
        for (java.util.Map.Entry<String, Integer> item : app.getCartQuantities().entrySet()) {
            lines.add(new ApiModels.CheckoutLineItemInput(item.getValue(), new app.graphql.EntityId(item.getKey())));
        }
        // The same builder with kind 1 carries gift card codes in applyCodes.
        ShopifyRequests.executeMutation(ApiModels.buildMutation(AppUtils.getContextDirectives(),
                new CheckoutMutationBuilder(lines, 0)), callback::onResult);
    }

    /**
     * The answer to a cart update: on success the cart's id is kept and the basket shown again;
     * otherwise the basket error is shown.
     */
    public void handleCartResult(String cartId, boolean success) {
        if (success) {
            // The new cart id is kept on the application before the list, the totals and the other
            // screens are refreshed.
            BelritoApplication.instance.basketId = cartId;
            refreshBasket();
            updateBasketViews();
        } else {
            // On failure the stored basket and the views stay as they were.
            new app.analytics.AppDialogs(this).showBasketError();
        }
    }

    /** Tells the screens that show the basket (cart badges, menus) that it changed. */
    public void updateBasketViews() {
        EventBus.getDefault().post(new CartUpdateEvent(null));
    }

    /** Drops the cart line at position of the list from the basket and saves the basket. */
    public void removeItem(int position) {
        // viewKeys maps list positions to basket keys, and the key at position leaves
        // itemQuantities. Example: position 1 with keys [a, b] drops b.
        basketAdapter.itemQuantities.remove(basketAdapter.viewKeys.get(position));
        BelritoApplication.instance.setCartProducts(basketAdapter.itemQuantities);
        // This rereads the list and writes the checkout again. updateBasketViews then notifies the
        // other screens.
        refreshBasket();
        updateBasketViews();
    }

    /** The overlay shown while a checkout is being prepared; taps on checkout are ignored meanwhile. */
    public View progressLayout;

    /** The payment choice shown before checkout when the config has payment options. */
    public CheckoutPaymentOptionBottomSheetFragment paymentOptionSheet;

    /**
     * Goes on to the checkout (the shop's web checkout, or the app's own steps) once the shop's
     * stock has been checked: StockCheckCallback hands the variants that are short to
     * BasketCheckoutTask.
     */
    public void proceedToCheckout(boolean webCheckout) {
        // With no checkout yet, the basket is written first with proceed true, so onBasketUpdated
        // continues the checkout once the write answers.
        if (BelritoApplication.instance.checkout == null) {
            syncBasket(true);
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        // The stock check uses the stored basket quantities, not the checkout's lines.
        ShopifyRequests.checkStock(BelritoApplication.instance.getCartQuantities(), new StockCheckCallback(this, webCheckout));
    }

    // The checkout part of the basket: the discount code, the totals, the checkout buttons and
    // the overlays shown while the checkout is prepared. The callbacks of app.callbacks name some
    // of these views in two ways; each pair holds the same view.

    /** A basket screen is started (the same flag as isActive, read by the basket's callbacks). */
    public static boolean S;
    /** The stored basket is being written to the checkout; a second update waits for it. */
    public static boolean isCartUpdating;

    /**
     * The same view as loadingView, assigned in buildCheckoutViews.
     */
    public View loadingLayout;
    /**
     * An empty view, hidden at first. It is added with FrameLayout's default params, so it covers
     * the whole screen when shown.
     */
    public View overlayView;
    public View checkoutButton;
    /**
     * secondaryCheckoutButton and continueButton hold the same view.
     */
    public View secondaryCheckoutButton;
    public View continueButton;
    /** The discount code field and its row (with the apply button), shown while no code is applied. */
    public EditText discountCodeInput;
    /**
     * The same EditText as discountCodeInput.
     */
    public EditText discountCodeText;
    public View discountCodeLayout;
    /** The row of the applied discount code, with its remove button. */
    public View discountLayout;
    public TextView discountText;
    public View discountProgressLayout;
    public View applyCodeButton;
    /**
     * The same view as applyCodeButton.
     */
    public View applyDiscountButton;
    public View removeDiscountButton;
    /** The gift card field, its row and its button (MultiActionClickListener kind 0). */
    public EditText codeInput;
    public View codeLayout;
    public View giftCardButton;
    public TextView totalView;
    public View protectionLayout;
    public TextView protectionTextView;
    /**
     * The same adapter as basketAdapter.
     */
    public CommonBasketAdapter2 cartAdapter;
    public BasketSummary summaryView;
    /** The variant id of the shipping protection that the basket may hold. */
    public String basketOption;
    /** The total of the basket as last shown. */
    public double totalPrice;

    private void buildCheckoutViews(FrameLayout root) {
        // The alias fields are filled first, so the callbacks find one view under either name.
        cartAdapter = basketAdapter;
        loadingLayout = loadingView;
        // A second progress bar, centred on the screen, separate from the list overlay.
        progressLayout = new ShopneyProgressBar(this);
        progressLayout.setVisibility(View.GONE);
        root.addView(progressLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        overlayView = new View(this);
        overlayView.setVisibility(View.GONE);
        root.addView(overlayView);
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.VERTICAL);
        LinearLayout codeRow = row(bar);
        discountCodeLayout = codeRow;
        // The chained assignment makes both field names refer to one EditText.
        discountCodeInput = discountCodeText = new EditText(this);
        discountCodeInput.setHint(R.string.discount_code_hint);
        // Width 0 with weight 1 lets the field take the row's width left of its button.
        codeRow.addView(discountCodeInput, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        applyCodeButton = applyDiscountButton = button(codeRow, R.string.discount_code_apply);
        LinearLayout appliedRow = row(bar);
        discountLayout = appliedRow;
        discountText = new TextView(this);
        appliedRow.addView(discountText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        removeDiscountButton = button(appliedRow, R.string.discount_code_remove);
        discountProgressLayout = new ShopneyProgressBar(this);
        discountProgressLayout.setVisibility(View.GONE);
        bar.addView(discountProgressLayout);
        LinearLayout giftRow = row(bar);
        codeLayout = giftRow;
        codeInput = new EditText(this);
        codeInput.setHint(R.string.gift_card_hint);
        giftRow.addView(codeInput, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        giftCardButton = button(giftRow, R.string.discount_code_apply);
        protectionTextView = new TextView(this);
        // The protection row is its text view itself, so hiding one hides the other.
        protectionLayout = protectionTextView;
        protectionLayout.setVisibility(View.GONE);
        bar.addView(protectionLayout);
        totalView = new TextView(this);
        bar.addView(totalView);
        checkoutButton = button(bar, R.string.basket_checkout);
        // The continue button, held under both names.
        secondaryCheckoutButton = continueButton = button(bar, R.string.button_title_continue);
        // The bar is full width and bottom-aligned, and it is drawn over the list in the
        // FrameLayout.
        root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The totals and discount rows are drawn once here, so they start in step with any
        // checkout already held.
        summaryView = new BasketSummary();
        summaryView.update();
        updateDiscountViews();
    }

    private LinearLayout row(LinearLayout bar) {
        LinearLayout row = new LinearLayout(this);
        bar.addView(row);
        return row;
    }

    /**
     * A TextView that acts as a button, added to the given row.
     */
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
        // Loading disables both checkout buttons, so a second checkout cannot start while one is
        // being prepared.
        progressLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
        checkoutButton.setEnabled(!loading);
        continueButton.setEnabled(!loading);
    }

    /** The list and the totals show the stored basket and the current checkout again. */
    public void reloadBasket() {
        // reloadBasket redraws the totals as well, whereas refreshItems redraws only the list.
        basketAdapter.refresh();
        updateTotals();
    }

    /** The list shows the stored basket again; with refresh, the totals too. */
    public void refreshBasket(ArrayList<?> items, boolean refresh) {
        // The list always rereads the stored basket; the totals follow only with refresh.
        basketAdapter.refresh();
        if (refresh) {
            refreshTotals();
        }
    }

    /** The list shows the stored basket again. */
    public void refreshItems() {
        basketAdapter.refresh();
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
            // The amount comes as a string parsed with parseDoubleSafe, and totalPrice keeps the
            // result. Example: "12.50" in EUR shows 12.5 formatted for EUR.
            totalPrice = AppUtils.parseDoubleSafe(checkout.getTotalPrice().getAmount());
            totalView.setText(AppUtils.formatCurrency(totalPrice, String.valueOf(checkout.getTotalPrice().getCurrencyCode())));
        } else {
            // Without a checkout or a total, the line is cleared.
            totalView.setText("");
        }
    }

    /** The code field is offered while the checkout has no discount code; the applied code's row once it has. */
    public void updateDiscountViews() {
        // The two rows exclude each other: exactly one of code entry and applied code is visible.
        boolean applied = BelritoApplication.instance.hasDiscountCode();
        discountCodeLayout.setVisibility(applied ? View.GONE : View.VISIBLE);
        discountLayout.setVisibility(applied ? View.VISIBLE : View.GONE);
        // All applied codes are joined with ", ", so two codes show as "A, B" and an empty set
        // shows "".
        discountText.setText(TextUtils.join(", ", BelritoApplication.instance.appliedDiscountCodes));
    }

    /**
     * Sends code to the shop's checkout; DiscountResultRunnable shows the result (the shop's
     * message when it refuses the code), and with refresh the checkout goes on afterwards.
     */
    public void applyDiscountCode(String code, boolean refresh) {
        if (BelritoApplication.instance.checkout == null) {
            // Without a checkout the code cannot be sent, so the failure result runs at once on
            // the calling thread.
            new DiscountResultRunnable(this, false, code, false, null).run();
            return;
        }
        loadingLayout.setVisibility(View.VISIBLE);
        // The code goes in a ChatLoginAction as the mutation's payload. The cast assumes the graph
        // client returns a RealGraphCall. The handler's answer is posted with runOnUiThread as a
        // DiscountResultRunnable that carries code and refresh.
        ApiModels.NetworkRequest request = ApiModels.buildMutation(AppUtils.getContextDirectives(), new app.callbacks.ChatLoginAction(code));
        ((RealGraphCall) BelritoApplication.instance.getGraphClient().mutateGraph(request)).enqueue(new ApplyDiscountCodeHandler(request, this,
                (success, results) -> runOnUiThread(new DiscountResultRunnable(this, success, code, refresh, results))));
    }

    /** Appends the gift cards of codes to the checkout; the basket then shows the result (BasketErrorTask). */
    public void applyCodes(java.util.ArrayList<String> codes, boolean refresh) {
        // One ResultCallback of kind 1 reports the outcome in both the early case and the network
        // case.
        app.results.ResultCallback result = new app.results.ResultCallback(this, 1);
        if (BelritoApplication.instance.checkout == null) {
            // With no checkout, failure is reported at once and no request is sent.
            result.onResult(false);
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        // The codes go both into the mutation and to AddGiftCardHandler, which hands its result to
        // result::onResult.
        ApiModels.NetworkRequest request = ApiModels.buildMutation(AppUtils.getContextDirectives(), new CheckoutMutationBuilder(codes, 1));
        ((RealGraphCall) BelritoApplication.instance.getGraphClient().mutateGraph(request)).enqueue(
                new AddGiftCardHandler(request, result::onResult, codes));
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
        // The overlay is hidden before the checkout screen opens.
        progressLayout.setVisibility(View.GONE);
        startCheckout(this, webCheckout);
    }

    /** The basket could not be taken to the checkout; shown when the checkout is refused. */
    public String getWarningMessage() {
        // Every refused checkout shows this one generic message.
        return getString(R.string.ann_error_has_occured);
    }

    /** After the order succeeded: the basket is cleared and the home screen opens. */
    public Runnable getCartClearedAction() {
        return () -> {
            // Nothing is cleared until a caller runs the returned runnable.
            BelritoApplication.instance.clearCart();
            // CLEAR_TOP with the home class closes the screens above home on the back stack, and
            // finish closes the basket as well.
            startActivity(new Intent(this, AppUtils.getActivityClass(AppUtils.getHomeMenuType(), true))
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        };
    }

    /** Other name of {@link #getCartClearedAction()}, used when the order is shown as placed. */
    public Runnable getOrderInfo() {
        return getCartClearedAction();
    }

    /**
     * The basket was written to the checkout: the list and totals show it, a discount code kept
     * for the basket that the checkout lacks is applied to it, and with proceed the checkout goes on.
     */
    public static void onBasketUpdated(CommonBasketActivity activity, boolean proceed) {
        activity.reloadBasket();
        java.util.Set<String> codes = BelritoApplication.instance.getSavedCodes();
        // A saved code is applied only when the checkout has none. The first code from the set is
        // used and proceed goes with it, so checkout continues after the code's result.
        if (!BelritoApplication.instance.hasDiscountCode() && codes != null) {
            activity.applyCode(codes.iterator().next(), proceed);
        } else if (proceed) {
            // Otherwise proceed goes straight to proceedToCheckout, with web checkout false.
            activity.proceedToCheckout(false);
        }
    }

    /**
     * Opens the checkout of the basket: the shop's web checkout; or the app's own checkout, at the
     * choice of the customer's saved addresses, or for a guest at the address form.
     */
    public static void startCheckout(CommonBasketActivity activity, boolean webCheckout) {
        // Both checkout buttons are enabled again, since setLoading may have disabled them.
        activity.checkoutButton.setEnabled(true);
        activity.secondaryCheckoutButton.setEnabled(true);
        app.model.PersonName customer = UserSession.findUserInfo(io.realm.Realm.getDefaultInstance());
        Intent intent;
        // A customer with a non-empty address goes to the saved address choice. A null customer or
        // an empty address counts as a guest and gets the checkout screen with "from" set to
        // "addressCreate".
        if (webCheckout) {
            intent = new Intent(activity, CommonWebCheckoutActivity.class);
        } else if (customer != null && !TextUtils.isEmpty(customer.getAddress())) {
            intent = new Intent(activity, CommonChooseAdressActivity.class);
        } else {
            intent = new Intent(activity, AppUtils.getActivityClass("checkout", false)).putExtra("from", "addressCreate");
        }
        activity.startActivity(intent);
    }

    /** The listener that gets the result of writing the basket to the checkout (BasketUpdateRunnable shows it). */
    public static class BasketUpdateCallback implements ResultCallback {
        public final CommonBasketActivity activity;
        /**
         * Passed on to BasketUpdateRunnable, which decides whether the checkout goes on.
         */
        public final boolean proceed;

        public BasketUpdateCallback(CommonBasketActivity activity, boolean proceed) {
            this.activity = activity;
            this.proceed = proceed;
        }

        @Override
        public void onResult(boolean success, Object... results) {
            // The results are passed through exactly as received.
            activity.runOnUiThread(new BasketUpdateRunnable(this, success, proceed, results));
        }
    }

    /**
     * The listener that gets the result of the stock check before checkout: the variants that are
     * short (variant id to the quantity available) go to BasketCheckoutTask.
     */
    public static class StockCheckCallback implements ResultCallback {
        /**
         * The screen the stock result is posted to. webCheckout is passed on unchanged.
         */
        public final CommonBasketActivity this$0;
        public final boolean webCheckout;

        public StockCheckCallback(CommonBasketActivity activity, boolean webCheckout) {
            this.this$0 = activity;
            this.webCheckout = webCheckout;
        }

        @Override
        public void onResult(boolean success, Object... results) {
            // BasketCheckoutTask runs on the UI thread with the success flag, the results and the
            // checkout kind.
            this$0.runOnUiThread(new BasketCheckoutTask(this, success, results, webCheckout));
        }
    }

    /** The shipping protection is offered for the basket: its line shows the coverage given. */
    public void showProtectionCoverage(Object[] results) {
        protectionLayout.setVisibility(View.VISIBLE);
        // Only a non-null first result is shown, through String.valueOf. Otherwise the line keeps
        // its earlier text.
        if (results != null && results.length > 0 && results[0] != null) {
            protectionTextView.setText(String.valueOf(results[0]));
        }
        // The totals and discount rows are redrawn after the protection line shows.
        refreshTotals();
    }

    /** The basket is shown again after a change of its discount; with proceed it goes on to checkout. */
    public void updateBasket(ArrayList<String> ids, boolean proceed) {
        // The list and totals are redrawn first. The checkout then continues with web checkout
        // false only when proceed is set.
        reloadBasket();
        if (proceed) {
            proceedToCheckout(false);
        }
    }

    /**
     * The checkout (checkoutId) is not ready yet: it is read again until the shop has computed it,
     * then it opens; a checkout that does not get ready shows the error.
     */
    public void openCheckout(String checkoutId, boolean retry) {
        progressLayout.setVisibility(View.VISIBLE);
        // fetchCheckoutWithRetry does the retrying. Its answer is posted to the UI thread, where
        // the overlay is hidden in both outcomes.
        app.shopify.ShopifyRequests.fetchCheckoutWithRetry(this, (success, results) -> runOnUiThread(() -> {
            progressLayout.setVisibility(View.GONE);
            if (success) {
                // On success, the checkout kind comes from isWebCheckout on the application.
                startCheckout(this, BelritoApplication.instance.isWebCheckout());
            } else {
                new app.analytics.AppDialogs(this).showInfoDialog(getWarningMessage());
            }
        }));
    }

    /** Goes on to the app's own checkout with checkout as the current one. */
    public void startCheckout(ApiModels.OrderNode checkout, boolean refresh) {
        // The checkout is stored before the totals read it.
        BelritoApplication.instance.setCheckout(checkout);
        if (refresh) {
            refreshTotals();
        }
        // This always opens the app's own checkout, never the web one.
        startCheckout(this, false);
    }

    /** The checkout is made for the basket; screens that open it later need not make it again. */
    public void onCheckoutPrepared() {
        BelritoApplication.instance.setCheckoutPrepared(true);
    }

    /** Reads the checkout kept from before (checkoutId) and shows its totals; with refresh the list too. */
    public void syncCart(String checkoutId, boolean refresh) {
        // The checkout buttons stay disabled until the node arrives.
        setLoading(true);
        app.shopify.ShopifyRequests.fetchNode(new app.graphql.EntityId(checkoutId), (success, results) -> runOnUiThread(() -> {
            // Only a success whose first result is an OrderNode replaces the stored checkout.
            // Either way, loading ends and the totals redraw.
            if (success && results != null && results.length > 0 && results[0] instanceof ApiModels.OrderNode) {
                BelritoApplication.instance.setCheckout((ApiModels.OrderNode) results[0]);
            }
            setLoading(false);
            if (refresh) {
                refreshItems();
            }
            refreshTotals();
        }));
    }

    /** Makes the shop's checkout hold the stored basket (items) again, then shows its totals. */
    public void replaceCart(java.util.LinkedHashMap<String, Integer> items, boolean refresh) {
        // The stored basket is the source of the lines, and syncBasket rewrites the checkout
        // without going on to checkout.
        syncBasket(false);
    }

    /** Whether the basket's checkout was completed (its order placed): callback hears it. */
    public void reCreateCheckout(app.analytics.BooleanListener callback) {
        ApiModels.OrderNode checkout = BelritoApplication.instance.checkout;
        if (checkout == null) {
            // No checkout means nothing could have been completed, so false is reported
            // synchronously.
            callback.onComplete(false);
            return;
        }
        // The callback receives the success of re-reading the checkout node by its id, on whatever
        // thread fetchNode answers.
        app.shopify.ShopifyRequests.fetchNode(checkout.getId(), (success, results) -> callback.onComplete(success));
    }
}
