/*
 * A shared, stateless writer that appends the variant field list to a selection. Each startField
 * begins a field, and the appended brace groups give the sub-selections.
 */
package app.variants;

import app.view.ApiModels;

/** The selection of a product's variant: stock, prices, options, image and unit price. */
public final class VariantFields {
    public static final VariantFields INSTANCE = new VariantFields();

    public void write(ApiModels.VariantSelection variant) {
        variant.startField("id");
        variant.startField("title");
        variant.startField("sku");
        variant.startField("availableForSale");
        variant.startField("currentlyNotInStock");
        variant.startField("quantityAvailable");
        variant.startField("requiresShipping");
        // Money fields (price, compareAtPrice, unitPrice) are objects, so each needs its
        // {amount,currencyCode} sub-selection appended straight after it. A bare object field
        // would not form a valid GraphQL selection.
        variant.startField("price");
        variant.builder.append("{amount,currencyCode}");
        variant.startField("compareAtPrice");
        variant.builder.append("{amount,currencyCode}");
        variant.startField("selectedOptions");
        variant.builder.append("{name,value}");
        variant.startField("image");
        variant.builder.append("{id,url,altText,width,height}");
        variant.startField("unitPrice");
        variant.builder.append("{amount,currencyCode}");
        // The measurement sub-selection supplies the unit data that goes with unitPrice, such as
        // the quantity and reference units and their values.
        variant.startField("unitPriceMeasurement");
        variant.builder.append("{measuredType,quantityUnit,quantityValue,referenceUnit,referenceValue}");
    }
}
