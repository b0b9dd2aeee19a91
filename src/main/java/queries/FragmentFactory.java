/*
 * One shared, stateless INSTANCE serves every call.
 */
package queries;

import app.shopify.ProductFieldsQuery;
import app.view.ApiModels;

/** The fields of a product found by a search: its id and the shared product fields. */
public final class FragmentFactory {
    public static final FragmentFactory INSTANCE = new FragmentFactory();

    public void apply(ApiModels.ProductSelection product) {
        // id is written before the shared fields, and a new ProductFieldsQuery is made for each
        // call.
        product.startField("id");
        new ProductFieldsQuery().write(product);
    }
}
