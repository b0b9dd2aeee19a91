package mutationdefs;

import app.graphql.GraphQlUtil;
import app.view.ApiModels;

/** Writes customerAccessTokenRenew(customerAccessToken:...): a new expiry for a customer's token. */
public final class ValueMutationDefinition implements ApiModels.MutationWritable {
    public final String customerAccessToken;

    public ValueMutationDefinition(String customerAccessToken) {
        this.customerAccessToken = customerAccessToken;
    }

    @Override
    public void writeMutation(ApiModels.NetworkRequest mutation) {
        mutation.startField("customerAccessTokenRenew");
        mutation.builder.append("(customerAccessToken:");
        GraphQlUtil.appendQuotedString(mutation.builder, customerAccessToken);
        mutation.builder.append("){customerAccessToken{accessToken,expiresAt},userErrors{field,message}}");
    }
}
