/*
 * Turns a blog query response into a stored article and reports the outcome to an AuthCallback.
 * invoke receives a CartEvent, and only a loaded event whose data holds a blog with an
 * articleByHandle node produces an article. The id, the non-empty image URL, title, content and
 * publish date, the author and the tags are copied into Realm model objects. The article then goes
 * in a one-element list to UserSession.saveAsync, along with a ProductResultAdapter holding the
 * callback and article; every other path calls onResult(false) directly.
 */
package app.shopify;

import android.text.TextUtils;

import app.analytics.UserSession;
import app.model.BlogArticle;
import app.model.CustomerAddress;
import app.model.SessionToken;
import app.view.ApiModels;
import app.view.CartEvent;
import io.realm.RealmList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArticleByHandleHandler implements Function1 {
    public final AuthCallback callback;

    public ArticleByHandleHandler(AuthCallback callback2) {
        this.callback = callback2;
    }

    @Override
    public final Object invoke(Object obj) {
        AuthCallback authCallback = this.callback;
        CartEvent cartEvent = (CartEvent) obj;
        if (cartEvent instanceof CartEvent.CartLoadedEvent) {
            CartEvent.CartLoadedEvent cartLoadedEvent = (CartEvent.CartLoadedEvent) cartEvent;
            BlogArticle blogArticle = null;
            // Null data or a missing blog skips this block and reaches the failure call at the end
            // of the method.
            if (!(cartLoadedEvent.response.data == null || ((ApiModels.QueryResult) cartLoadedEvent.response.data).getBlog() == null)) {
                ApiModels.ArticleNode articleNode = (ApiModels.ArticleNode) ((ApiModels.QueryResult) cartLoadedEvent.response.data).getBlog().getField("articleByHandle");
                if (articleNode != null) {
                    blogArticle = new BlogArticle();
                    blogArticle.setId(articleNode.getId().value);
                    // Optional strings are copied only when non-empty, so a blank value leaves the
                    // model field unset instead of writing "".
                    if (!(articleNode.getImage() == null || TextUtils.isEmpty(articleNode.getImage().getUrl()))) {
                        blogArticle.setImageUrl(articleNode.getImage().getUrl());
                    }
                    if (!TextUtils.isEmpty(articleNode.getTitle())) {
                        blogArticle.setTitle(articleNode.getTitle());
                    }
                    if (!TextUtils.isEmpty(articleNode.getContent())) {
                        blogArticle.setContent(articleNode.getContent());
                    }
                    if (!TextUtils.isEmpty(articleNode.getPublishedAt())) {
                        blogArticle.setPublishedAt(articleNode.getPublishedAt());
                    }
                    // The author goes into a CustomerAddress; its id is set only when present, but
                    // the name is copied even if it is null.
                    if (articleNode.getAuthor() != null) {
                        CustomerAddress customerAddress = new CustomerAddress();
                        if (articleNode.getAuthor().getId() != null) {
                            customerAddress.setId(articleNode.getAuthor().getId().value);
                        }
                        customerAddress.setName(articleNode.getAuthor().getName());
                        blogArticle.setAuthor(customerAddress);
                    }
                    // Each tag string is wrapped in its own SessionToken so that the tags can be
                    // held in a RealmList.
                    if (articleNode.getTags() != null) {
                        RealmList realmList = new RealmList<>();
                        for (String str : articleNode.getTags()) {
                            SessionToken sessionToken = new SessionToken();
                            sessionToken.setValue(str);
                            realmList.add(sessionToken);
                        }
                        blogArticle.setTags(realmList);
                    }
                }
                // A loaded response whose blog has no articleByHandle node counts as a failure.
                if (blogArticle == null) {
                    authCallback.onResult(false);
                    return Unit.INSTANCE;
                }
                RealmList realmList2 = new RealmList<>();
                realmList2.add(blogArticle);
                io.realm.Realm.getDefaultInstance();
                // No result is reported here; the adapter passed to saveAsync holds the callback
                // and the article for use after the save.
                UserSession.saveAsync(realmList2, new ProductResultAdapter(authCallback, blogArticle));
                return Unit.INSTANCE;
            }
        }
        authCallback.onResult(false);
        return Unit.INSTANCE;
    }
}
