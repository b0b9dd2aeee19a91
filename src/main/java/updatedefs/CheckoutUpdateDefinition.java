/*
 * Appends the shipping-address mutation to a request being built: the given arguments write the
 * address literal, the checkout id comes from the application-wide checkout, and the selection
 * asks for the checkout's address, rates and user errors.
 */
package updatedefs;

import app.graphql.GraphQlUtil;
import app.view.ApiModels;
import com.belrito.BelritoApplication;

/**
 * Writes checkoutShippingAddressUpdateV2 for a ready checkout: the checkout comes back with its
 * shipping address and shipping rates, which a ready checkout has computed.
 */
public final class CheckoutUpdateDefinition implements ApiModels.MutationWritable {
    public final ApiModels.RequestArgs shippingAddress;

    public CheckoutUpdateDefinition(ApiModels.RequestArgs shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    @Override
    public void writeMutation(ApiModels.NetworkRequest mutation) {
        mutation.startField("checkoutShippingAddressUpdateV2");
        mutation.builder.append("(shippingAddress:");
        shippingAddress.appendTo(mutation.builder);
        mutation.builder.append(",checkoutId:");
        // Read when the mutation is written, not when this object is made, so the application's
        // checkout must be set by then; a null checkout throws NullPointerException.
        GraphQlUtil.appendQuotedString(mutation.builder, BelritoApplication.instance.checkout.getId().value);
        mutation.builder.append("){checkout{id,ready,webUrl,requiresShipping")
                .append(",shippingAddress{id,firstName,lastName,company,address1,address2,city,province,country,zip,phone}")
                .append(",availableShippingRates{ready,shippingRates{handle,title,price{amount,currencyCode}}}}")
                .append(",checkoutUserErrors{code,field,message}}");
    }
}
