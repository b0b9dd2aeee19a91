/*
 * Builds the GraphQL customerRecover mutation for one email address and asks only for
 * customerUserErrors with their code, field and message.
 */
package app.shopify;

import app.graphql.GraphQlUtil;
import app.view.ApiModels;

public final class CustomerRecoverMutation implements ApiModels.Mutation, ApiModels.DataWriter {
    public final String email;

    @Override
    public void write(ApiModels.RequestContext context) {
        context.writeField(this.email, RootSubQuery.INSTANCE);
    }

    @Override
    public void writeTo(ApiModels.MutationBuilder mutation) {
        String email = this.email;
        mutation.startField("customerRecover");
        mutation.builder.append("(email:");
        // email must be non-null, since toString() on null throws; after startField's output the
        // appended text is (email:<quoted email>){customerUserErrors{code,field,message}}.
        GraphQlUtil.appendQuotedString(mutation.builder, email.toString());
        mutation.builder.append(')');
        mutation.builder.append('{');
        StringBuilder builder = mutation.builder;
        builder.append("customerUserErrors");
        builder.append('{');
        builder.append("code");
        builder.append(',');
        builder.append("field");
        builder.append(',');
        builder.append("message");
        builder.append('}');
        mutation.builder.append('}');
    }

    public CustomerRecoverMutation(String str) {
        this.email = str;
    }
}
