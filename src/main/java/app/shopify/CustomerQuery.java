/*
 * Writes a GraphQL customer query keyed by the customer access token stored in the Realm user
 * record, and can also write the customer fields as a fragment for other queries. The token is
 * read each time writeQuery runs, not when the shared INSTANCE is created, so it follows the
 * latest stored login.
 */
package app.shopify;

import androidx.constraintlayout.core.state.j_2;
import app.analytics.UserSession;
import app.graphql.GraphQlUtil;
import app.view.ApiModels;
import io.realm.Realm;

public final class CustomerQuery implements ApiModels.DataWriter, ApiModels.FragmentSpec {
    public static final CustomerQuery INSTANCE = new CustomerQuery();

    @Override
    public void writeQuery(ApiModels.RequestContext writer) {
        String accessToken;
        // The Realm instance is closed as soon as the token is read, before any query text is
        // written.
        try (Realm realm = Realm.getDefaultInstance()) {
            accessToken = UserSession.findUserInfo(realm).Rc();
        }
        writer.field("customer");
        writer.builder.append("(customerAccessToken:");
        // A null token throws here, so writeQuery needs a stored login.
        GraphQlUtil.appendQuotedString(writer.builder, accessToken.toString());
        writer.builder.append(')');

        writer.builder.append('{');

        ApiModels.FragmentWriter fragmentWriter = new ApiModels.FragmentWriter(writer.builder);
        j_2.c(fragmentWriter, "firstName", "lastName", "email", "id");
        fragmentWriter.field("phone");

        writer.builder.append('}');
    }

    /**
     * Writes the customer fields without the customer wrapper or token argument, so they can be
     * placed inside another selection.
     */
    @Override
    public void writeFragment(ApiModels.FragmentWriter writer) {
        j_2.c(writer, "id", "firstName", "lastName", "phone");
        writer.field("email");
    }
}
