/*
 * Builds the text of the address-delete mutation by appending to the request's builder once
 * startField has opened the field name.
 */
package app.shopify;

import app.graphql.EntityId;
import app.graphql.GraphQlUtil;
import app.view.ApiModels;

/** Writes customerAddressDelete(customerAccessToken:...,id:...): one of the customer's addresses. */
public final class TokenNodeMutationDefinition implements ApiModels.MutationWritable {
    public final String customerAccessToken;
    public final EntityId id;

    public TokenNodeMutationDefinition(String customerAccessToken, EntityId id) {
        this.customerAccessToken = customerAccessToken;
        this.id = id;
    }

    @Override
    public void writeMutation(ApiModels.NetworkRequest mutation) {
        mutation.startField("customerAddressDelete");
        mutation.builder.append("(customerAccessToken:");
        // Both arguments go through appendQuotedString, so they are written as quoted strings
        // rather than raw text.
        GraphQlUtil.appendQuotedString(mutation.builder, customerAccessToken);
        mutation.builder.append(",id:");
        GraphQlUtil.appendQuotedString(mutation.builder, id.value);
        // The selection returns any customer user errors, with code, field and message, alongside
        // the deleted address id.
        mutation.builder.append("){customerUserErrors{code,field,message},deletedCustomerAddressId}");
    }
}
