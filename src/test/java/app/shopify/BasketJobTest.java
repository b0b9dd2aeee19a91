/*
 * Drives CommonBasketActivity under Robolectric against a local StorefrontServer and checks the
 * euro total the screen shows after line changes, discount codes, gift cards and the stock check.
 * Before each test, startBasket fills Realm and BelritoApplication with what the screen reads, and
 * tearDown stops the server. Every action is followed by a poll through await, which advances the
 * main looper and sleeps so that server replies can land. Polling ends when the expected total
 * shows and the loading view is hidden. The line, texts and find helpers reach into the view tree;
 * await, awaitDialog, texts and find are package-visible so other tests can use them.
 */
package app.shopify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.adapter.CommonBasketAdapter2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.analytics.AppUtils;
import app.analytics.UserSession;
import app.model.ContainerRecord;
import app.model.FlagTextRecord;
import app.model.ProductItem;
import app.model.SelectedMarket;
import io.realm.Realm;
import io.realm.RealmList;
import shopserver.StorefrontServer;

/**
 * The basket screen: its lines change the shop's checkout and its total, discount codes go to the
 * shop, and the stock check before checkout limits a line to what the shop has.
 */
@RunWith(RobolectricTestRunner.class)
public class BasketJobTest {
    /**
     * Started fresh in setUp and stopped in tearDown, so each test gets its own server.
     */
    private StorefrontServer server;

    @Before
    public void setUp() throws Exception {
        server = startBasket();
    }

