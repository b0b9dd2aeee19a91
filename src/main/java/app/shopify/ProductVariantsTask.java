/*
 * Checks fresh variant data against the quantities held in the cart and reports which variants
 * need a new limit. quantities maps each variant id to the quantity the cart asks for. A tracked
 * variant gets a limit when the cart asks for more than its stock of at least 1, unless
 * UserSession finds a stored item for it. An untracked variant that is already among the
 * application's cart items gets a limit of 0. Success carries the map only when it is non-empty; a
 * missing or empty response, or a non-loaded event, is logged and reported as false.
 */
package app.shopify;

import app.analytics.UserSession;
import app.view.ApiModels.OrderWrapper;
import app.view.ApiModels.ProductEntry;
import app.view.ApiModels.ProductVariant;
import app.view.ApiModels.RequestContext;
import app.view.CartEvent;
import app.view.CartEvent.CartLoadedEvent;
import com.belrito.BelritoApplication;
import io.realm.Realm;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProductVariantsTask implements Runnable {
    public final CartEvent request;
    /**
     * Keyed by variant id, holding the requested quantity as an Integer.
     */
    public final LinkedHashMap quantities;
    public final ResultCallback callback;
    public final RequestContext query;

    @Override public final void run() {
        CartEvent cartEvent = request;
        LinkedHashMap linkedHashMap = quantities;
        ResultCallback resultCallback = callback;
        RequestContext requestContext = query;
        if(cartEvent instanceof CartLoadedEvent){
            CartLoadedEvent cartLoadedEvent = (CartLoadedEvent) cartEvent;
            OrderWrapper response1 = (OrderWrapper)cartLoadedEvent.response.data;
            if (response1 != null && response1.getEntries() != null && response1.getEntries().size() > 0) {
                List<ProductEntry> productVariantList = response1.getEntries();
                // variants whose available stock no longer covers the quantity in the cart
                Map<String, Integer> limitChangedMap = new HashMap();
                for(ProductEntry productVariantEntry:productVariantList){
                    // Entries with a null quantity are skipped entirely, whether tracked or not.
                    if(productVariantEntry != null && ((ProductVariant)productVariantEntry).getQuantity() != null) {
                        if (((ProductVariant)productVariantEntry).isTracked() != null && ((ProductVariant)productVariantEntry).isTracked()) {
                            boolean isItemExist = false;
                            String variantId = productVariantEntry.getId().value;
                            // The Realm is closed by try-with-resources. If the lookup throws, for
                            // example because no stored variant matches, the exception is
                            // swallowed and isItemExist stays false.
                            try (Realm realm = Realm.getDefaultInstance()) {
                                isItemExist = UserSession.findItem(realm, UserSession.findVariant(realm, variantId).getItem()).isPresent();
                            }
                            catch(Exception e){}
                            // For example, if the cart asks for 5 and the stock is 3, then 5 > 3
                            // and the variant is limited to 3; a stock of 0 fails the >= 1 test
                            // and is skipped. Each tracked id must be a key in quantities, since a
                            // missing key throws when the null Integer is unboxed.
                            if(!isItemExist && (((ProductVariant)productVariantEntry).getQuantity() == null || ((ProductVariant)productVariantEntry).getQuantity() >= 1) && (Integer)linkedHashMap.get(((ProductVariant)productVariantEntry).getId().value) > ((ProductVariant)productVariantEntry).getQuantity() ) {
                                // The recorded value is the available stock, which becomes the
                                // variant's new limit.
                                limitChangedMap.put(((ProductVariant) productVariantEntry).getId().value, ((ProductVariant) productVariantEntry).getQuantity() < 0 ? 0 : ((ProductVariant) productVariantEntry).getQuantity());
                            }
                        }
                        else {
                            String productId = productVariantEntry.getId().value;
                            // An untracked variant already in the cart gets a limit of 0.
                            if(BelritoApplication.instance.getCartItems().get(productId)!=null) {
                                 limitChangedMap.put(((ProductVariant) productVariantEntry).getId().value, 0);
                            }
                        }
                    }

                }
                // The map is passed as an extra result argument only when at least one variant
                // changed.
                if(limitChangedMap.size() > 0){
                    resultCallback.onResult(true,limitChangedMap);
                }
                else{
                    resultCallback.onResult(true);
                }
            } else {
                ErrorLogger.log(requestContext, cartEvent, "Shopify", "getProductVariantsByIds", null);
                resultCallback.onResult(false);
            }
            return;
        }
        ErrorLogger.log(requestContext, cartEvent, "Shopify", "getProductVariantsByIds", null);
        resultCallback.onResult(false);
    }

    public ProductVariantsTask(CartEvent cartEvent, LinkedHashMap linkedHashMap, ResultCallback resultCallback, RequestContext requestContext) {
        this.request = cartEvent;
        this.quantities = linkedHashMap;
        this.callback = resultCallback;
        this.query = requestContext;
    }
}
