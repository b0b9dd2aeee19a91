package app.shopify;

import app.graphql.GraphQlUtil;
import app.view.ApiModels;

/** Writes blog(handle:...){articleByHandle(handle:...){...}}: one article of one blog. */
public final class PairQueryDefinition implements ApiModels.DataWriter {
    public final String blogHandle;
    public final String articleHandle;

    public PairQueryDefinition(String blogHandle, String articleHandle) {
        this.blogHandle = blogHandle;
        this.articleHandle = articleHandle;
    }

    @Override
    public void writeQuery(ApiModels.RequestContext query) {
        query.startField("blog");
        query.builder.append("(handle:");
        GraphQlUtil.appendQuotedString(query.builder, blogHandle);
        query.builder.append("){articleByHandle(handle:");
        GraphQlUtil.appendQuotedString(query.builder, articleHandle);
        query.builder.append("){id,handle,title,contentHtml,excerpt,tags,publishedAt,authorV2{name},image{id,url}}}");
    }
}
