/*
 * Bridges a ResultCallback to an AuthCallback. On success it forwards the captured article's value
 * and ignores the result values it received; on failure it forwards a bare false.
 */
package app.shopify;

import app.model.BlogArticle;

public final class ProductResultAdapter implements ResultCallback {
    public final AuthCallback $callback;
    public final BlogArticle result$inlined;

   @Override
   public final void onResult(boolean success, Object[] result) {
      AuthCallback callback = this.$callback;
      BlogArticle article = this.result$inlined;
      if(success) {
         callback.onResult(true, article.getValue());
      } else {
         callback.onResult(false);
      }

   }

   public ProductResultAdapter(AuthCallback callback, BlogArticle article) {
      this.$callback = callback;
      this.result$inlined = article;
   }
}
