/*
 * Reports the outcome of a shop-page creation request: the new page's id value and title on
 * success, or false for a failure event, null data or a missing page.
 */
package app.shopify;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.view.CartEvent;
import app.view.ApiModels;

public final class PageCreatedHandler implements Function1 {
    public final AuthCallback callback;

    public PageCreatedHandler(AuthCallback authCallback) {
        this.callback = authCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        AuthCallback authCallback = this.callback;
        CartEvent cartEvent = (CartEvent) obj;
        if (cartEvent instanceof CartEvent.CartLoadedEvent) {
            CartEvent.CartLoadedEvent loadedEvent = (CartEvent.CartLoadedEvent) cartEvent;
            // Both a null response body and a body without a shop page count as failure, so the
            // callback gets exactly one call in every case.
            if (loadedEvent.response.data == null || ((ApiModels.OrderWrapper) loadedEvent.response.data).getShopPage() == null) {
                authCallback.onResult(false);
            } else {
                ApiModels.ShopPage shopPage = ((ApiModels.OrderWrapper) loadedEvent.response.data).getShopPage();
                // The id's value field is passed on, not the EntityId wrapper.
                authCallback.onResult(true, shopPage.getId().value, (String) shopPage.get("title"));
            }
        } else {
            authCallback.onResult(false);
        }
        return Unit.INSTANCE;
    }
}
