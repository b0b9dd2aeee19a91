/*
 * Swagger ApiCallback for the review sort-options endpoint that reports to a ResultCallback. On
 * success, each returned string is wrapped in a StringWrapper and the list is passed with true; a
 * null or empty result gives an empty list rather than a failure. On failure, the exception is
 * logged with the tag and passed to the callback together with the status code. Progress callbacks
 * are ignored.
 */
package app.shopify;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.model.StringWrapper;

public class ReviewSortOptionsCallback implements ApiCallback {
    public final ResultCallback callback;
    public final String tag;

   @Override
   public void onFailure(ApiException exception, int statusCode, Map responseHeaders) {
      ErrorLogger.log("", exception, "Acme", "/api/integration/productReview/sortOptions", this.tag);
      this.callback.onResult(false, exception, statusCode);
   }

   @Override
   public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
   }

   @Override
   public void onSuccess(Object result, int statusCode, Map responseHeaders) {
      List options = (List)result;
      ArrayList sortOptions = new ArrayList<>();

      if(options != null && options.size() > 0) {
         for(String option : (List<String>)options) {
            sortOptions.add(new StringWrapper(option));
         }
      }

      this.callback.onResult(true, sortOptions);
   }

   @Override
   public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
   }

   public ReviewSortOptionsCallback(String tag, ResultCallback callback) {
      this.tag = tag;
      this.callback = callback;
   }
}
