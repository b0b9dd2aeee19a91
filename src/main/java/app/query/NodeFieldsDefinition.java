/*
 * Stateless and shared as INSTANCE. Each define call asks the node for its product fragment and
 * fills it with a new ProductFieldsQuery.
 */
package app.query;

import app.shopify.ProductFieldsQuery;
import app.view.ApiModels;

/** The selection of product nodes: the shared product fields. */
public final class NodeFieldsDefinition implements ApiModels.NodeDefinition {
    public static final NodeFieldsDefinition INSTANCE = new NodeFieldsDefinition();

    @Override
    public void define(ApiModels.NodeQuery node) {
        node.onProduct(new ProductFieldsQuery());
    }
}
