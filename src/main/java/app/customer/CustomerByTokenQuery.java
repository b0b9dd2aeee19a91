/*
 * Writes the customer selection into the request's builder, looking the customer up by the access
 * token given at construction.
 */
package app.customer;

import app.graphql.GraphQlUtil;
import app.view.ApiModels;

/** Writes customer(customerAccessToken:"...") with the customer's id, names, email and phone. */
public final class CustomerByTokenQuery implements ApiModels.DataWriter {
    public final String accessToken;

    public CustomerByTokenQuery(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public void writeQuery(ApiModels.RequestContext query) {
        query.startField("customer");
        query.builder.append("(customerAccessToken:");
        // The token goes through appendQuotedString instead of being appended directly, so it is
        // written as a quoted string argument.
        GraphQlUtil.appendQuotedString(query.builder, accessToken);
        query.builder.append("){id,firstName,lastName,email,phone}");
    }
}
