/*
 * Carries an untyped payload, an untyped target, and a kind. run casts the fields only inside the
 * branch for that kind, and kind 3 is the only body.
 */
package app.runner;

import app.analytics.DtoMapper;
import app.api.DeferredCallback;
import app.view.ApiModels;

/**
 * Merged runnable of the app; kind selects the body and the fields must match its casts.
 * Kind 3: the basket widget's collection has come: its products fill the widget row, under the
 * collection's title.
 */
public final class PayloadRunnable implements Runnable {
    public final Object payload;
    public final Object target;
    public final int kind;

    public PayloadRunnable(Object payload, Object target, int kind) {
        this.payload = payload;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            // For kind 3, payload must be the collection node and target a DeferredCallback. The
            // collection's product edges are mapped by DtoMapper.toProductList and posted together
            // with the collection's title.
            ApiModels.CollectionNode collection = (ApiModels.CollectionNode) payload;
            ((DeferredCallback) target).postFeaturedProduct(
                    DtoMapper.toProductList(collection.getProducts().getEdges()), collection.getTitle());
        }
    }
}
