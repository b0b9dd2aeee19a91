package app.shopify;

import app.graphql.GraphQlUtil;
import app.view.ApiModels;
import com.belrito.BelritoApplication;

/** Writes checkoutEmailUpdateV2 for the application's checkout, with the checkout and its errors. */
public final class CheckoutValueDefinition implements ApiModels.MutationWritable {
    public final String email;

    public CheckoutValueDefinition(String email) {
        this.email = email;
    }

    @Override
    public void writeMutation(ApiModels.NetworkRequest mutation) {
        mutation.startField("checkoutEmailUpdateV2");
        mutation.builder.append("(checkoutId:");
        GraphQlUtil.appendQuotedString(mutation.builder, BelritoApplication.instance.checkout.getId().value);
        mutation.builder.append(",email:");
        GraphQlUtil.appendQuotedString(mutation.builder, email);
        mutation.builder.append("){checkout{");
        new CheckoutQueryBuilder().buildCheckoutQuery(new ApiModels.CheckoutQuery(mutation.builder));
        mutation.builder.append("},checkoutUserErrors{code,field,message}}");
    }
}
