package app.shopify;

import app.graphql.GraphQlUtil;
import app.view.ApiModels.ArticleFields;
import app.view.ApiModels.DataWriter;
import app.view.ApiModels.FieldSelector;
import app.view.ApiModels.ImageFields;
import app.view.ApiModels.RequestContext;
import graph.ValueWriter;

import java.util.HashSet;

/**
 * Writes blog(handle:...) { articleByHandle(handle:...) { ... } } and selects content, author
 * name, title, HTML, tags, image id and URL.
 */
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
        if (!z) {
            stringBuilder.append(')');
        }
        requestContext.builder.append('{');
        str1 = "articleByHandle";
        FieldSelector articleFieldsImpl1 = new FieldSelector((StringBuilder) stringBuilder);
        articleFieldsImpl1.select( (String)str1);
        RequestContext articleFieldsImpl = requestContext;
        stringBuilder.append((String)"(handle:");
        // articleHandle must be non-null, or toString throws.
        GraphQlUtil.appendQuotedString((StringBuilder) articleFieldsImpl.builder, str2.toString());
        articleFieldsImpl.builder.append(')');
        articleFieldsImpl.builder.append('{');
        ValueWriter<ArticleFields> articleImageFieldsNode2 = new ArticleFields(articleFieldsImpl.builder);
        articleImageFieldsNode2.select((String)"content");
        new HashSet();
        ValueWriter<ArticleFields> articleAuthorFieldsNode3 = articleImageFieldsNode2;
        articleAuthorFieldsNode3.select((String)"authorV2");
        // The braces after authorV2 and image open and close their sub-selections, so they must
        // stay paired with the select calls.
        articleFieldsImpl.builder.append('{');
        articleFieldsImpl.builder.append((String)"name");
        articleFieldsImpl.builder.append('}');
        articleAuthorFieldsNode3.select((String)"title");
        articleAuthorFieldsNode3.select((String)"contentHtml");
        articleAuthorFieldsNode3.select((String)"tags");
        articleAuthorFieldsNode3.select((String)"image");
        articleFieldsImpl.builder.append('{');
        ImageFields articleImageFieldsNode = new ImageFields(articleFieldsImpl.builder);
        articleImageFieldsNode.select((String)"id");
        articleImageFieldsNode.select((String)"url");
        articleImageFieldsNode.close();
        articleFieldsImpl.builder.append('}');
        articleAuthorFieldsNode3.select((String)"onlineStoreUrl");
        articleFieldsImpl.builder.append('}');
        // This closes the outer blog selection; 125 is the character '}'.
        requestContext.builder.append((char) 125);
    }

    public ArticleByHandleQuery(String handle, String articleHandle) {
        this.handle = handle;
        this.articleHandle = articleHandle;
    }
}
