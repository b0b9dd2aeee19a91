/*
 * Holds a checkout id and a card payment, and writes the checkoutCompleteWithCreditCardV2 field
 * into a mutation's text when asked. The id goes in as a quoted string through GraphQlUtil, and
 * the payment writes its own input object. Both fields must therefore be set before writeMutation
 * runs.
 */
package checkoutdefs;

import app.graphql.EntityId;
import app.graphql.GraphQlUtil;
import app.view.ApiModels;

/**
 * Writes checkoutCompleteWithCreditCardV2 for the given checkout and card payment, with the
 * checkout, the payment and the checkout user errors.
 */
public final class CheckoutMutationDefinition implements ApiModels.MutationWritable {
    public final EntityId checkoutId;
    public final ApiModels.OrderInput payment;

    public CheckoutMutationDefinition(EntityId checkoutId, ApiModels.OrderInput payment) {
        this.checkoutId = checkoutId;
        this.payment = payment;
    }

    @Override
    public void writeMutation(ApiModels.NetworkRequest mutation) {
        mutation.startField("checkoutCompleteWithCreditCardV2");
        mutation.builder.append("(checkoutId:");
        GraphQlUtil.appendQuotedString(mutation.builder, checkoutId.value);
        mutation.builder.append(",payment:");
        payment.appendTo(mutation.builder);
        // The selection set opens here and is closed by the last brace after checkoutUserErrors.
        // Each user error carries a code, a field and a message.
        mutation.builder.append("){checkout{id,ready,completedAt,order{id,name}}")
                .append(",payment{id,ready,errorMessage,test}")
                .append(",checkoutUserErrors{code,field,message}}");
    }
}
