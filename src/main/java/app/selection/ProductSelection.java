/*
 * A stateless writer, shared as INSTANCE, that appends edges (each with a cursor and a node) and
 * then pageInfo to the given connection's builder.
 */
package app.selection;

import app.shopify.ProductFieldsQuery;
import app.view.ApiModels;

/** The selection of a page of products: each product with the shared fields, and the paging. */
public final class ProductSelection {
    public static final ProductSelection INSTANCE = new ProductSelection();

    public void write(ApiModels.ProductFieldWriter connection) {
        connection.startField("edges");
        connection.builder.append("{cursor,node{");
        ApiModels.ProductSelection product = new ApiModels.ProductSelection(connection.builder);
        // The node's id is written first, and ProductFieldsQuery then adds the shared fields to
        // the same builder.
        product.startField("id");
        new ProductFieldsQuery().write(product);
        connection.builder.append("}}");
        // pageInfo is started only after edges has closed, so the two are siblings within the
        // connection.
        connection.startField("pageInfo");
        connection.builder.append("{hasNextPage}");
    }
}
