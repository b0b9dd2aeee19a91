package app.shopify;

import app.graphql.GraphQlUtil;
import app.view.ApiModels;

/** Writes customer(customerAccessToken:...) with the customer's fields: who a token belongs to. */
public final class ValueQueryDefinition implements ApiModels.DataWriter {
    public final String customerAccessToken;

    public ValueQueryDefinition(String customerAccessToken) {
        this.customerAccessToken = customerAccessToken;
    }

    @Override
    public void writeQuery(ApiModels.RequestContext query) {
        query.startField("customer");
        query.builder.append("(customerAccessToken:");
        GraphQlUtil.appendQuotedString(query.builder, customerAccessToken);
        query.builder.append("){");
        CustomerQuery.INSTANCE.writeFragment(new ApiModels.FragmentWriter(query.builder));
        query.builder.append('}');
    }
}
