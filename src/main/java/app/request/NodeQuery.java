/*
 * Holds only the paging cursor. writeQuery appends the collections field with a page size of 250
 * and a fixed selection.
 */
package app.request;

import app.graphql.GraphQlUtil;
import app.view.ApiModels;

/**
 * Writes one page of the shop's collections, collections(first:250,after:...): each with its
 * cursor, id, handle, title and image, and whether a next page exists. A null cursor asks for the
 * first page.
 */
public final class NodeQuery implements ApiModels.DataWriter {
    public final String cursor;

    public NodeQuery(String cursor) {
        this.cursor = cursor;
    }

    @Override
    public void writeQuery(ApiModels.RequestContext root) {
        root.startField("collections");
        root.builder.append("(first:250");
        // A null cursor leaves the after argument out entirely, so new NodeQuery(null) writes
        // collections(first:250){...}. A non-null cursor is written quoted after after:.
        if (cursor != null) {
            root.builder.append(",after:");
            GraphQlUtil.appendQuotedString(root.builder, cursor);
        }
        root.builder.append("){edges{cursor,node{id,handle,title,description,updatedAt,image{id,url}}},pageInfo{hasNextPage}}");
    }
}
