package com.belrito.theme1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import app.analytics.DtoMapper;
import app.analytics.UserSession;
import app.model.AppSetting;
import app.model.ConfigRecord;
import app.model.ProductGroup;
import app.shopify.AppSession;

import backend.BackendServer;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.ScanActivity;
import com.belrito.theme1.activity.Theme1MainActivity;

import io.realm.Realm;
import io.swagger.client.model.InitialDataConfigDto;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shopserver.StorefrontServer;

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
        backend = new BackendServer().start();
        backend.setActive(true);
        System.setProperty("belrito.api.basePath", backend.url());
        shop = StorefrontServer.start();
        System.setProperty(BelritoApplication.STOREFRONT_ENDPOINT_PROPERTY, shop.endpoint());
    }

    @AfterClass
    public static void stopServers() {
        backend.setActive(false);
        backend.stop();
        System.clearProperty("belrito.api.basePath");
        System.clearProperty(BelritoApplication.STOREFRONT_ENDPOINT_PROPERTY);
    }

    @Before
    public void deviceId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "belrito-test-device");
    }

    /** The start to the force-update alert, the stores past it, then the chain to the home's intent. */
    static Intent startToHome() throws Exception {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppSession session = scan.session;
        InitialDataConfigDto data = session.createGson().fromJson(session.prefs.getString("initialDataJson", ""), InitialDataConfigDto.class);
        String appId = data.getApplicationConfig().getAppId();
        ConfigRecord config = new ConfigRecord();
        config.appId = appId;
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.T(config);
        realm.commitTransaction();
        UserSession.saveProductData(DtoMapper.toThemeConfig(data.getThemeConfig(), appId), realm);
        UserSession.saveOptionSet(DtoMapper.toShopConfig(data.getShopConfig(), appId), realm);
        UserSession.saveCollections(DtoMapper.toIntegrationConfigs(data.getIntegrations()));
        BelritoApplication.instance.graphClient = null;
        session.persistMenus(data, data.getThemeConfig(), config);
        AtomicReference<Intent> home = new AtomicReference<>();
        await(() -> home.compareAndSet(null, shadowOf(scan).getNextStartedActivity()) && home.get() != null);
        return home.get();
    }

    /** Past the checks: the integrations read, the showcases stored with their items, the drawer home opened. */
    @Test
    public void chainPastChecksReachesHomeWithShowcasesAndIntegrations() throws Exception {
        Intent home = startToHome();
        assertEquals(Theme1MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(AppSetting.isReviewSortEnabled());
        assertTrue(AppSetting.isMultiCurrencyEnabled());
        assertTrue(AppSetting.isKlaviyoEnabled());
        List<ProductGroup> showcases = Realm.getDefaultInstance().where(ProductGroup.class).findAll();
        assertEquals(2, showcases.size());
        ProductGroup bestSellers = Realm.getDefaultInstance().where(ProductGroup.class).equalTo("identifier", "sc-2").findFirst();
        assertEquals(4, bestSellers.getSubItems().get(0).getItems().size());
        assertEquals(0, bestSellers.getSubItems().get(1).getItems().size());
    }

    /** Runs the main looper until the servers' answers have been handed on and the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("not within 20 s");
    }
}
