/*
 * Two public fields and one shared static slot with no locking; every fill overwrites the previous
 * values.
 */
package app.model;

/**
 * A converted price after the currency's rounding tiers, with the number of decimals to show.
 */
public class ExchangeRate {
    /** The one instance that calculateTieredPrice fills. */
    public static ExchangeRate instance;

    public double rate;
    public int precision;
}
