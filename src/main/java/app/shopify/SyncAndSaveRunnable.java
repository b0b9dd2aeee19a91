/*
 * Continues a save step: on success it syncs the list through UserSession, and
 * MainThreadMapCallback carries the map and listener for the result. On failure it tells the
 * listener false and skips the sync.
 */
package app.shopify;

import java.util.HashMap;
import java.util.List;

import app.analytics.BooleanListener;
import app.analytics.UserSession;

public final class SyncAndSaveRunnable implements Runnable {
    public final boolean success;
    public final HashMap map;
    public final BooleanListener listener;
    public final List list;

    public SyncAndSaveRunnable(boolean z, List list, HashMap hashMap, BooleanListener booleanListener) {
        this.success = z;
        this.list = list;
        this.map = hashMap;
        this.listener = booleanListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean z = this.success;
        List list = this.list;
        HashMap hashMap = this.map;
        BooleanListener booleanListener = this.listener;
        if (z) {
            // A default Realm instance is opened on this thread before the sync starts.
            io.realm.Realm.getDefaultInstance();
            UserSession.sync(list, new MainThreadMapCallback(hashMap, booleanListener));
            return;
        }
        booleanListener.onComplete(false);
    }
}
