/*
 * When the previous step succeeded, stores one showcase item and its targets in the default Realm
 * within one transaction, then tells the listener true; on failure it only reports false. Each
 * target is copied or updated in Realm first. The managed copies then replace the item's list
 * before the item itself is written.
 */
package app.shopify;

import android.util.Log;

import app.analytics.BooleanListener;
import app.model.ShowcaseItem;
import app.model.ShowcaseTarget;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ShowcaseUpdateTask implements Runnable {
    public final BooleanListener listener;
    public final boolean success;
    /**
     * Maps a ShowcaseItem key to a RealmList of ShowcaseTarget values; an empty map makes next()
     * throw NoSuchElementException, which the catch below logs.
     */
    public final HashMap updates;

    public ShowcaseUpdateTask(final boolean success, final HashMap updates, final BooleanListener listener) {
        this.success = success;
        this.updates = updates;
        this.listener = listener;
    }

    @Override
    public final void run() {
        boolean success = this.success;
        HashMap updates = this.updates;
        BooleanListener listener = this.listener;
        if (success) {
            try {
                Realm realm = Realm.getDefaultInstance();
                // Any open transaction is committed first, because Realm does not allow
                // beginTransaction on an instance that is already in a transaction.
                if (realm.isInTransaction()) {
                    realm.commitTransaction();
                }
                realm.beginTransaction();
                // Only the first entry of the map is stored.
                Map.Entry entry = (Map.Entry) updates.entrySet().iterator().next();
                RealmList<ShowcaseTarget> copy = new RealmList<>();
                Iterator<ShowcaseTarget> it = ((RealmList<ShowcaseTarget>) entry.getValue()).iterator();
                while (it.hasNext()) {
                    // copyToRealmOrUpdate returns the managed object, so the new list holds
                    // managed targets that the stored item can reference.
                    copy.add((ShowcaseTarget) realm.copyToRealmOrUpdate(it.next()));
                }
                ShowcaseItem key = (ShowcaseItem) entry.getKey();
                key.setItems(copy);
                realm.copyToRealmOrUpdate(key);
                realm.commitTransaction();
            } catch (Exception e) {
                Log.e("showcaseTest", "updateShowcaseItem " + updates);
            }
            // The listener gets true whenever the earlier step succeeded, whether or not the write
            // above completed.
            listener.onComplete(true);
        } else {
            listener.onComplete(false);
        }
    }
}
