/*
 * Kotlin callback with two modes, chosen by the constructor used. The NetworkRequest constructor
 * sets mode 0, which posts a CheckoutTask to the main looper with the CartEvent. The
 * RequestContext constructor sets mode 1, which reads the productRecommendations list from a
 * loaded response, filters and maps it to ProductItems, and hands them to
 * UserSession.translateList with the ResultCallback wrapped in ForwardingCallback. In mode 1,
 * error responses, an empty list and failure events all call onResult(false) directly on the
 * calling thread.
 */
package app.shopify;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.analytics.DtoMapper;
import app.analytics.UserSession;
import app.model.ProductItem;
import app.view.ApiModels;
import app.view.CartEvent;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductRecommendationsCallback implements Function1 {
    public final ResultCallback callback;
    public final Object source;
    /**
     * 0 when source is a NetworkRequest, 1 when it is a RequestContext; invoke casts source back
     * to the matching type.
     */
    public final int mode;

    public ProductRecommendationsCallback(ResultCallback resultCallback, ApiModels.NetworkRequest mutationRequest) {
        this.mode = 0;
        this.callback = resultCallback;
        this.source = mutationRequest;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ResultCallback resultCallback = this.callback;
                ApiModels.NetworkRequest mutationRequest = (ApiModels.NetworkRequest) this.source;
                CartEvent cartEvent = (CartEvent) obj;
                new Handler(Looper.getMainLooper()).post(new CheckoutTask(cartEvent, resultCallback, mutationRequest));
                break;
            default:
                ApiModels.RequestContext requestContext = (ApiModels.RequestContext) this.source;
                ResultCallback resultCallback2 = this.callback;
                CartEvent cartEvent2 = (CartEvent) obj;
                if (cartEvent2 instanceof CartEvent.CartLoadedEvent) {
                    // An error response that AppSession.isAccessDenied marks as denied still reads
                    // the data; other errors fail at once.
                    if (((CartEvent.CartLoadedEvent) cartEvent2).response.hasErrors && !AppSession.isAccessDenied(cartEvent2)) {
                        ErrorLogger.log(requestContext, cartEvent2, "Shopify", "getProductRecommendationsById", null);
                        resultCallback2.onResult(false);
                    } else {
                        List list = (List) ((ApiModels.OrderWrapper) ((CartEvent.CartLoadedEvent) cartEvent2).response.data).get("productRecommendations");
                        // A null or empty list reports false without logging.
                        if (list != null && list.size() > 0) {
                            ArrayList arrayList = new ArrayList();
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                ApiModels.ProductData productData = (ApiModels.ProductData) it.next();
                                // An empty description keeps the product; a non-empty one is
                                // skipped only if it contains "zakeke-design-tag". Example: "" and
                                // "Shirt" are kept, "a zakeke-design-tag b" is dropped.
                                if (!TextUtils.isEmpty(productData.getDescription()) && (TextUtils.isEmpty(productData.getDescription()) || productData.getDescription().contains("zakeke-design-tag"))) {
                                    continue;
                                }
                                arrayList.add(productData);
                            }
                            RealmList<ProductItem> realmList = new RealmList<>();
                            Iterator it2 = arrayList.iterator();
                            while (it2.hasNext()) {
                                ApiModels.ProductData productData2 = (ApiModels.ProductData) it2.next();
                                if (productData2 != null) {
                                    ProductItem product = DtoMapper.toProduct(productData2);
                                    // Products that DtoMapper maps to null are dropped, so the
                                    // list can be shorter than the response.
                                    if (product != null) {
                                        realmList.add(product);
                                    }
                                }
                            }
                            io.realm.Realm.getDefaultInstance();
                            // resultCallback2 is handed on inside a ForwardingCallback; this
                            // branch does not call it itself on success.
                            UserSession.translateList(realmList, new ForwardingCallback(resultCallback2));
                        } else {
                            resultCallback2.onResult(false);
                        }
                    }
                } else {
                    // Non-loaded events are logged and fail without reading any error message.
                    ErrorLogger.log(requestContext, cartEvent2, "Shopify", "getProductRecommendationsById", null);
                    resultCallback2.onResult(false);
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public ProductRecommendationsCallback(ApiModels.RequestContext requestContext, ResultCallback resultCallback) {
        this.mode = 1;
        this.source = requestContext;
        this.callback = resultCallback;
    }
}
