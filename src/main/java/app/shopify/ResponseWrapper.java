/*
 * Uses its single constructor argument in two roles. writeQuery treats it as the List passed to
 * query.nodes, with NodeFieldsDefinition selecting each node's fields. onResponse treats it as a
 * ResultCallback and passes it the JSON response with success. Each instance only works in the
 * role its argument fits.
 */
package app.shopify;

import com.android.volley.Response;

import java.util.List;

import org.json.JSONObject;

import app.query.NodeFieldsDefinition;
import app.view.ApiModels;

public final class ResponseWrapper implements ApiModels.DataWriter, Response.Listener {
    public final Object $callback;

   public ResponseWrapper(Object callback) {
      this.$callback = callback;
   }

   @Override
   public void writeQuery(ApiModels.RequestContext query) {
      query.nodes((List)this.$callback, NodeFieldsDefinition.INSTANCE);
   }

   @Override
   public void onResponse(Object response) {
      ((ResultCallback)this.$callback).onResult(true, (JSONObject)response);
   }
}
