package app.shopify;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belrito.BelritoApplication;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import shopserver.StorefrontServer;

/** Starts the stand-in Storefront server and points the app's shop settings at it. */
final class StorefrontTestSupport {
    private StorefrontTestSupport() {
    }

    static StorefrontServer startShop() throws Exception {
        StorefrontServer server = StorefrontServer.start();
        System.setProperty(BelritoApplication.STOREFRONT_ENDPOINT_PROPERTY, server.endpoint());
        BelritoApplication app = BelritoApplication.instance;
        app.shopDomain = "shop.example";
        app.storefrontAccessToken = StorefrontServer.TOKEN;
        app.graphClient = null;
        app.checkout = null;
        return server;
    }

    /** A callback's (success, values), waited for while the main looper runs. */
    static final class Result implements AuthCallback, ResultCallback {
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

        Object[] await() throws InterruptedException {
            long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
            while (answer.get() == null && System.nanoTime() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            if (answer.get() == null) {
                throw new AssertionError("no answer");
            }
            return answer.get();
        }
    }
}
