package app.shopify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.belrito.BelritoApplication;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.activity.CommonChooseAdressActivity;
import com.belrito.base.activity.CommonCreateOrderActivity;
import com.belrito.base.activity.CommonSelectShippingActivity;
import com.belrito.base.activity.CommonWebCheckoutActivity;
import com.belrito.base.fragment.CommonReviewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.analytics.UserSession;
import app.graphql.EntityId;
import app.model.PersonName;
import app.view.ApiModels;
import app.model.ConfigRecord;
import app.model.UserProfile;
import io.realm.Realm;
import io.realm.RealmList;
import shopserver.StorefrontServer;

/** The checkout screens, from the basket's checkout button on. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutScreensJobTest {
    private StorefrontServer server;

    @Before
    public void setUp() throws Exception {
        server = BasketJobTest.startBasket();
        BelritoApplication.instance.addToCart("gid://shopify/ProductVariant/101", 2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Payment options of the initial data, as start-up stores them: the sheet's web option opens the checkout's page. */
    @Test
    public void webCheckoutLoadsTheCheckoutsPage() throws Exception {
        storePaymentOption("WEB", "Pay on the shop's page");
        CommonBasketActivity basket = Robolectric.buildActivity(CommonBasketActivity.class).setup().get();
        BasketJobTest.await(() -> BelritoApplication.instance.checkout != null && basket.loadingView.getVisibility() != View.VISIBLE, () -> "no checkout");
        basket.checkoutButton.performClick();
        BasketJobTest.await(() -> basket.paymentOptionSheet.getView() != null, () -> "no payment options");
        BasketJobTest.find(basket.paymentOptionSheet.getView(), "Pay on the shop's page").performClick();
        Intent opened = awaitStarted(basket);
        assertEquals(CommonWebCheckoutActivity.class.getName(), opened.getComponent().getClassName());
        CommonWebCheckoutActivity web = Robolectric.buildActivity(CommonWebCheckoutActivity.class, opened).setup().get();
        assertEquals(BelritoApplication.instance.checkout.getWebUrl(), shadowOf(web.webView).getLastLoadedUrl());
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
        ShopifyRequests.createCustomerAccessToken("jane@example.com", "secret123", login);
        PersonName jane = new PersonName();
        jane.address = (String) login.await()[1];
        UserSession.saveUserInfo(Realm.getDefaultInstance(), jane);
        BelritoApplication.instance.setCustomerLoggedIn(true);

        CommonBasketActivity basket = Robolectric.buildActivity(CommonBasketActivity.class).setup().get();
        BasketJobTest.await(() -> BelritoApplication.instance.checkout != null && basket.loadingView.getVisibility() != View.VISIBLE, () -> "no checkout");
        basket.checkoutButton.performClick();
        BasketJobTest.await(() -> basket.paymentOptionSheet.getView() != null, () -> "no payment options");
        BasketJobTest.find(basket.paymentOptionSheet.getView(), "Card").performClick();

        CommonChooseAdressActivity addresses = Robolectric.buildActivity(CommonChooseAdressActivity.class, awaitStarted(basket)).setup().get();
        BasketJobTest.await(() -> addresses.addressRecycler.getAdapter() != null && addresses.addressRecycler.getAdapter().getItemCount() == 1, () -> "no addresses");
        layout(addresses.addressRecycler).findViewHolderForAdapterPosition(0).itemView.performClick();
        addresses.nextBtn.performClick();

        CommonCheckoutActivity checkout = Robolectric.buildActivity(CommonCheckoutActivity.class, awaitStarted(addresses)).setup().get();
        CommonReviewFragment review = checkout.reviewFragment;
        review.shippingLayout.performClick();
        Intent toRates = awaitStarted(checkout);
        CommonSelectShippingActivity rates = Robolectric.buildActivity(CommonSelectShippingActivity.class, toRates).setup().get();
        BasketJobTest.await(() -> rates.rateList.getAdapter() != null, () -> "no shipping rates");
        layout(rates.rateList).findViewHolderForAdapterPosition(1).itemView.performClick();
        rates.saveRate();
        BasketJobTest.await(rates::isFinishing, () -> "rate not saved");
        shadowOf(checkout).receiveResult(toRates, shadowOf(rates).getResultCode(), shadowOf(rates).getResultIntent());
        assertEquals("Express", review.shippingInfoText.getText().toString());

        review.paymentText.performClick();
        Intent toCard = awaitStarted(checkout);
        CommonCreateOrderActivity card = Robolectric.buildActivity(CommonCreateOrderActivity.class, toCard).setup().get();
        card.numberText.setText("4242 4242 4242 4242");
        card.nameText.setText("Jane Doe");
        card.saveButton.performClick();
        shadowOf(checkout).receiveResult(toCard, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        String checkoutId = BelritoApplication.instance.checkout.getId().value;

        review.submitButton.performClick();
        Intent home = awaitStarted(checkout);
        assertEquals("review", home.getStringExtra("from"));
        assertEquals(0, BelritoApplication.instance.getCartQuantities().size());
        StorefrontTestSupport.Result completed = new StorefrontTestSupport.Result();
        ShopifyRequests.fetchNode(new EntityId(checkoutId), completed);
        assertEquals(true, completed.await()[0]);
    }

    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static void storePaymentOption(String type, String title) {
        Realm realm = Realm.getDefaultInstance();
        ConfigRecord config = new ConfigRecord();
        config.appId = UserSession.findConfig(realm).appId;
        UserProfile option = new UserProfile();
        option.Ec(type);
        option.G1(title);
        option.me(true);
        RealmList<UserProfile> options = new RealmList<>();
        options.add(option);
        config.setPaymentOptions(options);
        realm.beginTransaction();
        realm.T(config);
        realm.commitTransaction();
    }

    static Intent awaitStarted(android.app.Activity from) throws InterruptedException {
        AtomicReference<Intent> started = new AtomicReference<>();
        BasketJobTest.await(() -> started.get() != null || started.compareAndSet(null, shadowOf(from).getNextStartedActivity()) && started.get() != null,
                () -> "no screen opened");
        return started.get();
    }
}