    /**
     * The stand-in shop, and what start-up and the product screens would have stored: the theme
     * (its colours), the home page collection's products (the lines' variants), an empty basket,
     * the market.
     */
    static StorefrontServer startBasket() throws Exception {
        StorefrontServer server = StorefrontTestSupport.startShop();
        // The theme is the initialData.themeConfig object of the bundled shop.json, mapped to the
        // app's model and saved in the default Realm.
        try (java.io.Reader in = new java.io.InputStreamReader(BasketJobTest.class.getResourceAsStream("/backend/shop.json"), "UTF-8")) {
            com.google.gson.JsonObject theme = com.google.gson.JsonParser.parseReader(in).getAsJsonObject()
                    .getAsJsonObject("initialData").getAsJsonObject("themeConfig");
            UserSession.saveProductData(app.analytics.DtoMapper.toThemeConfig(new com.google.gson.Gson().fromJson(theme,
                    io.swagger.client.model.ThemeConfigDTO.class), "belrito-app"), io.realm.Realm.getDefaultInstance());
        }
        StorefrontTestSupport.Result products = new StorefrontTestSupport.Result();
        // Loading collection 1 and storing its products with saveItems puts products behind the
        // variant ids the tests add to the basket.
        AppSession.searchWithFilters(Robolectric.buildActivity(android.app.Activity.class).setup().get(), null,
                "gid://shopify/Collection/1", products, null, null, null);
        UserSession.saveItems((java.util.List<ProductItem>) products.await()[1]);
        BelritoApplication app = BelritoApplication.instance;
        // BelritoApplication.instance is shared across tests, so the basket, coupon list and
        // applied codes are emptied and the market is reset to EUR in DE; otherwise lines or codes
        // left by an earlier test would change the totals.
        app.clearCart();
        app.couponCodes.clear();
        app.appliedDiscountCodes.clear();
        app.setSelectedCurrency(new SelectedMarket("EUR", "DE", "en"));
        return server;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Two lines (2 x 39.90, compare-at 49.90; 1 x 59.00) show their prices; plus, minus and delete change the checkout's total. */
    @Test
    public void linesChangeTheTotal() throws Exception {
        BelritoApplication.instance.addToCart("gid://shopify/ProductVariant/101", 2);
        BelritoApplication.instance.addToCart("gid://shopify/ProductVariant/502", 1);
        CommonBasketActivity basket = Robolectric.buildActivity(CommonBasketActivity.class).setup().get();
        awaitTotal(basket, 138.80);
        // The line shows the unit price of 39.90, not its 79.80 line total.
        assertEquals(AppUtils.formatCurrency(39.90, "EUR"), line(basket, 0).price.getText().toString());
        assertEquals(AppUtils.formatCurrency(59.00, "EUR"), line(basket, 1).price.getText().toString());
        line(basket, 0).plusButton.performClick();
        awaitTotal(basket, 178.70);
        assertEquals(Integer.valueOf(3), BelritoApplication.instance.getCartQuantities().get("gid://shopify/ProductVariant/101"));
        line(basket, 0).minusButton.performClick();
        awaitTotal(basket, 138.80);
        line(basket, 1).deleteButton.performClick();
        awaitTotal(basket, 79.80);
        assertEquals(1, BelritoApplication.instance.getCartQuantities().size());
    }

    /** An unknown code shows the shop's message and keeps the total; a known one lowers it until removed. */
    @Test
    public void discountCodes() throws Exception {
        CommonBasketActivity basket = basketOfTwo();
        // The code is refused, so the alert carries the shop's message and the code input row
        // stays visible.
        assertRefused(basket.discountCodeInput, basket.applyCodeButton, "NOSUCHCODE", "Discount code Unable to find a valid discount matching the code entered");
        assertEquals(View.VISIBLE, basket.discountCodeLayout.getVisibility());
        basket.discountCodeInput.setText("save10");
        basket.applyCodeButton.performClick();
        // save10 takes a tenth off: 79.80 x 0.9 = 71.82. Removing it restores 79.80 and shows the
        // input row again.
        awaitTotal(basket, 71.82);
        assertEquals(View.VISIBLE, basket.discountLayout.getVisibility());
        basket.removeDiscountButton.performClick();
        awaitTotal(basket, 79.80);
        assertEquals(View.VISIBLE, basket.discountCodeLayout.getVisibility());
    }

    /** An unknown gift card shows the shop's message; the shop's card pays 50.00 of the checkout. */
    @Test
    public void giftCard() throws Exception {
        CommonBasketActivity basket = basketOfTwo();
        assertRefused(basket.codeInput, basket.giftCardButton, "NOSUCHCARD", "Gift card code is invalid");
        basket.codeInput.setText("GIFTCARD50");
        basket.giftCardButton.performClick();
        // Waits until the gift card is recorded and loading has ended; the payment due is then
        // 79.80 - 50.00 = 29.80, compared as the plain amount string.
        await(() -> BelritoApplication.instance.hasGiftCard() && basket.loadingView.getVisibility() != View.VISIBLE, () -> "no gift card");
        assertEquals("29.80", BelritoApplication.instance.checkout.getPaymentDue().getAmount());
    }

    /** 12 ordered, 10 in stock: checkout stops at the out-of-stock alert, whose button limits the line to 10. */
    @Test
    public void stockShortageLimitsTheLine() throws Exception {
        BelritoApplication.instance.addToCart("gid://shopify/ProductVariant/101", 12);
        CommonBasketActivity basket = Robolectric.buildActivity(CommonBasketActivity.class).setup().get();
        // 12 x 39.90 = 478.80 before the stock check; after the alert's button, the line is 10 x
        // 39.90 = 399.00.
        awaitTotal(basket, 478.80);
        basket.checkoutButton.performClick();
        Dialog alert = awaitDialog();
        assertTrue(texts(alert.getWindow().getDecorView()).contains(basket.getString(R.string.basket_out_of_stock_content)));
        find(alert.getWindow().getDecorView(), basket.getString(R.string.basket_out_of_stock_button)).performClick();
        awaitTotal(basket, 399.00);
        assertEquals(Integer.valueOf(10), BelritoApplication.instance.getCartQuantities().get("gid://shopify/ProductVariant/101"));
    }

    /** A recently viewed row under the basket shows the viewed products, less the one in the basket. */
    @Test
    public void recentlyViewedRowShowsTheViewedProducts() throws Exception {
        FlagTextRecord recent = new FlagTextRecord();
        recent.setUrl("RECENTLY_VIEWED");
        recent.setEnabled(true);
        ContainerRecord widget = new ContainerRecord();
        widget.setSections(new RealmList<>(recent));
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The cart widget, with a single enabled RECENTLY_VIEWED section, is set on the stored
        // config inside a write transaction before the activity is built.
        UserSession.findConfig(realm).setCartWidget(widget);
        realm.commitTransaction();
        for (String id : new String[] {"gid://shopify/Product/1", "gid://shopify/Product/3", "gid://shopify/Product/7"}) {
            BelritoApplication.instance.addToRecent(UserSession.findItemById(realm, id));
        }
        CommonBasketActivity basket = basketOfTwo();
        // The row sits in the same RecyclerView as the lines, at adapter position 1 right after
        // the single basket line; its visible texts are the section title followed by the product
        // names.
        RecyclerView list = (RecyclerView) line(basket, 0).itemView.getParent();
        assertEquals(java.util.List.of(basket.getString(R.string.my_profile_action_button_title_recently_viewed), "Wool Scarf", "Denim Jacket"),
                texts(list.findViewHolderForAdapterPosition(1).itemView));
    }

    /** Two of 39.90 in the basket, whose screen shows their total. */
    private static CommonBasketActivity basketOfTwo() throws InterruptedException {
        BelritoApplication.instance.addToCart("gid://shopify/ProductVariant/101", 2);
        CommonBasketActivity basket = Robolectric.buildActivity(CommonBasketActivity.class).setup().get();
        awaitTotal(basket, 79.80);
        return basket;
    }

    /** A code that the shop refuses: its message shows in an alert, which is then dismissed. */
    private static void assertRefused(TextView input, View button, String code, String message) throws InterruptedException {
        input.setText(code);
        button.performClick();
        Dialog refused = awaitDialog();
        assertTrue(texts(refused.getWindow().getDecorView()).contains(message));
        refused.dismiss();
    }

    private static CommonBasketAdapter2.BasketHolder line(CommonBasketActivity basket, int position) {
        // The list is taken as the first child of the loading view's parent, which ties this
        // helper to the structure of the basket layout.
        RecyclerView list = (RecyclerView) ((ViewGroup) basket.loadingView.getParent()).getChildAt(0);
        // Measuring the list and laying it out at 480 x 2000 makes it bind holders for the
        // positions that fit; for a position without a bound holder,
        // findViewHolderForAdapterPosition gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return (CommonBasketAdapter2.BasketHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static void awaitTotal(CommonBasketActivity basket, double total) throws InterruptedException {
        // Formatting the expected value with formatCurrency means display strings are compared,
        // not parsed numbers.
        String expected = AppUtils.formatCurrency(total, "EUR");
        // Also requiring the loading view to be hidden keeps a test from acting while a request is
        // still pending.
        await(() -> expected.equals(basket.totalView.getText().toString()) && basket.loadingView.getVisibility() != View.VISIBLE,
                () -> "total " + basket.totalView.getText() + ", expected " + expected);
    }

    static Dialog awaitDialog() throws InterruptedException {
        // A dialog that is still the latest but no longer showing, such as one dismissed in
        // assertRefused, does not count.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), () -> "no dialog");
        return ShadowDialog.getLatestDialog();
    }

    static void await(BooleanSupplier done, java.util.function.Supplier<String> failure) throws InterruptedException {
        // At most 800 rounds. Each runs the main looper's tasks due within the next 50 ms, then
        // sleeps 10 ms of real time so server and worker threads can reply. That gives about 8 s
        // of real waiting and 40 s of looper time before failing.
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so success in the last round still
        // passes; the failure message is built only now, from the state at that moment.
        if (!done.getAsBoolean()) {
            throw new AssertionError(failure.get());
        }
    }

    static ArrayList<String> texts(View view) {
        ArrayList<String> texts = new ArrayList<>();
        // Only visible TextViews count, collected depth first in child order, so the result
        // follows the view tree's order and leaves hidden labels out.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static View find(View view, String text) {
        // Returns the first TextView, depth first, whose text equals the given one ignoring case,
        // or null if none does; buttons are TextViews, so they match too.
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
