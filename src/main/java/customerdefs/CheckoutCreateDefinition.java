/*
 * Appends the checkoutCreate mutation text to a shared request builder in one pass. The steps must
 * stay in this order, because each one writes straight after the last.
 */
package customerdefs;

import app.view.ApiModels;

/**
 * Writes checkoutCreate(input:{...}) with the checkout's fields (CheckoutQueryBuilder, as the other
 * checkout mutations ask them) and the checkout user errors.
 */
public final class CheckoutCreateDefinition implements ApiModels.MutationWritable {
    public final ApiModels.CheckoutCreateInput input;

    public CheckoutCreateDefinition(ApiModels.CheckoutCreateInput input) {
        this.input = input;
    }

    @Override
    public void writeMutation(ApiModels.NetworkRequest mutation) {
        mutation.startField("checkoutCreate");
        // The input writes its own object text between the parentheses.
        mutation.builder.append("(input:");
        input.appendTo(mutation.builder);
        mutation.builder.append(")");
        mutation.builder.append("{checkout{");
        // CheckoutQuery wraps the same builder, so the checkout fields land inside checkout{ }.
        new app.shopify.CheckoutQueryBuilder().buildCheckoutQuery(new ApiModels.CheckoutQuery(mutation.builder));
        // Closes checkout and the field's selection, so the whole text reads
        // checkoutCreate(input:...){checkout{...},checkoutUserErrors{code,field,message}}.
        mutation.builder.append("},checkoutUserErrors{code,field,message}}");
    }
}
