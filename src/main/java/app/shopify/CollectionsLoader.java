/*
 * Handles one page of a collections query and pages through the rest. Each loaded page maps its
 * collection nodes through DtoMapper.toCollection, using the application's categories, and appends
 * them to the list passed in at construction. When pageInfo reports more pages,
 * AppSession.fetchNode is called with the last edge's cursor and the same list and listener, so
 * results build up across pages. On the last page the whole list goes to
 * UserSession.loadCollections, whose MainThreadResultCallback reports to the listener. GraphQL
 * errors and non-loaded events are logged and reported as false.
 */
package app.shopify;

import android.content.Context;

import com.belrito.BelritoApplication;

import app.analytics.BooleanListener;
import app.analytics.DtoMapper;
import app.analytics.UserSession;
import app.view.ApiModels.CollectionConnection;
import app.view.ApiModels.CollectionEdge;
import app.view.ApiModels.OrderWrapper;
import app.view.ApiModels.PageInfo;
import app.view.ApiModels.RequestContext;
import app.view.CartEvent;
import app.view.CartEvent.CartLoadedEvent;
import io.realm.Realm;
import io.realm.RealmList;
import io.swagger.client.model.CategoryDto;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CollectionsLoader implements Function1 {
    public final RequestContext query;
    public final BooleanListener callback;
    /**
     * Accumulator shared across all pages of one load; each page appends its collections to the
     * end.
     */
    public final ArrayList collections;
    public final Context context;

    /**
     * Returns Kotlin's Unit on every path, since this implements Function1.
     */
    @Override public final Object invoke( Object cartEvent) {
        RequestContext requestContext = query;
        BooleanListener booleanListener = callback;
        ArrayList arrayList = collections;
        Context context1 = context;
        CartEvent cartEvent1 = (CartEvent) cartEvent;
        if(cartEvent1 instanceof CartLoadedEvent) {
            CartLoadedEvent cartLoadedEvent = (CartLoadedEvent) cartEvent1;
            if(cartLoadedEvent.response.hasErrors){
                ErrorLogger.log(requestContext, cartEvent1, "Shopify", "loadShopifyCollections", null);
                booleanListener.onComplete(false);
            }
            else {
                OrderWrapper orderWrapper = (OrderWrapper) cartLoadedEvent.response.data;
                CollectionConnection collectionConnection = (CollectionConnection) orderWrapper.field("collections");
                List<CollectionEdge> collectionEdges = (ArrayList<CollectionEdge>) ((CollectionConnection) orderWrapper.field("collections")).getEdges();
                // A page with no edges reports success directly without calling loadCollections.
                if (collectionEdges.size() > 0) {
                    List<CategoryDto> categoryDtoList = BelritoApplication.instance.categories;
                    RealmList realmList = new RealmList();
                    for (CollectionEdge collectionEdge : collectionEdges) {
                        // Null edges or nodes are skipped, so the list may gain fewer entries than
                        // the page has edges.
                        if (collectionEdge != null && collectionEdge.getNode() != null) {
                            realmList.add(DtoMapper.toCollection(collectionEdge.getNode(), categoryDtoList));
                        }
                    }
                    arrayList.addAll(realmList);
                    // The last edge's cursor is where the next page begins.
                    String string2 = (String) collectionEdges.get(collectionEdges.size() - 1).field("cursor");
                    if (((PageInfo) collectionConnection.field("pageInfo")).hasNextPage()) {
                        AppSession.fetchNode(context1, string2, booleanListener, arrayList);
                    } else {
                        Realm.getDefaultInstance();
                        UserSession.loadCollections(arrayList, new MainThreadResultCallback(booleanListener));
                    }
                } else {
                    booleanListener.onComplete(true);
                }
                return Unit.INSTANCE;
            }
        }
        else{
            ErrorLogger.log(requestContext, cartEvent1, "Shopify", "loadShopifyCollections", null);
            booleanListener.onComplete(false);
        }
        return Unit.INSTANCE;
    }

    public CollectionsLoader(RequestContext requestContext, BooleanListener booleanListener, ArrayList arrayList, Context context) {
        this.query = requestContext;
        this.callback = booleanListener;
        this.collections = arrayList;
        this.context = context;
    }
}
