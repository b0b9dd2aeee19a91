/*
 * Prepares the app state that the Storefront and review tests rely on. startShop launches the
 * local Storefront server and publishes its endpoint in a system property. It then writes a config
 * record, the shop settings from /backend/shop.json and a theme record into the default Realm, all
 * under one app id, and nulls the application's graph client and checkout. The backend helpers
 * pair starting the server with setting the API base-path property, and stopping it with clearing
 * that property. await drives the main looper until a condition holds, and Result turns several
 * callback shapes into one array that a test can wait for.
 */
package app.shopify;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import backend.BackendServer;

import com.belrito.BelritoApplication;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.RuntimeEnvironment;

import app.analytics.BooleanCallback;
import app.analytics.BooleanListener;
import app.analytics.DtoMapper;
import app.analytics.ItemsCallback;
import app.analytics.UserSession;
import app.view.ApiModels.FilterOption;
import app.model.ConfigRecord;
import app.model.ProductData;
import app.model.ProductItem;
import io.realm.Realm;
import io.swagger.client.model.IntegrationConfigHolder;
import io.swagger.client.model.ShopConfigDTO;
import shopserver.StorefrontServer;

/**
 * Starts the stand-in Storefront server and stores what start-up would have stored: the shop
 * settings from the backend stand-in's initial data through DtoMapper and UserSession, as AppSession
 * does (the graph client is made from their domain and storefront token). Also starts the backend
 * stand-in, gives the device its id, and waits on the main looper for the stand-ins' answers.
 */
public final class StorefrontTestSupport {
    private StorefrontTestSupport() {
    }

    /**
     * Must run once Robolectric has made the application, because it opens the default Realm and
     * dereferences the application instance, which would throw NullPointerException if null. The
     * caller owns the returned server and must stop it.
     */
    public static StorefrontServer startShop() throws Exception {
        StorefrontServer server = StorefrontServer.start();
        StorefrontServer.maxPageSize = 250;
        System.setProperty(BelritoApplication.STOREFRONT_ENDPOINT_PROPERTY, server.endpoint());
        ConfigRecord config = new ConfigRecord();
        config.appId = "belrito-app";
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(config);
        realm.commitTransaction();
        // If the resource is not on the test classpath, getResourceAsStream returns null and the
        // reader's constructor throws NullPointerException. Try-with-resources closes the stream
        // even when parsing fails.
        try (Reader in = new InputStreamReader(StorefrontTestSupport.class.getResourceAsStream("/backend/shop.json"), StandardCharsets.UTF_8)) {
            JsonObject dto = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("initialData").getAsJsonObject("shopConfig");
            UserSession.saveOptionSet(DtoMapper.toShopConfig(new Gson().fromJson(dto, ShopConfigDTO.class), "belrito-app"), realm);
        }
        ProductData theme = new ProductData();
        theme.setIdentifier("belrito-app");
        theme.setActive(true);
        theme.setNewArrival(false);
        UserSession.saveProductData(theme, realm);
        BelritoApplication app = BelritoApplication.instance;
        app.graphClient = null;
        app.checkout = null;
        return server;
    }

    /** What start-up stores of the backend stand-in's initial data: its integrations, less those named. */
    public static void storeIntegrations(String... left) throws IOException {
        try (Reader in = new InputStreamReader(StorefrontTestSupport.class.getResourceAsStream("/backend/shop.json"), StandardCharsets.UTF_8)) {
            JsonObject integrations = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("initialData").getAsJsonObject("integrations");
            // Gson's asList is a live view of the JSON array, so removeIf deletes matching items
            // from the array itself before it is bound. For example, storeIntegrations("review")
            // stores every item except the one named review, and with no names nothing is removed.
            // An item without a name member throws NullPointerException.
            integrations.getAsJsonArray("items").asList().removeIf(i -> Arrays.asList(left).contains(i.getAsJsonObject().get("name").getAsString()));
            UserSession.saveCollections(DtoMapper.toIntegrationConfigs(new Gson().fromJson(integrations, IntegrationConfigHolder.class)));
        }
    }

    /** The Storefront stand-in (startShop) for each test of a class, stopped after it. */
    public static TestRule shop() {
        return new ExternalResource() {
            private StorefrontServer server;

            @Override
            protected void before() throws Throwable {
                // If startShop throws here, ExternalResource does not call after, and server stays
                // null.
                server = startShop();
            }

            @Override
            protected void after() {
                server.stop();
            }
        };
    }

    /** The backend stand-in, with the app's API base path pointed at it. */
    public static BackendServer startBackend() throws IOException {
        BackendServer backend = new BackendServer().start();
        System.setProperty("belrito.api.basePath", backend.url());
        return backend;
    }

    public static void stopBackend(BackendServer backend) {
        backend.stop();
        System.clearProperty("belrito.api.basePath");
    }

    /** The device's id, which authenticate sends; Robolectric's device has none. */
    public static void setDeviceId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "belrito-test-device");
    }

    /** Runs the main looper until the condition holds (the stand-ins answer on other threads); fails after 20 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline uses wall-clock time. The condition is checked at the top of the loop
        // before the deadline test, so a condition that turned true during the last sleep is still
        // seen, and one already true returns without idling the looper.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not done within 20 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A callback's (success, values), waited for while the main looper runs. */
    public static final class Result implements AuthCallback, ResultCallback, BooleanListener, BooleanCallback, ItemsCallback {
        /**
         * Holds the latest answer, or null while none has come. It is atomic because the callback
         * may run on another thread than the waiting test. A second answer that arrives before
         * await overwrites the first.
         */
        final AtomicReference<Object[]> answer = new AtomicReference<>();

        @Override
        public void onResult(boolean success, Object... result) {
            Object[] all = new Object[(result == null ? 0 : result.length) + 1];
            all[0] = success;
            if (result != null) {
                System.arraycopy(result, 0, all, 1, result.length);
            }
            answer.set(all);
        }

        @Override
        public void onComplete(boolean completed) {
            // This call resolves to the one-argument onResult(boolean) below, because Java prefers
            // a fixed-arity match over varargs, so the answer is [completed].
            onResult(completed);
        }

        @Override
        public void onResult(boolean res) {
            onResult(res, new Object[0]);
        }

        @Override
        public void onItemsLoaded(List<ProductItem> list, String s, Integer i, Boolean hasNext, List<FilterOption> options, int i2) {
            // Success here means only that the list is non-null. The answer is [success, list,
            // hasNext], and the string, both numbers and the filter options are dropped.
            onResult(list != null, list, hasNext);
        }

        public Object[] await() throws InterruptedException {
            StorefrontTestSupport.await(() -> answer.get() != null);
            // getAndSet(null) clears the answer as it returns it, so the same Result can wait for
            // a later callback without seeing this one again.
            return answer.getAndSet(null);
        }
    }
}
