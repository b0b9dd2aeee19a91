package cartdefs;

import app.graphql.GraphQlUtil;
import app.shopify.CheckoutQueryBuilder;
import app.view.ApiModels;
import com.belrito.BelritoApplication;

/**
 * Writes checkoutAttributesUpdateV2 (note and custom attributes) for the application's checkout,
 * with the checkout and the checkout user errors.
 */
public final class CheckoutChangeDefinition implements ApiModels.MutationWritable {
    public final ApiModels.CheckoutAttributes input;

    public CheckoutChangeDefinition(ApiModels.CheckoutAttributes input) {
        this.input = input;
    }

    @Override
    public void writeMutation(ApiModels.NetworkRequest mutation) {
        mutation.startField("checkoutAttributesUpdateV2");
        mutation.builder.append("(checkoutId:");
        GraphQlUtil.appendQuotedString(mutation.builder, BelritoApplication.instance.checkout.getId().value);
        mutation.builder.append(",input:");
        input.appendTo(mutation.builder);
        mutation.builder.append("){checkout{");
        new CheckoutQueryBuilder().buildCheckoutQuery(new ApiModels.CheckoutQuery(mutation.builder));
        mutation.builder.append("},checkoutUserErrors{code,field,message}}");
    }
}
