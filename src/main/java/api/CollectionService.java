/*
 * Builds a collectionByHandle GraphQL query with the buyer's context directives and sends it
 * through the app's graph client. A collection that comes back is turned into one catalog item and
 * stored through UserSession.loadCollections, the same path the collection pages use. Every
 * outcome reaches the listener through MainThreadResultCallback, so it is answered on the main
 * thread whichever thread the response arrives on.
 */
package api;

import com.belrito.BelritoApplication;

import java.util.ArrayList;

import app.analytics.AppUtils;
import app.analytics.BooleanListener;
import app.analytics.DtoMapper;
import app.analytics.UserSession;
import app.graphql.GraphQlUtil;
import app.model.CatalogItem;
import app.shopify.ErrorLogger;
import app.shopify.MainThreadResultCallback;
import app.view.ApiModels;
import app.view.CartEvent;
import app.view.GraphCall;
import graphcall.RealGraphCall;
import kotlin.Unit;

/**
 * Loads one collection of the shop by its handle, collectionByHandle(handle:...), and stores it
 * as a catalog item like the collection pages; the listener hears on the main thread whether it
 * is stored (false for an unknown handle or a failed call).
 */
public final class CollectionService {

    private CollectionService() {
    }

    public static void loadCollectionByHandle(String handle, BooleanListener listener) {
        ApiModels.RequestContext query = ApiModels.query(AppUtils.getContextDirectives(), (ApiModels.QueryLambda) root -> {
            root.startField("collectionByHandle");
            root.builder.append("(handle:");
            // The handle is written through appendQuotedString rather than a plain append, so it
            // enters the query as a quoted string literal.
            GraphQlUtil.appendQuotedString(root.builder, handle);
            root.builder.append("){id,handle,title,description,updatedAt,image{id,url}}");
        });
        GraphCall call = BelritoApplication.instance.getGraphClient().queryGraph(query);
        ((RealGraphCall) call).enqueue(event -> {
            Object collection = null;
            // Only a loaded event with no errors and some data is read. Any other event, a
            // response with errors, or empty data leaves collection null.
            if (event instanceof CartEvent.CartLoadedEvent && !((CartEvent.CartLoadedEvent) event).response.hasErrors
                    && ((CartEvent.CartLoadedEvent) event).response.data != null) {
                collection = ((CartEvent.CartLoadedEvent) event).response.data.field("collectionByHandle");
            }
            // An unknown handle gives a null field, which is not a CollectionNode, so it takes the
            // failure branch just as a failed call does.
            if (collection instanceof ApiModels.CollectionNode) {
                ArrayList<CatalogItem> items = new ArrayList<>();
                // The collection is mapped against the application's categories, then wrapped in a
                // one-item list because loadCollections takes a list.
                items.add(DtoMapper.toCollection((ApiModels.CollectionNode) collection, BelritoApplication.instance.categories));
                UserSession.loadCollections(items, new MainThreadResultCallback(listener));
            } else {
                // The failure is logged with the query and the event before the listener hears
                // false.
                ErrorLogger.log(query, event, "Shopify", "collectionByHandle", null);
                new MainThreadResultCallback(listener).onResult(false);
            }
            // enqueue takes a Kotlin function type, so the lambda must return Unit.
            return Unit.INSTANCE;
        });
    }
}
