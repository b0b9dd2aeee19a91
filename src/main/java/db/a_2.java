/*
 * Holds seven final values; the boxed Integer and Double types let any of them be null.
 */
package db;

/**
 * A product line of an order as the SA conversion event reports it (AnalyticsTracker): id, variant
 * values, quantity, price, discounted price, currency and supplier.
 */
public final class a_2 {
    public final String a;
    public final String b;
    public final Integer c;
    public final Double d;
    public final Double e;
    public final String f;
    public final String g;

    /**
     * The first two parameters are swapped relative to the fields: variant goes to b and id goes
     * to a, so callers must pass the variant first.
     */
    public a_2(String variant, String id, Integer quantity, Double price, Double discountedPrice, String currency, String supplierId) {
        this.a = id;
        this.b = variant;
        this.c = quantity;
        this.d = price;
        this.e = discountedPrice;
        this.f = currency;
        this.g = supplierId;
    }
}
