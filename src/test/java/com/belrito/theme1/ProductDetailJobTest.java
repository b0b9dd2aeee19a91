/*
 * Robolectric tests that drive the product detail screen and the screens it opens, against a local
 * storefront server. Before each test, setUp starts the server, stores the theme config from
 * shop.json in Realm, batch-loads three products and empties the cart; tearDown stops the server.
 * Each test builds the screen through open(), acts on views found by id or by text with the
 * tree-walking helpers texts, find and webView, and checks the text shown, the next started intent
 * or the cart quantities held by the application instance. The two tests that need integrations
 * call storeIntegrations before open, which also loads the boot product that setUp leaves out.
 */
package com.belrito.theme1;

import static app.shopify.StorefrontTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.ChooseVariantActivity;
import com.belrito.base.activity.CommonShowcaseUrlActivity;
import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.belrito.base.activity.DetailTabDescriptionActivity;
import com.belrito.base.activity.SizeGuideActivity;
import com.belrito.base.activity.Theme2ShowPhotoActivity;
import com.belrito.base.fragment.QuickAddToCartBottomSheetFragment;
import com.belrito.base.activity.VideoFullscreenActivity;
import com.belrito.base.model.Media;
import com.belrito.theme1.activity.Theme1ProductDetailActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.analytics.AppUtils;
import app.analytics.DtoMapper;
import app.analytics.UserSession;
import app.api.MediaClickListener;
import app.api.VideoItemClickListener;
import app.graphql.EntityId;
import app.model.MessageThread;
import app.model.ProductItem;
import app.shopify.AppSession;
import app.shopify.StorefrontTestSupport;
import io.realm.Realm;
import io.realm.RealmList;
import io.swagger.client.model.IntegrationConfigHolder;
import io.swagger.client.model.ThemeConfigDTO;
import shopserver.StorefrontServer;

