/*
 * Drives the account screens end to end under Robolectric: a backend server runs for the whole
 * class, a fresh shop server runs for each test, and setUp stores the theme and a backend session
 * token on the application before any screen opens. Tests build activities from the intents their
 * callers start, fill in views and click them, then poll with await, which advances the main
 * looper in 20 ms steps until a condition holds or 20 seconds pass. The default Realm, the
 * application object and its preferences carry state between screens, and dialog texts are read by
 * walking the dialog's view tree.
 */
package app.shopify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.activity.CommonChooseAdressActivity;
import com.belrito.base.activity.CommonForgotPasswordActivity;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.CommonLoyaltyActivity;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.activity.CommonOrderDetailActivity;
import com.belrito.base.activity.CommonOrderTrackInfoActivity;
import com.belrito.base.activity.CommonPreviewLoginActivity;
import com.belrito.base.activity.CommonPreviewWebViewActivity;
import com.belrito.base.activity.CommonProfileDetailActivity;
import com.belrito.base.activity.ScanActivity;
import com.belrito.base.activity.CommonSignUpActivity;
import com.belrito.base.activity.chat.MessageScreenActivity;
import com.belrito.base.fragment.CommonEditProfileFragment;
import com.belrito.base.fragment.CommonOrderFragment;
import com.belrito.base.fragment.CommonProfileFragment;
import com.belrito.base.fragment.loyalty.LoyaltyLionFragment;
import com.belrito.theme1.activity.Theme1MainActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import app.analytics.AppUtils;
import app.analytics.DtoMapper;
import app.analytics.UserSession;
import app.analytics.payload.KlaviyoTracker;
import app.callbacks.ProfileClickListener;
import app.callbacks.PushNotificationClickListener;
import app.model.MenuItem;
import app.model.PersonName;
import io.branch.referral.Branch;
import io.realm.Realm;
import backend.BackendServer;
import klaviyoserver.KlaviyoServer;
import io.swagger.client.ApiClient;
import io.swagger.client.model.AuthenticateDto;
import io.swagger.client.model.AuthenticateResponseDto;
import io.swagger.client.model.MenuDtoV2;
import io.swagger.client.model.ThemeConfigDTO;
import shopserver.ShopData;
import shopserver.StorefrontServer;

