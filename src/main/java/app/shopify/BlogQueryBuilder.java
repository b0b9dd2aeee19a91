/*
 * Serves two unrelated roles, chosen by the constructor. Built with a node id and a handle, it
 * writes a GraphQL node lookup by id that holds an inline Blog fragment, with the fields supplied
 * by BlogFieldsDefinition. Built with a ResultCallback and a tag, it acts as a Volley listener
 * that hands the JSON response to the callback, and it logs and reports failure if that callback
 * throws. Each instance supports only the role that matches its constructor, because the other
 * role casts the shared fields.
 */
package app.shopify;

import com.android.volley.Response;

import org.json.JSONObject;

import app.blog.BlogFieldsDefinition;
import app.graphql.GraphQlUtil;
import app.graphql.Query;
import app.view.ApiModels;

public final class BlogQueryBuilder implements ApiModels.DataWriter, Response.Listener {
    public final String id$receiver;
    /**
     * Holds either a String handle or a ResultCallback, depending on which constructor ran.
     */
    public final Object id;

   @Override
   public void write(ApiModels.RequestContext query) {
      String nodeId = this.id$receiver;
      String handle = (String)this.id;
      query.startField("node");
      query.builder.append("(id:");
      GraphQlUtil.appendQuotedString(query.builder, nodeId);
      query.builder.append(')');
      query.builder.append('{');
      StringBuilder builder = query.builder;
      Query<ApiModels.NodeQuery> nodeQuery = new ApiModels.NodeQuery(builder);
      BlogFieldsDefinition blogFields = new BlogFieldsDefinition(handle);
      nodeQuery.startInlineFragment("Blog");
      blogFields.define(new ApiModels.BlogQuery(builder));
      // The first brace closes the node's selection set and the second closes the outer one opened
      // at the top of write.
      builder.append('}');
      query.builder.append('}');
   }

   @Override
   public void onResponse(Object response) {
      ResultCallback callback = (ResultCallback)this.id;
      String tag = this.id$receiver;
      JSONObject json = (JSONObject)response;

      try {
          callback.onResult(true, json);
      } catch (Exception e) {
         ErrorLogger.log(tag, e, "SearchSpring", "searchSpring", null);
         callback.onResult(false);
      }

   }

   public BlogQueryBuilder(String nodeId, String handle) {
      this.id$receiver = nodeId;
      this.id = handle;
   }

   public BlogQueryBuilder(ResultCallback callback, String tag) {
      this.id = callback;
      this.id$receiver = tag;
   }
}
