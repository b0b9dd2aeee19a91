/*
 * Builds one GraphQL nodes query for a list of page ids, sends it through the application's graph
 * client, and on the answer turns each returned page into the app's page model and stores it. The
 * request is asynchronous: fetchPages returns at once, and the callback runs later with the
 * outcome.
 */
package service;

import app.analytics.AppUtils;
import app.analytics.DtoMapper;
import app.analytics.UserSession;
import app.shopify.AuthCallback;
import app.shopify.ErrorLogger;
import app.view.ApiModels;
import app.view.CartEvent;
import com.belrito.BelritoApplication;
import graphcall.RealGraphCall;

import java.util.ArrayList;
import java.util.List;

/** The shop's pages that product tabs show: loaded by id and stored for the tab screens. */
public final class PageService {
    private PageService() {
    }

    /**
     * Loads the pages with these global ids and stores each; the callback hears whether the
     * answer came. Ids that name no page are left out.
     */
    public static void fetchPages(ArrayList<String> pageGids, AuthCallback callback) {
        // Inside a Page fragment the selection asks only for handle, title, body and
        // onlineStoreUrl; the appended brace closes that fragment.
        ApiModels.RequestContext query = ApiModels.query(AppUtils.getContextDirectives(),
                root -> root.nodes(pageGids, node -> {
                    node.startInlineFragment("Page");
                    node.builder.append("handle,title,body,onlineStoreUrl}");
                }));
        RealGraphCall<ApiModels.OrderWrapper> call = BelritoApplication.instance.getGraphClient().queryGraph(query);
        call.enqueue(event -> {
            // Any answer that is not a loaded event, carries errors, or has no data is logged
            // under fetchPages and reported as false; an answer with errors stores nothing, even
            // pages that did come back.
            if (!(event instanceof CartEvent.CartLoadedEvent) || ((CartEvent.CartLoadedEvent<ApiModels.OrderWrapper>) event).response.hasErrors
                    || ((CartEvent.CartLoadedEvent<ApiModels.OrderWrapper>) event).response.data == null) {
                ErrorLogger.log(query, event, "Shopify", "fetchPages", null);
                callback.onResult(false);
                return null;
            }
            List<?> nodes = ((CartEvent.CartLoadedEvent<ApiModels.OrderWrapper>) event).response.data.getNodes();
            // Ids that name no page come back as null or as another node type and fail the
            // instanceof test, so they are skipped silently.
            if (nodes != null) {
                for (Object node : nodes) {
                    if (node instanceof ApiModels.PageNode) {
                        UserSession.saveMessageThread(DtoMapper.toPage((ApiModels.PageNode) node, true));
                    }
                }
            }
            // True even when nodes is null or no page was stored; the callback only learns that
            // the request succeeded.
            callback.onResult(true);
            return null;
        });
    }
}
