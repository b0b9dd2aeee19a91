/*
 * A stateless selection shared as INSTANCE. define opens edges on the given connection and appends
 * each node's fields as fixed text on the same builder.
 */
package app.queries;

import app.view.ApiModels;

/** The selection of a product's collections: each collection's id, handle and title. */
public final class ProductSubQuery implements ApiModels.CollectionsSelection {
    public static final ProductSubQuery INSTANCE = new ProductSubQuery();

    @Override
    public void define(ApiModels.CollectionConnectionQuery connection) {
        connection.startField("edges");
        connection.builder.append("{node{id,handle,title}}");
    }
}
