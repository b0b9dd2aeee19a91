/*
 * Drives the app's checkout screens in Robolectric against a StorefrontServer, each test starting
 * from the same basket. setUp starts the server with a basket and adds two units of one variant;
 * tearDown stops the server. Each test builds the screens itself with Robolectric, one after
 * another: the intent a screen starts is read with awaitStarted and used to build the next screen.
 * Results are handed back by hand with receiveResult. The tests then check what the app holds (its
 * checkout, cart quantities and requestConfig) or what the server reports. The private helpers
 * write payment options into Realm, wait for the basket's checkout, and lay out lists so their
 * view holders exist.
 */
package app.shopify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belrito.BelritoApplication;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.activity.CommonChooseAdressActivity;
import com.belrito.base.activity.CommonCreateOrderActivity;
import com.belrito.base.activity.CommonOrderNoteActivity;
import com.belrito.base.activity.CommonPickUpActivity;
import com.belrito.base.activity.CommonSelectShippingActivity;
import com.belrito.base.activity.CommonWebCheckoutActivity;
import com.belrito.base.fragment.CommonReviewFragment;
import com.belrito.base.fragment.CommonShippingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.analytics.AppUtils;
import app.analytics.UserSession;
import app.graphql.EntityId;
import app.model.PersonName;
import app.view.ApiModels;
import collector.Analytics;
import app.model.ConfigRecord;
import app.model.UserProfile;
import io.realm.Realm;
import io.realm.RealmList;
import shopserver.StorefrontServer;

