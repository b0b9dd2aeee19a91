/*
 * Turns a loaded page of blog articles into BlogArticle records and hands them to UserSession for
 * saving, together with the paging cursor and the next-page flag. For each article edge, only the
 * fields present in the response are copied. Tags become a list of SessionToken objects, and the
 * author becomes a CustomerAddress holding the name. The last edge's cursor and
 * pageInfo.hasNextPage travel inside a MainThreadCallback, which receives control after the save.
 * A response without articles, a page with no edges, or a non-loaded event is logged and reported
 * as failure.
 */
package app.shopify;

import app.model.BlogArticle;
import app.model.CustomerAddress;
import app.model.SessionToken;
import app.analytics.UserSession;
import app.view.ApiModels.ArticleConnection;
import app.view.ApiModels.ArticleEdge;
import app.view.ApiModels.OrderWrapper;
import app.view.ApiModels.PageInfo;
import app.view.ApiModels.RequestContext;
import app.view.CartEvent;
import app.view.CartEvent.CartLoadedEvent;
import io.realm.Realm;
import io.realm.RealmList;

public final class BlogArticlesLoader implements Runnable {
    public final CartEvent request;
    public final ResultCallback callback;
    public final RequestContext query;

    @Override public final void run() {
        CartEvent cartEvent = request;
        ResultCallback resultCallback = callback;
        RequestContext requestContext = query;
        if(cartEvent instanceof CartLoadedEvent){
            CartLoadedEvent cartLoadedEvent = (CartLoadedEvent) cartEvent;
                boolean hasNextPage = false;
                RealmList realmList = null;
                String cursor = null;
                // Both the data and its articles must be present; otherwise realmList stays null
                // and control falls through to the error path after this block.
                if(cartLoadedEvent.response.data != null && ((OrderWrapper) cartLoadedEvent.response.data).getArticles() != null)
                {
                    ArticleConnection x = (ArticleConnection)((OrderWrapper) cartLoadedEvent.response.data).getArticles();
                    realmList = new RealmList();
                // Each node is mapped field by field, and null fields are skipped, so absent
                // values leave the BlogArticle's defaults in place.
                for (ArticleEdge articleEdge : x.getData().getEdges()) {
                    BlogArticle blogArticle = new BlogArticle();
                    if(articleEdge.getNode().getId() != null) {
                        blogArticle.setArticleId(articleEdge.getNode().getId().value);
                    }
                    if(articleEdge.getNode().getTitle() != null){
                        blogArticle.setTitle(articleEdge.getNode().getTitle());
                    }
                    if(articleEdge.getNode().getImage() != null){
                        blogArticle.setImage(articleEdge.getNode().getImage().getUrl());
                    }
                    if(articleEdge.getNode().getLink() != null){
                        blogArticle.setLink(articleEdge.getNode().getLink());
                    }
                    if(articleEdge.getNode().getBodyHtml() != null){
                        blogArticle.setBodyHtml(articleEdge.getNode().getBodyHtml());
                    }
                    if(articleEdge.getNode().getTags() != null){
                        RealmList realmList1 = new RealmList();
                        // Each tag string is wrapped in its own SessionToken so the tags can be
                        // held in a RealmList.
                        for(String str:articleEdge.getNode().getTags()){
                            SessionToken sessionToken = new SessionToken();
                            sessionToken.setToken(str);
                            realmList1.add((Object)sessionToken);
                        }
                        blogArticle.setTags(realmList1);
                    }
                    if(articleEdge.getNode().getAuthor() != null){
                        CustomerAddress customerAddress = new CustomerAddress();
                        // The author has an id only where the query asks for one (authorV2{name} doesn't).
                        if (articleEdge.getNode().getAuthor().getId() != null) {
                            customerAddress.setRecordId(articleEdge.getNode().getAuthor().getId().value);
                        }
                        customerAddress.setName(articleEdge.getNode().getAuthor().getName());
                        blogArticle.setAuthor(customerAddress);
                    }
                    realmList.add((Object)blogArticle);
                }
                // hasNextPage is read from the connection's pageInfo; it decides whether the
                // receiver may ask for another page.
                hasNextPage = cartLoadedEvent.response.data != null && ((OrderWrapper) cartLoadedEvent.response.data).getArticles() != null ? (((PageInfo)((ArticleConnection)((OrderWrapper) cartLoadedEvent.response.data).getArticles()).getData().field("pageInfo")).hasNextPage()) : false;
                // The edge count, which is 0 for an empty page.
                int edgesNumber = ((ArticleConnection)((OrderWrapper) cartLoadedEvent.response.data).getArticles()).getData().getEdges().size() > 0 ? ((ArticleConnection)((OrderWrapper) cartLoadedEvent.response.data).getArticles()).getData().getEdges().size() : 0;
                if(edgesNumber > 0){
                    // The last edge's cursor marks where the next page starts; with 10 edges it is
                    // read from index 9.
                    cursor = (String) ((ArticleConnection)((OrderWrapper) cartLoadedEvent.response.data).getArticles()).getData().getEdges().get(edgesNumber - 1).field(("cursor"));
                }
            }
                // An empty page produces an empty list, which takes the same logged failure path
                // as a missing response.
                if(realmList != null && realmList.size() > 0){
                    String c = cursor != null ? cursor : null;
                    Realm realm = Realm.getDefaultInstance();
                    // This method returns without calling resultCallback itself; reporting is left
                    // to MainThreadCallback, which gets the callback, cursor, hasNextPage, query
                    // and event.
                    UserSession.saveArticles(realmList, new MainThreadCallback(resultCallback, c, hasNextPage,requestContext,cartEvent));
                    // The default Realm instance opened above is closed once the save has been
                    // handed off.
                    realm.close();
                    return;
                }
            ErrorLogger.log(requestContext, cartEvent, "Shopify", "getBlogArticleByIds", null);
            resultCallback.onResult(false);

            return;
        }
        // Events other than CartLoadedEvent, such as failures, end here.
        ErrorLogger.log(requestContext, cartEvent, "Shopify", "getBlogArticleByIds", null);
        resultCallback.onResult(false);

    }

    public BlogArticlesLoader(CartEvent cartEvent, ResultCallback resultCallback, RequestContext requestContext) {
        this.request = cartEvent;
        this.callback = resultCallback;
        this.query = requestContext;
    }
}
