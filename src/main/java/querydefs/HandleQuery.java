/*
 * Stateless singleton with the same selection as FragmentFactory.apply: id first, then a fresh
 * ProductFieldsQuery writes the shared fields.
 */
package querydefs;

import app.shopify.ProductFieldsQuery;
import app.view.ApiModels;

/** The selection of a product found by its handle: its id and the shared product fields. */
public final class HandleQuery implements ApiModels.ProductFieldsSelection {
    public static final HandleQuery INSTANCE = new HandleQuery();

    @Override
    public void write(ApiModels.ProductSelection product) {
        product.startField("id");
        new ProductFieldsQuery().write(product);
    }
}
