package app.shopify;

import static org.junit.Assert.assertEquals;

import com.belrito.BelritoApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.graphql.GraphQlUtil;
import app.view.ApiModels;
import app.view.CartEvent;
import shopserver.StorefrontServer;
import tokendefs.AccessTokenCreateDefinition;

/** Log in: a customer access token for email and password, then the customer's data with it. */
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

    private ApiModels.CustomerCreatePayload createToken(String email, String password) throws Exception {
        ApiModels.NetworkRequest mutation = ApiModels.buildMutation(new ArrayList<>(),
                new AccessTokenCreateDefinition(new ApiModels.CustomerAccessTokenCreateInput(email, password)));
        AtomicReference<CartEvent> event = new AtomicReference<>();
        BelritoApplication.instance.getGraphClient().mutateGraph(mutation).enqueue(e -> {
            event.set((CartEvent) e);
            return null;
        });
        for (int i = 0; i < 2000 && event.get() == null; i++) {
            Thread.sleep(10);
        }
        ApiModels.MutationData data = (ApiModels.MutationData) ((CartEvent.CartLoadedEvent) event.get()).response.data;
        return (ApiModels.CustomerCreatePayload) data.get("customerAccessTokenCreate");
    }

    @Test
    public void tokenThenTheCustomersAddresses() throws Exception {
        ApiModels.CustomerCreatePayload payload = createToken("jane@example.com", "secret123");
        String token = ((ApiModels.CustomerAccessToken) payload.get("customerAccessToken")).getAccessToken();

        ApiModels.RequestContext query = ApiModels.query(new ArrayList<>(), q -> {
            q.field("customer");
            q.builder.append("(customerAccessToken:");
            GraphQlUtil.appendQuotedString(q.builder, token);
            q.builder.append("){addresses(first:250){edges{node{id,address1,city,zip,firstName,lastName}}}}");
        });
        StorefrontTestSupport.Result result = new StorefrontTestSupport.Result();
        BelritoApplication.instance.getGraphClient().queryGraph(query).enqueue(new ShopifyResponseHandler(query, result, 1));
        Object[] answer = result.await();
        assertEquals(true, answer[0]);
        List<?> addresses = (List<?>) answer[1];
        assertEquals(1, addresses.size());
        assertEquals("Berlin", ((ApiModels.RequestConfig) addresses.get(0)).getCity());
    }
}
