/*
 * Appends a mutation field to a request being built: the input object writes its own literal
 * between the parentheses, then the selection asks for the token with its expiry and the user
 * errors.
 */
package tokendefs;

import app.view.ApiModels;

/**
 * Writes customerAccessTokenCreate(input:{email,password}) with the token, its expiry and the
 * customer user errors.
 */
public final class AccessTokenCreateDefinition implements ApiModels.MutationWritable {
    public final ApiModels.CustomerAccessTokenCreateInput input;

    public AccessTokenCreateDefinition(ApiModels.CustomerAccessTokenCreateInput input) {
        this.input = input;
    }

    @Override
    public void writeMutation(ApiModels.NetworkRequest mutation) {
        mutation.startField("customerAccessTokenCreate");
        mutation.builder.append("(input:");
        input.appendTo(mutation.builder);
        mutation.builder.append(")");
        mutation.builder.append("{customerAccessToken{accessToken,expiresAt},customerUserErrors{code,field,message}}");
    }
}
