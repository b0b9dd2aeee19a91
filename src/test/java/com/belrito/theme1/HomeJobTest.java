package com.belrito.theme1;

import static app.shopify.StorefrontTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.DtoMapper;
import app.analytics.UserSession;
import app.model.AppSetting;
import app.model.CatalogItem;
import app.model.ConfigRecord;
import app.model.ContactLink;
import app.model.MenuItem;
import app.model.NotificationIntent;
import app.model.ProductGroup;
import app.model.ShowcaseItem;
import app.model.SortOption;
import app.shopify.AppSession;
import app.shopify.StorefrontTestSupport;

import backend.BackendServer;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseCurrencyActivity;
import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.CommonMultiStoreListActivity;
import com.belrito.base.activity.IntegrationSearchFilterActivity;
import com.belrito.base.activity.ScanActivity;
import com.belrito.base.fragment.AllCollectionType1Fragment;
import com.belrito.base.fragment.AllCollectionType2Fragment;
import com.belrito.base.fragment.AllCollectionType2SubFragment;
import com.belrito.base.fragment.AllCollectionType3Fragment;
import com.belrito.base.fragment.AllCollectionType4Fragment;
import com.belrito.base.fragment.BaseFragment;
import com.belrito.base.fragment.CommonMoreMenuFragment;
import com.belrito.base.fragment.CommonOrderFragment;
import com.belrito.base.fragment.CommonPageFragment;
import com.belrito.base.fragment.CommonShowcaseFragment;
import com.belrito.base.view.ShopneyTabbar;
import com.belrito.theme1.activity.Theme1MainActivity;
import com.belrito.theme1.activity.Theme1MainTabbarActivity;
import com.belrito.theme1.activity.Theme1ProductDetailActivity;
import com.belrito.theme1.fragment.Theme1CategoryFragment;

import io.realm.Realm;
import io.realm.RealmList;
import io.swagger.client.model.InitialDataConfigDto;
import io.swagger.client.model.SocialMediaAccountDto;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import shopserver.StorefrontServer;

import uievents.ErrorEvent;

