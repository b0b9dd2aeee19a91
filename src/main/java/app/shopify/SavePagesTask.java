/*
 * Saves pages from a loaded pages-by-id response into Realm and reports the outcome to an
 * AuthCallback. Each node with an id is mapped by DtoMapper.toPage into a MessageThread, and all
 * of them are written in one transaction. Either every mapped page is stored, or on an exception
 * the transaction is cancelled and false is reported. A failure event or a response without data
 * or nodes is logged under getPagesByIDs and reported as false.
 */
package app.shopify;

import java.util.Iterator;
import java.util.List;

import app.analytics.DtoMapper;
import app.graphql.Cart;
import app.model.MessageThread;
import app.view.ApiModels;
import app.view.CartEvent;
import io.realm.Realm;
import io.realm.RealmList;

public final class SavePagesTask implements Runnable {
    public final AuthCallback callback;
    public final ApiModels.RequestContext context;
    public final CartEvent result;

    public SavePagesTask(CartEvent cartEvent, AuthCallback authCallback, ApiModels.RequestContext requestContext) {
        this.result = cartEvent;
        this.callback = authCallback;
        this.context = requestContext;
    }

    @Override
    public final void run() {
        CartEvent cartEvent = this.result;
        AuthCallback authCallback = this.callback;
        ApiModels.RequestContext requestContext = this.context;
        if (cartEvent instanceof CartEvent.CartLoadedEvent) {
            CartEvent.CartLoadedEvent cartLoadedEvent = (CartEvent.CartLoadedEvent) cartEvent;
            Cart data = cartLoadedEvent.response.data;
            // A null node list falls through to the logged failure, while an empty list still runs
            // an empty transaction and reports true.
            if (data != null && ((ApiModels.OrderWrapper) data).getNodes() != null) {
                RealmList<MessageThread> threadList = new RealmList<>();
                List<ApiModels.ProductEntry> nodes = ((ApiModels.OrderWrapper) cartLoadedEvent.response.data).getNodes();
                for (ApiModels.ProductEntry node : nodes) {
                    // Nodes that are null or have no id are skipped without failing the batch.
                    if (node == null || node.getId() == null) continue;
                    // Every node is cast to PageNode, and the same true flag is passed to the
                    // mapper for each page.
                    MessageThread page = DtoMapper.toPage((ApiModels.PageNode) node, true);
                    threadList.add(page);
                }
                Realm realm = null;
                try {
                    realm = Realm.getDefaultInstance();
                    // Realm will not begin a transaction while one is open on this thread, so a
                    // pending one is committed first.
                    if (realm.isInTransaction()) {
                        realm.commitTransaction();
                    }
                    realm.beginTransaction();
                    Iterator<MessageThread> iterator = threadList.iterator();
                    while (iterator.hasNext()) {
                        MessageThread stored = iterator.next();
                        // Pages whose primary key already exists are replaced rather than
                        // duplicated.
                        realm.copyToRealmOrUpdate(stored);
                    }
                    realm.commitTransaction();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Cancelling rolls back every page written in this batch, so no partial list
                    // is left stored.
                    if (realm != null && realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                    authCallback.onResult(false);
                    return;
                } finally {
                    // The instance is closed on both paths; on failure this happens after the
                    // callback has already been told false.
                    if (realm != null) {
                        realm.close();
                    }
                }
                // True is reported only after the commit succeeded and the instance was closed.
                authCallback.onResult(true);
                return;
            }
            ErrorLogger.log(requestContext, cartEvent, "Shopify", "getPagesByIDs", null);
            authCallback.onResult(false);
            return;
        }
        ErrorLogger.log(requestContext, cartEvent, "Shopify", "getPagesByIDs", null);
        authCallback.onResult(false);
    }
}
