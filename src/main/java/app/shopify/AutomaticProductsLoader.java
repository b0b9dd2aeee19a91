/*
 * Handles one page of products for an automatic collection and either asks for the next page or
 * finishes. A non-loaded result, or an error that is not access-denied, is logged, sets the shared
 * loading flag and completes the listener. Otherwise the page's products are appended after those
 * gathered so far, capped at config.count. If the cap is not reached and a next page exists, the
 * list and the last edge's cursor go to AppSession.loadProductVariants. Otherwise the products are
 * added to collected, showcase targets are stored under config.extra, and the listener completes.
 */
package app.shopify;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.analytics.BooleanListener;
import app.analytics.DtoMapper;
import app.model.ProductItem;
import app.model.SerializablePayload;
import app.model.ShowcaseTarget;
import app.view.ApiModels;
import app.view.CartEvent;

import io.realm.RealmList;

/**
 * Collects the products of an automatic collection up to the configured count,
 * loading further pages while needed.
 */
public class AutomaticProductsLoader implements Runnable {
    public final CartEvent result;
    public final ApiModels.RequestContext client;
    public final AtomicBoolean loading;
    public final BooleanListener listener;
    /**
     * Products gathered from earlier pages; when null, this page alone forms the result.
     */
    public final RealmList cached;
    /**
     * count is the cap on gathered products; extra is both the map key and the source of the
     * target id label.
     */
    public final SerializablePayload config;
    /**
     * Shared output list; products are added to it only when paging stops.
     */
    public final List collected;
    public final HashMap productsByCollection;

    public AutomaticProductsLoader(CartEvent result, ApiModels.RequestContext client, AtomicBoolean loading, BooleanListener listener, RealmList cached, SerializablePayload config, List collected, HashMap productsByCollection) {
        this.result = result;
        this.client = client;
        this.loading = loading;
        this.listener = listener;
        this.cached = cached;
        this.config = config;
        this.collected = collected;
        this.productsByCollection = productsByCollection;
    }

    @Override
    public void run() {
        if (result instanceof CartEvent.CartLoadedEvent) {
            // An access-denied error is not treated as a failure here; it falls through to page
            // handling like a normal response.
            if (((CartEvent.CartLoadedEvent) result).response.hasErrors && !AppSession.isAccessDenied(result)) {
                ErrorLogger.log(client, result, "Shopify", "loadAutomaticProducts", null);
                // The same flag is set on the non-loaded path, so both failure routes leave it
                // true before completing.
                loading.set(true);
                listener.onComplete(true);
            } else {
                ApiModels.CollectionNode page = (ApiModels.CollectionNode) ((ApiModels.OrderWrapper) ((CartEvent.CartLoadedEvent) result).response
                        .data)
                        .getNode();

                if (page != null &&
                        page.getProducts() != null &&
                        page.getProducts().getEdges() != null &&
                        page.getProducts().getEdges().size() > 0) {
                    // The last edge's cursor is where a following request resumes.
                    String newCursor = ((ApiModels.ProductEdge) page.getProducts().getEdges().get(page.getProducts().getEdges().size() - 1))
                            .getCursor();
                    RealmList productsToReturn = new RealmList<>();
                    RealmList<ProductItem> models = DtoMapper.toProductList(page.getProducts().getEdges());
                    if (cached != null) {
                        productsToReturn.addAll(cached);

                        // Example: 8 cached plus a page of 5 with count 10 gives 13, so only
                        // models[0..2) is added and the list ends at exactly 10.
                        int count = cached.size() + models.size();
                        if (count > config.count) {
                            productsToReturn.addAll(models.subList(0, config.count - cached.size()));
                        } else {
                            productsToReturn.addAll(models);
                        }
                    } else {
                        // Without cached products the whole page is added, with no cap applied at
                        // this point.
                        productsToReturn.addAll(models);
                    }


                    // Paging goes on only while under the cap and the server reports another page.
                    if (productsToReturn.size() < config.count
                            && page.getProducts().getPageInfo().hasNextPage()) {
                        // The merged list and the cursor are handed on, so the next page continues
                        // this accumulation; the listener is not called on this path here.
                        AppSession.loadProductVariants(loading,
                                collected,
                                productsByCollection,
                                listener,
                                config,
                                productsToReturn, newCursor
                        );
                    } else {
                        collected.addAll(productsToReturn);
                        RealmList<ShowcaseTarget> targetList = new RealmList<>();
                        if (productsToReturn.size() > 0) {
                            for (ProductItem item : (RealmList<ProductItem>) productsToReturn) {
                                ShowcaseTarget target = new ShowcaseTarget();
                                // The id joins the collection label, the product id and the
                                // current time in milliseconds.
                                target.id = config.extra.getLabel() + item.getSafeId() + System
                                        .currentTimeMillis();
                                target.shopifyReferenceUniqueId = item.getSafeId();
                                target.type = "PRODUCT";
                                targetList.add(target);
                            }
                        }

                        // HashMap.put replaces any earlier target list stored under the same key.
                        productsByCollection.put(config.extra, targetList);
                        listener.onComplete(true);
                    }
                } else {
                    // A missing or empty page completes without touching collected or the map.
                    listener.onComplete(true);
                }
            }
        } else {
            ErrorLogger.log(client, result, "Shopify", "loadAutomaticProducts", null);
            loading.set(true);
            listener.onComplete(true);
        }
    }
}
