/*
 * Builds a checkout from a two-line basket through ShopifyRequests.syncCartItems. It then sends a
 * discount mutation built by ApiModels.buildMutation and reads
 * BelritoApplication.instance.checkout afterwards. Each request answers through a Result whose
 * first element is success and whose second carries the shop's message when a code is refused.
 */
package app.shopify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.belrito.BelritoApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.analytics.AppUtils;
import app.callbacks.ChatLoginAction;
import app.model.SelectedMarket;
import app.view.ApiModels;

/** Checkout: the basket's checkout, then a discount code the shop has and one it hasn't. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobTest {
    @Rule
    public final TestRule shop = StorefrontTestSupport.shop();

    /** The basket (2 x 39.90 + 1 x 59.00 = 138.80) made into a checkout by syncCartItems. */
    private ApiModels.OrderNode createCheckout() throws Exception {
        BelritoApplication app = BelritoApplication.instance;
        // The application object is shared across tests, so the basket is cleared first; the
        // market is set before the sync, which then builds the checkout.
        app.clearCart();
        app.addToCart("gid://shopify/ProductVariant/101", 2);
        app.addToCart("gid://shopify/ProductVariant/502", 1);
        app.setSelectedCurrency(new SelectedMarket("EUR", "DE", "en"));
        StorefrontTestSupport.Result result = new StorefrontTestSupport.Result();
        ShopifyRequests.syncCartItems(result);
        assertEquals(true, result.await()[0]);
        // The amount string may carry trailing zeros, so they are stripped before comparing:
        // "138.80" becomes "138.8".
        assertEquals("138.8", ((app.graphql.Cart) app.checkout.get("totalPrice")).get("amount").toString().replaceAll("0+$", ""));
        return app.checkout;
    }

    /** The discount mutation as ChatLoginAction writes it for the current checkout. */
    private Object[] applyDiscount(String code) throws Exception {
        StorefrontTestSupport.Result result = new StorefrontTestSupport.Result();
        ShopifyRequests.executeMutation(ApiModels.buildMutation(AppUtils.getContextDirectives(), new ChatLoginAction(code)), result);
        return result.await();
    }

    @Test
    public void discountCodeBecomesTheCheckout() throws Exception {
        createCheckout();
        Object[] applied = applyDiscount("save10");
        assertEquals(true, applied[0]);
        // A tenth off 138.80 gives 124.92, read from the application's checkout after the
        // mutation.
        assertEquals("124.92", ((app.graphql.Cart) BelritoApplication.instance.checkout.get("totalPrice")).get("amount"));
    }

    @Test
    public void unknownDiscountCodeKeepsCheckoutAndReportsTheShopsMessage() throws Exception {
        ApiModels.OrderNode checkout = createCheckout();
        Object[] rejected = applyDiscount("NOSUCHCODE");
        assertEquals(false, rejected[0]);
        assertEquals("Discount code Unable to find a valid discount matching the code entered", rejected[1]);
        // assertSame shows that the refused code left the very same checkout object in place, not
        // just an equal one.
        assertSame(checkout, BelritoApplication.instance.checkout);
    }
}
