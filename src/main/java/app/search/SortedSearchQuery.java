/*
 * Holds the sort option and the cursor. writeQuery appends the products field with its arguments
 * in a fixed order, then a selection whose node fields are written by ProductFieldsQuery through
 * an ApiModels.ProductSelection on the same builder.
 */
package app.search;

import app.graphql.GraphQlUtil;
import app.model.SortOption;
import app.shopify.ProductFieldsQuery;
import app.view.ApiModels;

/**
 * Writes one page of the shop's products, products(first:20,after:...,sortKey:...,reverse:...),
 * with the shared product fields, the edges' cursors and whether a next page exists. A null
 * cursor asks for the first page.
 */
public final class SortedSearchQuery implements ApiModels.DataWriter {
    public final SortOption sortOption;
    /** The cursor of the edge the page starts after. */
    public final String cursor;

    public SortedSearchQuery(SortOption sortOption, String cursor) {
        this.sortOption = sortOption;
        this.cursor = cursor;
    }

    @Override
    public void writeQuery(ApiModels.RequestContext root) {
        root.startField("products");
        root.builder.append("(first:20");
        if (cursor != null) {
            root.builder.append(",after:");
            GraphQlUtil.appendQuotedString(root.builder, cursor);
        }
        // A null sortValue leaves sortKey out and the order to the server; reverse is written
        // either way.
        if (sortOption.sortValue != null) {
            root.builder.append(",sortKey:").append(sortOption.sortValue);
        }
        // The boolean is appended as true or false, which is also GraphQL's literal form. For
        // example, a descending option with a cursor gives
        // products(first:20,after:"...",sortKey:...,reverse:true).
        root.builder.append(",reverse:").append(sortOption.descending);
        root.builder.append("){edges{cursor,node{");
        ApiModels.ProductSelection product = new ApiModels.ProductSelection(root.builder);
        // The product's id is selected here, and ProductFieldsQuery then adds the shared fields to
        // the same builder.
        product.startField("id");
        new ProductFieldsQuery().write(product);
        root.builder.append("}},pageInfo{hasNextPage}}");
    }
}
