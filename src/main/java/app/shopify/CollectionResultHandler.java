/*
 * Finishes a collection fetch. It reads the collection entry from a loaded response and maps it,
 * with the application's category list, into a collection record. The record is appended to the
 * caller's list, and the whole list is saved through UserSession, whose result reaches the
 * listener through SimpleCallbackAdapter. The event is cast to CartLoadedEvent without a check.
 */
package app.shopify;

import com.belrito.BelritoApplication;

import io.swagger.client.model.CategoryDto;

import java.util.ArrayList;
import java.util.List;

import app.analytics.BooleanListener;
import app.analytics.DtoMapper;
import app.analytics.UserSession;
import app.view.ApiModels;
import app.view.CartEvent;
import io.realm.Realm;
import io.realm.RealmList;

public final class CollectionResultHandler implements Runnable {
    public final ArrayList collections;
    public final BooleanListener callback;
    public final CartEvent result;

    public CollectionResultHandler(CartEvent cartEvent, BooleanListener booleanListener, ArrayList arrayList) {
        this.result = cartEvent;
        this.callback = booleanListener;
        this.collections = arrayList;
    }

    @Override
    public final void run() {
        CartEvent cartEvent = this.result;
        BooleanListener booleanListener = this.callback;
        ArrayList arrayList = this.collections;
        ApiModels.CollectionNode collectionNode = (ApiModels.CollectionNode) ((ApiModels.OrderWrapper) ((CartEvent.CartLoadedEvent) cartEvent).response.data).get("collection");
        // A response without a collection ends the work here with false and leaves the list and
        // storage untouched.
        if (collectionNode == null) {
            booleanListener.onComplete(false);
            return;
        }
        List<CategoryDto> categories = BelritoApplication.instance.categories;
        RealmList realmList = new RealmList<>();
        realmList.add(DtoMapper.toCollection(collectionNode, categories));
        // The list is shared with the caller, so records already in it are saved again along with
        // the new one.
        arrayList.addAll(realmList);
        Realm.getDefaultInstance();
        UserSession.saveCollections(arrayList, new SimpleCallbackAdapter(booleanListener));
    }
}
