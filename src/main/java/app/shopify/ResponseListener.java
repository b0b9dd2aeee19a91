/*
 * Combines AuthCallback and ResultCallback so that one implementation serves both through their
 * shared onResult(success, result...).
 */
package app.shopify;

/**
 * A result listener under the name the Storefront result handlers use: a success flag with an
 * optional payload, as AuthCallback and ResultCallback take it.
 */
public interface ResponseListener extends AuthCallback, ResultCallback {
    @Override
    void onResult(boolean success, Object... result);
}
