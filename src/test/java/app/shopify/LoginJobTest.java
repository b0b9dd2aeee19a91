/*
 * Checks that a login token request fails once the stored shop settings hold a different
 * storefront token, using the shop rule from StorefrontTestSupport.
 */
package app.shopify;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.analytics.UserSession;
import app.model.OptionSet;
import com.belrito.BelritoApplication;
import io.realm.Realm;

/** The login's token request goes to the shop with the stored shop settings' storefront token (the login screens: AccountJobTest). */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    @Rule
    public final TestRule shop = StorefrontTestSupport.shop();

    /** The graph client sends the stored shop settings' storefront token; the shop refuses another one. */
    @Test
    public void anotherStoredStorefrontTokenIsRefused() throws Exception {
        OptionSet shop = UserSession.findOptionSet(Realm.getDefaultInstance());
        Realm.getDefaultInstance().beginTransaction();
        // The change to the stored settings is made between beginTransaction and
        // commitTransaction, as Realm requires.
        shop.storefrontAccessToken = "another-token";
        Realm.getDefaultInstance().commitTransaction();
        // The graph client is cleared, so the next request is made with a client built from the
        // changed stored settings.
        BelritoApplication.instance.graphClient = null;
        StorefrontTestSupport.Result result = new StorefrontTestSupport.Result();
        ShopifyRequests.createCustomerAccessToken("jane@example.com", "secret123", result);
        // The result's first value is false when the token request fails.
        assertEquals(false, result.await()[0]);
    }
}
