package app.shopify;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.analytics.UserSession;
import app.model.OptionSet;
import app.view.ApiModels;
import com.belrito.BelritoApplication;
import io.realm.Realm;
import shopserver.StorefrontServer;

/** Log in: a customer access token for email and password, then the customer with it. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private StorefrontServer server;

    @Before
    public void setUp() throws Exception {
        server = StorefrontTestSupport.startShop();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tokenThenTheCustomer() throws Exception {
        StorefrontTestSupport.Result result = new StorefrontTestSupport.Result();
        ShopifyRequests.createCustomerAccessToken("jane@example.com", "secret123", result);
        Object[] created = result.await();
        assertEquals(true, created[0]);
        String token = ((ApiModels.CustomerAccessToken) ((ApiModels.CustomerCreatePayload) created[1]).get("customerAccessToken")).getAccessToken();

        ShopifyRequests.queryWithValue(token, result);
        Object[] customer = result.await();
        assertEquals(true, customer[0]);
        assertEquals("jane@example.com", ((app.graphql.Cart) customer[1]).get("email"));
    }

    /** A wrong password: the shop's customer user error comes back as the failure's message. */
    @Test
    public void wrongPasswordReportsTheShopsMessage() throws Exception {
        StorefrontTestSupport.Result result = new StorefrontTestSupport.Result();
        ShopifyRequests.createCustomerAccessToken("jane@example.com", "wrong", result);
        Object[] answer = result.await();
        assertEquals(false, answer[0]);
        assertEquals("Unidentified customer", answer[1]);
    }

    /** Password reset (customerRecover): a known email is accepted, an unknown one gets the shop's message. */
    @Test
    public void passwordResetForKnownAndUnknownEmail() throws Exception {
        StorefrontTestSupport.Result result = new StorefrontTestSupport.Result();
        ShopifyRequests.resetPassword("jane@example.com", result);
        assertEquals(true, result.await()[0]);
        ShopifyRequests.resetPassword("nobody@example.com", result);
        Object[] unknown = result.await();
        assertEquals(false, unknown[0]);
        assertEquals("Could not find customer", unknown[1]);
    }

    /** The graph client sends the stored shop settings' storefront token; the shop refuses another one. */
    @Test
    public void anotherStoredStorefrontTokenIsRefused() throws Exception {
        OptionSet shop = UserSession.findOptionSet(Realm.getDefaultInstance());
        Realm.getDefaultInstance().beginTransaction();
        shop.storefrontAccessToken = "another-token";
        Realm.getDefaultInstance().commitTransaction();
        BelritoApplication.instance.graphClient = null;
        StorefrontTestSupport.Result result = new StorefrontTestSupport.Result();
        ShopifyRequests.createCustomerAccessToken("jane@example.com", "secret123", result);
        assertEquals(false, result.await()[0]);
    }
}
