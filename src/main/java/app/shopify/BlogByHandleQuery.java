/*
 * Writes a GraphQL selection for a blog's title into the RequestContext's builder, and adds a
 * quoted handle argument only when the handle is not null. With handle "news", the blog field is
 * followed by (handle:"news"){title}; with a null handle it is followed by {title} alone.
 */
package app.shopify;

import app.graphql.GraphQlUtil;
import app.view.ApiModels.DataWriter;
import app.view.ApiModels.FieldSelector;
import app.view.ApiModels.RequestContext;

import java.util.HashSet;

public final class BlogByHandleQuery implements DataWriter {
    public final String handle;

    public BlogByHandleQuery(String str) {
        this.handle = str;
    }

    @Override public void writeQuery( RequestContext requestContext) {
        String str = handle;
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
        // The closing parenthesis is written only when an argument opened one.
        if (!z) {
            stringBuilder.append(')');
        }
        requestContext.builder.append('{');
        new FieldSelector(requestContext.builder).select("title");
        requestContext.builder.append('}');
    }
}
