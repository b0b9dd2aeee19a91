/*
 * Interprets the response to a customer access token renewal and reports the outcome as one
 * boolean through the ResultCallback. run works on the CartEvent, NetworkRequest and callback
 * fixed at construction. A loaded response carrying a customerAccessTokenRenew payload has its new
 * token and expiry saved through UserSession before success is reported. Any other event type is
 * logged with the request and reported as failure.
 */
package app.shopify;

import org.joda.time.DateTime;

import app.analytics.UserSession;
import app.view.ApiModels.AccessTokenNode;
import app.view.ApiModels.AccessTokenRenewPayload;
import app.view.ApiModels.MutationData;
import app.view.ApiModels.NetworkRequest;
import app.view.CartEvent;
import app.view.CartEvent.CartLoadedEvent;
import io.realm.Realm;

public final class AccessTokenRenewTask implements Runnable {
    public final CartEvent request;
    public final ResultCallback callback;
    public final NetworkRequest query;

    @Override public final void run() {
        CartEvent cartEvent = request;
        ResultCallback resultCallback = callback;
        NetworkRequest networkRequest = query;
        // Only a CartLoadedEvent carries a response; every other event skips to the logging path
        // at the end.
        if(cartEvent instanceof CartLoadedEvent){

            try{
                if(((CartLoadedEvent) cartEvent).response.hasErrors){
                    resultCallback.onResult(false);
                }
                else if((MutationData) ((CartLoadedEvent) cartEvent).response.data != null) {
                    AccessTokenRenewPayload accessTokenRenewPayload = (AccessTokenRenewPayload) ((MutationData) ((CartLoadedEvent) cartEvent).response.data).field("customerAccessTokenRenew");
                    if(accessTokenRenewPayload!=null) {
                        // The token and its expiry both come from the customerAccessToken node;
                        // the Joda DateTime expiry is turned into a java.util.Date with toDate
                        // before saving to the default Realm.
                        UserSession.saveAccessToken(Realm.getDefaultInstance(),((AccessTokenNode)accessTokenRenewPayload.field("customerAccessToken")).getToken(), ((DateTime)((AccessTokenNode)accessTokenRenewPayload.field("customerAccessToken")).field("expiresAt")).toDate());
                        resultCallback.onResult(true);
                    } else {
                        resultCallback.onResult(false);
                    }

                }
            }
            catch (Exception e) {
                // Any exception while reading the payload, such as a failed cast, is reported as
                // failure without being logged.
                resultCallback.onResult(false);
            }
            // Returning here keeps a loaded event from also reaching the error log below.
            return ;
        }
        ErrorLogger.log(networkRequest, cartEvent, "Shopify", "accessTokenRenew", null);
        resultCallback.onResult(false);
    }

    public AccessTokenRenewTask(CartEvent cartEvent, ResultCallback resultCallback, NetworkRequest networkRequest) {
        this.request = cartEvent;
        this.callback = resultCallback;
        this.query = networkRequest;
    }
}
