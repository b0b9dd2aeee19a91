package app.shopify;

import app.graphql.GraphQlUtil;
import app.view.ApiModels;

/** Writes customerRecover(email:"...") with the customer user errors: the shop mails a reset link. */
public final class ResetPasswordDefinition implements ApiModels.MutationWritable {
    public final String email;

    public ResetPasswordDefinition(String email) {
        this.email = email;
    }

    @Override
    public void writeMutation(ApiModels.NetworkRequest mutation) {
        mutation.startField("customerRecover");
        mutation.builder.append("(email:");
        GraphQlUtil.appendQuotedString(mutation.builder, email);
        mutation.builder.append("){customerUserErrors{code,field,message}}");
    }
}