/**
 * The home: the launcher (the backend stand-in set active by the test's own call) stops at the
 * force-update check; the test then stores what start-up stores past it and runs the chain on its
 * own (menus, social links, store config, showcases, review sort, collections, products) to the
 * home screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {
    private static BackendServer backend;
    private static StorefrontServer shop;

    @BeforeClass
    public static void startServers() throws Exception {
        backend = StorefrontTestSupport.startBackend();
        backend.setActive(true);
        shop = StorefrontServer.start();
        System.setProperty(BelritoApplication.STOREFRONT_ENDPOINT_PROPERTY, shop.endpoint());
    }

    @AfterClass
    public static void stopServers() {
        backend.setActive(false);
        StorefrontTestSupport.stopBackend(backend);
        System.clearProperty(BelritoApplication.STOREFRONT_ENDPOINT_PROPERTY);
    }

    @Before
    public void deviceId() {
        StorefrontTestSupport.setDeviceId();
    }

    /**
     * The start's loads still under way end with their test: the stand-ins serve the whole class, so
     * a late one's refresh would otherwise open the next test's start before it stored its settings.
     */
    @After
    public void startsLoadsEnd() throws Exception {
        await(() -> shadowOf(Looper.getMainLooper()).isIdle() && Thread.getAllStackTraces().entrySet().stream()
                .noneMatch(thread -> thread.getKey() != Thread.currentThread() && Arrays.stream(thread.getValue())
                        .anyMatch(frame -> IN_FLIGHT.matcher(frame.getClassName()).lookingAt())));
    }

    /** The classes of a call under way: the app's own, the stand-in clients' and OkHttp's calls. */
    private static final Pattern IN_FLIGHT = Pattern.compile("app\\.|com\\.belrito\\.|graphcall\\.|io\\.swagger\\.|okhttp3\\.internal\\.connection\\.RealCall");

    /** The start to the force-update alert, the stores past it, then the chain to the home's intent. */
    static Intent startToHome() throws Exception {
        return startToHome(null);
    }

    /** startToHome from the launcher's intent, e.g. a push's tap. */
    static Intent startToHome(Intent launch) throws Exception {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, launch).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppSession session = scan.session;
        InitialDataConfigDto data = session.createGson().fromJson(session.prefs.getString("initialDataJson", ""), InitialDataConfigDto.class);
        String appId = data.getApplicationConfig().getAppId();
        ConfigRecord config = new ConfigRecord();
        config.appId = appId;
        config.chatEnabled = data.getApplicationConfig().getChatEnabled();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(config);
        realm.commitTransaction();
        UserSession.saveProductData(DtoMapper.toThemeConfig(data.getThemeConfig(), appId), realm);
        UserSession.saveOptionSet(DtoMapper.toShopConfig(data.getShopConfig(), appId), realm);
        UserSession.saveCollections(DtoMapper.toIntegrationConfigs(data.getIntegrations()));
        BelritoApplication.instance.graphClient = null;
        session.persistMenus(data, data.getThemeConfig(), config);
        AtomicReference<Intent> home = new AtomicReference<>();
        await(() -> home.compareAndSet(null, shadowOf(scan).getNextStartedActivity()) && home.get() != null);
        assertEquals(null, shadowOf(scan).getNextStartedActivity());
        return home.get();
    }

    /** The drawer home from the chain's intent, once its showcases show their stored products. */
    static Theme1MainActivity openHome(Intent intent) throws Exception {
        Theme1MainActivity home = Robolectric.buildActivity(Theme1MainActivity.class, intent).setup().get();
        await(() -> UserSession.findItemById(Realm.getDefaultInstance(), "gid://shopify/Product/6") != null);
        settle(home);
        return home;
    }

    /** Past the checks: the integrations read, the showcases stored with their items, the drawer home opened once. */
    @Test
    public void chainPastChecksReachesHomeWithShowcasesAndIntegrations() throws Exception {
        Intent home = startToHome();
        assertEquals(Theme1MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(AppSetting.isReviewSortEnabled());
        assertTrue(AppSetting.isMultiCurrencyEnabled());
        assertTrue(AppSetting.isKlaviyoEnabled());
        List<ProductGroup> showcases = Realm.getDefaultInstance().where(ProductGroup.class).findAll();
        assertEquals(2, showcases.size());
        ProductGroup newIn = Realm.getDefaultInstance().where(ProductGroup.class).equalTo("identifier", "sc-1").findFirst();
        assertEquals(4, newIn.getSubItems().get(2).getItems().size());
        ProductGroup bestSellers = Realm.getDefaultInstance().where(ProductGroup.class).equalTo("identifier", "sc-2").findFirst();
        assertEquals(0, bestSellers.getSubItems().get(0).getItems().size());
    }

    /**
     * The featured showcase's sections with their titles and items (a section made from a link and
     * a count with the linked collection's first products); an item opens its product or collection.
     */
    @Test
    public void homeShowsShowcaseAndItemsOpenTheirTargets() throws Exception {
        Theme1MainActivity home = openHome(startToHome());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CommonShowcaseFragment);
        await(() -> texts(home.findViewById(R.id.container), new ArrayList<>()).contains("Wool Scarf"));
        List<String> shown = texts(home.findViewById(R.id.container), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Winter boots") && shown.contains("Picked for you") && shown.contains("Leather Boot") && shown.contains("Winter"));
        assertTrue(shown.toString(), shown.contains("Best sellers") && shown.contains("Linen Shirt") && shown.contains("Canvas Sneaker"));
        RecyclerView row = home.findViewById(R.id.itemRecycler);
        row.getChildAt(0).performClick();
        Intent product = shadowOf(home).getNextStartedActivity();
        assertEquals(Theme1ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("gid://shopify/Product/6", product.getStringExtra("productId"));
        row.getChildAt(1).performClick();
        settle(home);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Theme1CategoryFragment);
        assertEquals("gid://shopify/Collection/5", home.getSupportFragmentManager().findFragmentById(R.id.container).getArguments().getString("categoryId"));
    }

    /** A countdown section that came without items, first among the featured showcase's others: the home opens and shows them. */
    @Test
    public void homeOpensWithACountdownSectionWithoutItems() throws Exception {
        Intent intent = startToHome();
        ShowcaseItem countdown = new ShowcaseItem();
        countdown.id = "item-5";
        countdown.query = "sc-1";
        countdown.type = "SHOWCASE_COUNTDOWNTIMER";
        countdown.active = true;
        countdown.title = "Winter sale ends in";
        countdown.titleVisible = true;
        countdown.items = new RealmList<>();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(ProductGroup.class).equalTo("identifier", "sc-1").findFirst().getSubItems().add(0, countdown);
        realm.commitTransaction();
        Theme1MainActivity home = openHome(intent);
        List<String> shown = texts(home.findViewById(R.id.container), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Winter boots") && shown.contains("Picked for you"));
    }

    /**
     * A section whose collection opens sorted upwards (price, ascending): its title row opens the
     * collection in that order, whether the collection was stored or had to be fetched first.
     */
    @Test
    public void sectionTitleOpensItsCollectionInAscendingOrder() throws Exception {
        Intent intent = startToHome();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        ShowcaseItem section = realm.where(ShowcaseItem.class).equalTo("id", "item-3").findFirst();
        section.categoryId = "gid://shopify/Collection/5";
        section.sortKey = "PRICE";
        section.ascending = true;
        section.linkUrl = "gid://shopify/Collection/5";
        realm.commitTransaction();
        for (boolean stored : new boolean[] {true, false}) {
            if (!stored) {
                realm.beginTransaction();
                realm.delete(CatalogItem.class);
                realm.commitTransaction();
            }
            Theme1MainActivity home = openHome(intent);
            ArrayList<View> found = new ArrayList<>();
            home.findViewById(R.id.container).findViewsWithText(found, "Picked for you", View.FIND_VIEWS_WITH_TEXT);
            View title = found.get(0);
            while (!title.hasOnClickListeners()) {
                title = (View) title.getParent();
            }
            title.performClick();
            await(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Theme1CategoryFragment);
            Bundle args = home.getSupportFragmentManager().findFragmentById(R.id.container).getArguments();
            assertEquals("gid://shopify/Collection/5", args.getString("categoryId"));
            assertFalse(((SortOption) args.getSerializable("sortKey")).descending);
        }
    }

    /** Showcases that can't be loaded at a later start: the ones the start before received show again. */
    @Test
    public void showcasesThatFailToLoadComeFromTheLastStart() throws Exception {
        startToHome();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(ProductGroup.class);
        realm.commitTransaction();
        backend.setShowcasesDown(true);
        try {
            Theme1MainActivity home = openHome(startToHome());
            assertEquals(2, realm.where(ProductGroup.class).findAll().size());
            assertTrue(texts(home.findViewById(R.id.container), new ArrayList<>()).contains("Picked for you"));
        } finally {
            backend.setShowcasesDown(false);
        }
    }

    /**
     * A push's tap that names a collection opens the home on the collection's products; one that
     * names a product and its variant opens the product at that variant.
     */
    @Test
    public void pushesOpenTheirCollectionAndProduct() throws Exception {
        Intent push = new Intent().putExtra("shopifyCategoryUniqueId", "gid://shopify/Collection/3");
        Theme1MainActivity home = openHome(startToHome(new NotificationIntent(push).getIntent()));
        Fragment list = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(list instanceof Theme1CategoryFragment);
        await(() -> texts(list.getView(), new ArrayList<>()).contains("Rain Jacket"));

        push = new Intent().putExtra("shopifyProductUniqueId", "gid://shopify/Product/2")
                .putExtra("shopifyVariantUniqueId", "gid://shopify/ProductVariant/202");
        home = openHome(startToHome(new NotificationIntent(push).getIntent()));
        Theme1ProductDetailActivity product = Robolectric.buildActivity(Theme1ProductDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Oxford Shirt", product.getProductName().getText().toString());
        assertEquals("gid://shopify/ProductVariant/202", product.getVariantHelper().selectedVariant.getId());
    }

    /**
     * The menu button opens the drawer; its entries open their screens (the orders, for a customer
     * not logged in, the login first); an error event leaves the home as it is.
     */
    @Test
    public void drawerOpensAndEntriesOpenTheirScreens() throws Exception {
        Theme1MainActivity home = openHome(startToHome());
        home.findViewById(R.id.menu_button).performClick();
        settle(home);
        assertTrue(((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        tapMenu(home, "Collections");
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AllCollectionType1Fragment);
        assertEquals("Collections", home.titleTv.getText().toString());
        tapMenu(home, "Help");
        tapMenu(home, "Shipping and returns");
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CommonPageFragment);
        tapMenu(home, "Search");
        assertEquals(IntegrationSearchFilterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tapMenu(home, "My orders");
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(CommonLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("order", login.getStringExtra("from"));
        assertEquals("menu-12", login.getStringExtra("menuId"));
        BelritoApplication.instance.customerLoggedIn = true;
        tapMenu(home, "My orders");
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CommonOrderFragment);
        home.onEvent(new ErrorEvent());
    }

    /**
     * The drawer's quick contact actions open what they name: the shop's phone (through the alert's
     * call button) and e-mail, as the backend stand-in serves them; WhatsApp and the shop's chat of
     * another shop's contacts (the data's otherSocialMedia, stored as start-up stores contacts);
     * and the chat button of the title bar.
     */
    @Test
    public void quickContactActionsOpenWhatTheyName() throws Exception {
        Intent intent = startToHome();
        Theme1MainActivity home = openHome(intent);
        home.findViewById(R.id.primarySocialTv).performClick();
        String call = home.getString(R.string.quick_action_button_title_call).toUpperCase();
        clickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), call).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+49 30 1234567", dial.getDataString());
        home.findViewById(R.id.secondarySocialTv).performClick();
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@belrito.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(View.VISIBLE, home.findViewById(R.id.chat_button).getVisibility());
        home.findViewById(R.id.chat_button).performClick();
        assertEquals(CommonLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        JsonObject other;
        try (InputStreamReader in = new InputStreamReader(HomeJobTest.class.getResourceAsStream("/backend/shop.json"), StandardCharsets.UTF_8)) {
            other = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("otherSocialMedia");
        }
        ContactLink contacts = new ContactLink();
        contacts.key = 1;
        contacts.primary = DtoMapper.toSocialMedia(new Gson().fromJson(other.get("primary"), SocialMediaAccountDto.class), 1);
        contacts.secondary = DtoMapper.toSocialMedia(new Gson().fromJson(other.get("secondary"), SocialMediaAccountDto.class), 2);
        UserSession.saveContactLink(contacts);
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
        Theme1MainActivity again = openHome(intent);
        again.findViewById(R.id.primarySocialTv).performClick();
        assertEquals("https://api.whatsapp.com/send?phone=491701234567", shadowOf(again).getNextStartedActivity().getDataString());
        TextView chat = again.findViewById(R.id.secondarySocialTv);
        assertEquals("Chat with us", chat.getText().toString());
        chat.performClick();
        Intent login = shadowOf(again).getNextStartedActivity();
        assertEquals(CommonLoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /**
     * The tab-bar home: a tap on a tab shows that tab's screen; of the eleven entries (Help stored as
     * the More entry, which the drawer's data drops), four have a tab and More the fifth, whose
     * screen lists the others.
     */
    @Test
    public void tabSwitchShowsThatTabsScreen() throws Exception {
        Intent intent = startToHome().setClass(RuntimeEnvironment.getApplication(), Theme1MainTabbarActivity.class);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        UserSession.findMessageById(realm, "menu-10").type = "MORE_TAB";
        realm.commitTransaction();
        Theme1MainTabbarActivity home = Robolectric.buildActivity(Theme1MainTabbarActivity.class, intent).setup().get();
        settle(home);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CommonShowcaseFragment);
        ShopneyTabbar tabs = home.findViewById(R.id.tabBar);
        tabs.tabs.get(1).performClick();
        settle(home);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AllCollectionType1Fragment);
        assertEquals("menu-2", tabs.selectedId);
        assertEquals(5, tabs.tabs.size());
        tabs.tabs.get(4).performClick();
        settle(home);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CommonMoreMenuFragment);
        assertTrue(tabs.tabs.get(4).isSelected());
        assertTrue(texts(home.findViewById(R.id.container), new ArrayList<>()).contains("My orders"));
    }

    /**
     * The collections screens' search buttons (types 2 to 4 and type 2's sub-collections) open the
     * product search, within the screen's category: by its title (type 4) or name (type 3, the
     * sub-collections); type 2 searches all products, and its load leaves no write open.
     */
    @Test
    public void collectionScreensSearchButtonsOpenTheProductSearch() throws Exception {
        Theme1MainActivity home = openHome(startToHome());
        Bundle args = new Bundle();
        args.putString("categoryId", "gid://shopify/Collection/2");
        args.putString("collectionId", "gid://shopify/Collection/2");
        List<String> titles = new ArrayList<>();
        AllCollectionType2Fragment type2 = new AllCollectionType2Fragment();
        for (BaseFragment screen : new BaseFragment[] {new AllCollectionType3Fragment(), new AllCollectionType4Fragment(),
                new AllCollectionType2SubFragment(), type2}) {
            screen.setArguments(args);
            home.getSupportFragmentManager().beginTransaction().replace(R.id.container, screen).commitNow();
            await(() -> UserSession.getCategoryById("gid://shopify/Collection/2") != null);
            clickable(screen.getView(), home.getString(R.string.search_filter_text_search)).performClick();
            Intent search = shadowOf(home).getNextStartedActivity();
            assertEquals(IntegrationSearchFilterActivity.class.getName(), search.getComponent().getClassName());
            assertEquals("PRODUCT", search.getStringExtra("source"));
            titles.add(search.getStringExtra("title"));
        }
        assertEquals(java.util.Arrays.asList("Shirts", "Shirts", "Shirts", null), titles);
        // type 2 stores the collections it loaded, and ends its write
        await(() -> !type2.pageData.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Realm.getDefaultInstance().isInTransaction());
    }

    /** The currency label opens the choice; a chosen currency's rate is fetched and the prices show in it. */
    @Test
    public void currencyChangeIsSeenInAPrice() throws Exception {
        Intent intent = startToHome();
        Theme1MainActivity home = openHome(intent);
        assertTrue(texts(home.findViewById(R.id.container), new ArrayList<>()).toString().contains("€149.00"));
        TextView label = home.findViewById(R.id.currencyTv);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertTrue(label.getText().toString(), label.getText().toString().contains(", EUR |"));
        label.performClick();
        CommonChooseLanguageAndCurrencyActivity choice = Robolectric.buildActivity(CommonChooseLanguageAndCurrencyActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        choice.findViewById(R.id.currencyLy).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        choice.findViewById(R.id.applyBtn).performClick();
        assertEquals("USD", shadowOf(choice).getResultIntent().getStringExtra("shopneyMCSelectedCurrencyCode"));
        home.onActivityResult(900, Activity.RESULT_OK, shadowOf(choice).getResultIntent());
        await(home::isFinishing);
        Theme1MainActivity again = openHome(intent);
        assertTrue(texts(again.findViewById(R.id.container), new ArrayList<>()).toString().contains("$160.99"));
        String shown = ((TextView) again.findViewById(R.id.currencyTv)).getText().toString();
        assertTrue(shown, shown.contains(", USD |"));
    }

    /** A language chosen in the home's choice restarts the app, which then shows it: the label names it. */
    @Test
    public void chosenLanguageShowsAfterTheRestart() throws Exception {
        Theme1MainActivity home = openHome(startToHome());
        home.findViewById(R.id.currencyTv).performClick();
        CommonChooseLanguageAndCurrencyActivity choice = Robolectric.buildActivity(CommonChooseLanguageAndCurrencyActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        choice.findViewById(R.id.languageLy).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        choice.findViewById(R.id.applyBtn).performClick();
        home.onActivityResult(900, Activity.RESULT_OK, shadowOf(choice).getResultIntent());
        assertEquals(ScanActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        String label = ((TextView) openHome(startToHome()).findViewById(R.id.currencyTv)).getText().toString();
        assertTrue(label, label.startsWith("Deutsch, EUR"));
    }

    /**
     * A multi-store account: the start opens the store list while no store is chosen, and a store
     * tapped there starts the app in it; in the home's choice, a language and another store restart
     * the app in them. The currency list shows the currencies the start loaded.
     */
    @Test
    public void storeAndLanguageChoiceRestartTheApp() throws Exception {
        backend.setMultiStore(true);
        try {
            ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
            AtomicReference<Intent> list = new AtomicReference<>();
            await(() -> list.compareAndSet(null, shadowOf(scan).getNextStartedActivity()) && list.get() != null);
            CommonMultiStoreListActivity stores = Robolectric.buildActivity(CommonMultiStoreListActivity.class, list.get()).setup().get();
            await(() -> stores.adapter.getItemCount() == 2);
            settle(stores);
            stores.recyclerView.getChildAt(1).performClick();
            assertEquals("Belrito AT", BelritoApplication.instance.sharedPreferences.getString("multiStoreSelectedStore", null));
            assertEquals(ScanActivity.class.getName(), shadowOf(stores).getNextStartedActivity().getComponent().getClassName());

            Theme1MainActivity home = openHome(startToHome());
            CommonChooseLanguageAndCurrencyActivity choice = Robolectric.buildActivity(CommonChooseLanguageAndCurrencyActivity.class).setup().get();
            choice.findViewById(R.id.languageLy).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            assertEquals("Deutsch", ((TextView) choice.findViewById(R.id.languageTv)).getText().toString());
            await(() -> choice.storeRecyclerView.getAdapter().getItemCount() == 2);
            settle(choice);
            choice.storeRecyclerView.getChildAt(0).performClick();
            choice.findViewById(R.id.applyBtn).performClick();
            Intent result = shadowOf(choice).getResultIntent();
            assertEquals("de", result.getStringExtra("languageCode"));
            assertEquals("Belrito DE", result.getStringExtra("multiStoreSelectedStore"));
            home.onActivityResult(900, Activity.RESULT_OK, result);
            assertEquals(ScanActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertTrue(home.isFinishing());

            CommonChooseCurrencyActivity currencies = Robolectric.buildActivity(CommonChooseCurrencyActivity.class).setup().get();
            assertEquals(2, currencies.recyclerView.getAdapter().getItemCount());
        } finally {
            backend.setMultiStore(false);
        }
    }

    private static void tapMenu(Theme1MainActivity home, String name) throws Exception {
        int position = -1;
        for (int i = 0; i < home.menuList.getAdapter().getCount(); i++) {
            Object item = home.menuList.getAdapter().getItem(i);
            if (item instanceof MenuItem && name.equals(((MenuItem) item).h())) {
                position = i;
            }
        }
        home.menuList.performItemClick(null, position, position);
        settle(home);
    }

    /** Lets posted work and animations end, drawing the screen so that its views settle (the drawer slides). */
    static void settle(Activity activity) throws Exception {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            View root = activity.getWindow().getDecorView();
            root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
        }
    }

    /** The view under root showing text that reacts to a tap, or null. */
    private static View clickable(View view, String text) {
        if (view instanceof TextView && view.hasOnClickListeners() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> texts(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }
}
