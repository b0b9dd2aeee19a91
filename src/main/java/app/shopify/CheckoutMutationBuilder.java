/*
 * Writes the arguments and selection set of one GraphQL mutation into the request builder, using
 * the current cart's id as checkoutId. Mode 0 writes each item as a line-item input, and any other
 * mode writes each item as a quoted gift card code. Both request the checkout fields written by
 * CheckoutQueryBuilder2 plus error fields. The order and field names differ: userErrors comes
 * after checkout, while checkoutUserErrors comes before it.
 */
package app.shopify;

import com.belrito.BelritoApplication;

import app.graphql.EntityId;
import app.graphql.GraphQlUtil;
import app.view.ApiModels;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes the checkoutLineItemsReplace (mode 0) or the checkoutGiftCardsAppend
 * mutation for the checkout of the current cart.
 */
public final class CheckoutMutationBuilder implements ApiModels.MutationWriter {
    @Override
    public final void write(ApiModels.NetworkRequest networkRequest) {
        // The separator is empty before the first element and a comma after, so items a and b give
        // [a,b] with no leading or trailing comma; an empty list gives [].
        String commaSep = "";
        switch (this.mode) {
            case 0: {
                // In this mode every element must be a LineItemInput; any other type fails the
                // cast in the loop.
                List items = this.items;
                EntityId cartId = BelritoApplication.current.cart.getId();
                // The operation is started before any arguments, since everything after it is
                // appended to the same builder.
                networkRequest.beginOperation("checkoutLineItemsReplace");
                networkRequest.builder.append("(lineItems:");
                networkRequest.builder.append('[');

                for (ApiModels.LineItemInput itemInput : (List<ApiModels.LineItemInput>) items) {
                    networkRequest.builder.append(commaSep);
                    itemInput.appendTo(networkRequest.builder);
                    commaSep = ",";
                }

                networkRequest.builder.append(']');
                networkRequest.builder.append(",checkoutId:");
                // The cart id is read once before writing starts, so both arguments refer to the
                // same checkout.
                GraphQlUtil.appendQuotedString(networkRequest.builder, cartId.value);
                networkRequest.builder.append(')');
                networkRequest.builder.append('{');
                StringBuilder builder = networkRequest.builder;
                CheckoutQueryBuilder2 queryBuilder = new CheckoutQueryBuilder2();
                builder.append("checkout");
                builder.append('{');
                queryBuilder.writeFields(new ApiModels.FieldsWriter(builder));
                // Closes the checkout selection, then requests code, field and message of
                // userErrors.
                builder.append('}').append(',').append("userErrors").append('{').append("code").append(',').append("field").append(',').append("message").append('}');
                // Closes the mutation's selection set opened after the argument list.
                networkRequest.builder.append('}');
                break;
            }
            default: {
                // In this mode every element must be a String gift card code.
                List giftCardCodes = this.items;
                EntityId checkoutId = BelritoApplication.current.cart.getId();
                networkRequest.beginOperation("checkoutGiftCardsAppend");
                networkRequest.builder.append("(giftCardCodes:");
                networkRequest.builder.append('[');

                // With codes c1 and c2 the loop writes [c1,c2], each code written through
                // appendQuotedString.
                for (String code : (List<String>) giftCardCodes) {
                    networkRequest.builder.append(commaSep);
                    GraphQlUtil.appendQuotedString(networkRequest.builder, code.toString());
                    commaSep = ",";
                }

                networkRequest.builder.append(']');
                networkRequest.builder.append(",checkoutId:");
                GraphQlUtil.appendQuotedString(networkRequest.builder, checkoutId.value);
                networkRequest.builder.append(')');
                networkRequest.builder.append('{');
                StringBuilder builder = networkRequest.builder;
                builder.append("checkoutUserErrors");
                builder.append('{');
                builder.append("code");
                builder.append(',');
                builder.append("field");
                builder.append(',');
                builder.append("message");
                builder.append('}');
                CheckoutQueryBuilder2 queryBuilder = new CheckoutQueryBuilder2();
                // The comma separates the closed checkoutUserErrors selection from the following
                // checkout selection.
                builder.append(',');
                builder.append("checkout");
                builder.append('{');
                queryBuilder.writeFields(new ApiModels.FieldsWriter(builder));
                builder.append('}');
                // Closes the mutation's selection set.
                networkRequest.builder.append('}');
                break;
            }
        }

    }

    /**
     * 0 selects line-item replacement; every other value selects gift card codes.
     */
    public final int mode;
    /**
     * The element type depends on mode: line-item inputs for 0, code strings otherwise.
     */
    public final ArrayList items;

    public CheckoutMutationBuilder(ArrayList items, int mode) {
        this.mode = mode;
        this.items = items;
    }
}
