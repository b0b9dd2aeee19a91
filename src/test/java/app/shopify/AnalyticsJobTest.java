/*
 * Stores two integration settings in Realm, one with a public API key option, and points
 * KlaviyoTracker at a local KlaviyoServer through a system property. It then loads a collection so
 * that real ProductItem objects are at hand. Each EventTracker call is checked in two places: the
 * last entry of the collector's sentEvents list, and the JSON bodies the KlaviyoServer received.
 * The property must be set before the view is logged, and it is cleared once the server's body has
 * arrived.
 */
package app.shopify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.analytics.EventTracker;
import app.analytics.payload.KlaviyoTracker;
import app.model.AppSetting;
import app.model.NamedValue;
import app.model.ProductItem;
import collector.Analytics;
import com.google.gson.JsonObject;
import io.realm.Realm;
import io.realm.RealmList;
import klaviyoserver.KlaviyoServer;

/**
 * Analytics fan-out: with the SA collector and Klaviyo among the stored integrations, they see a
 * product's view (Klaviyo's stand-in with the account's key) and its add to basket.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsJobTest {
    @Rule
    public final TestRule shop = StorefrontTestSupport.shop();

    /** A product without a discount: the view carries its id, the add to basket its id and price; a discounted one's carries the price paid and the original. */
    @Test
    public void productViewAndAddToBasketReachTheCollector() throws Exception {
        // Both settings are committed in one transaction before any tracking call, because the
        // checks below expect events both in the collector list and at the KlaviyoServer.
        AppSetting sa = new AppSetting();
        sa.key = "sa";
        AppSetting klaviyo = new AppSetting();
        klaviyo.key = "klaviyoApp";
        NamedValue key = new NamedValue();
        key.setKey("publicApiKey");
        key.setValue(KlaviyoServer.PUBLIC_KEY);
        klaviyo.options = new RealmList<>(key);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(sa);
        realm.copyToRealm(klaviyo);
        realm.commitTransaction();
        KlaviyoServer klaviyoServer = KlaviyoServer.start(0);
        System.setProperty(KlaviyoTracker.ENDPOINT_PROPERTY, klaviyoServer.endpoint());
        StorefrontTestSupport.Result loaded = new StorefrontTestSupport.Result();
        AppSession.searchWithFilters(Robolectric.buildActivity(Activity.class).setup().get(), null, "gid://shopify/Collection/2", loaded, null, null, null);
        // Element 1 of the answer holds the collection's products; position 1 of that list is the
        // product whose view reports the id "2".
        List<?> shirts = (List<?>) loaded.await()[1];
        ProductItem shirt = (ProductItem) shirts.get(1);
        List<Analytics.Event> sent = Analytics.getInstance().sentEvents();
        // Loading the collection may already have recorded events, so the shared list is emptied
        // and every later check reads only its last entry.
        sent.clear();

        EventTracker.getInstance().logProductViewed(null, shirt);
        Analytics.Event view = sent.get(sent.size() - 1);
        assertEquals("view", view.kind);
        assertEquals("2", view.properties.get("id"));
        // The KlaviyoServer body arrives asynchronously, so the test polls until one is received;
        // the server is stopped and the property cleared before the assertions, so a failed check
        // leaves neither behind.
        StorefrontTestSupport.await(() -> !klaviyoServer.received().isEmpty());
        JsonObject viewed = klaviyoServer.received().get(0);
        klaviyoServer.stop();
        System.clearProperty(KlaviyoTracker.ENDPOINT_PROPERTY);
        assertEquals("Viewed Product On Mobile", viewed.get("event").getAsString());
        assertEquals(KlaviyoServer.PUBLIC_KEY, viewed.get("token").getAsString());
        assertEquals("2", viewed.getAsJsonObject("properties").get("product_id").getAsString());
        assertEquals(49.90, viewed.getAsJsonObject("properties").get("price").getAsDouble(), 0.001);

        EventTracker.getInstance().trackAddToCart(shirt, shirt.variants.get(0), 1, "basket-1");
        Analytics.Event added = sent.get(sent.size() - 1);
        assertEquals("addToCart", added.name);
        assertEquals("2", added.properties.get("id"));
        // Without a discount, price is the variant's 49.90 and discountedPrice holds no value.
        assertEquals(49.90, (Double) added.properties.get("price"), 0.001);
        assertNull(added.properties.get("discountedPrice"));

        ProductItem linen = (ProductItem) shirts.get(0);
        EventTracker.getInstance().trackAddToCart(linen, linen.variants.get(0), 1, "basket-1");
        added = sent.get(sent.size() - 1);
        // The discounted product reports the original 49.90 as price and the 39.90 paid as
        // discountedPrice.
        assertEquals(49.90, (Double) added.properties.get("price"), 0.001);
        assertEquals(39.90, (Double) added.properties.get("discountedPrice"), 0.001);
    }
}
