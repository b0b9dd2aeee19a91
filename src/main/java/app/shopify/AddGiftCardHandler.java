/*
 * Handles the reply to a gift-card checkout mutation. A loaded reply with no GraphQL errors and no
 * checkout user errors updates the shared application cart with the new checkout id, web URL and
 * applied gift cards. It then saves mapped IdRecord rows to Realm and passes the checkout payload
 * to the AuthCallback with true. Every other outcome is logged under addGiftCard and reported as
 * false, with the first error message when one is available.
 */
package app.shopify;

import com.belrito.BelritoApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.analytics.DtoMapper;
import app.graphql.Cart;
import app.graphql.GraphError;
import app.model.IdRecord;
import app.view.ApiModels;
import app.view.CartEvent;
import io.realm.Realm;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The request, callback and card list are captured at construction, so invoke has all it needs
 * when the CartEvent arrives.
 */
public final class AddGiftCardHandler implements Function1 {
    public final AuthCallback callback;
    public final ArrayList cards;
    public final ApiModels.NetworkRequest context;

    public AddGiftCardHandler(ApiModels.NetworkRequest networkRequest, AuthCallback authCallback, ArrayList arrayList) {
        this.context = networkRequest;
        this.callback = authCallback;
        this.cards = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ApiModels.NetworkRequest networkRequest = this.context;
        AuthCallback authCallback = this.callback;
        ArrayList arrayList = this.cards;
        CartEvent cartEvent = (CartEvent) obj;
        // Only a CartLoadedEvent carries a response, and it leads to one of three outcomes:
        // GraphQL errors, a clean payload, or checkout user errors.
        if (cartEvent instanceof CartEvent.CartLoadedEvent) {
            try {
                if (((CartEvent.CartLoadedEvent) cartEvent).response.hasErrors) {
                    ErrorLogger.log(networkRequest, cartEvent, "Shopify", "addGiftCard", null);
                    // Only the first GraphError's message is reported; an empty error list throws
                    // here and ends in the catch block.
                    authCallback.onResult(false, ((GraphError) ((CartEvent.CartLoadedEvent) cartEvent).response.errors.get(0)).message);
                } else if (((List) ((ApiModels.MutationData) ((CartEvent.CartLoadedEvent) cartEvent).response.data).getCheckoutPayload().get("checkoutUserErrors")).isEmpty()) {
                    ApiModels.CheckoutPayload checkoutPayload = ((ApiModels.MutationData) ((CartEvent.CartLoadedEvent) cartEvent).response.data).getCheckoutPayload();
                    BelritoApplication.instance.cart.setCheckoutId(checkoutPayload.getCheckout().getCheckoutId());
                    BelritoApplication.instance.cart.setWebUrl(checkoutPayload.getCheckout().getWebUrl());
                    Cart cart = BelritoApplication.instance.cart;
                    List<ApiModels.CharacterNode> appliedGiftCards = checkoutPayload.getCheckout().getAppliedGiftCards();
                    // The applied cards go into the cart's value map under the key built by
                    // cart.key, next to the checkout id and web URL set above.
                    cart.values.put(cart.key("appliedGiftCards"), appliedGiftCards);
                    ArrayList<IdRecord> characterItems = DtoMapper.toCharacterItems(checkoutPayload.getCheckout().getAppliedGiftCards(), arrayList);
                    Realm realm = Realm.getDefaultInstance();
                    // Realm will not begin a transaction while one is open on the same thread, so
                    // any pending one is committed first.
                    if (realm.isInTransaction()) {
                        realm.commitTransaction();
                    }
                    realm.beginTransaction();
                    Iterator<IdRecord> iterator = characterItems.iterator();
                    while (iterator.hasNext()) {
                        // copyToRealmOrUpdate replaces a stored object with the same primary key,
                        // so a card applied again overwrites its row instead of adding one.
                        realm.copyToRealmOrUpdate(iterator.next());
                    }
                    realm.commitTransaction();
                    authCallback.onResult(true, ((ApiModels.MutationData) ((CartEvent.CartLoadedEvent) cartEvent).response.data).getCheckoutPayload());
                } else {
                    ErrorLogger.log(networkRequest, cartEvent, "Shopify", "addGiftCard", null);
                    // On this branch the user error list is non-empty, so its first entry's
                    // message is the one reported.
                    authCallback.onResult(false, ((ApiModels.CheckoutUserError) ((List) ((ApiModels.MutationData) ((CartEvent.CartLoadedEvent) cartEvent).response.data).getCheckoutPayload().get("checkoutUserErrors")).get(0)).getMessage());
                }
            } catch (Exception e) {
                // Any exception above, such as a missing payload or checkout, lands here and
                // reports false with no message.
                ErrorLogger.log(networkRequest, cartEvent, "Shopify", "addGiftCard", null);
                authCallback.onResult(false);
            }
        } else {
            // Any event other than a CartLoadedEvent is cast to GraphFailure, and its error
            // message is passed on.
            ErrorLogger.log(networkRequest, cartEvent, "Shopify", "addGiftCard", null);
            authCallback.onResult(false, ((CartEvent.GraphFailure) cartEvent).error.getMessage());
        }
        return Unit.INSTANCE;
    }
}
