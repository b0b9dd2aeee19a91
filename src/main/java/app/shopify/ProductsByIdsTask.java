/*
 * Handles the response for one of total product-by-ids requests that share counter and listener. A
 * response without errors, or one whose errors AppSession.isAccessDenied matches, becomes
 * ProductItems via DtoMapper.toProduct, skipping null nodes and null results. That list goes to
 * UserSession.translateListAndSave with a MainThreadCountingCallback built on the same counter,
 * total and listener. An error response or a non-loaded event is logged and counted here instead.
 */
package app.shopify;

import io.realm.Realm;
import app.view.ApiModels;
import app.view.CartEvent;
import app.model.ProductItem;
import app.analytics.BooleanCallback;
import app.analytics.DtoMapper;
import app.analytics.UserSession;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ProductsByIdsTask implements Runnable {

    public final CartEvent result;
    public final ApiModels.RequestContext client;
    public final AtomicInteger counter;
    public final int total;
    public final BooleanCallback listener;

    public ProductsByIdsTask(CartEvent result, ApiModels.RequestContext client, AtomicInteger counter, int total, BooleanCallback listener) {
        this.result = result;
        this.client = client;
        this.counter = counter;
        this.total = total;
        this.listener = listener;
    }

    @Override
    public final void run() {
        CartEvent event = this.result;
        ApiModels.RequestContext client = this.client;
        AtomicInteger counter = this.counter;
        int total = this.total;
        BooleanCallback listener = this.listener;

        if (event instanceof CartEvent.CartLoadedEvent) {
            // Access-denied errors are neither logged nor counted here; they fall to the else
            // branch and are parsed like data.
            if (((CartEvent.CartLoadedEvent) event).response.hasErrors && !AppSession.isAccessDenied(event)) {
                // Error response received
                ErrorLogger.log(client, event, "Shopify", "getShopifyProductsByIds", null);
                counter.getAndIncrement();
                // The listener fires once the counter reads total, as when the third of 3 tasks
                // finishes. It gets true even though this batch failed, so the value marks that
                // every batch is done.
                if (counter.get() == total) {
                    listener.onResult(true);
                }
            } else {
                // Response received
                ArrayList products = new ArrayList<>();
                for (Object item : ((ApiModels.OrderWrapper) ((CartEvent.CartLoadedEvent) event).response.data).getNodes()) {
                    if (item != null) {
                        ProductItem parseShopifyProduct = DtoMapper.toProduct((ApiModels.ProductData) item);
                        if (parseShopifyProduct != null) {
                            products.add(parseShopifyProduct);
                        }
                    }
                }
                Realm.getDefaultInstance().close();
                MainThreadCountingCallback nonFinalResponseListener = new MainThreadCountingCallback(counter, total, listener);
                UserSession.translateListAndSave(products, nonFinalResponseListener);
            }
        } else {
            // Response not received
            ErrorLogger.log(client, event, "Shopify", "getShopifyProductsByIds", null);
            counter.getAndIncrement();
            if (counter.get() == total) {
                listener.onResult(true);
            }
        }
    }
}
