package app.shopify;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belrito.BelritoApplication;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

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
import io.swagger.client.model.ShopConfigDTO;
import shopserver.StorefrontServer;

/**
 * Starts the stand-in Storefront server and stores what start-up would have stored: the shop
 * settings from the backend stand-in's initial data through DtoMapper and UserSession, as AppSession
 * does (the graph client is made from their domain and storefront token).
 */
public final class StorefrontTestSupport {
    private StorefrontTestSupport() {
    }

    public static StorefrontServer startShop() throws Exception {
        StorefrontServer server = StorefrontServer.start();
        StorefrontServer.maxPageSize = 250;
        System.setProperty(BelritoApplication.STOREFRONT_ENDPOINT_PROPERTY, server.endpoint());
        ConfigRecord config = new ConfigRecord();
        config.appId = "belrito-app";
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.T(config);
        realm.commitTransaction();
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

    /** A callback's (success, values), waited for while the main looper runs. */
    public static final class Result implements AuthCallback, ResultCallback, BooleanListener, BooleanCallback, ItemsCallback {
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
            onResult(completed);
        }

        @Override
        public void onResult(boolean res) {
            onResult(res, new Object[0]);
        }

        @Override
        public void onItemsLoaded(List<ProductItem> list, String s, Integer i, Boolean hasNext, List<FilterOption> options, int i2) {
            onResult(list != null, list, hasNext);
        }

        public Object[] await() throws InterruptedException {
            long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
            while (answer.get() == null && System.nanoTime() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            if (answer.get() == null) {
                throw new AssertionError("no answer");
            }
            return answer.getAndSet(null);
        }
    }
}
