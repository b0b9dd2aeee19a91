package customerdefs;

import app.graphql.GraphQlUtil;
import app.shopify.CheckoutQueryBuilder;
import app.view.ApiModels;
import com.belrito.BelritoApplication;

/**
 * Writes checkoutCustomerAssociateV2 for the application's checkout and the customer's token, with
 * the checkout and the checkout user errors.
 */
public final class AssociateCustomerDefinition implements ApiModels.MutationWritable {
    public final String customerAccessToken;

    public AssociateCustomerDefinition(String customerAccessToken) {
        this.customerAccessToken = customerAccessToken;
    }

    @Override
    public void writeMutation(ApiModels.NetworkRequest mutation) {
        mutation.startField("checkoutCustomerAssociateV2");
        mutation.builder.append("(checkoutId:");
        GraphQlUtil.appendQuotedString(mutation.builder, BelritoApplication.instance.checkout.getId().value);
        mutation.builder.append(",customerAccessToken:");
        GraphQlUtil.appendQuotedString(mutation.builder, customerAccessToken);
        mutation.builder.append("){checkout{");
        new CheckoutQueryBuilder().buildCheckoutQuery(new ApiModels.CheckoutQuery(mutation.builder));
        mutation.builder.append("},checkoutUserErrors{code,field,message}}");
    }
}