/** The checkout screens, from the basket's checkout button on. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutScreensJobTest {
    /**
     * Set in setUp and stopped in tearDown, so each test gets its own running server.
     */
    private StorefrontServer server;

    @Before
    public void setUp() throws Exception {
        server = BasketJobTest.startBasket();
        // Quantity 2 of variant 101 goes into the cart before any screen is built, so every basket
        // here opens with one line.
        BelritoApplication.instance.addToCart("gid://shopify/ProductVariant/101", 2);
    }

    @After
    public void tearDown() {
        // Runs after every test, even a failed one, so a running server never carries over into
        // the next setUp.
        server.stop();
    }

    /**
     * Payment options of the initial data, as start-up stores them, with the demo shop's
     * integrations: the sheet's web option opens the checkout's page, whose address the share
     * button sends; an order placed there reaches the purchase tracking (the SA collector's), then
     * the checkout completes in the app (the basket is emptied).
     */
    @Test
    public void webCheckoutLoadsThePageAndTracksTheOrder() throws Exception {
        // The config then holds this single option, so the payment sheet offers only "Pay on the
        // shop's page".
        storePaymentOption("WEB", "Pay on the shop's page");
        StorefrontTestSupport.storeIntegrations("branch");
        CommonBasketActivity basket = Robolectric.buildActivity(CommonBasketActivity.class).setup().get();
        // The checkout button is clicked only once the app has a checkout and the basket's loading
        // view is no longer visible.
        BasketJobTest.await(() -> BelritoApplication.instance.checkout != null && basket.loadingView.getVisibility() != View.VISIBLE, () -> "no checkout");
        basket.checkoutButton.performClick();
        // The sheet is a fragment, and its view exists only once it has been shown.
        BasketJobTest.await(() -> basket.paymentOptionSheet.getView() != null, () -> "no payment options");
        BasketJobTest.find(basket.paymentOptionSheet.getView(), "Pay on the shop's page").performClick();
        Intent opened = awaitStarted(basket);
        assertEquals(CommonWebCheckoutActivity.class.getName(), opened.getComponent().getClassName());
        CommonWebCheckoutActivity web = Robolectric.buildActivity(CommonWebCheckoutActivity.class, opened).setup().get();
        // The shadow WebView records the last URL loaded, and that URL must be the checkout's web
        // URL.
        assertEquals(BelritoApplication.instance.checkout.getWebUrl(), shadowOf(web.webView).getLastLoadedUrl());
        BasketJobTest.find(web.getWindow().getDecorView(), "Share").performClick();
        Intent chooser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, and that intent's text must be the
        // URL the web view is on now.
        assertEquals(web.webView.getUrl(), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        String checkoutId = BelritoApplication.instance.checkout.getId().value;
        // The checkout is completed at the server first; the page-finished callback is then fired
        // by hand, so what the app checks on that callback sees a placed order.
        server.shop.completeCheckout(checkoutId);
        shadowOf(web.webView).getWebViewClient().onPageFinished(web.webView, web.webView.getUrl());
        // Each poll copies the sent events before streaming over them. The event must be named
        // orderSuccess, and its basketId must equal the checkout id in formatCartId's form.
        BasketJobTest.await(() -> List.copyOf(Analytics.getInstance().sentEvents()).stream().anyMatch(e -> e.name.equals("orderSuccess")
                && AppUtils.formatCartId(checkoutId).equals(e.properties.get("basketId"))), () -> "no purchase event");
        BasketJobTest.await(() -> BelritoApplication.instance.getCartQuantities().isEmpty(), () -> "checkout not completed in the app");
    }

    /**
     * A logged-in customer (her access token stored as login stores it) pays by card: the sheet's
     * card option, her saved address, the Express rate, the card step and the order button place
     * the order, the basket is emptied and the home screen opens.
     */
    @Test
    public void cardCheckoutPlacesTheOrder() throws Exception {
        storePaymentOption("CARD", "Card");
        StorefrontTestSupport.Result login = new StorefrontTestSupport.Result();
        // Logs in at the shop; the result's second value is the token that goes into the saved
        // user info below.
        ShopifyRequests.createCustomerAccessToken("jane@example.com", "secret123", login);
        PersonName jane = new PersonName();
        // The token goes into the address field of the saved PersonName, as the method comment
        // says login stores it.
        jane.address = (String) login.await()[1];
        UserSession.saveUserInfo(Realm.getDefaultInstance(), jane);
        BelritoApplication.instance.setCustomerLoggedIn(true);

        CommonBasketActivity basket = Robolectric.buildActivity(CommonBasketActivity.class).setup().get();
        BasketJobTest.await(() -> BelritoApplication.instance.checkout != null && basket.loadingView.getVisibility() != View.VISIBLE, () -> "no checkout");
        basket.checkoutButton.performClick();
        BasketJobTest.await(() -> basket.paymentOptionSheet.getView() != null, () -> "no payment options");
        BasketJobTest.find(basket.paymentOptionSheet.getView(), "Card").performClick();

        CommonChooseAdressActivity addresses = Robolectric.buildActivity(CommonChooseAdressActivity.class, awaitStarted(basket)).setup().get();
        // The wait ends only when the list shows exactly one address, the one saved above.
        BasketJobTest.await(() -> addresses.addressRecycler.getAdapter() != null && addresses.addressRecycler.getAdapter().getItemCount() == 1, () -> "no addresses");
        // layout measures and lays out the list first; before that RecyclerView has made no view
        // holders, and findViewHolderForAdapterPosition would return null.
        layout(addresses.addressRecycler).findViewHolderForAdapterPosition(0).itemView.performClick();
        addresses.nextBtn.performClick();

        CommonCheckoutActivity checkout = Robolectric.buildActivity(CommonCheckoutActivity.class, awaitStarted(addresses)).setup().get();
        CommonReviewFragment review = checkout.reviewFragment;
        review.shippingLayout.performClick();
        Intent toRates = awaitStarted(checkout);
        CommonSelectShippingActivity rates = Robolectric.buildActivity(CommonSelectShippingActivity.class, toRates).setup().get();
        BasketJobTest.await(() -> rates.rateList.getAdapter() != null, () -> "no shipping rates");
        CommonSelectShippingActivity.ShippingRateAdapter.ShippingRateViewHolder express =
                (CommonSelectShippingActivity.ShippingRateAdapter.ShippingRateViewHolder) layout(rates.rateList).findViewHolderForAdapterPosition(1);
        assertEquals(AppUtils.formatCurrency(14.90, "EUR"), express.priceText.getText().toString());
        express.itemView.performClick();
        rates.saveRate();
        // saveRate is followed by a wait until the rates screen finishes, so its result code and
        // intent are set before being read below.
        BasketJobTest.await(rates::isFinishing, () -> "rate not saved");
        // Robolectric does not send a finished screen's result back, so the rates screen's code
        // and intent are given to the checkout screen here; the review then shows "Express".
        shadowOf(checkout).receiveResult(toRates, shadowOf(rates).getResultCode(), shadowOf(rates).getResultIntent());
        assertEquals("Express", review.shippingInfoText.getText().toString());

        review.paymentText.performClick();
        Intent toCard = awaitStarted(checkout);
        CommonCreateOrderActivity card = Robolectric.buildActivity(CommonCreateOrderActivity.class, toCard).setup().get();
        card.numberText.setText("4242 4242 4242 4242");
        card.nameText.setText("Jane Doe");
        card.saveButton.performClick();
        // As with the rates, the card screen's result is handed to the checkout screen by hand.
        shadowOf(checkout).receiveResult(toCard, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        // The id is read before the order is submitted, so the node lookup below asks about this
        // checkout.
        String checkoutId = BelritoApplication.instance.checkout.getId().value;

        review.submitButton.performClick();
        Intent home = awaitStarted(checkout);
        // The screen opened after the order carries "from" = "review".
        assertEquals("review", home.getStringExtra("from"));
        assertEquals(0, BelritoApplication.instance.getCartQuantities().size());
        StorefrontTestSupport.Result completed = new StorefrontTestSupport.Result();
        ShopifyRequests.fetchNode(new EntityId(checkoutId), completed);
        // The node query for the checkout must answer true as its first value.
        assertEquals(true, completed.await()[0]);
    }

    /**
     * With local pick-up on, the address step's pick-up tab lists the shop's stores (the checkout's
     * delivery options at the shop's domain), the first chosen; the one tapped becomes the pick-up,
     * and the next button opens the checkout page's delivery step, where it is selected.
     */
    @Test
    public void pickUpTabListsTheShopsStores() throws Exception {
        // Stores the localPickup setting with the option enabled = true, so the address screen
        // shows its pick-up section.
        ProductListJobTest.enable("localPickup", "enabled", "true");
        openBasket();
        CommonChooseAdressActivity addresses = Robolectric.buildActivity(CommonChooseAdressActivity.class).setup().get();
        addresses.sectionPickUpLy.performClick();
        assertEquals(View.VISIBLE, addresses.pickUpListRootLy.getVisibility());
        BasketJobTest.await(() -> addresses.pickUpListRv.getVisibility() == View.VISIBLE, () -> "no pick-up stores");
        // The shop has two stores. The first, belrito-mitte, is already the pick-up handle before
        // any tap.
        assertEquals(2, addresses.pickUpListRv.getAdapter().getItemCount());
        assertEquals("belrito-mitte", AppUtils.getPickUpHandle());
        View altona = layout(addresses.pickUpListRv).findViewHolderForAdapterPosition(1).itemView;
        // Each row is one TextView: the store's name, a newline, then its address.
        assertEquals("Belrito Altona\nOttenser Hauptstraße 10, 22765 Hamburg, Germany", ((TextView) altona).getText().toString());
        altona.performClick();
        assertEquals("belrito-altona", AppUtils.getPickUpHandle());
        addresses.nextBtn.performClick();
        Intent pickUp = shadowOf(addresses).getNextStartedActivity();
        assertEquals(CommonPickUpActivity.class.getName(), pickUp.getComponent().getClassName());
        // The pick-up screen gets the checkout's web URL with "&step=shipping_method" appended.
        assertEquals(BelritoApplication.instance.checkout.getWebUrl() + "&step=shipping_method", pickUp.getStringExtra("url"));
    }

    /** The review's note row opens the note screen; the note saved is the checkout's at the shop. */
    @Test
    public void orderNoteIsSavedToTheCheckout() throws Exception {
        openBasket();
        // The "step" extra set to "review" opens the checkout screen straight on its review.
        CommonCheckoutActivity checkout = Robolectric.buildActivity(CommonCheckoutActivity.class, new Intent().putExtra("step", "review")).setup().get();
        checkout.reviewFragment.noteText.performClick();
        CommonOrderNoteActivity note = Robolectric.buildActivity(CommonOrderNoteActivity.class, awaitStarted(checkout)).setup().get();
        note.noteText.setText("Please ring twice");
        BasketJobTest.find(note.getWindow().getDecorView(), "Save").performClick();
        // Save finishes the note screen, so waiting for that means the save has gone through.
        BasketJobTest.await(note::isFinishing, () -> "note not saved");
        assertEquals(Activity.RESULT_OK, shadowOf(note).getResultCode());
        // The note is read from the app's checkout object after the save.
        assertEquals("Please ring twice", BelritoApplication.instance.checkout.getNote());
    }

    /** A gift card and no discount: the review shows the card's line and no discount row. */
    @Test
    public void giftCardShowsNoDiscountOnTheReview() throws Exception {
        CommonBasketActivity basket = openBasket();
        basket.codeInput.setText("GIFTCARD50");
        basket.giftCardButton.performClick();
        // The wait ends once the app holds a gift card and the basket's loading view has cleared.
        BasketJobTest.await(() -> BelritoApplication.instance.hasGiftCard() && basket.loadingView.getVisibility() != View.VISIBLE, () -> "no gift card");
        CommonReviewFragment review = Robolectric.buildActivity(CommonCheckoutActivity.class, new Intent().putExtra("step", "review")).setup().get().reviewFragment;
        // The total the review must reach: 29.80 in EUR, formatted as the app formats it.
        String due = AppUtils.formatCurrency(29.80, "EUR");
        BasketJobTest.await(() -> due.equals(review.totalText.getText().toString()), () -> "total " + review.totalText.getText());
        assertEquals(View.VISIBLE, review.giftCardLayout.getVisibility());
        assertEquals(View.GONE, review.discountLayout.getVisibility());
    }

    /** A guest (no saved address) gets the address form; the address saved is the checkout's shipping address, and the review follows. */
    @Test
    public void guestEntersTheShippingAddress() throws Exception {
        CommonBasketActivity basket = openBasket();
        basket.checkoutButton.performClick();
        // With no saved address, the checkout button opens the checkout screen straight away, and
        // it starts on the address form.
        CommonCheckoutActivity checkout = Robolectric.buildActivity(CommonCheckoutActivity.class, awaitStarted(basket)).setup().get();
        CommonShippingFragment form = checkout.shippingFragment;
        // The form is filled in only after the loading view clears, which is when the shipping
        // countries are in.
        BasketJobTest.await(() -> checkout.loadingView.getVisibility() != View.VISIBLE, () -> "no shipping countries");
        form.firstNameText.setText("Max");
        form.lastNameText.setText("Muster");
        form.address1Text.setText("Torstraße 1");
        form.cityText.setText("Berlin");
        form.zipCodeText.setText("10119");
        // The country is set through the picker's two-letter code, not through a text field.
        form.countryCodePicker.setCountryForNameCode("DE");
        form.continueButton.performClick();
        BasketJobTest.await(() -> checkout.reviewFragment != null, () -> "no review");
        // After continue, the entered city and the country's full name are in the app's
        // requestConfig.
        assertEquals("Berlin", BelritoApplication.instance.requestConfig.getCity());
        assertEquals("Germany", BelritoApplication.instance.requestConfig.getCountry());
    }

    /**
     * The address form's country picker offers the countries the shop ships to and gives the form
     * of the one chosen; a country with provinces has its province chosen in a dialog.
     */
    @Test
    public void provinceIsChosenFromTheCountrysList() throws Exception {
        // The "from" extra set to "addressCreate" opens the checkout screen on the address form
        // without a basket.
        CommonCheckoutActivity checkout = Robolectric.buildActivity(CommonCheckoutActivity.class, new Intent().putExtra("from", "addressCreate")).setup().get();
        CommonShippingFragment form = checkout.shippingFragment;
        BasketJobTest.await(() -> checkout.loadingView.getVisibility() != View.VISIBLE, () -> "no shipping countries");
        // The countries the shop ships to are held as one comma-separated string.
        assertEquals("DE,AT,FR,NL,GB,US", BelritoApplication.instance.shipsToCountries);
        form.countryCodePicker.setCountryForNameCode("US");
        assertEquals("United States", form.countryText.getText().toString());
        // Choosing US relabels the form: the country text reads "United States" and the zip
        // field's hint is "ZIP code".
        assertEquals("ZIP code", form.zipCodeText.getHint().toString());
        form.provinceText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView states = layout(dialog.findViewById(com.belrito.R.id.recyclerView));
        // For the US the dialog lists 51 entries. The entry at position 4 must be California.
        assertEquals(51, states.getAdapter().getItemCount());
        states.findViewHolderForAdapterPosition(4).itemView.performClick();
        // Idling the main looper runs the work the click posted, which sets the province and
        // dismisses the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("California", form.provinceText.getText().toString());
        assertFalse(dialog.isShowing());
    }

    /** The basket screen, once its checkout is made at the shop. */
    private static CommonBasketActivity openBasket() throws InterruptedException {
        CommonBasketActivity basket = Robolectric.buildActivity(CommonBasketActivity.class).setup().get();
        BasketJobTest.await(() -> BelritoApplication.instance.checkout != null && basket.loadingView.getVisibility() != View.VISIBLE, () -> "no checkout");
        return basket;
    }

    /**
     * Measures the list at exactly 480 by 2000 pixels and lays it out, so RecyclerView creates
     * view holders for the rows that fit.
     */
    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static void storePaymentOption(String type, String title) {
        Realm realm = Realm.getDefaultInstance();
        ConfigRecord config = new ConfigRecord();
        // The appId is copied from the stored config, so the write goes to that config's appId.
        config.appId = UserSession.findConfig(realm).appId;
        UserProfile option = new UserProfile();
        option.Ec(type);
        // The type, the title and then true are passed in turn to the option's Ec, G1 and me.
        option.G1(title);
        option.me(true);
        RealmList<UserProfile> options = new RealmList<>();
        options.add(option);
        config.setPaymentOptions(options);
        realm.beginTransaction();
        // copyToRealmOrUpdate runs inside the transaction, as Realm requires for any write.
        realm.copyToRealmOrUpdate(config);
        realm.commitTransaction();
    }

    /**
     * Polls until from has started a screen and returns that screen's intent; it fails with "no
     * screen opened" if none comes.
     */
    static Intent awaitStarted(android.app.Activity from) throws InterruptedException {
        AtomicReference<Intent> started = new AtomicReference<>();
        // getNextStartedActivity removes the intent it returns, so the first non-null one is kept
        // in started and later polls stop at started.get() != null. While nothing has been
        // started, compareAndSet(null, null) succeeds, started stays null, the condition is false,
        // and polling goes on.
        BasketJobTest.await(() -> started.get() != null || started.compareAndSet(null, shadowOf(from).getNextStartedActivity()) && started.get() != null,
                () -> "no screen opened");
        return started.get();
    }
}
