/*
 * Adds only an alias: writeFields calls the inherited buildCheckoutQuery with the same writer, so
 * both names select identical fields.
 */
package app.shopify;

import app.view.ApiModels;

/** The checkout's fields (CheckoutQueryBuilder) under the name the mutation writers use. */
public final class CheckoutQueryBuilder2 extends CheckoutQueryBuilder {
    /** Writes the checkout's fields: buildCheckoutQuery under its other name. */
    public void writeFields(ApiModels.FieldsWriter checkout) {
        buildCheckoutQuery(checkout);
    }
}
