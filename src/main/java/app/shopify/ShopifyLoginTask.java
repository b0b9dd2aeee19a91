/*
 * Handles the reply to a customer access-token mutation. When the reply carries a token, it builds
 * a CustomerByTokenQuery with it and enqueues that query on the application's graph client.
 * CustomerLoginHandler receives the query result, along with the original event, the token, its
 * expiry and the callback. Otherwise the callback gets false with the first GraphQL error object,
 * the first customer user error message, the graph failure's error, or nothing.
 */
package app.shopify;

import com.belrito.BelritoApplication;

import org.joda.time.DateTime;

import app.analytics.AppUtils;
import app.customer.CustomerByTokenQuery;
import app.graphql.Cart;
import app.network.QueryCall;
import app.view.ApiModels;
import app.view.CartEvent;
import app.view.GraphCall;

public final class ShopifyLoginTask implements Runnable {
    public final AuthCallback callback;
    public final ApiModels.NetworkRequest context;
    public final CartEvent result;

    public ShopifyLoginTask(CartEvent cartEvent, AuthCallback authCallback, ApiModels.NetworkRequest networkRequest) {
        this.result = cartEvent;
        this.callback = authCallback;
        this.context = networkRequest;
    }

    @Override
    public final void run() {
        CartEvent cartEvent = this.result;
        AuthCallback authCallback = this.callback;
        ApiModels.NetworkRequest networkRequest = this.context;
        if (cartEvent instanceof CartEvent.CartLoadedEvent) {
            try {
                if (((CartEvent.CartLoadedEvent) cartEvent).response.hasErrors) {
                    // The GraphError object itself is passed, not its message.
                    authCallback.onResult(false, ((CartEvent.CartLoadedEvent) cartEvent).response.errors.get(0));
                    return;
                }
                // When data is null neither branch runs, and the method returns without calling
                // the callback.
                if (((CartEvent.CartLoadedEvent) cartEvent).response.data != null) {
                    Cart cartData = (ApiModels.MutationData) ((CartEvent.CartLoadedEvent) cartEvent).response.data;
                    ApiModels.CustomerCreatePayload createPayload = (ApiModels.CustomerCreatePayload) cartData.get("customerAccessTokenCreate");
                    // A missing create payload throws here and is caught below, logged and
                    // reported as false.
                    ApiModels.CustomerAccessToken tokenObj = (ApiModels.CustomerAccessToken) createPayload.get("customerAccessToken");


                    // A token is used only when the raw data, the token object and its string are
                    // all present.
                    boolean hasPayload = cartData.rawData != null && tokenObj != null && tokenObj.getAccessToken() != null;
                    if (hasPayload) {
                        String accessToken = tokenObj.getAccessToken();
                        DateTime expiresAt = (DateTime) tokenObj.get("expiresAt");

                        // A one-element array, still holding null, is passed to
                        // CustomerLoginHandler with the other values.
                        final ApiModels.Customer[] customerArr = new ApiModels.Customer[1];
                        ApiModels.RequestContext ctx = ApiModels.query(AppUtils.getContextDirectives(), new CustomerByTokenQuery(accessToken));
                        GraphCall graphCall = BelritoApplication.instance.getGraphClient().queryGraph(ctx);

                        CustomerLoginHandler step = new CustomerLoginHandler(cartEvent, ctx, authCallback, customerArr, accessToken, expiresAt);
                        ((QueryCall) graphCall).enqueue(step);
                        return;
                    }
                    // Without a token, the first customer user error's message is reported when
                    // one exists, otherwise a bare false.
                    if (createPayload.getUserErrors() != null && createPayload.getUserErrors().size() > 0) {
                        authCallback.onResult(false, ((ApiModels.CustomerUserError) createPayload.getUserErrors().get(0)).getMessage());
                    } else {
                        authCallback.onResult(false);
                    }
                }
            } catch (Exception e) {
                // Any exception while reading the reply is logged under loginShopify and reported
                // as false with no detail.
                ErrorLogger.log(networkRequest, cartEvent, "Shopify", "loginShopify", null);
                authCallback.onResult(false);
            }
            return;
        }
        ErrorLogger.log(networkRequest, cartEvent, "Shopify", "loginShopify", null);
        // Any non-loaded event is cast to GraphFailure, and its error object, not a message, goes
        // to the callback.
        authCallback.onResult(false, ((CartEvent.GraphFailure) cartEvent).error);
    }
}
