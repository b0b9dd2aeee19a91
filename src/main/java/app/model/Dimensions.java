/*
 * Three float sizes plus a formatter that prints at most three decimals with a dot, e.g. 2.0f as 2
 * and 1.23456f as 1.235.
 */
package app.model;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Dimensions {
    public float float_depth;
    public float float_height;
    public float float_width;
    
    public DecimalFormat decimalFormat = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
}
