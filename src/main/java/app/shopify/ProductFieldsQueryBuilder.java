/*
 * Query fragment that appends product line fields to a FieldWriter's shared StringBuilder: plain
 * fields, a product title, two amount-and-currency selections and an image whose sub-fields come
 * from ImageFieldBuilder. CheckoutQueryBuilder adds it to each line item node.
 */
package app.shopify;

import app.view.ApiModels;

public class ProductFieldsQueryBuilder implements ApiModels.QueryFragment {
    @Override
    public void appendFields(ApiModels.FieldWriter fieldWriter) {
        fieldWriter.field("requiresShipping");
        fieldWriter.field("title");
        fieldWriter.field("product");
        fieldWriter.builder.append('{');
        // TitleFieldBuilder writes into the same builder, so "title" lands inside the product
        // braces just opened.
        ApiModels.TitleFieldBuilder titleFieldBuilder = new ApiModels.TitleFieldBuilder(fieldWriter.builder);
        titleFieldBuilder.field("title");
        fieldWriter.builder.append('}');
        fieldWriter.field("price");
        fieldWriter.builder.append('{');
        fieldWriter.builder.append("amount").append(',').append("currencyCode");
        fieldWriter.builder.append('}');
        fieldWriter.field("compareAtPrice");
        fieldWriter.builder.append('{');
        fieldWriter.builder.append("amount").append(',').append("currencyCode");
        fieldWriter.builder.append('}');
        fieldWriter.field("image");
        fieldWriter.builder.append('{');
        // build() writes the image sub-fields between the braces around this call.
        new ApiModels.ImageFieldBuilder(fieldWriter.builder).build();
        fieldWriter.builder.append('}');
    }
}
