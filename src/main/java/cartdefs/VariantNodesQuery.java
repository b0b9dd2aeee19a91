/*
 * Adds the ProductVariant inline fragment to a variant node query: first the shared product fields
 * of ProductFieldsQueryBuilder, then availableForSale and quantityAvailable, and the closing
 * brace. The INSTANCE holds no state, so every caller shares it.
 */
package cartdefs;

import app.shopify.ProductFieldsQueryBuilder;
import app.view.ApiModels;

/** The selection of variant nodes: the basket's variant fields, as line items ask for them. */
public final class VariantNodesQuery implements ApiModels.NodeDefinition {
    public static final VariantNodesQuery INSTANCE = new VariantNodesQuery();

    @Override
    public void define(ApiModels.NodeQuery node) {
        node.startInlineFragment("ProductVariant");
        new ProductFieldsQueryBuilder().appendFields(new ApiModels.FieldWriter(node.builder));
        node.builder.append(",availableForSale,quantityAvailable}");
    }
}
