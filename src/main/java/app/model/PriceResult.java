/*
 * Pairs a rate with a precision; the static instance field is shared across the process and stays
 * null until it is assigned.
 */
package app.model;

public class PriceResult {
    public double rate;
    public int precision;
    public static PriceResult instance; 
}
