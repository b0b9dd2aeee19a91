/*
 * Writes two GraphQL fragments from one stored string. As a NodeDefinition, it adds an inline Blog
 * fragment whose fields come from BlogFieldsDefinition, with the string as the handle. As a
 * MutationDefinition, it writes a customerAccessTokenRenew call with the string as the quoted
 * customerAccessToken argument. That call selects the user errors and the renewed token's
 * accessToken and expiresAt.
 */
package app.shopify;

import app.blog.BlogFieldsDefinition;
import app.graphql.GraphQlUtil;
import app.text.StringAppender;
import app.view.ApiModels;

public final class RenewTokenQuery implements ApiModels.MutationDefinition, ApiModels.NodeDefinition {
    public final String token;

    public RenewTokenQuery(String token) {
      this.token = token;
    }

    @Override
    public void define(ApiModels.NodeQuery query) {
      String handle = this.token;
      BlogFieldsDefinition blogFields = new BlogFieldsDefinition(handle);
      query.startInlineFragment("Blog");
      blogFields.define(new ApiModels.BlogQuery(query.builder));
      query.builder.append('}');
    }

    @Override
    public void define(ApiModels.NetworkRequest data) {
      String token = this.token;
      data.startField("customerAccessTokenRenew");
      data.builder.append("(customerAccessToken:");
      GraphQlUtil.appendQuotedString(data.builder, token.toString());
      data.builder.append(')');
      data.builder.append('{');
      StringBuilder builder = data.builder;
      androidx.constraintlayout.core.state.p_2.b(builder, "userErrors", '{', "field", ',');
      StringAppender.append(builder, "message", '}', ',', "customerAccessToken");
      com.appsflyer.internal.g_2.b(builder, '{', "accessToken", ',', "expiresAt");
      builder.append('}');
      data.builder.append('}');
    }
}
