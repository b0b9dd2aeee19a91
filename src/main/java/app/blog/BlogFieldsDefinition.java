package app.blog;

import app.graphql.GraphQlUtil;
import app.view.ApiModels;

/**
 * Writes a blog's articles, newest first, ten a page: articles(first:10, sortKey:PUBLISHED_AT,
 * reverse:true) with after:"cursor" when a cursor is given, and the page info, cursors and the
 * fields of each article (author name, HTML, title, tags, store URL, image).
 */
public final class BlogFieldsDefinition {
    public final String cursor;

    public BlogFieldsDefinition(String cursor) {
        this.cursor = cursor;
    }

    public void define(ApiModels.BlogQuery blog) {
        StringBuilder sb = blog.builder;
        blog.startField("articles");
        sb.append("(first:").append(10);
        sb.append(",sortKey:").append(ApiModels.ArticleSortKeys.PUBLISHED_AT);
        sb.append(",reverse:").append(true);
        if (cursor != null) {
            sb.append(",after:");
            GraphQlUtil.appendQuotedString(sb, cursor);
        }
        sb.append(')');
        sb.append("{pageInfo{hasNextPage,hasPreviousPage},edges{cursor,node{");
        // An Article is a Node: its selection always asks for the id.
        sb.append("id,authorV2{name},contentHtml,title,tags,onlineStoreUrl,image{url,id}");
        // Closes node, edges and articles.
        sb.append("}}}");
    }
}
