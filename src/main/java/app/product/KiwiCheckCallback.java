/*
 * A one-method callback that delivers a single boolean, true when a size chart exists for the
 * product.
 */
package app.product;

/** Hears whether the Kiwi size chart provider has a chart for the product. */
public interface KiwiCheckCallback {
    void onResult(boolean hasChart);
}
