/*
 * Stores the product's id at construction. writeQuery passes that id to root.node, and the lambda
 * selects the product fields through a new ProductFieldsQuery on each call.
 */
package app.query;

import app.graphql.EntityId;
import app.shopify.ProductFieldsQuery;
import app.view.ApiModels;

/** Writes node(id:...) for a product, with the shared product fields. */
public final class ProductByIdQuery implements ApiModels.DataWriter {
    public final EntityId id;

    public ProductByIdQuery(EntityId id) {
        this.id = id;
    }

    @Override
    public void writeQuery(ApiModels.RequestContext root) {
        root.node(id, node -> node.onProduct(new ProductFieldsQuery()));
    }
}