/** The account screens from their callers' intents: login, sign-up, password reset, profile, logout and orders. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {
    /**
     * Started once in startBackend and shared by every test; only the shop server is replaced for
     * each test.
     */
    private static BackendServer backend;
    /**
     * Fresh for each test and stopped in tearDown, so a test that edits its data leaves the next
     * one unaffected.
     */
    private StorefrontServer server;
    /**
     * The initialData object of the bundled shop.json, read in setUp;
     * loginFromMyOrdersEndsOnTheOrders also takes its menus from here.
     */
    private JsonObject initialData;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StorefrontTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StorefrontTestSupport.stopBackend(backend);
    }

    /** The shop, and what start-up stores: the theme (its button colours style the alerts) and the backend's session token. */
    @Before
    public void setUp() throws Exception {
        server = StorefrontTestSupport.startShop();
        // The resource is read as UTF-8 and closed by try-with-resources once it is parsed.
        try (Reader in = new InputStreamReader(getClass().getResourceAsStream("/backend/shop.json"), StandardCharsets.UTF_8)) {
            initialData = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("initialData");
        }
        UserSession.saveProductData(DtoMapper.toThemeConfig(new Gson().fromJson(initialData.get("themeConfig"), ThemeConfigDTO.class), "belrito-app"), Realm.getDefaultInstance());
        ApiClient client = BelritoApplication.instance.apiClient;
        // execute() runs the authenticate call on the test thread, so the token is set on the
        // application before the test body starts.
        BelritoApplication.instance.accessToken = client.<AuthenticateResponseDto>handleResponse(client.buildCall("/authenticate", "POST", null,
                DtoMapper.createAuthenticateDto("belrito-demo-app-key", AuthenticateDto.EnvironmentEnum.LIVE, "device")).execute(), AuthenticateResponseDto.class).getToken();
    }

    @After
    public void tearDown() {
        // Only the shop stops here; the backend stays up until stopBackend.
        server.stop();
    }

    @Test
    public void loginStoresTheCustomerAndClosesTheScreen() {
        CommonLoginActivity login = openLogin();
        typeAndLogIn(login, "secret123");
        // The login completes after the click returns, and waiting for the screen to finish means
        // the customer row is stored before it is read.
        await(login::isFinishing);
        PersonName customer = UserSession.findUserInfo(Realm.getDefaultInstance());
        assertEquals("Jane", customer.fe());
        assertEquals("jane@example.com", customer.Q0());
        assertTrue(customer.Rc().length() > 10);
        assertTrue(BelritoApplication.instance.isLoggedIn());
    }

    /** The drawer's "My orders" of a customer not logged in opens the login; once logged in, the home shows the orders. */
    @Test
    public void loginFromMyOrdersEndsOnTheOrders() {
        CommonLoginActivity login = Robolectric.buildActivity(CommonLoginActivity.class, new Intent()
                .putExtra("from", "order").putExtra("menuId", "menu-12")).setup().get();
        // the home's menus, as start-up stores them
        List<MenuItem> menus = new ArrayList<>();
        for (MenuDtoV2 menu : new Gson().fromJson(initialData.get("menus"), MenuDtoV2[].class)) {
            menus.add(DtoMapper.toMenu(menu));
        }
        // Saved before logging in, so the menus are in place when the home screen starts from the
        // login's next intent.
        UserSession.saveMessages(menus);
        typeAndLogIn(login, "secret123");
        await(login::isFinishing);
        // The login's next started intent is the home; building the home from it shows which
        // fragment that intent selects.
        Theme1MainActivity home = Robolectric.buildActivity(Theme1MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CommonOrderFragment);
    }

    /** The chat of a customer not logged in opens the login; once logged in, the chat opens. */
    @Test
    public void loginFromTheChatOpensTheChat() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // With no customer logged in, this starts the login screen, whose intent the next line
        // builds.
        AppUtils.openChatOrLogin(host);
        CommonLoginActivity login = Robolectric.buildActivity(CommonLoginActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        typeAndLogIn(login, "secret123");
        await(login::isFinishing);
        // The chat is started by the login screen itself, as its next started activity.
        assertEquals(MessageScreenActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheShopsMessage() {
        CommonLoginActivity login = openLogin();
        typeAndLogIn(login, "wrong");
        // Index 1 is the dialog's message, which here is the shop's error text.
        assertEquals("Unidentified customer", awaitDialogText(1));
        // A failed login keeps the screen open, enables the button again for a retry and stores no
        // customer.
        assertFalse(login.isFinishing());
        assertTrue(login.loginButton.isEnabled());
        assertNull(UserSession.findUserInfo(Realm.getDefaultInstance()));
    }

    /** The login screen's sign-up button: the shop makes the customer, who is logged in; the login screen closes too. */
    @Test
    public void signUpMakesAndLogsInTheCustomer() {
        CommonLoginActivity login = openLogin();
        // The sign-up screen is started from the login screen; its intent is kept so the result
        // can be handed back below.
        login.signUpButton.performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        CommonSignUpActivity signUp = Robolectric.buildActivity(CommonSignUpActivity.class, intent).setup().get();
        signUp.firstNameInput.setText("Max");
        signUp.lastNameInput.setText("Muster");
        signUp.emailInput.setText("max@example.com");
        signUp.passwordInput.setText("geheim42");
        signUp.signUpButton.performClick();
        await(signUp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).getResultCode());
        PersonName customer = UserSession.findUserInfo(Realm.getDefaultInstance());
        assertEquals("max@example.com", customer.Q0());
        assertEquals("Muster", customer.ld());
        // Activities built separately are not linked, so the result the sign-up screen set is
        // delivered to the login screen by hand; only then does the login screen finish.
        shadowOf(login).receiveResult(intent, Activity.RESULT_OK, null);
        await(login::isFinishing);
    }

    @Test
    public void passwordResetFromTheLoginScreen() {
        CommonLoginActivity login = openLogin();
        login.findViewById(R.id.login_forgot_password).performClick();
        CommonForgotPasswordActivity reset = Robolectric.buildActivity(CommonForgotPasswordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        reset.emailInput.setText("nobody@example.com");
        reset.findViewById(R.id.forgot_password_send).performClick();
        // The unknown email comes first and the shop's error shows; the second send must raise a
        // new dialog, which awaitDialogText waits for by comparing it with the latest one.
        assertEquals("Could not find customer", awaitDialogText(1));
        reset.emailInput.setText("jane@example.com");
        reset.findViewById(R.id.forgot_password_send).performClick();
        assertEquals(reset.getString(R.string.reset_password_alert_message_success), awaitDialogText(1));
    }

    /**
     * The profile's row opens the form, the stored phone under its country's code; a saved name is
     * sent to the shop and stored with the phone as it was, and the form closes.
     */
    @Test
    public void profileEditSavesTheName() {
        logIn();
        FragmentActivity host = showProfile();
        host.findViewById(R.id.profile_edit).performClick();
        CommonProfileDetailActivity detail = Robolectric.buildActivity(CommonProfileDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        CommonEditProfileFragment form = (CommonEditProfileFragment) detail.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Jane", form.firstNameInput.getText().toString());
        // The stored phone is split into its country code and the national digits for the form.
        assertEquals("+49", form.countryCode);
        assertEquals("15112345678", form.phoneInput.getText().toString());
        form.firstNameInput.setText("Janet");
        detail.findViewById(R.id.edit_profile_save).performClick();
        await(detail::isFinishing);
        assertEquals("Janet", UserSession.findUserInfo(Realm.getDefaultInstance()).fe());
        // Saved back joined: "+49" + "15112345678" gives "+4915112345678".
        assertEquals("+4915112345678", UserSession.findUserInfo(Realm.getDefaultInstance()).t1());
    }

    /** Log out asks first; then the stored token goes and the app starts again. */
    @Test
    public void logoutClearsTheToken() {
        logIn();
        FragmentActivity host = showProfile();
        host.findViewById(R.id.profile_logout).performClick();
        // The confirm button's text is matched upper-cased, as the dialog shows it; clicking it
        // starts the logout.
        clickDialogButton(host.getString(R.string.alert_title_logout).toUpperCase());
        // Polled, since the logout completes after the click returns; the user row itself stays
        // present, or this call would throw.
        await(() -> UserSession.findUserInfo(Realm.getDefaultInstance()).Rc() == null);
        assertFalse(BelritoApplication.instance.isLoggedIn());
        // The stored storefront token preference is removed as well.
        assertFalse(BelritoApplication.instance.sharedPreferences.contains("shopifyToken"));
    }

    /**
     * The profile's orders: both of the customer's orders are listed; the shipped one's row and its
     * detail link to its tracking page; an order's reorder puts its lines in the basket and opens it.
     */
    @Test
    public void ordersListAndDetailWithTracking() throws Exception {
        // the shop's integrations: SA, Adjust and Branch track a reorder in the order's currency (Branch
        // waits for no install referrer and sends nothing here)
        Branch.setPlayStoreReferrerCheckTimeout(0);
        Branch.getAutoInstance(RuntimeEnvironment.getApplication()).disableTracking(true);
        StorefrontTestSupport.storeIntegrations();
        logIn();
        CommonProfileDetailActivity orders = showOrders();
        RecyclerView list = orderList(orders);
        // Rows exist only because showOrders laid the list out; position 0 is the shipped order.
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("#1001", ((TextView) first.findViewById(R.id.order_name)).getText().toString());
        first.findViewById(R.id.order_track).performClick();
        // The row's track button starts the tracking page, with the URL as an extra.
        assertEquals("https://tracking.example/00340434161094042557", shadowOf(orders).getNextStartedActivity().getStringExtra("trackingUrl"));
        View second = list.getLayoutManager().findViewByPosition(1);
        // The second order's track button is GONE and takes no space.
        assertEquals(View.GONE, second.findViewById(R.id.order_track).getVisibility());
        // the second order's lines replace the basket's, and the basket opens once their products are loaded
        BelritoApplication.instance.addToCart("gid://shopify/ProductVariant/101", 2);
        // The basket already holds variant 101 twice, so the assertion below shows that a reorder
        // replaces the lines rather than merging them.
        second.findViewById(R.id.order_reorder).performClick();
        AtomicReference<Intent> basket = new AtomicReference<>();
        // getNextStartedActivity removes the intent it returns, so the first non-null one is kept
        // in the reference on the same poll that sees it.
        await(() -> basket.compareAndSet(null, shadowOf(orders).getNextStartedActivity()) && basket.get() != null);
        assertEquals(CommonBasketActivity.class.getName(), basket.get().getComponent().getClassName());
        // Only variant 501 with quantity 1: the earlier line of 101 x 2 is gone.
        assertEquals("{gid://shopify/ProductVariant/501=1}", BelritoApplication.instance.getCartItems().toString());
        first.performClick();
        CommonOrderDetailActivity detail = Robolectric.buildActivity(CommonOrderDetailActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        // The detail loads asynchronously; the tracking button shows once the order is loaded,
        // with one line in its list.
        await(() -> detail.trackingButton.getVisibility() == View.VISIBLE);
        assertEquals(1, detail.recyclerView.getAdapter().getItemCount());
        detail.trackingButton.performClick();
        Intent tracking = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommonOrderTrackInfoActivity.class.getName(), tracking.getComponent().getClassName());
        assertEquals("https://tracking.example/00340434161094042557", tracking.getStringExtra("trackingUrl"));
    }

    /** An order shipped without a tracking number: its track button shows, and a tap opens nothing. */
    @Test
    @SuppressWarnings("unchecked")
    public void trackWithoutTrackingNumberOpensNothing() throws Exception {
        // Reaches into this test's shop data by reflection: the first customer's first order gets
        // a fulfillment with a carrier but an empty tracking list. Because the shop is made for
        // each test, the change reaches no other test.
        java.lang.reflect.Field customers = ShopData.class.getDeclaredField("customers");
        customers.setAccessible(true);
        Map<String, Object> jane = ((List<Map<String, Object>>) customers.get(server.shop)).get(0);
        ((List<Map<String, Object>>) jane.get("orders")).get(0).put("fulfillments", List.of(Map.of("trackingCompany", "DHL", "trackingInfo", List.of())));
        logIn();
        CommonProfileDetailActivity orders = showOrders();
        RecyclerView list = orderList(orders);
        View track = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.order_track);
        // The button shows for the fulfillment even without a number.
        assertEquals(View.VISIBLE, track.getVisibility());
        track.performClick();
        // Null means the tap started no activity.
        assertNull(shadowOf(orders).getNextStartedActivity());
    }

    /**
     * The profile's address book: the customer's address, a second one added (the list shows both;
     * with the demo shop's integrations on, its tracking reads them off the main thread, Klaviyo's
     * stand-in gets the event and the form closes with no alert), one edited and one deleted at the shop.
     */
    @Test
    public void addressBookAddsEditsAndDeletes() throws Exception {
        StorefrontTestSupport.storeIntegrations("branch");
        // A local event server; the system property points the tracker at it and is cleared once
        // the event has arrived, so later tests do not post to it.
        KlaviyoServer klaviyo = KlaviyoServer.start(0);
        System.setProperty(KlaviyoTracker.ENDPOINT_PROPERTY, klaviyo.endpoint());
        logIn();
        FragmentActivity host = showProfile();
        host.findViewById(R.id.profile_addresses).performClick();
        ActivityController<CommonChooseAdressActivity> controller = Robolectric.buildActivity(CommonChooseAdressActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        CommonChooseAdressActivity book = controller.get();
        // One row: the customer's existing address.
        awaitRows(book, 1);
        // Awaited because the add button becomes visible after the screen has loaded.
        await(() -> book.addNewLayout.getVisibility() == View.VISIBLE);
        book.addNewLayout.performClick();
        CommonCheckoutActivity form = Robolectric.buildActivity(CommonCheckoutActivity.class, shadowOf(book).getNextStartedActivity()).setup().get();
        form.shippingFragment.firstNameText.setText("Jane");
        form.shippingFragment.lastNameText.setText("Doe");
        form.shippingFragment.address1Text.setText("Kastanienallee 3");
        form.shippingFragment.cityText.setText("Berlin");
        form.shippingFragment.zipCodeText.setText("10435");
        form.shippingFragment.countryText.setText("Germany");
        // Continue submits the new address; the form finishes once the shop has it.
        form.shippingFragment.continueButton.performClick();
        await(form::isFinishing);
        // Cycling the address book through stop and restart is what brings the second row in, as
        // the await after it shows.
        controller.pause().stop().restart().start().resume();
        awaitRows(book, 2);
        await(() -> List.copyOf(klaviyo.received()).stream().anyMatch(e -> e.has("event") && e.get("event").getAsString().equals("Address Created On Mobile")));
        klaviyo.stop();
        System.clearProperty(KlaviyoTracker.ENDPOINT_PROPERTY);
        // Runs whatever is left on the main looper, so a late alert would already show before the
        // null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        // Row children by index: 1 shows the address text, 2 opens the edit form and 3 deletes;
        // row() lays the list out first.
        row(book, 0).getChildAt(2).performClick();
        CommonCheckoutActivity edit = Robolectric.buildActivity(CommonCheckoutActivity.class, shadowOf(book).getNextStartedActivity()).setup().get();
        // Row 0 is the customer's original address, filled into the edit form.
        assertEquals("Hauptstrasse 1", edit.shippingFragment.address1Text.getText().toString());
        edit.shippingFragment.cityText.setText("Potsdam");
        edit.shippingFragment.continueButton.performClick();
        await(edit::isFinishing);
        // The same cycle as above, so the edited city shows in row 0.
        controller.pause().stop().restart().start().resume();
        await(() -> ((TextView) row(book, 0).getChildAt(1)).getText().toString().contains("Potsdam"));

        row(book, 1).getChildAt(3).performClick();
        // Confirms the delete; the button's text is the upper-cased delete string.
        clickDialogButton(book.getString(R.string.address_delete).toUpperCase());
        // Back to one row once the shop has deleted the address.
        awaitRows(book, 1);
    }

    /** The address book without a logged-in customer: the code's own failed-customer error. */
    @Test
    public void addressBookWithoutCustomerShowsTheError() {
        // Opened as from the account without logging in first, so there is no customer for the
        // screen to load.
        Robolectric.buildActivity(CommonChooseAdressActivity.class, new Intent().putExtra("from", "MY_ACCOUNT")).setup();
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ann_error_has_occured),
                texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(1).getText().toString());
    }

    /** The loyalty row of the profile: the programme's page of the backend's loyalty session, at the integration's domain. */
    @Test
    public void loyaltyPageOfTheLoggedInCustomer() throws Exception {
        // a shop without Branch (the app starts no Branch session here)
        StorefrontTestSupport.storeIntegrations("branch");
        logIn();
        FragmentActivity host = showProfile();
        assertEquals(View.VISIBLE, host.findViewById(R.id.profile_loyalty).getVisibility());
        host.findViewById(R.id.profile_loyalty).performClick();
        CommonLoyaltyActivity loyalty = Robolectric.buildActivity(CommonLoyaltyActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        WebView page = ((LoyaltyLionFragment) loyalty.getSupportFragmentManager().getFragments().get(0)).webView;
        // The page is loaded as data with a base URL, and polled until the fragment has loaded it.
        await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(page).getLastLoadDataWithBaseURL();
        assertEquals("https://127.0.0.1", loaded.baseUrl);
        // The page carries the backend's loyalty token stored on the application, and the
        // customer's email.
        assertTrue(loaded.data.contains("data-token=\"" + BelritoApplication.instance.loyaltyToken + "\""));
        assertTrue(loaded.data.contains("data-customer-email=\"jane@example.com\""));
    }

    /** The preview app's account login: the account's preview is kept and the app starts again from its launcher. */
    @Test
    public void previewLoginKeepsThePreviewAndStartsAgain() {
        CommonPreviewLoginActivity preview = Robolectric.buildActivity(CommonPreviewLoginActivity.class).setup().get();
        // The login form shows only after the open button, which is checked before typing.
        preview.findViewById(R.id.preview_login_open).performClick();
        assertEquals(View.VISIBLE, preview.loginForm.getVisibility());
        preview.emailInput.setText("builder@belrito.example");
        preview.passwordInput.setText("preview123");
        preview.findViewById(R.id.preview_login_button).performClick();
        // After login the preview app starts again from the scan screen and keeps the account's
        // app key in preferences.
        await(preview::isFinishing);
        assertEquals(ScanActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        assertEquals("belrito-demo-app-key", BelritoApplication.instance.sharedPreferences.getString("previewAppKey", null));
    }

    /**
     * The preview scan screen's page buttons stay hidden in a shop's own app (the preview check);
     * each opens its page of the preview app in the preview web screen; the push notifications
     * page opens the page that creates one.
     */
    @Test
    public void previewPagesOpenFromTheScanScreen() {
        StorefrontTestSupport.setDeviceId();
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        assertEquals(View.GONE, scan.findViewById(R.id.preview_bar).getVisibility());
        // Called directly with a null view; the handlers start their page without reading the
        // view.
        new ProfileClickListener(scan).onClick(null);
        Intent page = shadowOf(scan).getNextStartedActivity();
        assertEquals("your_profile", page.getStringExtra("from"));
        CommonPreviewWebViewActivity web = Robolectric.buildActivity(CommonPreviewWebViewActivity.class, page).setup().get();
        // The web screen loads the page named by the from extra, under the preview host.
        assertEquals("https://app.storebuilder.example/your_profile", shadowOf(web.webView).getLastLoadedUrl());
        new PushNotificationClickListener(scan).onClick(null);
        Intent push = shadowOf(scan).getNextStartedActivity();
        assertEquals("https://app.storebuilder.example/push_notification", push.getStringExtra("url"));
        CommonPreviewWebViewActivity pushPage = Robolectric.buildActivity(CommonPreviewWebViewActivity.class, push).setup().get();
        // Found by its text in the page's view tree, through BasketJobTest's shared helper.
        BasketJobTest.find(pushPage.getWindow().getDecorView(), "New notification").performClick();
        // The create page is started for a result, so its intent is read from the for-result
        // queue.
        CommonPreviewWebViewActivity create = Robolectric.buildActivity(CommonPreviewWebViewActivity.class,
                shadowOf(pushPage).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("https://app.storebuilder.example/create_push_notification", shadowOf(create.webView).getLastLoadedUrl());
    }

    private static CommonLoginActivity openLogin() {
        // Extras as the profile passes them, so the login returns to the profile afterwards.
        return Robolectric.buildActivity(CommonLoginActivity.class, new Intent()
                .putExtra("from", "profile").putExtra("redirectTarget", "profile")).setup().get();
    }

    private static void typeAndLogIn(CommonLoginActivity login, String password) {
        // Always the same customer email; only the password varies between tests.
        login.emailInput.setText("jane@example.com");
        login.passwordInput.setText(password);
        login.loginButton.performClick();
    }

    /** The login chain on its own (token, customer, session stored), as the login screen runs it. */
    private static void logIn() {
        StorefrontTestSupport.Result result = new StorefrontTestSupport.Result();
        // Runs the token, customer and session chain without a screen; the result holds the
        // success flag first.
        ShopifyRequests.createCustomerAccessToken("jane@example.com", "secret123", result);
        try {
            // Blocks the test thread until the chain reports; an interrupt becomes a test failure.
            assertEquals(true, result.await()[0]);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The account tab: the profile fragment in a host screen. */
    /** Profile → Orders: the orders screen once its list holds the customer's two orders, laid out. */
    private static CommonProfileDetailActivity showOrders() {
        FragmentActivity host = showProfile();
        host.findViewById(R.id.profile_orders).performClick();
        CommonProfileDetailActivity orders = Robolectric.buildActivity(CommonProfileDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = orderList(orders);
        // Two rows is this customer's order count at the shop; layout follows only once both are
        // bound.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Measured and laid out by hand at 1000 by 1000, so the rows exist for findViewByPosition;
        // a measure spec of 0 is UNSPECIFIED.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return orders;
    }

    private static RecyclerView orderList(CommonProfileDetailActivity orders) {
        // The orders fragment is the screen's first fragment; another type there throws
        // ClassCastException.
        return ((CommonOrderFragment) orders.getSupportFragmentManager().getFragments().get(0)).recyclerView;
    }

    private static FragmentActivity showProfile() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its views can be found as soon as this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CommonProfileFragment()).commitNow();
        return host;
    }

    private static void awaitRows(CommonChooseAdressActivity book, int count) {
        // A null adapter counts as not yet loaded.
        await(() -> book.recyclerView.getAdapter() != null && book.recyclerView.getAdapter().getItemCount() == count);
    }

    private static ViewGroup row(CommonChooseAdressActivity book, int position) {
        // Laid out before each lookup, so rows added since the last layout are found.
        book.recyclerView.measure(0, 0);
        book.recyclerView.layout(0, 0, 1000, 2000);
        return (ViewGroup) book.recyclerView.getLayoutManager().findViewByPosition(position);
    }

    static void await(BooleanSupplier done) {
        // nanoTime is monotonic, so the 20-second deadline is real time, whatever the looper's
        // clock does.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        // The condition is checked before the first step, so a condition that already holds
        // returns at once.
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("not done in time");
            }
            // Advances the main looper by 20 ms of its own clock, running posted callbacks, then
            // sleeps 5 ms of real time so work on other threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The index-th text of the latest dialog (0 its title, 1 its message), once one shows. */
    static String awaitDialogText(int index) {
        // The dialog already showing before the call, so an alert that is already on screen is not
        // read twice.
        Dialog before = ShadowDialog.getLatestDialog();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before);
        // Only non-empty text views count, in depth-first order, so a dialog with no title has its
        // message at index 0.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(index).getText().toString();
    }

    static void clickDialogButton(String text) {
        // Takes whatever dialog is latest, old or new; callers use it right after the click that
        // opens the dialog.
        await(() -> ShadowDialog.getLatestDialog() != null);
        TextView button = null;
        for (TextView view : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            // contentEquals compares the characters of any CharSequence, such as styled button
            // text, and the last match in tree order is the one clicked.
            if (text.contentEquals(view.getText())) {
                button = view;
            }
        }
        button.performClick();
    }

    private static java.util.List<TextView> texts(View view) {
        java.util.List<TextView> found = new java.util.ArrayList<>();
        // Empty text views are skipped and a text view's children are not searched; other view
        // groups are walked depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
