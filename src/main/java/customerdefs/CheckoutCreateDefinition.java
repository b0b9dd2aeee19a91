package customerdefs;

import app.view.ApiModels;

/**
 * Writes checkoutCreate(input:{...}) with the checkout's id, totals and line items, and the
 * checkout user errors.
 */
public final class CheckoutCreateDefinition implements ApiModels.MutationWritable {
    public final ApiModels.CheckoutCreateInput input;

    public CheckoutCreateDefinition(ApiModels.CheckoutCreateInput input) {
        this.input = input;
    }

    @Override
    public void writeMutation(ApiModels.NetworkRequest mutation) {
        mutation.startField("checkoutCreate");
        mutation.builder.append("(input:");
        input.appendTo(mutation.builder);
        mutation.builder.append(")");
        mutation.builder.append("{checkout{id,webUrl,ready,currencyCode,email,note,requiresShipping")
                .append(",subtotalPrice{amount,currencyCode},totalTax{amount,currencyCode},totalPrice{amount,currencyCode}")
                .append(",paymentDue{amount,currencyCode}")
                .append(",lineItems(first:250){edges{cursor,node{id,title,quantity,variant{id,title,price{amount,currencyCode}}}}}}")
                .append(",checkoutUserErrors{code,field,message}}");
    }
}
