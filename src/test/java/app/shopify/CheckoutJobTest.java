package app.shopify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.belrito.BelritoApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.graphql.EntityId;
import app.graphql.GraphQlUtil;
import app.graphql.InputValue;
import app.view.ApiModels;
import app.view.CartEvent;
import customerdefs.CheckoutCreateDefinition;
import graphcall.RealGraphCall;
import shopserver.StorefrontServer;

/** Checkout: a discount code applied to the basket's checkout, one the shop has and one it hasn't. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobTest {
    private StorefrontServer server;

    @Before
    public void setUp() throws Exception {
        server = StorefrontTestSupport.startShop();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The basket's checkout, made as ShopifyRequests.syncCartItems writes it (line items and the
     * buyer's country into checkoutCreate) and stored as CheckoutTask stores it.
     */
    private ApiModels.OrderNode createCheckout() throws Exception {
        List<ApiModels.CheckoutLineItemInput> lines = new ArrayList<>();
        lines.add(new ApiModels.CheckoutLineItemInput(2, new EntityId("gid://shopify/ProductVariant/101")));
        lines.add(new ApiModels.CheckoutLineItemInput(1, new EntityId("gid://shopify/ProductVariant/502")));
        ApiModels.CheckoutCreateInput input = new ApiModels.CheckoutCreateInput();
        input.buyerIdentity = InputValue.of(new ApiModels.CheckoutBuyerIdentityInput(ApiModels.CountryCode.fromGraphQl("DE")));
        input.lineItems = InputValue.of(lines);
        ApiModels.NetworkRequest mutation = ApiModels.buildMutation(new ArrayList<>(), new CheckoutCreateDefinition(input));
        AtomicReference<CartEvent> event = new AtomicReference<>();
        RealGraphCall call = BelritoApplication.instance.getGraphClient().mutateGraph(mutation);
        call.enqueue(e -> {
            event.set((CartEvent) e);
            return null;
        });
        for (int i = 0; i < 2000 && event.get() == null; i++) {
            Thread.sleep(10);
        }
        ApiModels.MutationData data = (ApiModels.MutationData) ((CartEvent.CartLoadedEvent) event.get()).response.data;
        ApiModels.OrderNode checkout = (ApiModels.OrderNode) data.getPayload().get("checkout");
        BelritoApplication.instance.setCheckout(checkout);
        return checkout;
    }

    /** The discount mutation as the app writes it for the current checkout, handled by ApplyDiscountCodeHandler. */
    private Object[] applyDiscount(String code) throws Exception {
        ApiModels.NetworkRequest mutation = ApiModels.buildMutation(new ArrayList<>(), m -> {
            m.appendField("checkoutDiscountCodeApplyV2");
            m.queryBuilder.append("(discountCode:");
            GraphQlUtil.appendQuoted(m.queryBuilder, code);
            m.queryBuilder.append(",checkoutId:");
            GraphQlUtil.appendQuoted(m.queryBuilder, BelritoApplication.instance.checkout.getId().value);
            m.queryBuilder.append("){checkout{id,totalPrice{amount},subtotalPrice{amount}},checkoutUserErrors{code,field,message}}");
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StorefrontTestSupport.Result result = new StorefrontTestSupport.Result();
        RealGraphCall call = BelritoApplication.instance.getGraphClient().mutateGraph(mutation);
        call.enqueue(new ApplyDiscountCodeHandler(mutation, activity, result));
        return result.await();
    }

    @Test
    public void discountCodeBecomesTheCheckout() throws Exception {
        // 2 x 39.90 + 1 x 59.00 = 138.80
        createCheckout();

        Object[] applied = applyDiscount("save10");
        assertEquals(true, applied[0]);
        ApiModels.OrderNode discounted = (ApiModels.OrderNode) applied[1];
        assertSame(discounted, BelritoApplication.instance.checkout);
        assertEquals("124.92", ((app.graphql.Cart) discounted.get("totalPrice")).get("amount"));
    }

    @Test
    public void unknownDiscountCodeKeepsCheckoutAndReportsTheShopsMessage() throws Exception {
        ApiModels.OrderNode checkout = createCheckout();
        Object[] rejected = applyDiscount("NOSUCHCODE");
        assertEquals(false, rejected[0]);
        assertEquals("Discount code Unable to find a valid discount matching the code entered", rejected[1]);
        assertSame(checkout, BelritoApplication.instance.checkout);
    }
}
