/*
 * Writes a checkoutEmailUpdateV2 mutation into the NetworkRequest's builder that sets the given
 * email on the application's current checkout. The selection asks for checkoutUserErrors with
 * code, message and field, followed by the checkout itself, whose fields are filled in by
 * CheckoutQueryBuilder.
 */
package app.shopify;

import com.belrito.BelritoApplication;

import app.graphql.GraphQlUtil;
import app.view.ApiModels.CheckoutQuery;
import app.view.ApiModels.MutationWriter;
import app.view.ApiModels.NetworkRequest;
import app.graphql.EntityId;

public final class CheckoutEmailMutation implements MutationWriter {
    public final String email;

    public CheckoutEmailMutation(String str) {
        this.email = str;
    }

    @Override public void write( NetworkRequest networkRequest) {
        String str = email;
        // The checkout id is read from the application instance when the mutation is written, not
        // when it is built, so a checkout must exist at that moment.
        EntityId entityId = BelritoApplication.instance.checkout.getId();
        networkRequest.beginOperation("checkoutEmailUpdateV2");
        networkRequest.builder.append("(checkoutId:");
        GraphQlUtil.appendQuotedString(networkRequest.builder, entityId.value);
        networkRequest.builder.append(",email:");
        // email must not be null; toString on it throws otherwise.
        GraphQlUtil.appendQuotedString(networkRequest.builder, str.toString());
        networkRequest.builder.append(')');
        networkRequest.builder.append('{');
        StringBuilder sb = networkRequest.builder;
        sb.append("checkoutUserErrors");
        sb.append('{');
        sb.append("code");
        sb.append(',');
        sb.append("message");
        sb.append(',');
        sb.append("field");
        sb.append('}');
        CheckoutQueryBuilder checkoutFieldsNode = new CheckoutQueryBuilder();
        // The comma separates the checkoutUserErrors selection from the checkout selection.
        sb.append(',');
        sb.append("checkout");
        sb.append('{');
        checkoutFieldsNode.buildCheckoutQuery(new CheckoutQuery(sb));
        sb.append('}');
        networkRequest.builder.append('}');
    }
}
