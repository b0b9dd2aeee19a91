package app.search;

import app.graphql.GraphQlUtil;
import app.model.SortOption;
import app.shopify.ProductFieldsQuery;
import app.view.ApiModels;

/**
 * Writes products(first:20,query:...,sortKey:...,reverse:...) with the shared product fields, the
 * edges' cursors and whether a next page exists.
 */
public final class SortedSearchQuery implements ApiModels.DataWriter {
    public final SortOption sortOption;
    public final String query;

    public SortedSearchQuery(SortOption sortOption, String query) {
        this.sortOption = sortOption;
        this.query = query;
    }

    @Override
    public void writeQuery(ApiModels.RequestContext root) {
        root.startField("products");
        root.builder.append("(first:20");
        if (query != null) {
            root.builder.append(",query:");
            GraphQlUtil.appendQuotedString(root.builder, query);
        }
        if (sortOption.sortValue != null) {
            root.builder.append(",sortKey:").append(sortOption.sortValue);
        }
        root.builder.append(",reverse:").append(sortOption.descending);
        root.builder.append("){edges{cursor,node{");
        ApiModels.ProductSelection product = new ApiModels.ProductSelection(root.builder);
        product.startField("id");
        new ProductFieldsQuery().write(product);
        root.builder.append("}},pageInfo{hasNextPage}}");
    }
}