/**
 * The product screen as a list opens it: the product stored as a batch load stores it
 * (AppSession.loadProductsBatch), then Theme1ProductDetailActivity with its "productId" extra.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailJobTest {
    /**
     * Product id most tests open; they expect 49.90 EUR struck through with 39.90 EUR as sale
     * price, two pictures, and sizes M and L, whose variant ids end in 101 and 102.
     */
    private static final String LINEN_SHIRT = "gid://shopify/Product/1";
    /** No compare-at price. */
    private static final String OXFORD_SHIRT = "gid://shopify/Product/2";
    /** Two pictures and a video. */
    private static final String DENIM_JACKET = "gid://shopify/Product/3";
    /** A shoe tagged for Zakeke. */
    private static final String LEATHER_BOOT = "gid://shopify/Product/6";
    /**
     * Started fresh in every setUp and stopped in tearDown, so no test shares a server with
     * another.
     */
    private StorefrontServer server;

    /**
     * Runs before every test: the server comes first, then the theme, then the batch load of the
     * three products used without integrations; LEATHER_BOOT is not loaded here.
     */
    @Before
    public void setUp() throws Exception {
        server = StorefrontTestSupport.startShop();
        storeTheme();
        ArrayList<EntityId> ids = new ArrayList<>();
        ids.add(new EntityId(LINEN_SHIRT));
        ids.add(new EntityId(DENIM_JACKET));
        ids.add(new EntityId(OXFORD_SHIRT));
        StorefrontTestSupport.Result result = new StorefrontTestSupport.Result();
        // The load reports into result; the first element of what await returns must be true, or
        // setUp fails before any test body runs.
        AppSession.loadProductsBatch(result, ids);
        assertEquals(true, result.await()[0]);
        // Cart tests compare exact quantity maps, so the cart on the shared application instance
        // has to start empty.
        BelritoApplication.instance.clearCart();
    }

    @After
    public void tearDown() {
        // Stops the server started in setUp; a test failing midway still reaches this.
        server.stop();
    }

    /**
     * Reads the classpath resource /backend/shop.json and returns its initialData object;
     * try-with-resources closes the reader, and a missing resource makes the InputStreamReader
     * constructor throw a NullPointerException.
     */
    private static JsonObject initialData() throws Exception {
        try (InputStreamReader in = new InputStreamReader(ProductDetailJobTest.class.getResourceAsStream("/backend/shop.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("initialData");
        }
    }

    /** The theme of the backend stand-in's initial data, stored as start-up stores it (detail tabs, recommendations on). */
    private static void storeTheme() throws Exception {
        // The JSON is bound to ThemeConfigDTO with Gson, mapped by DtoMapper and saved in the
        // default Realm, where the screen later reads its detail tabs and recommendation settings.
        JsonObject dto = initialData().getAsJsonObject("themeConfig");
        UserSession.saveProductData(DtoMapper.toThemeConfig(new Gson().fromJson(dto, ThemeConfigDTO.class), "belrito-app"), Realm.getDefaultInstance());
    }

    /** The named integrations of the backend stand-in's initial data, stored as start-up stores them; and the product to open. */
    private static void storeIntegrations(String productId, String... names) throws Exception {
        // Keeps only the integration items whose name is one of names; a name that matches nothing
        // just adds no item, and an item without a name field makes getAsString throw.
        JsonArray items = new JsonArray();
        for (JsonElement item : initialData().getAsJsonObject("integrations").getAsJsonArray("items")) {
            if (List.of(names).contains(item.getAsJsonObject().get("name").getAsString())) {
                items.add(item);
            }
        }
        // Wraps the filtered items under "items" so the JSON has the shape IntegrationConfigHolder
        // binds.
        JsonObject holder = new JsonObject();
        holder.add("items", items);
        UserSession.saveCollections(DtoMapper.toIntegrationConfigs(new Gson().fromJson(holder, IntegrationConfigHolder.class)));
        StorefrontTestSupport.Result result = new StorefrontTestSupport.Result();
        // Loads just the product to open, wrapped in an ArrayList as setUp also passes; a failed
        // load stops the test here.
        AppSession.loadProductsBatch(result, new ArrayList<>(List.of(new EntityId(productId))));
        assertEquals(true, result.await()[0]);
    }

    /**
     * Passes the product id and position 0 as extras; setup() takes the activity through create,
     * start and resume, and idling the main looper then runs the work it posted, so callers can
     * assert at once.
     */
    static Theme1ProductDetailActivity open(String productId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Theme1ProductDetailActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("position", 0);
        Theme1ProductDetailActivity activity = Robolectric.buildActivity(Theme1ProductDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Depth-first walk that appends the text of every TextView, buttons included, in child order,
     * and returns the same list it was given.
     */
    static List<String> texts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    /**
     * Depth-first, returning the first TextView whose whole text equals text exactly, or null;
     * callers click the result directly, so a missing label fails with a NullPointerException.
     */
    static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first WebView in a depth-first walk, or null; the loop condition checks for a
     * ViewGroup on every pass, so a leaf view is never cast.
     */
    static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Checks name, struck-through original price, sale price, picture count, size options, tabs
     * and the recommendation block on LINEN_SHIRT.
     */
    @Test
    public void productShowsTitlePricesImagesVariantsAndTabs() throws Exception {
        Theme1ProductDetailActivity activity = open(LINEN_SHIRT);
        assertEquals("Linen Shirt", ((TextView) activity.findViewById(R.id.product_name)).getText().toString());
        TextView original = activity.findViewById(R.id.price);
        assertEquals(AppUtils.formatCurrency(49.90, "EUR"), original.getText().toString());
        // The strike-through bit in the paint flags marks the compare-at price as the old price.
        assertTrue((original.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(AppUtils.formatCurrency(39.90, "EUR"), ((TextView) activity.findViewById(R.id.salePrice)).getText().toString());
        // Choosing M must leave the sale price at 39.90.
        find(activity.findViewById(R.id.variant_layout), "M").performClick();
        assertEquals(AppUtils.formatCurrency(39.90, "EUR"), ((TextView) activity.findViewById(R.id.salePrice)).getText().toString());
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.image_pager)).getAdapter().getCount());
        List<String> variants = texts(activity.findViewById(R.id.variant_layout), new ArrayList<>());
        assertTrue(variants.containsAll(List.of("Size", "M", "L")));
        assertTrue(texts(activity.findViewById(R.id.product_info_tabs), new ArrayList<>()).contains("Shipping"));
        // The recommendation block is only checked after the recent products list has entries.
        await(() -> !activity.getRecentProducts().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recommendedLy).getVisibility());
    }

    /** A tab tag without a position ("returns__tab:shipping-returns") whose page is stored, as once shown: the page is the last tab. */
    @Test
    public void tabTagWithoutPositionShowsItsPageLast() throws Exception {
        // Stores a page whose sender becomes the tab label and whose lastMessage,
        // shipping-returns, matches the handle after "returns__tab:" in the tag set below.
        MessageThread page = new MessageThread();
        page.key = "gid://shopify/Page/2";
        page.sender = "Shipping and returns";
        page.title = "<p>Shipping and returns</p>";
        page.lastMessage = "shipping-returns";
        UserSession.saveMessageThread(page);
        // Realm objects may only be changed inside a write transaction, so the tags are replaced
        // between beginTransaction and commitTransaction.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        UserSession.findItemById(realm, LINEN_SHIRT).setTags(new RealmList<>("summer", "linen", "returns__tab:shipping-returns"));
        realm.commitTransaction();
        Theme1ProductDetailActivity activity = open(LINEN_SHIRT);
        ViewGroup tabs = activity.findViewById(R.id.product_info_tabs);
        await(() -> tabs.getChildCount() > 0);
        // DESCRIPTION and Shipping come from the theme; the page from the tag comes after them.
        assertEquals(List.of("DESCRIPTION", "Shipping", "Shipping and returns"), texts(tabs, new ArrayList<>()));
    }

    /** A tab opens its page on its own screen; a link there to a product page leaves it for the app's web screen. */
    @Test
    public void tabPageLinkOpensTheWebScreen() throws Exception {
        Theme1ProductDetailActivity activity = open(LINEN_SHIRT);
        View tab = find(activity.findViewById(R.id.product_info_tabs), "Shipping");
        // The label may not take clicks itself, so the walk climbs parents until one has a click
        // listener.
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        // The intent the tab started is used to build the page screen itself.
        DetailTabDescriptionActivity page = Robolectric.buildActivity(DetailTabDescriptionActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        WebView web = webView(page.getWindow().getDecorView());
        Uri link = Uri.parse("https://shop.example/products/oxford-shirt");
        // The request is built by hand with the link as URL; true means the page's WebViewClient
        // took over the navigation instead of loading it in place.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return link; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        }));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(CommonShowcaseUrlActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(link.toString(), next.getStringExtra("url"));
    }

    /** A product without a compare-at price: its chosen size's price shows in the shop's currency. */
    @Test
    public void chosenVariantShowsTheShopsCurrency() {
        // The sale price after choosing M is 49.90 EUR, the full price, since this product has no
        // compare-at price.
        Theme1ProductDetailActivity activity = open(OXFORD_SHIRT);
        find(activity.findViewById(R.id.variant_layout), "M").performClick();
        assertEquals(AppUtils.formatCurrency(49.90, "EUR"), ((TextView) activity.findViewById(R.id.salePrice)).getText().toString());
    }

    /** A tap on a picture opens the photo screen there; the page it shows last comes back to the pager. */
    @Test
    public void photoScreenReturnsItsLastPage() {
        // The first pager child is the first picture; its click starts the photo screen for a
        // result with the product id.
        Theme1ProductDetailActivity activity = open(LINEN_SHIRT);
        ViewPager pager = activity.findViewById(R.id.image_pager);
        pager.getChildAt(0).performClick();
        Intent photo = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LINEN_SHIRT, photo.getStringExtra("productId"));
        Theme2ShowPhotoActivity screen = Robolectric.buildActivity(Theme2ShowPhotoActivity.class, photo).setup().get();
        // The photo screen moves to page 1 before closing, so its result should carry that page.
        screen.photoPager.setCurrentItem(1);
        screen.findViewById(R.id.closeBtn).performClick();
        // Hands the photo screen's result code and intent back to the detail screen as its
        // activity result.
        shadowOf(activity).receiveResult(photo, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Advances the main looper clock by 200 ms so work the result posted with a delay runs
        // before the pager is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, pager.getCurrentItem());
    }

    /** The video page: its play button plays it in place, its full-screen button opens the video screen with the medium. */
    @Test
    public void videoPlaysInPlaceAndFullScreen() {
        Theme1ProductDetailActivity activity = open(DENIM_JACKET);
        ViewPager pager = activity.findViewById(R.id.image_pager);
        // Two pictures plus the video give three pages; the video is page 2.
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps without smooth scrolling and idles so the video page's views exist before they are
        // searched.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup page = (ViewGroup) pager.findViewById(R.id.video_player).getParent();
        // Clicks the direct child with a VideoItemClickListener, which plays in place, and the
        // first child of any group whose first child has a MediaClickListener, which opens full
        // screen.
        for (int i = 0; i < page.getChildCount(); i++) {
            View child = page.getChildAt(i);
            if (shadowOf(child).getOnClickListener() instanceof VideoItemClickListener) {
                child.performClick();
            } else if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 0
                    && shadowOf(((ViewGroup) child).getChildAt(0)).getOnClickListener() instanceof MediaClickListener) {
                ((ViewGroup) child).getChildAt(0).performClick();
            }
        }
        // Playing in place hides the titles block.
        assertEquals(View.GONE, activity.findViewById(R.id.titles).getVisibility());
        Intent fullscreen = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(VideoFullscreenActivity.class.getName(), fullscreen.getComponent().getClassName());
        assertEquals("https://cdn.shop.example/denim-jacket.mp4", ((Media) fullscreen.getSerializableExtra("media")).getUrl());
    }

    /** The video screen's buttons: ten seconds forward and back, play from the start at the end, close with the position reached. */
    @Test
    public void videoScreenButtonsMoveThePlayer() {
        // Built without an intent, so the player is checked on its own.
        VideoFullscreenActivity screen = Robolectric.buildActivity(VideoFullscreenActivity.class).setup().get();
        // Each forward press moves ten seconds: 0 to 10000 to 20000 ms, and one back press returns
        // to 10000.
        screen.findViewById(R.id.exo_ffwd).performClick();
        screen.findViewById(R.id.exo_ffwd).performClick();
        assertEquals(20000L, screen.getPlayer().getCurrentPosition());
        screen.findViewById(R.id.exo_rew).performClick();
        assertEquals(10000L, screen.getPlayer().getCurrentPosition());
        // Play rewinds to 0 and sets playWhenReady.
        screen.findViewById(R.id.exo_play).performClick();
        assertTrue(screen.getPlayer().getPlayWhenReady());
        assertEquals(0L, screen.getPlayer().getCurrentPosition());
        // One more forward press leaves the player at 10000 ms, the position the close result must
        // report.
        screen.findViewById(R.id.exo_ffwd).performClick();
        find(screen.getWindow().getDecorView(), "Close").performClick();
        assertTrue(screen.isFinishing());
        // The -1 default only shows up if the result intent lacks media_position.
        assertEquals(10000L, shadowOf(screen).getResultIntent().getLongExtra("media_position", -1L));
    }

    /** The variant screen at the product's second variant (L): one more, then into the basket. */
    @Test
    public void variantScreenAddsItsChoice() {
        // variantIndex 1 selects the product's second variant, L, whose id ends in 102; plus
        // raises the quantity from 1 to 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseVariantActivity.class)
                .putExtra("name", "Linen Shirt").putExtra("productHandle", "linen-shirt").putExtra("variantIndex", 1);
        ChooseVariantActivity screen = Robolectric.buildActivity(ChooseVariantActivity.class, intent).setup().get();
        screen.findViewById(R.id.plus).performClick();
        screen.findViewById(R.id.addtoCart).performClick();
        assertEquals(Collections.singletonMap("gid://shopify/ProductVariant/102", 2), BelritoApplication.instance.getCartQuantities());
        assertTrue(screen.isFinishing());
    }

    /** The quick add sheet: nothing goes in before a size is chosen, then one piece of it. */
    @Test
    public void quickAddSheetAddsTheChosenVariant() {
        // The sheet is shown for LINEN_SHIRT over the DENIM_JACKET screen, so what it adds comes
        // from the sheet's own product.
        Theme1ProductDetailActivity host = open(DENIM_JACKET);
        QuickAddToCartBottomSheetFragment sheet = QuickAddToCartBottomSheetFragment.newInstance(LINEN_SHIRT);
        sheet.show(host.getSupportFragmentManager(), "quickAdd");
        shadowOf(Looper.getMainLooper()).idle();
        // With no size chosen the add button must leave the cart empty; after M it adds one of
        // variant 101.
        sheet.addToCartButton.performClick();
        assertTrue(BelritoApplication.instance.getCartQuantities().isEmpty());
        find(sheet.getView(), "M").performClick();
        sheet.addToCartButton.performClick();
        assertEquals(Collections.singletonMap("gid://shopify/ProductVariant/101", 1), BelritoApplication.instance.getCartQuantities());
    }

    /** A shoe (the size chart integration's rule): its size chart row opens the chart's page. */
    @Test
    public void sizeChartOpensItsPage() throws Exception {
        // Stores only the size chart integration and loads LEATHER_BOOT, before the screen opens.
        storeIntegrations(LEATHER_BOOT, "sizechart");
        Theme1ProductDetailActivity activity = open(LEATHER_BOOT);
        View row = activity.findViewById(R.id.sizeChartLy);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The size guide gets the full product id, and its web view loads the chart page.
        assertEquals(LEATHER_BOOT, intent.getStringExtra("productId"));
        SizeGuideActivity guide = Robolectric.buildActivity(SizeGuideActivity.class, intent).setup().get();
        assertEquals("https://shop.example/pages/sizes", shadowOf(guide.webView).getLastLoadedUrl());
    }

    /** A product tagged for Zakeke: once a size is chosen, its customize row opens the customizer's page for it. */
    @Test
    public void customizerOpensWithProductAndVariant() throws Exception {
        // Stores only the integration named in the call and loads LEATHER_BOOT before the screen
        // opens.
        storeIntegrations(LEATHER_BOOT, "zakeke");
        // The customizer's page base comes from this system property; the finally block clears it
        // so no later test sees it.
        System.setProperty(CustomizeProductDetailActivity.PAGE_PROPERTY, "http://127.0.0.1/customizer");
        try {
            Theme1ProductDetailActivity activity = open(LEATHER_BOOT);
            find(activity.findViewById(R.id.variant_layout), "M").performClick();
            activity.findViewById(R.id.customizeLy).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // The customizer gets the number at the end of the product id and of the chosen M
            // variant's id, not the full ids.
            assertEquals("6", intent.getStringExtra("productId"));
            assertEquals("601", intent.getStringExtra("chooseVariant"));
            CustomizeProductDetailActivity customizer = Robolectric.buildActivity(CustomizeProductDetailActivity.class, intent).setup().get();
            // The loaded URL is the page base with productId, variantId and quantity 1 appended as
            // the query.
            assertEquals("http://127.0.0.1/customizer?productId=6&variantId=601&quantity=1", shadowOf(customizer.webView).getLastLoadedUrl());
        } finally {
            System.clearProperty(CustomizeProductDetailActivity.PAGE_PROPERTY);
        }
    }

    /**
     * Choosing L and pressing plus once puts two of variant 102 in the cart.
     */
    @Test
    public void chosenVariantGoesTwiceIntoTheBasket() {
        Theme1ProductDetailActivity activity = open(LINEN_SHIRT);
        find(activity.findViewById(R.id.variant_layout), "L").performClick();
        activity.findViewById(R.id.plus).performClick();
        activity.findViewById(R.id.addtoCart).performClick();
        assertEquals(Collections.singletonMap("gid://shopify/ProductVariant/102", 2), BelritoApplication.instance.getCartQuantities());
    }

    /**
     * Adding with no variant chosen shows a dialog with the choose-variant text and leaves the
     * cart empty.
     */
    @Test
    public void addWithoutVariantAsksForOne() {
        Theme1ProductDetailActivity activity = open(LINEN_SHIRT);
        activity.findViewById(R.id.addtoCart).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(texts(alert.getWindow().getDecorView(), new ArrayList<>()).contains(activity.getString(R.string.product_detail_choose_variant)));
        assertTrue(BelritoApplication.instance.getCartQuantities().isEmpty());
    }

    /**
     * The heart toggles LINEN_SHIRT in the stored favourites, and its selected state follows.
     */
    @Test
    public void favouriteOnAndOff() {
        Theme1ProductDetailActivity activity = open(LINEN_SHIRT);
        View heart = activity.findViewById(R.id.favoriteLv);
        heart.performClick();
        List<String> favourites = new ArrayList<>();
        // Collects the ids of the favourites stored in Realm; only LINEN_SHIRT may be among them
        // after the first click.
        for (ProductItem item : UserSession.findFavouriteItems(Realm.getDefaultInstance())) {
            favourites.add(item.getSafeId());
        }
        assertEquals(List.of(LINEN_SHIRT), favourites);
        assertTrue(heart.isSelected());
        heart.performClick();
        assertTrue(UserSession.findFavouriteItems(Realm.getDefaultInstance()).isEmpty());
        assertFalse(heart.isSelected());
    }
}
