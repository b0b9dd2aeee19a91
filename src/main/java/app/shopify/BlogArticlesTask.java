/*
 * On success, reads the stored articles from the default Realm and reports a result only when at
 * least one exists, passing the first argument, cursor and flag. On failure it logs under
 * getBlogArticleByIds and reports false.
 */
package app.shopify;

import io.realm.Realm;

import app.analytics.UserSession;
import app.view.ApiModels;
import app.view.CartEvent;

public final class BlogArticlesTask implements Runnable {
    @Override
    public final void run() {
        if (success) {
            boolean hasArticles;
            // try-with-resources closes the Realm before the listener is called.
            try (Realm realm = Realm.getDefaultInstance()) {
                hasArticles = UserSession.getArticles(realm).size() > 0;
            }
            // With no stored articles, the listener is not called at all.
            if (hasArticles) {
                listener.onResult(true, args[0], cursor, flag);
            }
        } else {
            ErrorLogger.log(client, result, "Shopify", "getBlogArticleByIds", null);
            listener.onResult(false);
        }
    }

    public final boolean success;
    public final ResultCallback listener;
    public final Object[] args;
    public final String cursor;
    public final boolean flag;
    public final ApiModels.RequestContext client;
    public final CartEvent result;

    public BlogArticlesTask(boolean success, ResultCallback listener, Object[] args, String cursor, boolean flag, ApiModels.RequestContext client, CartEvent result) {
        this.success = success;
        this.listener = listener;
        this.args = args;
        this.cursor = cursor;
        this.flag = flag;
        this.client = client;
        this.result = result;
    }
}
