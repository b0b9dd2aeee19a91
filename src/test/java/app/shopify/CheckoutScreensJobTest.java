package app.shopify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.activity.CommonWebCheckoutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.analytics.UserSession;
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
