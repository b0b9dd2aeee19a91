package app.shopify;

import app.view.ApiModels;

/** Writes customer(customerAccessToken:...) with the customer's fields: who a token belongs to. */
public final class ValueQueryDefinition implements ApiModels.DataWriter {
    public final String customerAccessToken;

    public ValueQueryDefinition(String customerAccessToken) {
        this.customerAccessToken = customerAccessToken;
    }

    @Override
    public void writeQuery(ApiModels.RequestContext query) {
        query.customer(customerAccessToken, CustomerQuery.INSTANCE);
    }
}
