package app.shopify;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.analytics.EventTracker;
import app.model.AppSetting;
import app.model.ProductItem;
import collector.Analytics;
import io.realm.Realm;
import shopserver.StorefrontServer;

/** Analytics fan-out: with the SA collector among the stored integrations, it sees a product's view and its add to basket. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsJobTest {
    private StorefrontServer shop;

    @Before
    public void startShop() throws Exception {
        shop = StorefrontTestSupport.startShop();
    }

    @After
    public void stopShop() {
        shop.stop();
    }

    /** A product without a discount: the view carries its id, the add to basket its id and price. */
    @Test
    public void productViewAndAddToBasketReachTheCollector() throws Exception {
        AppSetting sa = new AppSetting();
        sa.key = "sa";
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(sa);
        realm.commitTransaction();
        StorefrontTestSupport.Result loaded = new StorefrontTestSupport.Result();
        AppSession.searchWithFilters(Robolectric.buildActivity(Activity.class).setup().get(), null, "gid://shopify/Collection/2", loaded, null, null, null);
        ProductItem shirt = (ProductItem) ((List<?>) loaded.await()[1]).get(1);
        List<Analytics.Event> sent = Analytics.getInstance().sentEvents();
        sent.clear();

        EventTracker.getInstance().logProductViewed(null, shirt);
        Analytics.Event view = sent.get(sent.size() - 1);
        assertEquals("view", view.kind);
        assertEquals("2", view.properties.get("id"));

        EventTracker.getInstance().trackAddToCart(shirt, shirt.variants.get(0), 1, "basket-1");
        Analytics.Event added = sent.get(sent.size() - 1);
        assertEquals("addToCart", added.name);
        assertEquals("2", added.properties.get("id"));
        assertEquals(49.90, (Double) added.properties.get("price"), 0.001);
    }
}
