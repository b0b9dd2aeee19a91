package app.shopify;

/**
 * Runnable that triggers a store-configuration fetch for the session held by the given loader
 * listener.
 */
public class OuterRefreshRunnable implements Runnable {
    public final AppSession.DetailLoaderListener listener;

    public OuterRefreshRunnable(AppSession.DetailLoaderListener detailLoaderListener) {
        this.listener = detailLoaderListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        AppSession.fetchStoreConfig(listener.appSession);
    }
}
