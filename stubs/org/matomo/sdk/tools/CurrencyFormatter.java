// Stand-in for Matomo's Android SDK (not served by Maven Central): prices in cents as "12.35".
package org.matomo.sdk.tools;

import java.math.BigDecimal;

public class CurrencyFormatter {
    public static String priceString(Integer cents) {
        return cents == null ? null : new BigDecimal(cents).movePointLeft(2).toPlainString();
    }
}
