/*
 * Takes a loaded cart event's product entries and maps them into collection items using the
 * application-wide category list. It appends them to the shared list and saves that list through
 * UserSession. The save result's success flag is forwarded to the BooleanListener.
 */
package app.shopify;

import androidx.annotation.Nullable;

import app.analytics.BooleanListener;
import app.analytics.DtoMapper;
import app.analytics.UserSession;
import app.view.ApiModels;
import app.view.CartEvent;

import com.belrito.BelritoApplication;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class ShowcaseItemsLoader implements Runnable {
    public final ArrayList items;
    public final BooleanListener listener;
    public final CartEvent response;

    public ShowcaseItemsLoader(CartEvent response, ArrayList items, BooleanListener listener) {
        this.response = response;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The response must be a CartLoadedEvent whose data is an OrderWrapper; any other event
        // throws ClassCastException here.
        List<ApiModels.ProductEntry> edges = ((ApiModels.OrderWrapper) ((CartEvent.CartLoadedEvent) this.response).response.data).products();
        // Appends rather than replaces, so items already in the list are saved again along with
        // the new ones.
        items.addAll(DtoMapper.toCollections(edges, BelritoApplication.instance.categories));
        Realm.getDefaultInstance();
        UserSession.saveItems(items, new ResultCallback() {
            @Override
            public void onResult(boolean success, @Nullable Object... result) {
                // The listener sees only the success flag; the save's results are dropped.
                listener.onComplete(success);
            }
        });
    }
}
