/*
 * Writes a GraphQL selection straight into the RequestContext's StringBuilder that fetches one
 * article from a blog: the blog is picked by an optional handle, the article by its own handle.
 * Inside the blog braces it selects articleByHandle with a fixed set of fields: content, the
 * author's name, title, HTML content, tags, the image's id and URL, and the online store URL. Each
 * brace opened is closed in reverse order, so the text stays balanced only if new fields are added
 * between a matching pair.
 */
package app.shopify;

import app.graphql.GraphQlUtil;
import app.view.ApiModels.ArticleFields;
import app.view.ApiModels.DataWriter;
import app.view.ApiModels.FieldSelector;
import app.view.ApiModels.ImageFields;
import app.view.ApiModels.RequestContext;
import graph.ValueWriter;

import java.util.HashSet;

final public class ArticleByHandleQuery implements DataWriter {
    public final String handle;
    public final String articleHandle;

    @Override public final void writeQuery(RequestContext requestContext) {
        String str = handle;
        String str2 = articleHandle;
        String str1 = "blog";
        requestContext.beginField(str1);
        StringBuilder stringBuilder = requestContext.builder;
        boolean z = true;
        // Records argument names so that a repeated one throws; with only the handle argument
        // written, the set starts empty and the add succeeds.
        HashSet hashSet = new HashSet();
        if (str != null) {
            if (hashSet.add("handle")) {
                stringBuilder.append('(');
                stringBuilder.append("handle");
                stringBuilder.append(':');
                GraphQlUtil.appendQuotedString(requestContext.builder, str);
                z = false;
            } else {
                throw new RuntimeException("Already specified argument handle");
            }
        }
        // z stays true when handle is null, so no parentheses are written and blog is selected
        // without arguments; with handle "news" the field gets (handle:"news").
        if (!z) {
            stringBuilder.append(')');
        }
        requestContext.builder.append('{');
        str1 = "articleByHandle";
        FieldSelector articleFieldsImpl1 = new FieldSelector(stringBuilder);
        articleFieldsImpl1.select(str1);
        RequestContext articleFieldsImpl = requestContext;
        stringBuilder.append("(handle:");
        // Unlike handle, articleHandle has no null check, so a null value throws a
        // NullPointerException here.
        GraphQlUtil.appendQuotedString(articleFieldsImpl.builder, str2.toString());
        articleFieldsImpl.builder.append(')');
        articleFieldsImpl.builder.append('{');
        ValueWriter<ArticleFields> articleImageFieldsNode2 = new ArticleFields(articleFieldsImpl.builder);
        articleImageFieldsNode2.select("content");
        ValueWriter<ArticleFields> articleAuthorFieldsNode3 = articleImageFieldsNode2;
        articleAuthorFieldsNode3.select("authorV2");
        // authorV2 is an object field, so its {name} subselection is appended by hand right after
        // the field name.
        articleFieldsImpl.builder.append('{');
        articleFieldsImpl.builder.append("name");
        articleFieldsImpl.builder.append('}');
        articleAuthorFieldsNode3.select("title");
        articleAuthorFieldsNode3.select("contentHtml");
        articleAuthorFieldsNode3.select("tags");
        articleAuthorFieldsNode3.select("image");
        articleFieldsImpl.builder.append('{');
        ImageFields articleImageFieldsNode = new ImageFields(articleFieldsImpl.builder);
        articleImageFieldsNode.select("id");
        articleImageFieldsNode.select("url");
        articleImageFieldsNode.close();
        articleFieldsImpl.builder.append('}');
        articleAuthorFieldsNode3.select("onlineStoreUrl");
        // This brace ends the articleByHandle selection.
        articleFieldsImpl.builder.append('}');
        // This closes the outer blog selection.
        requestContext.builder.append('}');
    }

    public ArticleByHandleQuery(String handle, String articleHandle) {
        this.handle = handle;
        this.articleHandle = articleHandle;
    }
}
