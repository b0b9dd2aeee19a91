/*
 * Builds the query text on root's builder in one pass, mixing raw appends with ApiModels writers
 * that share that builder, so the order of the calls is the order of the text. The node call
 * writes the id argument, and an inline fragment narrows it to Collection. Inside the fragment,
 * title and products are started, an Arguments object writes the products arguments, and the
 * selection and closing braces are appended at the end.
 */
package app.shopify;

import app.graphql.GraphQlUtil;
import app.model.SortOption;
import app.view.ApiModels;

import java.util.ArrayList;

/**
 * Writes node(id:...) for a collection with one page of its products under the given filters and
 * sort: the products with the shared product fields, the filters the collection offers and
 * whether a next page exists.
 */
public final class FilteredProductsQuery implements ApiModels.DataWriter {
    public final String collectionId;
    public final ArrayList<ApiModels.ProductFilter> filters;
    /** The cursor the page starts after; null for the first page. */
    public final String cursor;
    public final SortOption sortOption;

    public FilteredProductsQuery(String collectionId, ArrayList<ApiModels.ProductFilter> filters, String cursor, SortOption sortOption) {
        this.collectionId = collectionId;
        this.filters = filters;
        this.cursor = cursor;
        this.sortOption = sortOption;
    }

    @Override
    public void writeQuery(ApiModels.RequestContext root) {
        root.startField("node");
        root.builder.append("(id:");
        // The collection id is written as a quoted string argument.
        GraphQlUtil.appendQuotedString(root.builder, collectionId);
        root.builder.append("){");
        ApiModels.NodeQuery node = new ApiModels.NodeQuery(root.builder);
        node.startInlineFragment("Collection");
        ApiModels.ObjectWriter collection = new ApiModels.ObjectWriter(root.builder);
        // title is selected next to products, so the answer also carries the collection's name.
        collection.startField("title");
        collection.startField("products");
        // Arguments is an inner class of this ObjectWriter and appends to the same builder, right
        // after products.
        ApiModels.ObjectWriter.Arguments arguments = collection.new Arguments(root.builder);
        arguments.first(20);
        arguments.after(cursor);
        // sortKey is left out when the option has no sortValue; reverse and filters are always
        // passed.
        if (sortOption.sortValue != null) {
            arguments.arg("sortKey", sortOption.sortValue);
        }
        arguments.reverse(sortOption.descending);
        arguments.filters(filters);
        root.builder.append("){edges{cursor,node{");
        ApiModels.ProductSelection product = new ApiModels.ProductSelection(root.builder);
        product.startField("id");
        new ProductFieldsQuery().write(product);
        // The braces after pageInfo close, from the first one on, the products selection and then
        // the selections opened above it, so any new field inside the collection must go before
        // them.
        root.builder.append("}},filters{id,label,type,values{id,label,count,input}},pageInfo{hasNextPage}}}}");
    }
}
