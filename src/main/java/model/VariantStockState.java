/*
 * A plain mutable holder: hasStockInfo starts false and stays so until a caller sets it.
 */
package model;

/** What the product detail learns of its variants' stock: whether any variant carries a stock status. */
public final class VariantStockState {
    public boolean hasStockInfo;
}
